package layout.restriction.shape;

import b.c.bT;
import b.f.y;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/** What the restrictions ask of a layout: an aspect ratio, a cage, and the regions node centres stay in. */
public class RestrictionModel {
	private final List<Region> regions = new ArrayList<Region>();
	private final List<Region> cages = new ArrayList<Region>();
	private double aspectRatio;
	private Rectangle2D cageBounds;

	public void addBoundingRegion(Region region) {
		regions.add(region);
	}

	public void addCageRegion(Region region) {
		cages.add(region);
	}

	public void removeBoundingRegion(Region region) {
		regions.remove(region);
	}

	public void removeCageRegion(Region region) {
		cages.remove(region);
	}

	/** Width over height of the layout; no ratio is asked for unless it is above zero. */
	public void setAspectRatio(double aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public void setCircularCage(double x, double y, double radius) {
		cageBounds = new Rectangle2D.Double(x - radius, y - radius, 2 * radius, 2 * radius);
	}

	public void setEllipticalCage(double x, double y, double width, double height) {
		cageBounds = new Rectangle2D.Double(x, y, width, height);
	}

	/**
	 * Shapes the layout: stretches it along one axis to the aspect ratio of its bounding box; moves it into the
	 * middle of the cage, shrunk when it is larger; then puts each node centre inside every region.
	 */
	public void apply(bT graph) {
		y[] nodes = graph.nodeArray();
		for (int round = 0; round < 50 && aspectRatio > 0 && nodes.length > 0; round++) {
			Rectangle2D box = new Rectangle2D.Double(nodes[0].cx, nodes[0].cy, 0, 0);
			for (y node : nodes)
				box.add(new Rectangle2D.Double(node.cx - node.w / 2, node.cy - node.h / 2, node.w, node.h));
			double ratio = box.getWidth() / box.getHeight();
			if (Math.abs(ratio / aspectRatio - 1) < 1e-4)
				break;
			for (y node : nodes)
				if (ratio < aspectRatio)
					node.cx = box.getCenterX() + (node.cx - box.getCenterX()) * aspectRatio / ratio;
				else
					node.cy = box.getCenterY() + (node.cy - box.getCenterY()) * ratio / aspectRatio;
		}
		if (cageBounds != null && nodes.length > 0) {
			Rectangle2D centres = new Rectangle2D.Double(nodes[0].cx, nodes[0].cy, 0, 0);
			for (y node : nodes)
				centres.add(node.cx, node.cy);
			double scale = Math.min(1, Math.min(cageBounds.getWidth() / centres.getWidth(),
					cageBounds.getHeight() / centres.getHeight()));
			for (y node : nodes)
				graph.c(node, cageBounds.getCenterX() + (node.cx - centres.getCenterX()) * scale,
						cageBounds.getCenterY() + (node.cy - centres.getCenterY()) * scale);
		}
		for (y node : nodes) {
			Point2D inside = keepInside(node.cx, node.cy);
			graph.c(node, inside.getX(), inside.getY());
		}
	}

	/** The point, moved into every region where it lies outside. */
	public Point2D keepInside(double x, double y) {
		Point2D point = new Point2D.Double(x, y);
		for (List<Region> list : new List[] { regions, cages })
			for (Region region : list)
				if (!region.contains(point.getX(), point.getY()))
					point = region.nearest(point.getX(), point.getY());
		return point;
	}
}
