/*
 * Holds one static switch shared by every user of the class; false until set.
 */
package app.table;

class GlobalFlags {
    static boolean active;
}
