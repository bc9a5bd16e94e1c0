/*
 * Holds the settings of an orthogonal edge router and applies them in doLayout. First, every
 * in-scope edge whose source and target differ loses its bends. Then each of those edges is routed
 * in turn by RouterBase.search, using the grid and the RouterParams distances and costs. Routes
 * are found one after another, so edges routed earlier act as obstacles for later ones (crossings
 * and nearby parallels), while edges still waiting count as straight lines between their centres.
 * In polyline mode, diagonals reshapes each orthogonal result.
 */
package app.algorithms.routing.polyline;

import app.algorithms.GC;
import app.routing.RouterBase;
import b.c.a8;
import b.c.bT;
import b.f.e;
import b.f.x;
import b.geom.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes the edges in scope (0 all, 2 those the SELECTED_EDGES provider marks, 4 those at nodes the
 * SELECTED_NODES provider marks) orthogonally, on the grid when there is one; with polyline routing each corner
 * becomes a diagonal of the preferred segment length. Edges left when the maximal duration (in milliseconds) has
 * passed keep their routes.
 */
public class EdgeRouterConfig implements a8 {
	private final RouterParams routerParams = new RouterParams();
	private GridSettings grid;
	/**
	 * Only 0, 2 and 4 are tested in doLayout; any other value puts no edge in scope.
	 */
	private byte scope;
	private double minimalNodeToEdgeDistance = 10.0;
	private boolean considerNodeLabels;
	private boolean considerEdgeLabels;
	private boolean reroutingEnabled;
	private boolean polylineRoutingEnabled;
	private double preferredPolylineSegmentLength = 20.0;
	/**
	 * The default leaves no limit in practice. The limit is checked only between edges, so a
	 * single search can run past it.
	 */
	private long maximalDuration = Long.MAX_VALUE;

	public RouterParams getRouterParams() {
		return routerParams;
	}

	public GridSettings getGrid() {
		return grid;
	}

	public void setGrid(GridSettings grid) {
		this.grid = grid;
	}

	public byte getScope() {
		return scope;
	}

	public void setScope(byte scope) {
		this.scope = scope;
	}

	public double getMinimalNodeToEdgeDistance() {
		return minimalNodeToEdgeDistance;
	}

	public void setMinimalNodeToEdgeDistance(double minimalNodeToEdgeDistance) {
		this.minimalNodeToEdgeDistance = minimalNodeToEdgeDistance;
	}

	public boolean isConsideringNodeLabels() {
		return considerNodeLabels;
	}

	public void setConsiderNodeLabels(boolean considerNodeLabels) {
		this.considerNodeLabels = considerNodeLabels;
	}

	public boolean isConsideringEdgeLabels() {
		return considerEdgeLabels;
	}

	public void setConsiderEdgeLabels(boolean considerEdgeLabels) {
		this.considerEdgeLabels = considerEdgeLabels;
	}

	public boolean isReroutingEnabled() {
		return reroutingEnabled;
	}

	public void setReroutingEnabled(boolean reroutingEnabled) {
		this.reroutingEnabled = reroutingEnabled;
	}

	public void setPolylineRoutingEnabled(boolean polylineRoutingEnabled) {
		this.polylineRoutingEnabled = polylineRoutingEnabled;
	}

	public double getPreferredPolylineSegmentLength() {
		return preferredPolylineSegmentLength;
	}

	public void setPreferredPolylineSegmentLength(double preferredPolylineSegmentLength) {
		this.preferredPolylineSegmentLength = preferredPolylineSegmentLength;
	}

	public void setMaximalDuration(long maximalDuration) {
		this.maximalDuration = maximalDuration;
	}

	public boolean canLayout(bT graph) {
		return graph != null;
	}

	public void doLayout(bT graph) {
		long started = System.currentTimeMillis();
		// Either provider may be null, and then scope 2 or 4 selects no edge at all.
		e edges = graph.b(GC.SELECTED_EDGES), nodes = graph.b(GC.SELECTED_NODES);
		List<x> chosen = new ArrayList<x>();
		for (x edge : graph.edgeArray())
			if (edge.b() != edge.e() && (scope == 0 || scope == 2 && edges != null && edges.getBool(edge)
					|| scope == 4 && nodes != null && (nodes.getBool(edge.b()) || nodes.getBool(edge.e())))) {
				// All chosen edges are cleared before the first search, so no search sees an old
				// route of an edge that is about to be rerouted.
				edge.bends.clear();
				chosen.add(edge);
			}
		SegmentParams costs = routerParams.getSegmentParams();
		// Without a grid the spacing is the edge-to-edge distance, but never below 5; with the
		// default of 5.0 it is 5. The search can raise it further for large layouts.
		double spacing = grid != null ? grid.getSpacing() : Math.max(5, routerParams.getMinimalEdgeToEdgeDistance());
		for (x edge : chosen) {
			if (System.currentTimeMillis() - started >= maximalDuration)
				break;
			// Without a grid the lines pass through the origin (0, 0).
			List<Point> bends = RouterBase.search(graph, edge, spacing, grid != null ? grid.originX : 0,
					grid != null ? grid.originY : 0, minimalNodeToEdgeDistance,
					routerParams.getMinimalNodeCornerDistance(), routerParams.getMinimalFirstSegmentLength(),
					routerParams.getMinimalLastSegmentLength(), routerParams.getMinimalEdgeToEdgeDistance(),
					costs.bendCost, costs.edgeCrossingCost, routerParams.getMonotonicRestriction());
			// The bends were cleared above, so RouterBase.points here yields just the source and
			// target centres as the path ends.
			edge.bends.addAll(polylineRoutingEnabled ? diagonals(RouterBase.points(edge), bends) : bends);
		}
	}

	/** Replaces each bend by a diagonal of the preferred length, shorter where a segment is short. */
	private List<Point> diagonals(List<Point> ends, List<Point> bends) {
		// Worked example with before (0,0), bend (100,0) and after (100,100): in = out = 100 and
		// cut = min(20/√2 ≈ 14.14, 50) ≈ 14.14. This gives (85.86,0) and (100,14.14), a diagonal
		// 20 long. A 10-long segment caps cut at 5, so the cuts from its two ends meet at its
		// midpoint.
		List<Point> path = new ArrayList<Point>(bends);
		path.add(0, ends.get(0));
		path.add(ends.get(ends.size() - 1));
		List<Point> result = new ArrayList<Point>();
		for (int i = 1; i < path.size() - 1; i++) {
			Point before = path.get(i - 1), bend = path.get(i), after = path.get(i + 1);
			double in = Math.hypot(before.x - bend.x, before.y - bend.y), out = Math.hypot(after.x - bend.x, after.y - bend.y);
			double cut = Math.min(preferredPolylineSegmentLength / Math.sqrt(2), Math.min(in, out) / 2);
			result.add(new Point(bend.x + (before.x - bend.x) * cut / in, bend.y + (before.y - bend.y) * cut / in));
			result.add(new Point(bend.x + (after.x - bend.x) * cut / out, bend.y + (after.y - bend.y) * cut / out));
		}
		// simplify removes the repeated point where two cuts meet at a midpoint, and any point
		// lying between collinear neighbours.
		return RouterBase.simplify(result);
	}
}
