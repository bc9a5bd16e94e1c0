package app.layout.options;

import app.table.GraphContext;
import b.f.e;

/** Marks the selected nodes. */
class SelectedNodesFilter implements e {
	private final GraphContext graph;

	SelectedNodesFilter(PolylineEdgeRouterOptions owner, GraphContext graph) {
		this.graph = graph;
	}

	public boolean getBool(Object node) {
		return graph.isSelected(node);
	}

	public Object get(Object node) {
		return getBool(node);
	}

	public int getInt(Object node) {
		return getBool(node) ? 1 : 0;
	}
}
