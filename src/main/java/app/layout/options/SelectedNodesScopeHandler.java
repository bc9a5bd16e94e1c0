/*
 * Marks an edge when the graph reports either of its two end nodes selected. The argument must be
 * an x, or the cast fails. get returns the same answer as a boxed Boolean, and the owner argument
 * is not kept.
 */
package app.layout.options;

import app.table.GraphContext;
import b.f.e;
import b.f.x;

/** Routes the edges at selected nodes. */
class SelectedNodesScopeHandler implements e {
	private final GraphContext graph;

	SelectedNodesScopeHandler(ChannelEdgeRouter owner, GraphContext graph) {
		this.graph = graph;
	}

	public boolean getBool(Object edge) {
		return graph.isSelected(((x) edge).b()) || graph.isSelected(((x) edge).e());
	}

	public Object get(Object edge) {
		return getBool(edge);
	}
}
