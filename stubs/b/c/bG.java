// Stands in for the outside graph-layout library: a copy of a layout graph that writes its result back to the original.
package b.c;

import b.f.e;
import b.f.x;
import b.f.y;
import java.util.HashMap;
import java.util.Map;

public class bG extends bT {
	private final bT original;
	/** Node and edge of the original for each node and edge of the copy. */
	private final Map<Object, Object> originals = new HashMap<Object, Object>();

	public bG(bT original) {
		this.original = original;
		Map<y, y> copies = new HashMap<y, y>();
		for (y node : original.nodeArray()) {
			y copy = q();
			copy.copyBox(node);
			copies.put(node, copy);
			originals.put(copy, node);
		}
		for (x edge : original.edgeArray()) {
			x copy = a(copies.get(edge.b()), copies.get(edge.e()));
			copy.bends.addAll(edge.bends);
			originals.put(copy, edge);
		}
		for (final Map.Entry<Object, e> entry : original.providers.entrySet())
			a(entry.getKey(), new e() {
				public Object get(Object key) {
					return entry.getValue().get(originalOf(key));
				}

				public boolean getBool(Object key) {
					return entry.getValue().getBool(originalOf(key));
				}
			});
	}

	private Object originalOf(Object key) {
		Object found = originals.get(key);
		return found == null ? key : found;
	}

	/** Writes the node boxes and bends of the copy to the original graph and tells its listeners (event type 5). */
	public void i_5() {
		for (y copy : nodeArray()) {
			y node = (y) originals.get(copy);
			if (node != null)
				node.copyBox(copy);
		}
		for (x copy : edgeArray()) {
			x edge = (x) originals.get(copy);
			if (edge != null) {
				edge.bends.clear();
				edge.bends.addAll(copy.bends);
			}
		}
		original.fireGraphEvent(5, original);
	}
}
