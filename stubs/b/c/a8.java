// Stands in for the outside graph-layout library: a layouter.
package b.c;

public interface a8 {
	boolean canLayout(bT graph);

	void doLayout(bT graph);
}
