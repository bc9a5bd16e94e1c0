// Stands in for the outside graph-layout library: values looked up by key (a data provider).
package b.f;

public interface e {
	Object get(Object key);

	boolean getBool(Object key);
}
