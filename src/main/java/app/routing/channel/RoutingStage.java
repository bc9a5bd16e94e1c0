package app.routing.channel;

import b.c.bT;
import b.f.e;
import b.f.x;
import b.geom.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Places the middle segments (those between two bends) of the routed edges in their channels: parallel ones
 * that share a stretch move apart to the minimum distance; with grid routing they sit on grid lines.
 */
public class RoutingStage {
	private Object routerKey;
	private double minimumDistance;
	private boolean gridRouting;
	private double gridSpacing;

	public void setRouterKey(Object routerKey) {
		this.routerKey = routerKey;
	}

	public void setMinimumDistance(double minimumDistance) {
		this.minimumDistance = minimumDistance;
	}

	public void setGridRouting(boolean gridRouting) {
		this.gridRouting = gridRouting;
	}

	public void setGridSpacing(double gridSpacing) {
		this.gridSpacing = gridSpacing;
	}

	public void doLayout(bT graph) {
		e scope = graph.b(routerKey);
		List<x> edges = new ArrayList<x>();
		for (x edge : graph.edgeArray())
			if (scope != null && scope.getBool(edge))
				edges.add(edge);
		boolean grid = gridRouting && gridSpacing > 0;
		double step = grid ? Math.max(1, Math.ceil(minimumDistance / gridSpacing)) * gridSpacing : minimumDistance;
		if (grid)
			for (x edge : edges)
				for (int k = 0; k + 1 < edge.bends.size(); k++)
					move(edge, k, Math.round(line(edge, k) / gridSpacing) * gridSpacing);
		for (int round = 0; round < 50 && spread(edges, step); round++)
			;
	}

	/** Moves one middle segment that lies too near a parallel one; false when there is none. */
	private boolean spread(List<x> edges, double step) {
		for (x first : edges)
			for (x second : edges)
				for (int i = 0; first != second && i + 1 < first.bends.size(); i++)
					for (int k = 0; k + 1 < second.bends.size(); k++)
						if (vertical(first, i) == vertical(second, k)
								&& Math.abs(line(first, i) - line(second, k)) < minimumDistance - 1e-9
								&& shared(first, i, second, k)) {
							move(second, k, line(first, i) + (line(second, k) >= line(first, i) ? step : -step));
							return true;
						}
		return false;
	}

	private static boolean vertical(x edge, int k) {
		return edge.bends.get(k).x == edge.bends.get(k + 1).x;
	}

	/** The x of a vertical middle segment, the y of a horizontal one. */
	private static double line(x edge, int k) {
		return vertical(edge, k) ? edge.bends.get(k).x : edge.bends.get(k).y;
	}

	private static boolean shared(x first, int i, x second, int k) {
		boolean vertical = vertical(first, i);
		double a1 = along(first.bends.get(i), vertical), a2 = along(first.bends.get(i + 1), vertical);
		double b1 = along(second.bends.get(k), vertical), b2 = along(second.bends.get(k + 1), vertical);
		return Math.min(Math.max(a1, a2), Math.max(b1, b2)) > Math.max(Math.min(a1, a2), Math.min(b1, b2));
	}

	private static double along(Point point, boolean vertical) {
		return vertical ? point.y : point.x;
	}

	private static void move(x edge, int k, double line) {
		boolean vertical = vertical(edge, k);
		for (int i = k; i <= k + 1; i++) {
			Point bend = edge.bends.get(i);
			edge.bends.set(i, vertical ? new Point(line, bend.y) : new Point(bend.x, line));
		}
	}
}
