package app.routing;

import b.c.bT;
import b.f.e;
import b.f.x;
import b.f.y;
import b.geom.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;
import java.util.TreeSet;

/** An orthogonal path finder, and the geometry that path finders share. */
public abstract class RouterBase {
	private static final int[] STEP_X = { 1, -1, 0, 0 }, STEP_Y = { 0, 0, 1, -1 };

	private Object routerKey;
	private double minimumDistance = 10;
	private boolean gridRouting;
	private double gridSpacing = 20;
	private double edgeCrossingCost = 5;

	/** Key of the data provider that marks the edges to route. */
	public void setRouterKey(Object routerKey) {
		this.routerKey = routerKey;
	}

	public double getMinimumDistance() {
		return minimumDistance;
	}

	public void setMinimumDistance(double minimumDistance) {
		this.minimumDistance = minimumDistance;
	}

	public boolean isGridRouting() {
		return gridRouting;
	}

	public void setGridRouting(boolean gridRouting) {
		this.gridRouting = gridRouting;
	}

	public double getGridSpacing() {
		return gridSpacing;
	}

	public void setGridSpacing(double gridSpacing) {
		this.gridSpacing = gridSpacing;
	}

	public double getEdgeCrossingCost() {
		return edgeCrossingCost;
	}

	public void setEdgeCrossingCost(double edgeCrossingCost) {
		this.edgeCrossingCost = edgeCrossingCost;
	}

	/** Gives new bends to the edges that the provider under the router key marks, one edge after the other. */
	public void route(bT graph) {
		e scope = graph.b(routerKey);
		List<x> edges = new ArrayList<x>();
		for (x edge : graph.edgeArray())
			if (scope != null && scope.getBool(edge) && edge.b() != edge.e()) {
				edge.bends.clear();
				edges.add(edge);
			}
		for (x edge : edges)
			edge.bends.addAll(route(graph, edge));
	}

	/** The bends of a route for the edge. */
	protected abstract List<Point> route(bT graph, x edge);

	/** Source centre, bends, target centre. */
	public static List<Point> points(x edge) {
		List<Point> points = new ArrayList<Point>();
		points.add(new Point(edge.b().cx, edge.b().cy));
		points.addAll(edge.bends);
		points.add(new Point(edge.e().cx, edge.e().cy));
		return points;
	}

	/** The node box grown by the margin on each side. */
	public static Rectangle2D box(y node, double margin) {
		return new Rectangle2D.Double(node.cx - node.w / 2 - margin, node.cy - node.h / 2 - margin,
				node.w + 2 * margin, node.h + 2 * margin);
	}

	/** True when the segment passes through the inside of the box. */
	public static boolean cuts(Rectangle2D box, double x1, double y1, double x2, double y2) {
		return box.getWidth() > 2e-6 && box.getHeight() > 2e-6 && new Rectangle2D.Double(box.getX() + 1e-6,
				box.getY() + 1e-6, box.getWidth() - 2e-6, box.getHeight() - 2e-6).intersectsLine(x1, y1, x2, y2);
	}

	/** The segments of all edges but the given one. */
	public static List<Line2D.Double> segmentsBesides(bT graph, x edge) {
		List<Line2D.Double> segments = new ArrayList<Line2D.Double>();
		for (x other : graph.edgeArray())
			if (other != edge) {
				List<Point> points = points(other);
				for (int i = 1; i < points.size(); i++)
					segments.add(new Line2D.Double(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x,
							points.get(i).y));
			}
		return segments;
	}

	/**
	 * How many of the segments the segment from (x1, y1) to (x2, y2) crosses; touching one at its start, or at
	 * an end of the other, does not count.
	 */
	public static int crossings(List<Line2D.Double> segments, double x1, double y1, double x2, double y2) {
		int count = 0;
		for (Line2D.Double other : segments)
			if (Line2D.linesIntersect(x1, y1, x2, y2, other.x1, other.y1, other.x2, other.y2)
					&& other.ptSegDist(x1, y1) > 1e-9 && other.getP1().distance(x2, y2) > 1e-9
					&& other.getP2().distance(x2, y2) > 1e-9)
				count++;
		return count;
	}

	/** The points without repeated points and without points in the middle of a straight run. */
	public static List<Point> simplify(List<Point> path) {
		List<Point> result = new ArrayList<Point>();
		for (Point point : path) {
			int last = result.size() - 1;
			if (last >= 0 && result.get(last).x == point.x && result.get(last).y == point.y)
				continue;
			if (last >= 1 && Line2D.ptLineDist(result.get(last - 1).x, result.get(last - 1).y, point.x, point.y,
					result.get(last).x, result.get(last).y) < 1e-9)
				result.remove(last);
			result.add(point);
		}
		return result;
	}

