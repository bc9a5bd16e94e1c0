// Stands in for the outside graph-layout library: an edge of a layout graph, with its bends.
package b.f;

import b.geom.Point;
import b.graph.GraphEdge;
import java.util.ArrayList;
import java.util.List;

public class x extends GraphEdge {
	public final List<Point> bends = new ArrayList<Point>();

	public x(y source, y target) {
		super(source, target);
	}

	/** Source node. */
	public y b() {
		return (y) source;
	}

	/** Target node. */
	public y e() {
		return (y) target;
	}

	/** The end opposite to the given one. */
	public y c(y node) {
		return node == source ? e() : b();
	}
}
