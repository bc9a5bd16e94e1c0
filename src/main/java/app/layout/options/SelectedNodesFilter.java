/*
 * Answers as SelectedEdgesScopeHandler does, true when the object passed in is itself selected,
 * not when an edge's ends are; only the owner type differs.
 */
package app.layout.options;

import app.table.GraphContext;

/** Marks the selected nodes. */
class SelectedNodesFilter extends SelectedEdgesScopeHandler {
	SelectedNodesFilter(PolylineEdgeRouterOptions owner, GraphContext graph) {
		super(owner, graph);
	}
}
