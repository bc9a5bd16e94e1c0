// Stands in for the outside graph-layout library: something that has a bounding rectangle.
package b.a;

public interface q {
}
