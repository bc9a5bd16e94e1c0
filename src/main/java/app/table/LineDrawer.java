/*
 * Draws each line handed to this sink onto the graphics context given at construction, using that
 * context's current colour and stroke.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** Draws each line. */
class LineDrawer implements ArrowSink {
    private final Graphics2D graphics;

    LineDrawer(ArrowPainter painter, Graphics2D graphics) {
        this.graphics = graphics;
    }

    public void accept(Line2D.Double line) {
        graphics.draw(line);
    }
}
