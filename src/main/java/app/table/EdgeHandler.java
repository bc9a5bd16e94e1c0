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

    /** The tag names what the rule refers to, such as the neighbour it locks to; the rule keeps what it needs. */
    EdgeHandler(double distance, Painter painter, Object tag) {
        this(distance, painter);
    }

    EdgeHandler(double distance, Painter painter) {
        this.distance = distance;
        this.painter = painter;
    }

    /** Moves target by the rule; returns the flags with the bits of the axes it fixed (1 x, 2 y). */
    public abstract byte applyPoint(Point reference, Point2D.Double target, byte flags);

    /** True when the candidate point satisfies the rule. */
    public abstract boolean isAllowed(Point reference, Point candidate, byte flags);
}
