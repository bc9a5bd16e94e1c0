/*
 * Runs PolylineEdgeRouterOptions on small graphs and checks edge scope, polyline against
 * orthogonal routes, grid bends and the vertical monotonic restriction. Some tests replace the
 * graph field before routing, and route always wraps the current graph in a new view before
 * setting option pairs and applying them.
 */
package app.layout.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import app.algorithms.GC;
import app.routing.RouterBase;
import app.table.GraphContext;
import app.table.GraphView;
import b.f.a_2;
import b.f.x;
import b.geom.Point;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PolylineEdgeRouterOptionsTest {
	/**
	 * A to B runs diagonally from (0,0) to (200,100), and B to C goes round by the axis-parallel
	 * bends (300,100) and (300,0).
	 */
	private GraphContext graph = TestGraphs.read("node A 0 0", "node B 200 100", "node C 400 0", "edge A B",
			"edge B C 300 100 300 0");
	private final PolylineEdgeRouterOptions router = new PolylineEdgeRouterOptions();

	/**
	 * A new view on each call makes sure a graph assigned by the test is the one routed.
	 */
	private void route(Object... options) {
		router.setView(new GraphView(graph));
		for (int i = 0; i < options.length; i += 2)
			router.getOptionHandler().set((String) options[i], options[i + 1]);
		router.applyOptions();
	}

	/**
	 * An edge counts as diagonal when some segment of its polyline is neither horizontal nor
	 * vertical.
	 */
	private static boolean diagonal(x edge) {
		return !TestGraphs.orthogonal(RouterBase.points(edge));
	}

	@Test
	public void selectedEdgeScopeTouchesOnlyThemAndRemovesOnlyItsProvider() {
		// Only A to B is selected: B to C keeps its bend at x 300, and the selected-edges provider
		// used for the run is gone afterwards.
		graph.setSelected(TestGraphs.edge(graph, "A", "B"), true);
		route("SCOPE", "SCOPE_SELECTED_EDGES");
		assertEquals(300, TestGraphs.edge(graph, "B", "C").bends.get(0).x, 0);
		assertFalse(TestGraphs.edge(graph, "A", "B").bends.isEmpty());
		assertNull(graph.getDataProvider(GC.SELECTED_EDGES));
		// SCOPE stays at selected edges, and a provider already registered marks only B to C. The
		// router keeps that provider and reroutes B to C, moving its first bend off x 300.
		a_2 onlyBC = new a_2();
		onlyBC.a(TestGraphs.edge(graph, "B", "C"), true);
		graph.addDataProvider(GC.SELECTED_EDGES, onlyBC);
		route();
		assertSame(onlyBC, graph.getDataProvider(GC.SELECTED_EDGES));
		assertFalse(TestGraphs.edge(graph, "B", "C").bends.get(0).x == 300);
		List<Point> routedBC = new ArrayList<Point>(TestGraphs.edge(graph, "B", "C").bends);
		// A to B's bends are cleared so that new bends later show it was routed again.
		TestGraphs.edge(graph, "A", "B").bends.clear();
		graph.clearSelection();
		graph.setSelected(TestGraphs.node(graph, "A"), true);
		// With A selected, only edges at A are routed: A to B gains bends, B to C keeps them, and
		// no selected-nodes provider remains.
		route("SCOPE", "SCOPE_EDGES_AT_SELECTED_NODES");
		assertFalse(TestGraphs.edge(graph, "A", "B").bends.isEmpty());
		assertEquals(routedBC, TestGraphs.edge(graph, "B", "C").bends);
		assertNull(graph.getDataProvider(GC.SELECTED_NODES));
	}

	@Test
	public void polylineRoutingCutsCornersOnlyWhenOn() {
		// Polyline routing is on by default, so A to B keeps a slanted segment. With it off, every
		// segment is axis-parallel.
		route();
		assertTrue(diagonal(TestGraphs.edge(graph, "A", "B")));
		route("ENABLE_POLYLINE_ROUTING", false);
		for (x edge : graph.edgeArray())
			assertFalse(diagonal(edge));
	}

	/** The route starts and ends at centres on the grid; its way round C, which is off the grid, takes grid lines. */
	@Test
	public void gridPutsBendsOnIt() {
		// C at (110,-7) stands near the line from A to B, so the route has to bend around it.
		graph = TestGraphs.read("node A 0 0", "node B 200 0", "node C 110 -7", "edge A B");
		route("ENABLE_POLYLINE_ROUTING", false, "GRID_ENABLED", true, "GRID_SPACING", 40.0);
		List<Point> bends = TestGraphs.edge(graph, "A", "B").bends;
		assertFalse(bends.isEmpty());
		for (Point bend : bends)
			assertTrue(bend.x % 40 == 0 && bend.y % 40 == 0);
	}

	@Test
	public void verticalMonotonicRoutesNeverTurnBack() {
		// C is a tall node between A and B, so an unrestricted orthogonal route from A at y 0 to B
		// at y 40 may first climb to smaller y.
		graph = TestGraphs.read("node A 0 0", "node B 300 40", "node C 150 20 40 200", "edge A B");
		route("ENABLE_POLYLINE_ROUTING", false);
		assertTrue(turnsBack(RouterBase.points(TestGraphs.edge(graph, "A", "B"))));
		// With the vertical monotonic restriction, y must never decrease along the route.
		route("ENABLE_POLYLINE_ROUTING", false, "MONOTONIC_RESTRICTION", "MONOTONIC_VERTICAL");
		assertFalse(turnsBack(RouterBase.points(TestGraphs.edge(graph, "A", "B"))));
	}

	/**
	 * True when any point has a smaller y than the one before it.
	 */
	private static boolean turnsBack(List<Point> points) {
		for (int i = 1; i < points.size(); i++)
			if (points.get(i).y < points.get(i - 1).y)
				return true;
		return false;
	}
}
