// Stands in for the outside graph-layout library: puts the nodes in layers along the edge directions.
package b.j;

import b.c.bT;
import b.f.G;
import b.f.a_2;
import b.f.x;
import b.f.y;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class aH {
	/**
	 * Writes each node's layer into layers: first plus the length of the longest path that ends at it (that
	 * starts at it, with fromSinks), at most maxLayers - 1. Edges that close a cycle are left out. The policy
	 * is the caller's layering choice; this stand-in always layers by longest path. Returns the number of
	 * layers.
	 */
	public static int a(bT graph, a_2 layers, Object policy, int first, int maxLayers, boolean fromSinks) {
		Map<y, Integer> depth = new HashMap<y, Integer>();
		int count = 0;
		for (y node : graph.nodeArray()) {
			int layer = Math.min(first + depth(node, fromSinks, depth, new HashSet<y>()), maxLayers - 1);
			layers.a(node, layer);
			count = Math.max(count, layer + 1);
		}
		return count;
	}

	private static int depth(y node, boolean fromSinks, Map<y, Integer> known, Set<y> open) {
		Integer found = known.get(node);
		if (found != null)
			return found;
		open.add(node);
		int result = 0;
		for (G edges = node.g(); edges.h(); edges.d()) {
			x edge = edges.c();
			y before = fromSinks ? edge.e() : edge.b();
			if (before != node && !open.contains(before))
				result = Math.max(result, depth(before, fromSinks, known, open) + 1);
		}
		open.remove(node);
		known.put(node, result);
		return result;
	}
}
