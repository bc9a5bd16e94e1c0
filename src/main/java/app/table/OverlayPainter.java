/*
 * Draws its overlay by delegating entirely to the inherited base painting.
 */
package app.table;

import java.awt.Graphics2D;

class OverlayPainter extends OverlayBase {

    OverlayPainter() {
    }

    void paintOverlay(Graphics2D graphics) {
        paintBase(graphics);
    }
}
