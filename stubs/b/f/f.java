// Stands in for the outside graph-layout library: a cursor over nodes.
package b.f;

public interface f {
	/** True while the cursor is on a node. */
	boolean h();

	y a_6();

	/** Moves to the next node. */
	void d();

	/** Moves back to the first node. */
	void g();
}
