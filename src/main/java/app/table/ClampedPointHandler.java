/*
 * Snaps a point's y to the y of the edge realizer's end point and marks bit 2 in the flags.
 */
package app.table;

import b.geom.Point;
import java.awt.geom.Point2D;

class ClampedPointHandler extends EdgeHandler {
    
        boolean clamped;
        private final EdgeRealizer edgeRealizer;

        ClampedPointHandler(EdgeRealizer realizer, double distance, Painter painter) {
                super(distance, painter);
                edgeRealizer = realizer;
    }

    public boolean isAllowed(Point reference, Point candidate, byte flags) {
        // Accepts only candidates level with the end point that do not share its x.
        return clamped && candidate.x != edgeRealizer.endPoint().x && candidate.y == edgeRealizer.endPoint().y;
    }

    public byte applyPoint(Point reference, Point2D.Double target, byte flags) {
        // Records whether bit 2 was still clear before this call; isAllowed accepts candidates
        // only in that case.
        clamped = (flags & 2) == 0;
        target.y = edgeRealizer.endPoint().y;
        return (byte)(flags | 2);
    }
}
