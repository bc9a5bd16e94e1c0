// Stands in for the outside graph-layout library: an edge of a plain graph.
package b.graph;

public class GraphEdge {
	protected final GraphNode source;
	protected final GraphNode target;

	protected GraphEdge(GraphNode source, GraphNode target) {
		this.source = source;
		this.target = target;
	}

	public GraphNode getSource() {
		return source;
	}

	public GraphNode getTarget() {
		return target;
	}
}
