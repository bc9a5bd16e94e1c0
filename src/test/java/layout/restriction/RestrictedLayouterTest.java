/*
 * Lays out five nodes that all start at the origin, joined as a five-cycle plus the edge A to C.
 * Checks that nodes end apart, with linked ones nearer, and that circle, ellipse and aspect-ratio
 * restrictions hold. Also checks that halos keep space while sizes return, and that LayoutRunner
 * changes the graph only when a RefreshTask commits its result.
 */
package layout.restriction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import app.table.GraphContext;
import b.a.o;
import b.c.aY;
import b.c.bG;
import b.f.a_2;
import b.f.y;
import java.awt.geom.Rectangle2D;
import layout.restriction.shape.EllipseRegion;
import org.junit.Test;

public class RestrictedLayouterTest {
	private final GraphContext graph = TestGraphs.read("node A 0 0", "node B 0 0", "node C 0 0", "node D 0 0",
			"node E 0 0", "edge A B", "edge B C", "edge C D", "edge D E", "edge E A", "edge A C");

	/**
	 * A null restriction lays out freely; otherwise the RestrainedLayouter carries it inside the
	 * RestrictedLayouter.
	 */
	private static void layout(GraphContext graph, Restriction restriction) {
		RestrainedLayouter layouter = new RestrainedLayouter();
		layouter.setRestriction(restriction);
		new RestrictedLayouter(layouter).doLayout(graph);
	}

	private static double distance(y first, y second) {
		return Math.hypot(first.cx - second.cx, first.cy - second.cy);
	}

	/**
	 * Compares every ordered pair of distinct nodes through o.a, which is true when the rectangles
	 * from graph.e_3 share inner points.
	 */
	private static boolean anyOverlap(GraphContext graph) {
		for (y first : graph.nodeArray())
			for (y second : graph.nodeArray())
				if (first != second && o.a(graph.e_3(first), graph.e_3(second)))
					return true;
		return false;
	}

	@Test
	public void nodesEndApartAndNeighboursNearer() {
		layout(graph, null);
		assertFalse(anyOverlap(graph));
		y a = TestGraphs.node(graph, "A");
		// A and B are joined while B and D are not, so A to B must end shorter than B to D.
		assertTrue(distance(a, TestGraphs.node(graph, "B")) < distance(TestGraphs.node(graph, "B"), TestGraphs.node(graph, "D")));
	}

	@Test
	public void restrictionsHold() {
		// Every centre must lie in the circle of radius 40 about (100,50), with 1e-6 added to the
		// radius for rounding.
		layout(graph, Restriction.circularCage(100, 50, 40));
		EllipseRegion circle = new EllipseRegion(100, 50, 40 + 1e-6, 40 + 1e-6);
		for (y node : graph.nodeArray())
			assertTrue(circle.contains(node.cx, node.cy));
		layout(graph, Restriction.ellipticalCage(0, 0, 300, 60));
		// An elliptical cage of 300 by 60 from (0,0) is checked as the ellipse centred at (150,30)
		// with radii 150 and 30.
		EllipseRegion ellipse = new EllipseRegion(150, 30, 150 + 1e-6, 30 + 1e-6);
		for (y node : graph.nodeArray())
			assertTrue(ellipse.contains(node.cx, node.cy));
		layout(graph, Restriction.aspectRatio(3));
		// The box starts at graph.k()'s centre and grows over every node's rectangle, and its
		// width over height must be 3 within 0.01.
		Rectangle2D box = new Rectangle2D.Double(graph.k().cx, graph.k().cy, 0, 0);
		for (y node : graph.nodeArray())
			box.add(new Rectangle2D.Double(node.cx - node.w / 2, node.cy - node.h / 2, node.w, node.h));
		assertEquals(3, box.getWidth() / box.getHeight(), 0.01);
	}

	@Test
	public void halosKeepTheirSpaceAndSizesReturn() {
		a_2 halos = new a_2();
		// Each other centre must stay at least 90 from A on some axis: half of A's 30, plus the 60
		// given for A, plus half of the other node's 30.
		halos.a(TestGraphs.node(graph, "A"), new aY(60, 60, 60, 60));
		graph.addDataProvider(aY.c, halos);
		layout(graph, null);
		y a = TestGraphs.node(graph, "A");
		for (y node : graph.nodeArray()) {
			assertEquals(30, node.w, 0);
			if (node != a)
				assertTrue(Math.max(Math.abs(node.cx - a.cx), Math.abs(node.cy - a.cy)) >= 90 - 1e-6);
		}
		// The halo provider is still the one registered.
		assertEquals(halos, graph.getDataProvider(aY.c));
	}

	@Test
	public void fixedSpringEndsAtOnePlaceHoldNoEnergy() {
		// Both ends are made from the same values and are fixed, so nothing is stretched and the
		// energy must be exactly 0.
		SpringEdge spring = new SpringEdge(new SpringNode(5, 5, 30, 30, true), new SpringNode(5, 5, 30, 30, true));
		spring.updateWeight();
		assertEquals(0, spring.computeEnergy(), 0);
	}

	@Test
	public void refreshTaskCommitsTheCopyOnlyWhenItRuns() {
		int[] events = new int[1];
		// Counts only events of type 5 that carry this graph as data.
		graph.addGraphListener(event -> events[0] += event.getType() == 5 && event.getData() == graph ? 1 : 0);
		LayoutRunner runner = new LayoutRunner(new RestrictedLayouter(), graph);
		// layout moves the nodes of the runner's target apart while the graph keeps A at 0 and
		// gets no event.
		runner.layout();
		assertFalse(((bG) LayoutRunner.getTarget(runner)).nodeArray()[0].cx == 0
				&& ((bG) LayoutRunner.getTarget(runner)).nodeArray()[1].cx == 0);
		assertEquals(0, graph.k().cx, 0);
		assertEquals(0, events[0]);
		// Running RefreshTask commits the result: the graph's nodes no longer overlap and exactly
		// one type 5 event arrives.
		new RefreshTask(runner).run();
		assertFalse(anyOverlap(graph));
		assertEquals(1, events[0]);
	}
}
