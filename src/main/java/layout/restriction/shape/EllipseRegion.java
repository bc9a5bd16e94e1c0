package layout.restriction.shape;

import java.awt.geom.Point2D;

/** An ellipse given by its centre and half axes. */
public class EllipseRegion extends Region {
	private final double centerX;
	private final double centerY;
	private final double radiusX;
	private final double radiusY;

	public EllipseRegion(double centerX, double centerY, double radiusX, double radiusY) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.radiusX = radiusX;
		this.radiusY = radiusY;
	}

	private double reach(double x, double y) {
		double dx = (x - centerX) / radiusX, dy = (y - centerY) / radiusY;
		return Math.sqrt(dx * dx + dy * dy);
	}

	public boolean contains(double x, double y) {
		return reach(x, y) <= 1;
	}

	/** Outside, the point where the line to the centre meets the ellipse (the nearest one on a circle). */
	public Point2D nearest(double x, double y) {
		double reach = reach(x, y);
		if (reach <= 1)
			return new Point2D.Double(x, y);
		return new Point2D.Double(centerX + (x - centerX) / reach, centerY + (y - centerY) / reach);
	}
}
