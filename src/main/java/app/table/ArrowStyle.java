/*
 * Wraps one fixed colour that guide painters read back through getColor.
 */
package app.table;

import java.awt.Color;

/** How guide lines look. */
class ArrowStyle {
    private final Color color;

    ArrowStyle(Color color) {
        this.color = color;
    }

    Color getColor() {
        return color;
    }
}
