// Stands in for the outside graph-layout library: a plain graph whose nodes and edges can be taken out and put back.
package b.graph;

import java.util.ArrayList;
import java.util.List;

public class Graph {
	/** The nodes in the graph, kept in creation order. */
	protected final List<GraphNode> nodes = new ArrayList<GraphNode>();
	protected final List<GraphEdge> edges = new ArrayList<GraphEdge>();
	private final List<GraphListener> listeners = new ArrayList<GraphListener>();
	private int created;

	protected GraphNode newNode(int id) {
		return new GraphNode(id);
	}

	protected GraphEdge newEdge(GraphNode source, GraphNode target) {
		return new GraphEdge(source, target);
	}

	public GraphNode createNode() {
		GraphNode node = newNode(created++);
		reinsertNode(node);
		return node;
	}

	public GraphEdge createEdge(GraphNode source, GraphNode target) {
		GraphEdge edge = newEdge(source, target);
		reinsertEdge(edge);
		return edge;
	}

	public List<GraphEdge> getEdges() {
		return new ArrayList<GraphEdge>(edges);
	}

	public boolean contains(GraphNode node) {
		return node.index >= 0 && node.index < nodes.size() && nodes.get(node.index) == node;
	}

	public boolean contains(GraphEdge edge) {
		return edges.contains(edge);
	}

	/** Takes the node and its edges out of the graph; they can be put back. */
	public void removeNode(GraphNode node) {
		if (!contains(node))
			return;
		for (GraphEdge edge : new ArrayList<GraphEdge>(node.edges))
			removeEdge(edge);
		nodes.remove(node.index);
		node.index = -1;
		renumber();
	}

	public void reinsertNode(GraphNode node) {
		if (contains(node))
			return;
		int i = 0;
		while (i < nodes.size() && nodes.get(i).id < node.id)
			i++;
		nodes.add(i, node);
		renumber();
	}

	public void removeEdge(GraphEdge edge) {
		if (edges.remove(edge)) {
			edge.source.edges.remove(edge);
			edge.target.edges.remove(edge);
		}
	}

	public void reinsertEdge(GraphEdge edge) {
		if (contains(edge))
			return;
		edges.add(edge);
		edge.source.edges.add(edge);
		if (edge.target != edge.source)
			edge.target.edges.add(edge);
	}

	private void renumber() {
		for (int i = 0; i < nodes.size(); i++)
			nodes.get(i).index = i;
	}

	public void addGraphListener(GraphListener listener) {
		listeners.add(listener);
	}

	public void fireGraphEvent(int type, Object data) {
		GraphEvent event = new GraphEvent(type, data);
		for (GraphListener listener : new ArrayList<GraphListener>(listeners))
			listener.onGraphEvent(event);
	}
}
