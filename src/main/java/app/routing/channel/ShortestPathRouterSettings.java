package app.routing.channel;

import app.routing.RouterBase;
import b.c.bT;
import b.f.x;
import b.geom.Point;
import java.util.List;

/**
 * Finds the shortest orthogonal route on a grid of minimum distance spacing (grid spacing with grid routing)
 * around the node boxes grown by the minimum distance; a bend costs one spacing, a crossed edge the edge
 * crossing cost.
 */
public class ShortestPathRouterSettings extends RouterBase {
	protected List<Point> route(bT graph, x edge) {
		double distance = getMinimumDistance();
		return search(graph, edge, isGridRouting() ? getGridSpacing() : distance, 0, 0, distance, distance, distance,
				distance, 0, 1, getEdgeCrossingCost(), 0);
	}
}
