// Stands in for the outside graph-layout library: a cursor over edges.
package b.f;

public interface G {
	boolean h();

	x c();

	void d();

	void g();
}
