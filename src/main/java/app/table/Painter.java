package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something the view paints over the graph. */
interface Painter {
    void paint(Graphics2D graphics);

    Rectangle getBounds();
}
