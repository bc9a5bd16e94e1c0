package layout.restriction.shape;

import java.awt.geom.Point2D;

/** An area that node centres are kept in. */
public abstract class Region {
	public abstract boolean contains(double x, double y);

	/** A point of the region near the given one: the point itself when it lies inside. */
	public abstract Point2D nearest(double x, double y);
}
