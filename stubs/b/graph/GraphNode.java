// Stands in for the outside graph-layout library: a node of a plain graph.
package b.graph;

import java.util.ArrayList;
import java.util.List;

public class GraphNode {
	/** Creation number; a graph keeps its nodes in this order. */
	final int id;
	/** Position in the graph's node list, -1 while the node is out of the graph. */
	protected int index = -1;
	/** The edges at this node that are in the graph. */
	protected final List<GraphEdge> edges = new ArrayList<GraphEdge>();

	protected GraphNode(int id) {
		this.id = id;
	}
}
