/*
 * Routes a small graph with ChannelEdgeRouter and checks the routes through RouterBase, which
 * gives an edge's polyline and tests whether a segment cuts a node's box. Node C lies on the
 * straight line from A to B, so a good A to B route must bend around it. Each run sets the view
 * first, then option name and value pairs, then calls applyOptions. The tests cover edge scope, a
 * routing provider registered beforehand, the path finder choice and grid routing.
 */
package app.layout.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import app.routing.RouterBase;
import app.routing.channel.RoutingContext;
import app.table.GraphContext;
import app.table.GraphView;
import b.f.e;
import b.f.x;
import b.f.y;
import b.geom.Point;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ChannelEdgeRouterTest {
	/**
	 * Each test gets a fresh graph, because routing changes bends and selection in place.
	 */
	private final GraphContext graph = TestGraphs.read("node A 0 0", "node B 200 0", "node C 100 0", "node D 100 160",
			"edge A B", "edge A D 0 -50");
	private final ChannelEdgeRouter router = new ChannelEdgeRouter();

	/**
	 * Arguments alternate option name and value, and the options are set after setView and before
	 * applyOptions runs.
	 */
	private void route(Object... options) {
		router.setView(new GraphView(graph));
		for (int i = 0; i < options.length; i += 2)
			router.getOptionHandler().set((String) options[i], options[i + 1]);
		router.applyOptions();
	}

	/**
	 * True when any segment cuts the box of a node other than the edge's own ends, which the
	 * polyline meets anyway.
	 */
	private boolean crossesNode(x edge) {
		List<Point> points = RouterBase.points(edge);
		for (y node : graph.nodeArray())
			for (int i = 1; i < points.size(); i++)
				if (node != edge.b() && node != edge.e() && RouterBase.cuts(RouterBase.box(node, 0),
						points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y))
					return true;
		return false;
	}

	@Test
	public void allEdgesGoOrthogonallyAroundTheBlockingNode() {
		route();
		for (x edge : graph.edgeArray()) {
			assertTrue(TestGraphs.orthogonal(RouterBase.points(edge)));
			assertFalse(crossesNode(edge));
		}
		// A straight A to B line would pass through C, so at least one bend shows a detour was
		// made.
		assertTrue(TestGraphs.edge(graph, "A", "B").bends.size() > 0);
	}

	@Test
	public void selectedEdgeScopeLeavesTheOthers() {
		graph.setSelected(TestGraphs.edge(graph, "A", "B"), true);
		route("SCOPE", "SCOPE_SELECTED_EDGES");
		// A to D is not selected, so its bend at y -50, read from the file, must be untouched.
		assertEquals(-50, TestGraphs.edge(graph, "A", "D").bends.get(0).y, 0);
		assertFalse(crossesNode(TestGraphs.edge(graph, "A", "B")));
		// No provider is left under ROUTER_KEY after a run that had none registered.
		assertEquals(null, graph.getDataProvider(RoutingContext.ROUTER_KEY));
		List<Point> routedAB = new ArrayList<Point>(TestGraphs.edge(graph, "A", "B").bends);
		graph.clearSelection();
		graph.setSelected(TestGraphs.node(graph, "D"), true);
		route("SCOPE", "SCOPE_AT_SELECTED_NODES");
		// With only D selected, A to B has no end at a selected node and keeps the bends from the
		// first run.
		assertEquals(routedAB, TestGraphs.edge(graph, "A", "B").bends);
		assertTrue(TestGraphs.orthogonal(RouterBase.points(TestGraphs.edge(graph, "A", "D"))));
	}

	@Test
	public void existingHandlerIsKeptAndStays() {
		// The provider marks only edges ending at D, so only A to D may be routed.
		e onlyAD = new e() {
			public Object get(Object key) {
				return null;
			}

			public boolean getBool(Object edge) {
				return ((x) edge).e().label.equals("D");
			}
		};
		graph.addDataProvider(RoutingContext.ROUTER_KEY, onlyAD);
		route();
		assertSame(onlyAD, graph.getDataProvider(RoutingContext.ROUTER_KEY));
		// A to B started without bends and keeps none, since the provider leaves it out.
		assertTrue(TestGraphs.edge(graph, "A", "B").bends.isEmpty());
		assertTrue(TestGraphs.orthogonal(RouterBase.points(TestGraphs.edge(graph, "A", "D"))));
	}

	@Test
	public void chosenShortestPathFinderIsUsed() {
		// With crossing cost 0 the default finder may run A to B straight through C. The
		// shortest-path finder, for which that cost item is disabled, must still avoid C.
		route("NODE_CROSSING_COST", 0.0);
		assertTrue(crossesNode(TestGraphs.edge(graph, "A", "B")));
		route("PATHFINDER", "ORTHOGONAL_SHORTESTPATH_PATH_FINDER");
		assertFalse(crossesNode(TestGraphs.edge(graph, "A", "B")));
	}

	@Test
	public void gridRoutingPutsBendsOnTheGrid() {
		// Both finders must honour the grid: with spacing 40, every bend coordinate is a multiple
		// of 40.
		for (String finder : new String[] { "ORTHOGONAL_PATTERN_PATH_FINDER", "ORTHOGONAL_SHORTESTPATH_PATH_FINDER" }) {
			route("PATHFINDER", finder, "ACTIVATE_GRID_ROUTING", true, "GRID_SPACING", 40.0);
			for (x edge : graph.edgeArray())
				for (Point bend : edge.bends)
					assertTrue(finder, bend.x % 40 == 0 && bend.y % 40 == 0);
		}
	}
}
