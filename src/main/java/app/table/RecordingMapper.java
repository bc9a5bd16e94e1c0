/*
 * Wraps another CopyFactory during a graph copy, delegating all work to it while recording how
 * copies relate to their originals in caller-owned maps. Node copies are recorded in both
 * directions. Edge copies are recorded only from new to old and are also appended to the edge list
 * in creation order. createGraph, copyGraphData and prepareCopy pass straight through without
 * recording.
 */
package app.table;

import b.copy.CopyFactory;
import b.graph.EdgeList;
import b.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import java.util.Map;

class RecordingMapper implements CopyFactory {
    
        private CopyFactory delegate;
        private Map newToOld;
        private Map oldToNew;
        private Map newEdgeToOld;
        private EdgeList edges;

        RecordingMapper(CopyFactory factory, EdgeList edgeList, Map newToOld, Map oldToNew, Map newEdgeToOld) {
                delegate = factory;
                this.newToOld = newToOld;
                this.oldToNew = oldToNew;
                this.newEdgeToOld = newEdgeToOld;
                edges = edgeList;
    }

    public GraphEdge copyEdge(Graph graph, GraphNode source, GraphNode target, GraphEdge edge) {
        GraphEdge copy = delegate.copyEdge(graph, source, target, edge);
        // The maps and list belong to the caller, which reads them after the copy; each recorded
        // entry is the delegate's returned copy, not a new object.
        newEdgeToOld.put(copy, edge);
        edges.add(copy);
        return copy;
    }

    public GraphNode copyNode(Graph graph, GraphNode node) {
        GraphNode copy = delegate.copyNode(graph, node);
        newToOld.put(copy, node);
        oldToNew.put(node, copy);
        return copy;
    }

    public Graph createGraph() {
        return delegate.createGraph();
    }

    public void copyGraphData(Graph sourceGraph, Graph targetGraph, Map nodeMap, Map edgeMap) {
        delegate.copyGraphData(sourceGraph, targetGraph, nodeMap, edgeMap);
    }

    public void prepareCopy(Graph sourceGraph, Graph targetGraph) {
        delegate.prepareCopy(sourceGraph, targetGraph);
    }
}
