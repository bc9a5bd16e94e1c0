// Stands in for the outside graph-layout library: a list of edges.
package b.graph;

import java.util.ArrayList;

public class EdgeList extends ArrayList<GraphEdge> {
}
