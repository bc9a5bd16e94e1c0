package app.model;

import b.geom.Point;
import java.util.ArrayList;
import java.util.List;

/** Points in the order they were added. */
public class PointSet {
	private final List<Point> points = new ArrayList<Point>();

	public void add(Point point) {
		points.add(point);
	}

	public static Point[] toArray(PointSet set) {
		return set.points.toArray(new Point[0]);
	}
}
