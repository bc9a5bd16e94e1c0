/*
 * Answers whether the graph reports the given object as selected, so it can serve as a scope
 * provider. get returns the same answer as a boxed Boolean, and the owner argument is not kept.
 */
package app.layout.options;

import app.table.GraphContext;
import b.f.e;

/** Routes the selected edges. */
class SelectedEdgesScopeHandler implements e {
	private final GraphContext graph;

	SelectedEdgesScopeHandler(AbstractLayoutOptions owner, GraphContext graph) {
		this.graph = graph;
	}

	public boolean getBool(Object edge) {
		return graph.isSelected(edge);
	}

	public Object get(Object edge) {
		return getBool(edge);
	}
}
