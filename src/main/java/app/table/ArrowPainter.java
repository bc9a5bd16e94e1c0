/*
 * Draws a straight segment lengthened at both ends plus a small X-shaped cross at each added
 * point, or only the crosses when built without end points. All geometry comes from drawArrows and
 * is fed to a sink: paint passes a line drawer so the lines reach the Graphics2D, and getBounds
 * passes an accumulator that grows a rectangle, so both cover the same shapes. Points and the
 * style may be set after construction and apply from the next paint or bounds call.
 */
package app.table;

import b.geom.Point;
import b.geom.Vector2D;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ArrowPainter implements Painter {
    
        /**
         * Distance in pixels that the segment is extended past each of its ends, along its unit
         * direction.
         */
        private static final double ARROW_LENGTH = 10D;
        /**
         * Side of the square the cross is drawn in; the two lines of the X are that square's
         * diagonals.
         */
        private static final double ARROW_WIDTH = 6D;
        private final double startX;
        private final double startY;
        private final double endX;
        private final double endY;
        private ArrowStyle arrowStyle;
        private boolean hasEnd;
        private final List points;

        ArrowPainter(double startX, double startY, double endX, double endY) {
                this.startX = startX;
                this.startY = startY;
                this.endX = endX;
                this.endY = endY;
                points = new ArrayList(3);
                hasEnd = true;
    }

    /**
     * With no end points no segment is drawn, and the crosses use the fixed upward direction
     * (0,-1).
     */
    ArrowPainter() {
        startX = 0.0D;
        startY = 0.0D;
        endX = 0.0D;
        endY = 0.0D;
        points = new ArrayList(1);
        hasEnd = false;
    }

    public void paint(Graphics2D graphics) {
        // The caller's colour and stroke are saved here and restored after drawing, so painting
        // leaves the Graphics2D as it was.
        Color color = graphics.getColor();
        Stroke stroke = graphics.getStroke();
        graphics.setColor(currentColor());
        // A default BasicStroke gives one-pixel lines whatever stroke the caller had set.
        graphics.setStroke(new BasicStroke());
        drawArrows(new LineDrawer(this, graphics));
        graphics.setColor(color);
        graphics.setStroke(stroke);
    }

    public Rectangle getBounds() {
        // Width and height of -1 mark an empty frame; the 2-pixel margin below is added only once
        // the sink has given the frame a non-negative size.
        Rectangle2D bounds = new Rectangle2D.Double(0.0D, 0.0D, -1D, -1D);
        drawArrows(new BoundsAccumulator(this, bounds));
        if(bounds.getWidth() >= 0.0D && bounds.getHeight() >= 0.0D)
            bounds.setFrame(bounds.getX() - 2D, bounds.getY() - 2D, bounds.getWidth() + 4D, bounds.getHeight() + 4D);
        return bounds.getBounds();
    }

    void addPoint(Point point) {
        points.add(point);
    }

    void setArrowStyle(ArrowStyle style) {
        arrowStyle = style;
    }

    Color currentColor() {
        // Falls back to light gray until a style is set.
        if(arrowStyle == null)
            return Color.LIGHT_GRAY;
        else
            return arrowStyle.getColor();
    }

    // Emits the line extended past both ends (if any), then a small cross at each point.
    void drawArrows(ArrowSink arrowSink) {
        boolean flag = GlobalFlags.active;
        Line2D.Double line = new Line2D.Double();
        Vector2D direction;
        directionSet:
        {
            if(hasEnd)
            {
                // Example: start (0,0) and end (20,0) give the unit direction (1,0), so the
                // emitted line runs from (-10,0) to (30,0).
                direction = new Vector2D(endX - startX, endY - startY);
                direction.normalize();
                double extendX = ARROW_LENGTH * direction.getX();
                double extendY = ARROW_LENGTH * direction.getY();
                line.setLine(startX - extendX, startY - extendY, endX + extendX, endY + extendY);
                arrowSink.accept(line);
                if(!flag)
                    break directionSet;
            }
            direction = new Vector2D(0.0D, -1D);
        }
        double dirX = direction.getX();
        double dirY = direction.getY();
        for(Iterator iterator = points.iterator(); iterator.hasNext();)
        {
            Point point = (Point)iterator.next();
            // The offset (3*(dx-dy), 3*(dx+dy)) leads from the point to one corner of the 6x6
            // square. For direction (1,0) and point (px,py) the corner is (px-3,py-3), and the
            // lines are (px-3,py-3) to (px+3,py+3) and (px+3,py-3) to (px-3,py+3): an X centred on
            // the point and turned with the segment.
            double diff = dirX - dirY;
            double offsetX = 3D * diff;
            double sum = dirX + dirY;
            double offsetY = 3D * sum;
            double x1 = point.getX() - offsetX;
            double y1 = point.getY() - offsetY;
            double x2 = x1 + dirX * ARROW_WIDTH;
            double y2 = y1 + dirY * ARROW_WIDTH;
            double x3 = (x1 + dirX * ARROW_WIDTH) - dirY * ARROW_WIDTH;
            double y3 = (y1 + dirY * ARROW_WIDTH) + dirX * ARROW_WIDTH;
            double x4 = x1 - dirY * ARROW_WIDTH;
            double y4 = y1 + dirX * ARROW_WIDTH;
            // One Line2D is reused for every emit, so a sink must use its coordinates before the
            // next setLine overwrites them.
            line.setLine(x1, y1, x3, y3);
            arrowSink.accept(line);
            line.setLine(x2, y2, x4, y4);
            arrowSink.accept(line);
            if(flag)
                break;
        }

    }

}
