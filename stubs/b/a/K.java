// Stands in for the outside graph-layout library: receives pairs of items.
package b.a;

public interface K {
}
