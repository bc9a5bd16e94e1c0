/*
 * Finds a point set's extreme points in one pass, starting all four extremes at its first point
 * and replacing one only on a strict improvement, so the earliest point wins ties.
 */
package app.geometry;

import b.geom.Point;
import app.model.PointSet;

/**
 * Holds the points of a point set that have the smallest and largest x and y coordinates.
 */
public class BoundingBox {
    private Point minX, maxX;
    private Point minY, maxY;

    public BoundingBox(PointSet ps) {
        boolean flag = Options.flag;
        Point[] pts = PointSet.toArray(ps);
        // Needs at least one point, because an empty array makes pts[0] throw.
        minX = maxX = pts[0];
        minY = maxY = pts[0];

        for (int i = 1; i < pts.length; i++) {
            Point p = pts[i];

            xCheck: {
                // For (1,2),(3,0),(3,5), maxX stays (3,0) because the comparison is strict.
                if (p.x > maxX.x) {
                    maxX = p;
                    if (!flag) {
                        // Skipping the minimum test loses nothing here, since a value above the
                        // current maximum cannot be below the current minimum.
                        break xCheck;
                    }
                }
                if (p.x < minX.x) {
                    minX = p;
                }
            }

            yCheck: {
                if (p.y < minY.y) {
                    minY = p;
                    if (!flag) {
                        break yCheck;
                    }
                }
                if (p.y > maxY.y) {
                    maxY = p;
                }
            }

            if (flag) {
                break;
            }
        }
    }

    public Point getMinX() {
        return minX;
    }

    public Point getMaxX() {
        return maxX;
    }

    public Point getMinY() {
        return minY;
    }

    public Point getMaxY() {
        return maxY;
    }
}
