// Stands in for the outside graph-layout library: takes nodes and edges out of a graph and puts them back.
package b.h;

import b.c.bT;
import b.f.x;
import b.f.y;
import java.util.ArrayList;
import java.util.List;

public class a_ {
	private final bT graph;
	/** What was taken out, in order. */
	private final List<Object> hidden = new ArrayList<Object>();

	public a_(bT graph) {
		this.graph = graph;
	}

	/** Takes out every node. */
	public void a() {
		for (y node : graph.nodeArray())
			b(node);
	}

	public void a(b.f.t nodes) {
		for (y node : nodes)
			b(node);
	}

	/** Takes out the node and its edges. */
	public void b(y node) {
		if (!graph.i(node))
			return;
		for (x edge : graph.edgeArray())
			if (edge.b() == node || edge.e() == node)
				hidden.add(edge);
		hidden.add(node);
		graph.b(node);
	}

	/** Takes out the edges that start and end at one node. */
	public void b() {
		for (x edge : graph.edgeArray())
			if (edge.b() == edge.e()) {
				hidden.add(edge);
				graph.b(edge);
			}
	}

	/** Puts back everything taken out so far, last first. */
	public void d() {
		for (int i = hidden.size() - 1; i >= 0; i--) {
			Object item = hidden.get(i);
			if (item instanceof y)
				graph.g((y) item);
			else if (graph.i(((x) item).b()) && graph.i(((x) item).e()))
				graph.f((x) item);
		}
		hidden.clear();
	}
}
