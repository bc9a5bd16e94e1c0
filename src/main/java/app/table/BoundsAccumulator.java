package app.table;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/** Grows the rectangle to hold each line; a rectangle of negative size counts as empty. */
class BoundsAccumulator implements ArrowSink {
    private final Rectangle2D bounds;

    BoundsAccumulator(ArrowPainter painter, Rectangle2D bounds) {
        this.bounds = bounds;
    }

    public void accept(Line2D.Double line) {
        if (bounds.getWidth() < 0 || bounds.getHeight() < 0)
            bounds.setFrameFromDiagonal(line.getP1(), line.getP2());
        else
            bounds.add(line.getBounds2D());
    }
}
