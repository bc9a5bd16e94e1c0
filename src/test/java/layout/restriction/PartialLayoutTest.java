/*
 * Checks the restricted layout parts on graphs whose nodes all start at the origin. Separate
 * components end apart, each in its own shape, and a fixed node stays while a movable one is
 * pushed off it. LayoutDriver adds nodes and removes them along with its data providers on
 * dispose. A PartialLayouter in mode 1 offers its selection map to the core only while the core
 * runs.
 */
package layout.restriction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import app.table.GraphContext;
import b.c.a8;
import b.c.bT;
import b.c.p.r;
import b.c.p.t;
import b.f.a_2;
import b.f.y;
import org.junit.Test;

public class PartialLayoutTest {
	private final GraphContext graph = TestGraphs.read("node A 0 0", "node B 0 0", "node C 0 0", "node D 0 0",
			"edge A B", "edge C D", "node E 0 0", "node F 0 0", "node G 0 0", "edge E F", "edge F G", "edge G E");

	@Test
	public void componentsComeOutApartEachInItsOwnShape() {
		new RestrictedLayouter().doLayout(graph);
		y a = TestGraphs.node(graph, "A"), b = TestGraphs.node(graph, "B"), c = TestGraphs.node(graph, "C"),
				d = TestGraphs.node(graph, "D");
		// A to B and C to D are alike, so both pairs must end with the same offset between their
		// nodes.
		assertEquals(b.cx - a.cx, d.cx - c.cx, 1e-6);
		assertEquals(b.cy - a.cy, d.cy - c.cy, 1e-6);
		// The larger axis distance from A to C has to exceed the A to B length by more than 30,
		// the default node width, so the components do not touch.
		double gap = Math.max(Math.abs(a.cx - c.cx), Math.abs(a.cy - c.cy));
		assertTrue(gap > Math.hypot(b.cx - a.cx, b.cy - a.cy) + 30);
		y e = TestGraphs.node(graph, "E"), f = TestGraphs.node(graph, "F"), g = TestGraphs.node(graph, "G");
		// The cross product of E to F and E to G, twice the triangle's area, must exceed 30
		// squared, so the three nodes are not left on a line or on one spot.
		assertTrue(Math.abs((f.cx - e.cx) * (g.cy - e.cy) - (g.cx - e.cx) * (f.cy - e.cy)) > 30 * 30);
	}

	@Test
	public void nodesOnEachOtherMoveApartAroundFixedOnes() {
		GraphContext graph = TestGraphs.read("node A 0 0", "node B 0 0", "edge A B");
		a_2 movable = new a_2();
		// Only B is marked movable, so A must stay at the origin.
		movable.a(TestGraphs.node(graph, "B"), true);
		graph.addDataProvider(RestrainedLayouter.SELECTED_NODES, movable);
		new RestrictedLayouter().doLayout(graph);
		y a = TestGraphs.node(graph, "A"), b = TestGraphs.node(graph, "B");
		assertEquals(0, a.cx, 0);
		assertEquals(0, a.cy, 0);
		// B must end at least a node width plus MINIMUM_DISTANCE from A on some axis.
		assertTrue(Math.max(Math.abs(b.cx), Math.abs(b.cy)) >= 30 + RestrainedLayouter.MINIMUM_DISTANCE - 1e-6);
	}

	@Test
	public void driverAddsANodePerLayerAndTakesThemAway() {
		GraphContext chain = TestGraphs.read("node A 0 0", "node B 0 0", "node C 0 0", "edge A B", "edge B C",
				"edge A C");
		LayoutDriver driver = new LayoutDriver(new RestrainedLayouter(), chain);
		driver.layoutGraph(null);
		// One added node per layer for the three nodes gives 6 while the driver holds the graph.
		assertEquals(6, chain.C());
		r groups = new r(chain);
		y layerOfA = groups.h(TestGraphs.node(chain, "A"));
		assertTrue(groups.g(layerOfA));
		assertEquals(1, groups.a(layerOfA).size());
		// dispose takes the added nodes and both data providers away again.
		driver.dispose();
		assertEquals(3, chain.C());
		assertNull(chain.getDataProvider(t.c));
		assertNull(chain.getDataProvider(RestrainedLayouter.SELECTED_NODES));
	}

	@Test
	public void modeOneSelectionMapLastsOnlyWhileTheCoreRuns() {
		a_2 marked = graph.v();
		LayoutDriver driver = new LayoutDriver(new RestrainedLayouter(), graph);
		// The map handed to the driver must still be registered under SELECTED_NODES after the
		// partial run.
		driver.layoutGraph(marked);
		Object[] seen = new Object[1];
		ConditionalLayouter conditional = new ConditionalLayouter(new PartialLayouter(null, 1, 0));
		conditional.a(new a8() {
			public boolean canLayout(bT graph) {
				return true;
			}

			public void doLayout(bT graph) {
				// Records what the core sees under SELECTION_KEY while the partial layouter runs.
				seen[0] = graph.b(PartialLayouter.SELECTION_KEY);
			}
		});
		conditional.doLayout(graph);
		assertNotNull(seen[0]);
		// Afterwards the selection key is unset and the driver's map is still the one under
		// SELECTED_NODES.
		assertNull(graph.getDataProvider(PartialLayouter.SELECTION_KEY));
		assertSame(marked, graph.getDataProvider(RestrainedLayouter.SELECTED_NODES));
		// dispose comes after the checks so the driver's providers are in place while they run.
		driver.dispose();
	}
}
