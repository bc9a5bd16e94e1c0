package app.table;

import b.geom.Point;
import java.awt.geom.Point2D;

/**
 * A snapping rule for a dragged bend. It applies when it moves the point by no more than its snap distance; its
 * painter shows the guide when the final point satisfies it.
 */
abstract class EdgeHandler {
	final double distance;
	final Painter painter;
	/** What the rule refers to, such as the neighbour point it locks to. */
	final Object tag;

	EdgeHandler(double distance, Painter painter, Object tag) {
		this.distance = distance;
		this.painter = painter;
		this.tag = tag;
	}

	EdgeHandler(double distance, Painter painter) {
		this(distance, painter, null);
	}

	/** Moves target by the rule; returns the flags with the bits of the axes it fixed (1 x, 2 y). */
	public abstract byte applyPoint(Point reference, Point2D.Double target, byte flags);

	/** True when the candidate point satisfies the rule. */
	public abstract boolean isAllowed(Point reference, Point candidate, byte flags);
}
