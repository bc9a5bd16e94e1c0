// Stands in for the outside graph-layout library: the halo of a node, the free space kept around its box.
package b.c;

import b.a.g;
import b.a.o;
import b.f.e;
import b.f.y;

public class aY {
	/** Key of the data provider that gives each node its halo. */
	public static final Object c = "b.c.aY.c";
	/** No halo. */
	public static final aY e = new aY(0, 0, 0, 0);

	private final double top;
	private final double left;
	private final double bottom;
	private final double right;

	public aY(double top, double left, double bottom, double right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	/** True when the graph has a halo provider. */
	public static boolean a(bT graph) {
		return graph.b(c) != null;
	}

	/** The halo of the node; no halo when the provider has none. */
	public static aY a(bT graph, y node) {
		e provider = graph.b(c);
		Object halo = provider == null ? null : provider.get(node);
		return halo instanceof aY ? (aY) halo : e;
	}

	/** The node box grown by its halo. */
	public static o b(bT graph, y node) {
		aY halo = a(graph, node);
		o box = graph.e_3(node);
		g corner = box.d();
		return new o(corner.x - halo.left, corner.y - halo.top, box.b() + halo.left + halo.right,
				box.a_4() + halo.top + halo.bottom);
	}

	public boolean equals(Object other) {
		if (!(other instanceof aY))
			return false;
		aY halo = (aY) other;
		return top == halo.top && left == halo.left && bottom == halo.bottom && right == halo.right;
	}
}
