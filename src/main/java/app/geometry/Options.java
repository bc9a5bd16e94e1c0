/*
 * Holds a single package-visible static flag, false until some code sets it.
 */
package app.geometry;

class Options {
    static boolean flag;
}
