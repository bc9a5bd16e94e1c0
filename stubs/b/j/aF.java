// Stands in for the outside graph-layout library: connected components.
package b.j;

import b.c.bT;
import b.f.G;
import b.f.s;
import b.f.t;
import b.f.x;
import b.f.y;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aF {
	/** The connected components, each starting with its earliest node. */
	public static t[] i(bT graph) {
		List<t> components = new ArrayList<t>();
		Map<y, t> owner = new HashMap<y, t>();
		for (y start : graph.nodeArray()) {
			if (owner.containsKey(start))
				continue;
			t component = new t();
			component.add(start);
			owner.put(start, component);
			for (int i = 0; i < component.size(); i++)
				for (G edges = component.get(i).g(); edges.h(); edges.d()) {
					y other = edges.c().c(component.get(i));
					if (!owner.containsKey(other)) {
						owner.put(other, component);
						component.add(other);
					}
				}
			components.add(component);
		}
		return components.toArray(new t[0]);
	}

	/** The edges of each component, in the order of the components. */
	public static s[] a(bT graph, t[] components) {
		s[] edges = new s[components.length];
		for (int i = 0; i < components.length; i++) {
			edges[i] = new s();
			for (x edge : graph.edgeArray())
				if (components[i].contains(edge.b()))
					edges[i].add(edge);
		}
		return edges;
	}
}
