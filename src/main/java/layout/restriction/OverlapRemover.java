package layout.restriction;

import b.a.g;
import b.a.o;
import b.c.bT;
import b.f.a_2;
import b.f.y;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Finds the nodes that lie nearer to each other than the minimum distance. */
class OverlapRemover {
	private final double minDistance;

	OverlapRemover(double minDistance) {
		this.minDistance = minDistance;
	}

	static double getMinDistance(OverlapRemover remover) {
		return remover.minDistance;
	}

	/**
	 * Marks in the selection the selectable nodes whose boxes, each grown by half the minimum distance,
	 * overlap; true when it marked any. A sweep from top to bottom over the boxes rounded out to whole numbers
	 * keeps the bottom edges of the boxes it passes; each box is tested only against those still below its top.
	 */
	boolean mark(bT graph, a_2 selection) {
		y[] nodes = graph.nodeArray();
		final NodeRecord[] records = new NodeRecord[nodes.length];
		final RectangleNode[] boxes = new RectangleNode[nodes.length];
		Integer[] order = new Integer[nodes.length];
		for (int i = 0; i < nodes.length; i++) {
			records[i] = new NodeRecord(this, nodes[i], graph);
			o box = records[i].a();
			g corner = box.d();
			int left = (int) Math.floor(corner.x), top = (int) Math.floor(corner.y);
			boxes[i] = new RectangleNode(new Rectangle(left, top, (int) Math.ceil(corner.x + box.b()) - left,
					(int) Math.ceil(corner.y + box.a_4()) - top));
			order[i] = i;
		}
		Arrays.sort(order, Comparator.comparingInt(i -> boxes[i].rectangle.y));
		OverlapHandler handler = new OverlapHandler(selection);
		List<Integer> passed = new ArrayList<Integer>();
		List<ScanSegment> bottoms = new ArrayList<ScanSegment>();
		for (int i : order) {
			Rectangle box = boxes[i].rectangle;
			for (int k = passed.size() - 1; k >= 0; k--)
				if (bottoms.get(k).y < box.y) {
					passed.remove(k);
					bottoms.remove(k);
				} else if (bottoms.get(k).x1 <= box.x + box.width && box.x <= bottoms.get(k).x2)
					handler.a(records[passed.get(k)], records[i]);
			passed.add(i);
			bottoms.add(new ScanSegment(box.y + box.height, box.x, box.x + box.width));
		}
		return handler.a();
	}
}
