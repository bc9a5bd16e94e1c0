/*
 * Edge handler that does nothing: it leaves the target and flags untouched and rejects every
 * candidate point.
 */
package app.table;

import b.geom.Point;
import java.awt.geom.Point2D;

class IdentityEdgeHandler extends EdgeHandler {

    IdentityEdgeHandler(double distance, Painter painter) {
        super(distance, painter);
    }

    public byte applyPoint(Point reference, Point2D.Double target, byte flags) {
        return flags;
    }

    public boolean isAllowed(Point reference, Point candidate, byte flags) {
        return false;
    }
}
