package app.table;

import java.awt.geom.Line2D;

/** Takes the lines an ArrowPainter emits. */
interface ArrowSink {
    void accept(Line2D.Double line);
}
