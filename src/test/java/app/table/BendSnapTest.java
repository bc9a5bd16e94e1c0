/*
 * Checks that dragging a bend snaps it to the lines of its neighbours and of the edge's end nodes
 * and returns one guide painter per snapped line. Also checks ArrowPainter's lines, bounds and
 * colour handling.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import b.f.x;
import b.geom.Point;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BendSnapTest {
	private final GraphContext graph = TestGraphs.read("node A 0 0", "node B 200 100", "edge A B 50 80 150 20");
	private final GraphView view = new GraphView(graph);
	private final x edge = TestGraphs.edge(graph, "A", "B");

	/**
	 * Moves bend 0 to (x, y), then checks where it settled and how many guides came back.
	 */
	private void assertDrag(double x, double y, double snappedX, double snappedY, int guides) {
		List<Painter> shown = view.editor.moveBend(edge, 0, new Point2D.Double(x, y));
		assertEquals(snappedX, edge.bends.get(0).x, 0);
		assertEquals(snappedY, edge.bends.get(0).y, 0);
		assertEquals(guides, shown.size());
	}

	@Test
	public void bendSnapsToNeighbourAndEndLines() {
		// x 3 snaps to A's x 0 (one guide). (146,4) snaps to the next bend's x 150 and A's y 0
		// (two guides). y 96 snaps to B's y 100. (80,50) is near no line and stays.
		assertDrag(3, 60, 0, 60, 1);
		assertDrag(146, 4, 150, 0, 2);
		assertDrag(60, 96, 60, 100, 1);
		assertDrag(80, 50, 80, 50, 0);
	}

	@Test
	public void arrowPainterDrawsTheLongerLineAndACrossAtEachPoint() {
		ArrowPainter painter = new ArrowPainter(0, 0, 20, 0);
		painter.addPoint(new Point(0, 0));
		painter.addPoint(new Point(20, 0));
		List<Line2D> lines = new ArrayList<Line2D>();
		// Each line is cloned so the list keeps its values as they were when handed over.
		painter.drawArrows(line -> lines.add((Line2D) line.clone()));
		// Five lines: the main line plus two strokes for each of the two crosses.
		assertEquals(5, lines.size());
		// The line from 0 to 20 is drawn 10 longer at each end, from -10 to 30.
		assertEquals(-10, lines.get(0).getX1(), 1e-9);
		assertEquals(30, lines.get(0).getX2(), 1e-9);
		assertEquals(new Line2D.Double(-3, -3, 3, 3).getBounds2D(), lines.get(1).getBounds2D());
		// Bounds run 2 past the long line in x (-12 to 32) and 5 either side in y.
		assertEquals(new Rectangle(-12, -5, 44, 10), painter.getBounds());
		BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.translate(15, 10);
		graphics.setColor(Color.GREEN);
		painter.setArrowStyle(new ArrowStyle(Color.RED));
		painter.paint(graphics);
		// x 25 lies past the end at 20, so red there shows the longer line in the style's colour,
		// and the graphics colour is green again afterwards.
		assertEquals(Color.RED.getRGB(), image.getRGB(15 + 25, 10));
		assertTrue(graphics.getColor().equals(Color.GREEN));
	}
}
