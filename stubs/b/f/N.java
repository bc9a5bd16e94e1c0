// Stands in for the outside graph-layout library: a counter.
package b.f;

public class N {
	public static int d;
}
