// Stands in for the outside graph-layout library: a radial layout around the first node, which it puts at the origin.
package b.c.i;

import b.c.bT;
import b.f.G;
import b.f.y;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class af {
	private int range = 360;

	/** The angle, in degrees, over which each ring is spread. */
	public void b(int degrees) {
		range = degrees;
	}

	/** Puts the first node at the origin and the others on rings by their distance from it in edges. */
	public void a(bT graph) {
		y root = graph.k();
		if (root == null)
			return;
		double ring = 0, start = 0;
		for (y node : graph.nodeArray())
			ring = Math.max(ring, Math.hypot(node.w, node.h) + 20);
		Set<y> placed = new LinkedHashSet<y>();
		List<y> level = new ArrayList<y>();
		level.add(root);
		placed.add(root);
		graph.c(root, 0, 0);
		for (int depth = 1; placed.size() < graph.C(); depth++) {
			List<y> next = new ArrayList<y>();
			for (y node : level)
				for (G edges = node.g(); edges.h(); edges.d()) {
					y other = edges.c().c(node);
					if (placed.add(other))
						next.add(other);
				}
			if (next.isEmpty())
				for (y node : graph.nodeArray())
					if (placed.add(node)) {
						next.add(node);
						break;
					}
			// 2n + 1 steps for n nodes, so that no two of them stand opposite each other through the root (a ring
			// takes less than half the range); each ring starts half a step further round than the ring before.
			double step = Math.toRadians(range) / (2 * next.size() + 1);
			start += step / 2;
			double radius = Math.max(depth * ring, ring / step);
			for (int i = 0; i < next.size(); i++)
				graph.c(next.get(i), radius * Math.cos(start + i * step), radius * Math.sin(start + i * step));
			level = next;
		}
	}
}
