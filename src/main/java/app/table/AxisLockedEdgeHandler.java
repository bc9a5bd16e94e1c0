/*
 * Pins one coordinate of a point to a fixed value. Depending on lockX, applyPoint overwrites
 * either x or y with lockValue. It then marks that axis in the flags, with bit 1 for x and bit 2
 * for y.
 */
package app.table;

import b.geom.Point;
import java.awt.geom.Point2D;

class AxisLockedEdgeHandler extends EdgeHandler {
    
    private final boolean lockX;
    private final double lockValue;

    public AxisLockedEdgeHandler(double distance, Painter painter, boolean lockX, double lockValue, Object tag) {
        super(distance, painter, tag);
        this.lockX = lockX;
        this.lockValue = lockValue;
    }

    public byte applyPoint(Point reference, Point2D.Double target, byte flags) {
        if(lockX)
        {
            target.x = lockValue;
            return (byte)(flags | 1);
        } else
        {
            target.y = lockValue;
            return (byte)(flags | 2);
        }
    }

    public boolean isAllowed(Point reference, Point candidate, byte flags) {
        // Exact double equality: a candidate counts only if its locked coordinate equals lockValue
        // precisely.
        if(lockX)
            return candidate.x == lockValue;
        else
            return candidate.y == lockValue;
    }
}
