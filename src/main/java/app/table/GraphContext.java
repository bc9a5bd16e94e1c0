/*
 * Adds a selection of nodes and edges to the layout graph, gives its data-provider calls readable
 * names, and duplicates the selection. Duplication copies the selected nodes into this same graph
 * through a copier whose mapper fills the edge list and maps read afterwards. The copies are then
 * shifted, become the new selection, and a graph event is sent to the listeners.
 */
package app.table;

import b.c.bT;
import b.copy.CopyFactory;
import b.copy.GraphCopier;
import b.f.e;
import b.f.x;
import b.f.y;
import b.geom.Point;
import b.graph.EdgeList;
import b.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The edited graph: a layout graph that also knows which nodes and edges are selected. */
public class GraphContext extends bT {
    /**
     * Holds nodes and edges together, compared by equals, so selecting an item twice still leaves
     * a single entry.
     */
    private final Set<Object> selection = new HashSet<Object>();

    public boolean isSelected(Object item) {
        return selection.contains(item);
    }

    public void setSelected(Object item, boolean selected) {
        if (selected)
            selection.add(item);
        else
            selection.remove(item);
    }

    public void clearSelection() {
        selection.clear();
    }

    public e getDataProvider(Object key) {
        return b(key);
    }

    public void addDataProvider(Object key, e provider) {
        a(key, provider);
    }

    public void removeDataProvider(Object key) {
        a_6(key);
    }

    /**
     * Copies the selected nodes and the edges among them, shifted by dx, dy; the copies become the selection.
     */
    public void duplicateSelection(double dx, double dy) {
        List<y> chosen = new ArrayList<y>();
        for (y node : nodeArray())
            if (isSelected(node))
                chosen.add(node);
        EdgeList newEdges = new EdgeList();
        Map newToOld = new HashMap(), oldToNew = new HashMap(), newEdgeToOld = new HashMap();
        new GraphCopier(new RecordingMapper(new Copier(), newEdges, newToOld, oldToNew, newEdgeToOld))
                .copy(this, chosen, this);
        // The old selection is cleared before the loops, so afterwards only the copies are
        // selected.
        clearSelection();
        // Each node copy moves by dx, dy through the same call that node dragging uses to shift a
        // node.
        for (Object copy : oldToNew.values()) {
            a((y) copy, dx, dy);
            setSelected(copy, true);
        }
        for (GraphEdge copy : newEdges) {
            List<Point> bends = ((x) copy).bends;
            for (int i = 0; i < bends.size(); i++)
                bends.set(i, new Point(bends.get(i).x + dx, bends.get(i).y + dy));
            setSelected(copy, true);
        }
        // Fires once, after every copy has been placed and selected, so listeners such as a view's
        // change handler see the finished result.
        fireGraphEvent(5, this);
    }

    /** Copies node boxes and labels, and edge bends. */
    private static class Copier implements CopyFactory {
        public GraphNode copyNode(Graph target, GraphNode node) {
            y copy = ((bT) target).q();
            copy.copyBox((y) node);
            copy.label = ((y) node).label;
            return copy;
        }

        public GraphEdge copyEdge(Graph target, GraphNode source, GraphNode targetNode, GraphEdge edge) {
            x copy = ((bT) target).a((y) source, (y) targetNode);
            copy.bends.addAll(((x) edge).bends);
            return copy;
        }

        public Graph createGraph() {
            return new GraphContext();
        }

        /** A graph holds no data of its own beyond its nodes and edges. */
        public void copyGraphData(Graph source, Graph target, Map nodeMap, Map edgeMap) {
        }

        public void prepareCopy(Graph source, Graph target) {
        }
    }
}
