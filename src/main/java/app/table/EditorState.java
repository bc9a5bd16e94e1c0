package app.table;

import b.f.x;
import b.f.y;
import b.geom.Point;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the mouse does in a view: select by clicking, drag nodes, drag bends with snapping. */
class EditorState extends MouseAdapter {
    /** How far, in graph units, a bend snaps. */
    static final double SNAP = 8;
    private static final ArrowStyle GUIDE = new ArrowStyle(new Color(30, 120, 255));

    private final GraphView view;
    /** The node being dragged, while its drag lasts. */
    Object pending;
    private x bendEdge;
    private int bendIndex;
    private Point2D.Double last;
    /** The guides of the bend being dragged. */
    final List<Painter> guides = new ArrayList<Painter>();

    EditorState(GraphView view) {
        this.view = view;
    }

    static void setPending(EditorState state, Object node) {
        state.pending = node;
    }

    public void mouseClicked(MouseEvent event) {
        GraphContext graph = view.getGraph();
        Point2D.Double point = view.toGraph(event.getPoint());
        Object hit = view.nodeAt(point);
        if (hit == null)
            hit = view.edgeAt(point);
        if (hit == null)
            graph.clearSelection();
        else
            graph.setSelected(hit, !graph.isSelected(hit));
        view.repaint();
    }

    public void mousePressed(MouseEvent event) {
        last = view.toGraph(event.getPoint());
        for (x edge : view.getGraph().edgeArray())
            for (int i = 0; i < edge.bends.size(); i++)
                if (last.distance(edge.bends.get(i).x, edge.bends.get(i).y) <= 4) {
                    bendEdge = edge;
                    bendIndex = i;
                    return;
                }
        y node = view.nodeAt(last);
        if (node != null) {
            Node handle = new Node(node);
            handle.addChangeListener(new OneShotChangeListener(this, (EventSource) null));
            pending = handle;
        }
    }

    public void mouseDragged(MouseEvent event) {
        Point2D.Double point = view.toGraph(event.getPoint());
        if (bendEdge != null) {
            guides.clear();
            guides.addAll(moveBend(bendEdge, bendIndex, point));
        } else if (pending != null) {
            y node = ((Node) pending).node;
            view.getGraph().a(node, point.x - last.x, point.y - last.y);
            view.realizer(node).invalidate();
        }
        last = point;
        view.repaint();
    }

    public void mouseReleased(MouseEvent event) {
        if (pending != null)
            ((Node) pending).release();
        bendEdge = null;
        for (Painter guide : guides)
            view.repaintGraphArea(guide.getBounds());
        guides.clear();
    }

    /**
     * Moves the bend to the mouse point, snapped: a bend near a neighbour's x or y, or near the end point's y,
     * takes it; the nearest rule applies first, and an x lock and a y lock can both hold. Returns the guides of
     * the rules the final point satisfies.
     */
    List<Painter> moveBend(x edge, int index, Point2D.Double mouse) {
        EdgeRealizer realizer = view.realizer(edge);
        List<Point> points = realizer.points();
        Point reference = points.get(index + 1), end = realizer.endPoint();
        List<EdgeHandler> handlers = new ArrayList<EdgeHandler>();
        for (Point neighbour : new Point[] { points.get(index), points.get(index + 2) }) {
            handlers.add(new AxisLockedEdgeHandler(SNAP, guide(neighbour, neighbour.x, mouse.y), true, neighbour.x, neighbour));
            handlers.add(new AxisLockedEdgeHandler(SNAP, guide(neighbour, mouse.x, neighbour.y), false, neighbour.y, neighbour));
        }
        handlers.add(new ClampedPointHandler(realizer, SNAP, guide(end, mouse.x, end.y)));
        handlers.add(new IdentityEdgeHandler(SNAP, new ArrowPainter()));
        final List<Double> shifts = new ArrayList<Double>();
        for (EdgeHandler handler : handlers) {
            Point2D.Double trial = (Point2D.Double) mouse.clone();
            handler.applyPoint(reference, trial, (byte) 0);
            shifts.add(trial.distance(mouse));
        }
        List<EdgeHandler> nearestFirst = new ArrayList<EdgeHandler>(handlers);
        Collections.sort(nearestFirst, (a, b) -> Double.compare(shifts.get(handlers.indexOf(a)), shifts.get(handlers.indexOf(b))));
        Point2D.Double point = (Point2D.Double) mouse.clone();
        byte flags = 0;
        for (EdgeHandler handler : nearestFirst) {
            Point2D.Double moved = (Point2D.Double) point.clone();
            byte fixed = handler.applyPoint(reference, moved, flags);
            if ((fixed & ~flags) != 0 && moved.distance(point) <= handler.distance) {
                point = moved;
                flags = fixed;
            }
        }
        Point done = new Point(point.x, point.y);
        edge.bends.set(index, done);
        List<Painter> satisfied = new ArrayList<Painter>();
        for (EdgeHandler handler : handlers)
            if (handler.isAllowed(reference, done, flags))
                satisfied.add(handler.painter);
        return satisfied;
    }

    /** A guide line from the point to (x, y), with a cross at the point. */
    private static ArrowPainter guide(Point from, double x, double y) {
        ArrowPainter painter = new ArrowPainter(from.x, from.y, x, y);
        painter.addPoint(from);
        painter.setArrowStyle(GUIDE);
        return painter;
    }
}
