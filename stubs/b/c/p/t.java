// Stands in for the outside graph-layout library: keys of the data providers that describe grouping.
package b.c.p;

public class t {
	/** Tells for each node whether it is a group. */
	public static final Object c = "b.c.p.t.c";
	/** Gives each node its parent group. */
	public static final Object d = "b.c.p.t.d";
	/** Gives the object that prepared the grouping. */
	public static final Object e = "b.c.p.t.e";
}
