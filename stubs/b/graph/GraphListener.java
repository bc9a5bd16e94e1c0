// Stands in for the outside graph-layout library: receives the events of a graph.
package b.graph;

public interface GraphListener {
	void onGraphEvent(GraphEvent event);
}
