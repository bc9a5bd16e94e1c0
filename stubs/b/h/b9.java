// Stands in for the outside graph-layout library: registers data providers on a graph and later restores the ones they replaced.
package b.h;

import b.c.bT;
import b.f.e;
import java.util.ArrayList;
import java.util.List;

public class b9 {
	private final bT graph;
	private final List<Object[]> replaced = new ArrayList<Object[]>();

	public b9(bT graph) {
		this.graph = graph;
	}

	public void a(Object key, e provider) {
		replaced.add(new Object[] { key, graph.b(key) });
		graph.a(key, provider);
	}

	/** Restores the providers as they were before, last registration first. */
	public void a() {
		for (int i = replaced.size() - 1; i >= 0; i--)
			graph.a(replaced.get(i)[0], (e) replaced.get(i)[1]);
		replaced.clear();
	}
}
