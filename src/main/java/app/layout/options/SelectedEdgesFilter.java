package app.layout.options;

import app.table.GraphContext;
import b.f.e;

/** Marks the selected edges. */
class SelectedEdgesFilter implements e {
	private final GraphContext graph;

	SelectedEdgesFilter(PolylineEdgeRouterOptions owner, GraphContext graph) {
		this.graph = graph;
	}

	public boolean getBool(Object edge) {
		return graph.isSelected(edge);
	}

	public Object get(Object edge) {
		return getBool(edge);
	}

	public int getInt(Object edge) {
		return getBool(edge) ? 1 : 0;
	}
}
