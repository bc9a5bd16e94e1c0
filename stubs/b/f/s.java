// Stands in for the outside graph-layout library: a list of edges with a cursor.
package b.f;

import b.graph.EdgeList;
import b.graph.GraphEdge;
import java.util.Collection;

public class s extends EdgeList {
	public s() {
	}

	public s(Collection<? extends GraphEdge> edges) {
		addAll(edges);
	}

	public G e_3() {
		return new F(this, 0);
	}
}
