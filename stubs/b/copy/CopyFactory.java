// Stands in for the outside graph-layout library: makes the copies of nodes and edges for a graph copier.
package b.copy;

import b.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import java.util.Map;

public interface CopyFactory {
	GraphNode copyNode(Graph target, GraphNode node);

	GraphEdge copyEdge(Graph target, GraphNode source, GraphNode targetNode, GraphEdge edge);

	Graph createGraph();

	void copyGraphData(Graph source, Graph target, Map nodeMap, Map edgeMap);

	void prepareCopy(Graph source, Graph target);
}
