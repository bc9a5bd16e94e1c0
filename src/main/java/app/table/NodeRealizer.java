package app.table;

import b.f.y;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/** Shows a node in the view, with the configuration it was given (at first the default one). */
public class NodeRealizer {
    private static final NodeRealizerConfigs FACTORY = new NodeRealizerConfigs(new NodeRealizerConfigsAccess());

    final y node;
    private final GraphView view;
    NodeRealizerConfig config = FACTORY.defaultConfig();
    /** The box as last taken from the node; null once invalidated. */
    private Rectangle2D bounds;

    NodeRealizer(GraphView view, y node) {
        this.view = view;
        this.node = node;
    }

    /** The configurations all realizers share. */
    public static NodeRealizerConfigs getFactory() {
        return FACTORY;
    }

    /** Forgets the box; it is taken from the node again when next needed. */
    void invalidate() {
        bounds = null;
    }

    void updateView() {
        if (view != null)
            view.repaint();
    }

    Rectangle2D getBounds() {
        if (bounds == null)
            bounds = new Rectangle2D.Double(node.cx - node.w / 2, node.cy - node.h / 2, node.w, node.h);
        return bounds;
    }

    void paint(Graphics2D graphics, boolean selected) {
        Rectangle2D box = getBounds();
        graphics.setColor(selected ? Color.ORANGE : new Color(255, 240, 180));
        graphics.fill(box);
        graphics.setColor(Color.BLACK);
        graphics.setStroke(new BasicStroke(1));
        graphics.draw(box);
        int width = graphics.getFontMetrics().stringWidth(node.label);
        graphics.drawString(node.label, (float) (box.getCenterX() - width / 2.0), (float) box.getCenterY() + 4);
    }
}
