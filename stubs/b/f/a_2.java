// Stands in for the outside graph-layout library: a map from nodes (or any keys) to values.
package b.f;

import java.util.HashMap;
import java.util.Map;

public class a_2 implements e {
	private final Map<Object, Object> values = new HashMap<Object, Object>();

	public void a(Object key, Object value) {
		values.put(key, value);
	}

	public void a(Object key, int value) {
		values.put(key, value);
	}

	public void a(Object key, boolean value) {
		values.put(key, value);
	}

	public Object get(Object key) {
		return values.get(key);
	}

	public int getInt(Object key) {
		Object value = values.get(key);
		return value == null ? 0 : (Integer) value;
	}

	public boolean getBool(Object key) {
		return Boolean.TRUE.equals(values.get(key));
	}
}
