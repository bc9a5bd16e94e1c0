// Stands in for the outside graph-layout library: a node of a layout graph, with its box (centre and size).
package b.f;

import b.graph.GraphNode;

public class y extends GraphNode {
	public double cx;
	public double cy;
	public double w = 30;
	public double h = 30;
	public String label = "";

	public y(int id) {
		super(id);
	}

	/** Takes the box (centre and size) of the other node. */
	public void copyBox(y other) {
		cx = other.cx;
		cy = other.cy;
		w = other.w;
		h = other.h;
	}

	/** Index of the node in its graph. */
	public int j() {
		return index;
	}

	/** Cursor over the edges at this node. */
	public G g() {
		return new F(new s(edges), 0);
	}
}
