/*
 * Checks that BoundingBox keeps, for each extreme, the point object added first with that
 * coordinate.
 */
package app.geometry;

import static org.junit.Assert.assertSame;

import app.model.PointSet;
import b.geom.Point;
import org.junit.Test;

public class BoundingBoxTest {
	@Test
	public void eachExtremeIsTheEarliestPointWithIt() {
		Point left = new Point(-3, 1), right = new Point(7, 3), top = new Point(1, -4), bottom = new Point(4, 9);
		PointSet points = new PointSet();
		// The last four points tie the extremes -3, 7, -4 and 9, so assertSame fails if a tie
		// replaces the earlier point.
		for (Point point : new Point[] { new Point(2, 2), left, right, top, bottom, new Point(-3, 0), new Point(7, 0),
				new Point(0, -4), new Point(0, 9) })
			points.add(point);
		BoundingBox box = new BoundingBox(points);
		assertSame(left, box.getMinX());
		assertSame(right, box.getMaxX());
		assertSame(top, box.getMinY());
		assertSame(bottom, box.getMaxY());
	}
}
