/*
 * Answers exactly as SelectedEdgesScopeHandler does, true for whatever the graph reports selected;
 * only the owner type differs.
 */
package app.layout.options;

import app.table.GraphContext;

/** Marks the selected edges. */
class SelectedEdgesFilter extends SelectedEdgesScopeHandler {
	SelectedEdgesFilter(PolylineEdgeRouterOptions owner, GraphContext graph) {
		super(owner, graph);
	}
}
