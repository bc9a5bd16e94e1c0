package app.table;

import java.awt.Graphics2D;

/** Paints a view: the graph as the base layer, and whatever the overlay adds. */
abstract class OverlayBase {
    GraphView view;

    OverlayBase() {
    }

    void paintBase(Graphics2D graphics) {
        view.paintGraph(graphics);
    }

    abstract void paintOverlay(Graphics2D graphics);
}
