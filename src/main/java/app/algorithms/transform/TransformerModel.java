/*
 * Applies one transformation, chosen by operation, to the nodes that move and to the bends of
 * edges whose two ends both move. doLayout collects the nodes, finds the centre of the box around
 * their full extents, maps the bends first and then the node centres through map. When
 * actOnSelectionOnly is set and the graph is not a GraphContext, nothing moves.
 * computeBestFitRotationAngle is a separate static search that changes no node.
 */
package app.algorithms.transform;

import app.geometry.BoundingBox;
import app.model.PointSet;
import app.table.GraphContext;
import b.c.a8;
import b.c.bT;
import b.f.x;
import b.f.y;
import b.geom.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors (operation 0 on the x axis, 1 on the y axis), rotates (2), scales (3) or translates (4) the graph,
 * or only its selected nodes and the bends of the edges among them. Rotation and scaling are about the centre
 * of the nodes that move; angles are in degrees.
 */
public class TransformerModel implements a8 {
	/**
	 * Any value other than 0 to 3 takes the translate branch in map.
	 */
	private int operation;
	private double rotationAngle;
	private double scaleFactor = 1.0;
	private boolean scaleNodeSize;
	private double translateX;
	private double translateY;
	private boolean actOnSelectionOnly;

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public double getRotationAngle() {
		return rotationAngle;
	}

	public void setRotationAngle(double rotationAngle) {
		this.rotationAngle = rotationAngle;
	}

	public double getScaleFactor() {
		return scaleFactor;
	}

	public void setScaleFactor(double scaleFactor) {
		this.scaleFactor = scaleFactor;
	}

	public boolean isScaleNodeSize() {
		return scaleNodeSize;
	}

	public void setScaleNodeSize(boolean scaleNodeSize) {
		this.scaleNodeSize = scaleNodeSize;
	}

	public double getTranslateX() {
		return translateX;
	}

	public void setTranslateX(double translateX) {
		this.translateX = translateX;
	}

	public double getTranslateY() {
		return translateY;
	}

	public void setTranslateY(double translateY) {
		this.translateY = translateY;
	}

	public void setActOnSelectionOnly(boolean actOnSelectionOnly) {
		this.actOnSelectionOnly = actOnSelectionOnly;
	}

	public boolean canLayout(bT graph) {
		return graph != null;
	}

	public void doLayout(bT graph) {
		List<y> nodes = new ArrayList<y>();
		for (y node : graph.nodeArray())
			if (!actOnSelectionOnly || graph instanceof GraphContext && ((GraphContext) graph).isSelected(node))
				nodes.add(node);
		if (nodes.isEmpty())
			return;
		// Bounds use node sizes, not just centres. For nodes at cx 0 with w 10 and at cx 100 with
		// w 20, left is -5, right is 110 and centreX is 52.5.
		double left = Double.MAX_VALUE, top = Double.MAX_VALUE, right = -Double.MAX_VALUE, bottom = -Double.MAX_VALUE;
		for (y node : nodes) {
			left = Math.min(left, node.cx - node.w / 2);
			right = Math.max(right, node.cx + node.w / 2);
			top = Math.min(top, node.cy - node.h / 2);
			bottom = Math.max(bottom, node.cy + node.h / 2);
		}
		double centreX = (left + right) / 2, centreY = (top + bottom) / 2;
		// Bends of an edge with only one end among the moving nodes are left unchanged.
		for (x edge : graph.edgeArray())
			if (nodes.contains(edge.b()) && nodes.contains(edge.e()))
				for (int i = 0; i < edge.bends.size(); i++)
					edge.bends.set(i, map(edge.bends.get(i).x, edge.bends.get(i).y, centreX, centreY));
		for (y node : nodes) {
			Point centre = map(node.cx, node.cy, centreX, centreY);
			graph.c(node, centre.x, centre.y);
			// Only scaling with scaleNodeSize changes sizes. Mirroring and rotation move centres
			// only, so node boxes stay axis-parallel.
			if (operation == 3 && scaleNodeSize)
				graph.d(node, node.w * scaleFactor, node.h * scaleFactor);
		}
	}

	private Point map(double x, double y, double centreX, double centreY) {
		double dx = x - centreX, dy = y - centreY;
		switch (operation) {
		case 0:
			// This reflects about the horizontal line through the centre: with centreY 50, a y of
			// 30 becomes 70.
			return new Point(x, centreY - dy);
		case 1:
			return new Point(centreX - dx, y);
		case 2:
			return rotate(dx, dy, rotationAngle, centreX, centreY);
		case 3:
			return new Point(centreX + dx * scaleFactor, centreY + dy * scaleFactor);
		default:
			return new Point(x + translateX, y + translateY);
		}
	}

	private static Point rotate(double dx, double dy, double degrees, double centreX, double centreY) {
		// This is the standard rotation of the offset. At 90 degrees the offset (1, 0) becomes (0,
		// 1).
		double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees));
		return new Point(centreX + dx * cos - dy * sin, centreY + dx * sin + dy * cos);
	}

	/**
	 * The angle, in whole degrees from 0 to 179, whose rotation lets the layout be shown largest in a view of the
	 * given size; the smallest such angle on ties.
	 */
	public static double computeBestFitRotationAngle(bT graph, int width, int height) {
		double best = 0, bestScale = -1;
		// Angles past 179 are not tried because a turn of 180 degrees gives the same box extent.
		// If the loop guard fails at once, 0 is returned.
		for (int angle = 0; angle < 180 && graph.C() > 0; angle++) {
			PointSet corners = new PointSet();
			for (y node : graph.nodeArray())
				for (int corner = 0; corner < 4; corner++)
					corners.add(rotate(node.cx + (corner % 2 - 0.5) * node.w, node.cy + (corner / 2 - 0.5) * node.h,
							angle, 0, 0));
			BoundingBox box = new BoundingBox(corners);
			// The smaller of the two fit ratios limits the scale: a 200 by 100 box in a 400 by 400
			// view gives min(2, 4) = 2.
			double scale = Math.min(width / (box.getMaxX().x - box.getMinX().x),
					height / (box.getMaxY().y - box.getMinY().y));
			// The 1e-9 margin makes a near-equal later angle lose, so the smallest angle wins
			// ties.
			if (scale > bestScale + 1e-9) {
				bestScale = scale;
				best = angle;
			}
		}
		return best;
	}
}
