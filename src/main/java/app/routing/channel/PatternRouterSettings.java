package app.routing.channel;

import app.routing.RouterBase;
import b.c.bT;
import b.f.x;
import b.f.y;
import b.geom.Point;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Picks, among the straight, L-shaped and Z-shaped orthogonal routes (the middle segment of a Z runs halfway or
 * beside a node box), the one of least cost: bends times the bend cost, crossed edges (and segments running on
 * another edge) times the edge crossing cost, crossed nodes (boxes grown by the minimum distance) times the node crossing cost, plus the extra cost.
 */
public class PatternRouterSettings extends RouterBase {
	private double bendCost = 1.0;
	private double nodeCrossingCost = 20.0;
	private double extraCost;

	public double getBendCost() {
		return bendCost;
	}

	public void setBendCost(double bendCost) {
		this.bendCost = bendCost;
	}

	public double getNodeCrossingCost() {
		return nodeCrossingCost;
	}

	public void setNodeCrossingCost(double nodeCrossingCost) {
		this.nodeCrossingCost = nodeCrossingCost;
	}

	public void setExtraCost(double extraCost) {
		this.extraCost = extraCost;
	}

	protected List<Point> route(bT graph, x edge) {
		y source = edge.b(), target = edge.e();
		List<List<Point>> candidates = new ArrayList<List<Point>>();
		if (source.cx == target.cx || source.cy == target.cy)
			candidates.add(new ArrayList<Point>());
		candidates.add(Arrays.asList(new Point(target.cx, source.cy)));
		candidates.add(Arrays.asList(new Point(source.cx, target.cy)));
		for (double middle : channels(graph, true, source.cx, target.cx))
			candidates.add(Arrays.asList(new Point(middle, source.cy), new Point(middle, target.cy)));
		for (double middle : channels(graph, false, source.cy, target.cy))
			candidates.add(Arrays.asList(new Point(source.cx, middle), new Point(target.cx, middle)));
		List<Line2D.Double> others = segmentsBesides(graph, edge);
		List<Point> best = null;
		double lowest = Double.MAX_VALUE;
		for (List<Point> bends : candidates) {
			List<Point> path = new ArrayList<Point>(bends);
			path.add(0, new Point(source.cx, source.cy));
			path.add(new Point(target.cx, target.cy));
			path = simplify(path);
			double cost = cost(graph, edge, path, others);
			if (cost < lowest) {
				lowest = cost;
				best = path.subList(1, path.size() - 1);
			}
		}
		return new ArrayList<Point>(best);
	}

	/** Where a middle segment can run: halfway, and the minimum distance beside each node box; on the grid. */
	private Set<Double> channels(bT graph, boolean vertical, double from, double to) {
		Set<Double> channels = new TreeSet<Double>();
		channels.add((from + to) / 2);
		for (y node : graph.nodeArray()) {
			double centre = vertical ? node.cx : node.cy, half = (vertical ? node.w : node.h) / 2 + getMinimumDistance();
			channels.add(centre - half);
			channels.add(centre + half);
		}
		Set<Double> result = new TreeSet<Double>();
		for (double channel : channels)
			result.add(isGridRouting() ? Math.round(channel / getGridSpacing()) * getGridSpacing() : channel);
		return result;
	}

	private double cost(bT graph, x edge, List<Point> path, List<Line2D.Double> others) {
		Set<y> crossed = new HashSet<y>();
		int edgeCrossings = 0;
		double length = 0;
		for (int i = 1; i < path.size(); i++) {
			Point from = path.get(i - 1), to = path.get(i);
			length += Math.hypot(to.x - from.x, to.y - from.y);
			edgeCrossings += crossings(others, from.x, from.y, to.x, to.y) + near(others, 0, from.x, from.y, to.x, to.y);
			for (y node : graph.nodeArray()) {
				boolean end = node == edge.b() || node == edge.e();
				if (!end && cuts(box(node, getMinimumDistance()), from.x, from.y, to.x, to.y)
						|| end && i < path.size() - 1 && box(node, getMinimumDistance()).contains(to.x, to.y))
					crossed.add(node);
			}
		}
		// The length only breaks ties between routes of equal cost.
		return (path.size() - 2) * bendCost + edgeCrossings * getEdgeCrossingCost()
				+ crossed.size() * nodeCrossingCost + extraCost + length * 1e-6;
	}
}
