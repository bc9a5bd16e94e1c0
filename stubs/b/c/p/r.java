// Stands in for the outside graph-layout library: the grouping of a graph, read from the providers under t.c and t.d.
package b.c.p;

import b.c.bT;
import b.f.e;
import b.f.s;
import b.f.x;
import b.f.y;

public class r {
	private final bT graph;
	private e groups;
	private e parents;

	public r(bT graph) {
		this.graph = graph;
		groups = graph.b(t.c);
		parents = graph.b(t.d);
	}

	/** True when the graph has no grouping. */
	public static boolean a(bT graph) {
		return graph.b(t.c) == null || graph.b(t.d) == null;
	}

	/** The parent of the nodes at the top level. */
	public y e() {
		return null;
	}

	public boolean g(y node) {
		return groups != null && groups.getBool(node);
	}

	public y h(y node) {
		Object parent = parents == null ? null : parents.get(node);
		return parent instanceof y ? (y) parent : null;
	}

	/** True when the node lies somewhere inside the group. */
	private boolean inside(y node, y group) {
		y parent = h(node);
		for (int i = 0; parent != null && i < graph.C(); i++, parent = h(parent))
			if (parent == group)
				return true;
		return false;
	}

	/** The children of the parent. */
	public b.f.t a(y parent) {
		b.f.t children = new b.f.t();
		for (y node : graph.nodeArray())
			if (node != parent && h(node) == parent)
				children.add(node);
		return children;
	}

	/** Everything inside the group. */
	public b.f.t b(y group) {
		b.f.t content = new b.f.t();
		for (y node : graph.nodeArray())
			if (inside(node, group))
				content.add(node);
		return content;
	}

	/** Edges from outside that end inside the group. */
	public s c(y group) {
		s found = new s();
		for (x edge : graph.edgeArray())
			if (inside(edge.e(), group) && !inside(edge.b(), group))
				found.add(edge);
		return found;
	}

	/** Edges from inside the group that end outside. */
	public s f(y group) {
		s found = new s();
		for (x edge : graph.edgeArray())
			if (inside(edge.b(), group) && !inside(edge.e(), group))
				found.add(edge);
		return found;
	}

	/** Lets go of the providers. */
	public void b() {
		groups = null;
		parents = null;
	}
}
