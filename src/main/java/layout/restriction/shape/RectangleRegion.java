/*
 * Keeps node centres within an axis-aligned rectangle, borders included; nearest clamps each
 * coordinate on its own, giving the rectangle's closest point.
 */
package layout.restriction.shape;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class RectangleRegion extends Region {
	private final Rectangle2D rectangle;

	public RectangleRegion(Rectangle2D rectangle) {
		this.rectangle = rectangle;
	}

	public boolean contains(double x, double y) {
		return x >= rectangle.getMinX() && x <= rectangle.getMaxX() && y >= rectangle.getMinY() && y <= rectangle.getMaxY();
	}

	/**
	 * Example: for x 0..10, y 0..5, the point (12, -3) clamps to (10, 0).
	 */
	public Point2D nearest(double x, double y) {
		return new Point2D.Double(Math.max(rectangle.getMinX(), Math.min(rectangle.getMaxX(), x)),
				Math.max(rectangle.getMinY(), Math.min(rectangle.getMaxY(), y)));
	}
}
