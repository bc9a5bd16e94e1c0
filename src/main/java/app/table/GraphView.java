/*
 * Shows a graph context in a Swing component and passes mouse input to an editor state. Node and
 * edge realizers are made on first request and kept per element. Graph and component coordinates
 * differ by an origin that fit sets, and fit also sizes the component to the graph. Painting
 * clears to white, shifts by the origin, lets the overlay draw, and then draws the editor's
 * current guides on top.
 */
package app.table;

import b.f.x;
import b.f.y;
import b.geom.Point;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;

/** Shows a graph and lets the user edit it with the mouse. */
public class GraphView extends JComponent {
    private final GraphContext graph;
    private final Map<y, NodeRealizer> nodeRealizers = new HashMap<y, NodeRealizer>();
    private final Map<x, EdgeRealizer> edgeRealizers = new HashMap<x, EdgeRealizer>();
    private OverlayBase overlay;
    final EditorState editor = new EditorState(this);
    /** Graph coordinates of the view's upper left corner. */
    private double originX;
    private double originY;

    public GraphView(GraphContext graph) {
        this.graph = graph;
        graph.addGraphListener(new GraphChangeHandler(this));
        overlay = new OverlayPainter();
        overlay.view = this;
        addMouseListener(editor);
        addMouseMotionListener(editor);
        // Runs once the graph and listeners are in place, so the first layout already has the
        // origin and preferred size.
        fit();
    }

    public GraphContext getGraph() {
        return graph;
    }

    static GraphView getContent(GraphView view) {
        return view;
    }

    /** Takes the graph as it is now: node boxes anew, and the whole graph in sight. */
    static void update(GraphView view) {
        for (NodeRealizer realizer : view.nodeRealizers.values())
            realizer.invalidate();
        view.fit();
        view.repaint();
    }

    /** Brings the node boxes and bends into sight: the origin and the preferred size hold them with a margin. */
    private void fit() {
        Rectangle extent = graph.a_5();
        for (x edge : graph.edgeArray())
            for (Point bend : edge.bends)
                extent.add(bend.x, bend.y);
        // Leaves a 40-unit margin on every side. For example, extent x 100 and width 500 give
        // originX 60 and preferred width max(900, 580) = 900.
        originX = extent.x - 40;
        originY = extent.y - 40;
        setPreferredSize(new Dimension(Math.max(900, extent.width + 80), Math.max(650, extent.height + 80)));
        revalidate();
    }

    /**
     * Made on first request and reused afterwards; this class only adds entries, so a removed
     * node's realizer stays in the map.
     */
    public NodeRealizer realizer(y node) {
        NodeRealizer realizer = nodeRealizers.get(node);
        if (realizer == null)
            nodeRealizers.put(node, realizer = new NodeRealizer(this, node));
        return realizer;
    }

    EdgeRealizer realizer(x edge) {
        EdgeRealizer realizer = edgeRealizers.get(edge);
        if (realizer == null)
            edgeRealizers.put(edge, realizer = new EdgeRealizer(edge));
        return realizer;
    }

    Point2D.Double toGraph(java.awt.Point point) {
        // Adds the origin because painting translates by minus the origin. For example, component
        // point (10, 5) with origin (60, 20) is graph point (70, 25).
        return new Point2D.Double(point.x + originX, point.y + originY);
    }

    /** Repaints an area given in graph coordinates. */
    void repaintGraphArea(Rectangle area) {
        // Does the reverse of toGraph. The extra unit of width and height also repaints a guide
        // drawn along the area's right or bottom border.
        repaint(area.x - (int) originX, area.y - (int) originY, area.width + 1, area.height + 1);
    }

    protected void paintComponent(Graphics g) {
        // Works on a copy of the graphics that is disposed at the end, so the translation and
        // hints stay out of Swing's later painting.
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, getWidth(), getHeight());
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.translate(-originX, -originY);
        overlay.paintOverlay(graphics);
        // Guides are drawn after the overlay so they appear on top of it.
        for (Painter guide : editor.guides)
            guide.paint(graphics);
        graphics.dispose();
    }

    void paintGraph(Graphics2D graphics) {
        // Edges are drawn first and nodes second, so node boxes cover the edge ends that meet at
        // their centres.
        for (x edge : graph.edgeArray())
            realizer(edge).paint(graphics, graph.isSelected(edge));
        for (y node : graph.nodeArray())
            realizer(node).paint(graphics, graph.isSelected(node));
    }

    /** The topmost node at the point, or null. */
    y nodeAt(Point2D point) {
        y[] nodes = graph.nodeArray();
        // Walks backwards because later nodes are painted over earlier ones, so the hit is the
        // node seen on top.
        for (int i = nodes.length - 1; i >= 0; i--)
            if (realizer(nodes[i]).getBounds().contains(point))
                return nodes[i];
        return null;
    }

    /** An edge passing within 4 units of the point, or null. */
    x edgeAt(Point2D point) {
        // Returns the first edge in graph order within the 4-unit tolerance, which may not be the
        // nearest one; the tested path includes both end centres.
        for (x edge : graph.edgeArray()) {
            List<Point> points = realizer(edge).points();
            for (int i = 1; i < points.size(); i++)
                if (Line2D.ptSegDist(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y,
                        point.getX(), point.getY()) <= 4)
                    return edge;
        }
        return null;
    }
}
