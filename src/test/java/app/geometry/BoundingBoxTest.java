package app.geometry;

import static org.junit.Assert.assertSame;

import app.model.PointSet;
import b.geom.Point;
import org.junit.Test;

public class BoundingBoxTest {
	@Test
	public void extremesKeepTheEarliestPointOnTies() {
		Point first = new Point(0, 0), wide = new Point(5, 0), low = new Point(0, 5), last = new Point(5, 5);
		PointSet points = new PointSet();
		for (Point point : new Point[] { first, wide, low, last, new Point(2, 2) })
			points.add(point);
		BoundingBox box = new BoundingBox(points);
		assertSame(first, box.getMinX());
		assertSame(wide, box.getMaxX());
		assertSame(first, box.getMinY());
		assertSame(low, box.getMaxY());
	}
}
