// Stands in for the outside graph-layout library: runs a layouter on node boxes given by a node bounds provider.
package b.c.p;

import b.c.a8;
import b.c.bT;
import b.f.y;
import java.awt.geom.Rectangle2D;

public class e extends b.c.t {
	private u provider;

	public void a(u provider) {
		this.provider = provider;
	}

	public u d() {
		return provider;
	}

	public boolean canLayout(bT graph) {
		return a() != null && a().canLayout(graph);
	}

	/**
	 * While the layouter runs, each node has the box the provider gives; afterwards it has its own size again,
	 * centred where the layouter put the given box.
	 */
	public void doLayout(bT graph) {
		a8 layouter = a();
		if (layouter == null)
			return;
		if (provider == null) {
			layouter.doLayout(graph);
			return;
		}
		y[] nodes = graph.nodeArray();
		double[] saved = new double[4 * nodes.length];
		for (int i = 0; i < nodes.length; i++) {
			y node = nodes[i];
			Rectangle2D box = provider.a(graph, node, null);
			saved[4 * i] = node.w;
			saved[4 * i + 1] = node.h;
			saved[4 * i + 2] = box.getCenterX() - node.cx;
			saved[4 * i + 3] = box.getCenterY() - node.cy;
			graph.d(node, box.getWidth(), box.getHeight());
			graph.c(node, box.getCenterX(), box.getCenterY());
		}
		layouter.doLayout(graph);
		for (int i = 0; i < nodes.length; i++) {
			graph.d(nodes[i], saved[4 * i], saved[4 * i + 1]);
			graph.a(nodes[i], -saved[4 * i + 2], -saved[4 * i + 3]);
		}
	}
}
