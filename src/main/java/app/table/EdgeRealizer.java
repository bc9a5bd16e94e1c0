/*
 * Draws one edge as a polyline from the source node centre, through its bend list, to the target
 * node centre. The line is red and two wide when selected, dark grey and one wide otherwise, and
 * each bend gets a small filled square.
 */
package app.table;

import b.f.x;
import b.geom.Point;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

/** Shows an edge in the view: from the source centre through the bends to the target centre. */
class EdgeRealizer {
    final x edge;

    EdgeRealizer(x edge) {
        this.edge = edge;
    }

    /**
     * Builds a new list on each call: index 0 is the source centre, indices 1 to n are the bends,
     * and the last index is the target centre.
     */
    List<Point> points() {
        List<Point> points = new ArrayList<Point>();
        points.add(new Point(edge.b().cx, edge.b().cy));
        points.addAll(edge.bends);
        points.add(endPoint());
        return points;
    }

    /** Where the edge ends: the target centre. */
    Point endPoint() {
        return new Point(edge.e().cx, edge.e().cy);
    }

    void paint(Graphics2D graphics, boolean selected) {
        Path2D.Double path = new Path2D.Double();
        // The first point finds no current point yet, so it opens the path with moveTo; every
        // later point extends it with lineTo.
        for (Point point : points())
            if (path.getCurrentPoint() == null)
                path.moveTo(point.x, point.y);
            else
                path.lineTo(point.x, point.y);
        graphics.setColor(selected ? Color.RED : Color.DARK_GRAY);
        graphics.setStroke(new BasicStroke(selected ? 2 : 1));
        graphics.draw(path);
        for (Point bend : edge.bends)
            graphics.fillRect((int) bend.x - 2, (int) bend.y - 2, 5, 5);
    }
}
