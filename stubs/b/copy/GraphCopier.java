// Stands in for the outside graph-layout library: copies nodes, and the edges among them, into a graph.
package b.copy;

import b.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GraphCopier {
	private final CopyFactory factory;

	public GraphCopier(CopyFactory factory) {
		this.factory = factory;
	}

	/** Copies the nodes of source, and its edges between them, into target; returns the node map, old to new. */
	public Map<GraphNode, GraphNode> copy(Graph source, Collection<? extends GraphNode> nodes, Graph target) {
		factory.prepareCopy(source, target);
		Map<GraphNode, GraphNode> nodeMap = new HashMap<GraphNode, GraphNode>();
		Map<GraphEdge, GraphEdge> edgeMap = new HashMap<GraphEdge, GraphEdge>();
		for (GraphNode node : nodes)
			nodeMap.put(node, factory.copyNode(target, node));
		for (GraphEdge edge : source.getEdges()) {
			GraphNode from = nodeMap.get(edge.getSource()), to = nodeMap.get(edge.getTarget());
			if (from != null && to != null)
				edgeMap.put(edge, factory.copyEdge(target, from, to, edge));
		}
		factory.copyGraphData(source, target, nodeMap, edgeMap);
		return nodeMap;
	}
}