	/**
	 * The bends of the cheapest orthogonal route from the source centre to the target centre over the lines a
	 * spacing apart through the origin (and the centre lines of both ends), or none when there is no route. A route keeps
	 * clearance from the boxes of other nodes, crosses its own end nodes only along their centre lines, and
	 * does not turn nearer than turnClearance to other boxes, firstLength to the source box or lastLength to the
	 * target box. Cost: the length in spacings, bendCost a bend, crossingCost a crossed edge and a stretch
	 * nearer than separation to a parallel segment of another edge. monotonic bit 1 allows vertical moves only
	 * towards the target, bit 2 horizontal ones.
	 */
	public static List<Point> search(bT graph, x edge, double spacing, double originX, double originY,
			double clearance, double turnClearance,
			double firstLength, double lastLength, double separation, double bendCost, double crossingCost,
			int monotonic) {
		y source = edge.b(), target = edge.e();
		double margin = Math.max(clearance, Math.max(turnClearance, Math.max(firstLength, lastLength)));
		Rectangle2D extent = box(source, margin);
		for (y node : graph.nodeArray())
			extent.add(box(node, margin));
		spacing = Math.max(spacing, Math.max(extent.getWidth(), extent.getHeight()) / 200);
		double[] xs = lines(extent.getMinX() - 2 * spacing, extent.getMaxX() + 2 * spacing, spacing, originX, source.cx, target.cx);
		double[] ys = lines(extent.getMinY() - 2 * spacing, extent.getMaxY() + 2 * spacing, spacing, originY, source.cy, target.cy);
		List<Line2D.Double> others = segmentsBesides(graph, edge);
		List<Rectangle2D> blocks = new ArrayList<Rectangle2D>(), turns = new ArrayList<Rectangle2D>();
		for (y node : graph.nodeArray())
			if (node != source && node != target) {
				blocks.add(box(node, clearance));
				turns.add(box(node, Math.max(clearance, turnClearance)));
			}
		turns.add(box(source, Math.max(clearance, firstLength)));
		turns.add(box(target, Math.max(clearance, lastLength)));
		int columns = xs.length, states = columns * ys.length * 5;
		double[] cost = new double[states];
		int[] previous = new int[states];
		Arrays.fill(cost, Double.MAX_VALUE);
		int start = (Arrays.binarySearch(ys, source.cy) * columns + Arrays.binarySearch(xs, source.cx)) * 5 + 4;
		int goal = Arrays.binarySearch(ys, target.cy) * columns + Arrays.binarySearch(xs, target.cx);
		cost[start] = 0;
		previous[start] = -1;
		PriorityQueue<double[]> queue = new PriorityQueue<double[]>((a, b) -> Double.compare(a[0], b[0]));
		queue.add(new double[] { 0, start });
		while (!queue.isEmpty()) {
			double[] next = queue.poll();
			int state = (int) next[1], at = state / 5, direction = state % 5;
			if (next[0] > cost[state])
				continue;
			if (at == goal) {
				List<Point> path = new ArrayList<Point>();
				for (; state >= 0; state = previous[state])
					path.add(0, new Point(xs[state / 5 % columns], ys[state / 5 / columns]));
				path = simplify(path);
				return new ArrayList<Point>(path.subList(1, path.size() - 1));
			}
			int i = at % columns, j = at / columns;
			for (int move = 0; move < 4; move++) {
				int ni = i + STEP_X[move], nj = j + STEP_Y[move];
				boolean turn = direction != 4 && move != direction;
				if (ni < 0 || nj < 0 || ni >= columns || nj >= ys.length || turn && (move ^ 1) == direction)
					continue;
				double x1 = xs[i], y1 = ys[j], x2 = xs[ni], y2 = ys[nj];
				int axis = move < 2 ? 2 : 1;
				double towards = move < 2 ? (target.cx - source.cx) * (x2 - x1) : (target.cy - source.cy) * (y2 - y1);
				if ((monotonic & axis) != 0 && towards <= 0 || turn && insideAny(turns, x1, y1)
						|| blocked(blocks, source, target, x1, y1, x2, y2))
					continue;
				double step = Math.hypot(x2 - x1, y2 - y1) / spacing + (turn ? bendCost : 0)
						+ crossingCost * (crossings(others, x1, y1, x2, y2) + near(others, separation, x1, y1, x2, y2));
				int reached = (nj * columns + ni) * 5 + move;
				if (cost[state] + step < cost[reached]) {
					cost[reached] = cost[state] + step;
					previous[reached] = state;
					queue.add(new double[] { cost[reached], reached });
				}
			}
		}
		return new ArrayList<Point>();
	}

	/** The lines from low to high a spacing apart through the origin, and the two extra lines. */
	private static double[] lines(double low, double high, double spacing, double origin, double first, double second) {
		TreeSet<Double> lines = new TreeSet<Double>(Arrays.asList(first, second));
		for (double line = Math.floor((low - origin) / spacing) * spacing + origin; line <= high; line += spacing)
			lines.add(line);
		double[] result = new double[lines.size()];
		int i = 0;
		for (double line : lines)
			result[i++] = line;
		return result;
	}

	private static boolean insideAny(List<Rectangle2D> boxes, double x, double y) {
		for (Rectangle2D box : boxes)
			if (x > box.getMinX() && x < box.getMaxX() && y > box.getMinY() && y < box.getMaxY())
				return true;
		return false;
	}

	private static boolean blocked(List<Rectangle2D> blocks, y source, y target, double x1, double y1, double x2,
			double y2) {
		for (Rectangle2D block : blocks)
			if (cuts(block, x1, y1, x2, y2))
				return true;
		for (y end : new y[] { source, target })
			if (cuts(box(end, 0), x1, y1, x2, y2) && (y1 == y2 ? y1 != end.cy : x1 != end.cx))
				return true;
		return false;
	}

	/** 1 when an axis-parallel segment of another edge runs beside this one, nearer than the separation. */
	public static int near(List<Line2D.Double> others, double separation, double x1, double y1, double x2,
			double y2) {
		double limit = Math.max(separation, 0.5);
		for (Line2D.Double other : others) {
			boolean flat = y1 == y2 && other.y1 == other.y2, upright = x1 == x2 && other.x1 == other.x2;
			if (flat && Math.abs(other.y1 - y1) < limit && overlap(x1, x2, other.x1, other.x2)
					|| upright && Math.abs(other.x1 - x1) < limit && overlap(y1, y2, other.y1, other.y2))
				return 1;
		}
		return 0;
	}

	private static boolean overlap(double a1, double a2, double b1, double b2) {
		return Math.min(Math.max(a1, a2), Math.max(b1, b2)) - Math.max(Math.min(a1, a2), Math.min(b1, b2)) > 1e-9;
	}
}
