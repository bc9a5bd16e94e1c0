// Stands in for the outside graph-layout library: a plug-in slot of a realizer configuration.
package b.k.a;

public interface H {
}
