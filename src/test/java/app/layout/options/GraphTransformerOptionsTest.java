/*
 * Applies GraphTransformerOptions to three nodes and one bend, then checks where the centres and
 * the bend end up. The calls act in turn on the same graph, and options set earlier stay set, so
 * each expected position follows from the one before it.
 */
package app.layout.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import app.table.GraphContext;
import app.table.GraphView;
import b.f.y;
import b.geom.Point;
import org.junit.Test;

public class GraphTransformerOptionsTest {
	private final GraphContext graph = TestGraphs.read("node A 0 0", "node B 100 0", "node C 100 50", "edge A B 50 -20");
	private final GraphTransformerOptions transformer = new GraphTransformerOptions();
	private final GraphView view = new GraphView(graph);

	/**
	 * The same view is reused, so the size set on it in the best-fit test is what the transformer
	 * sees.
	 */
	private void apply(Object... options) {
		transformer.setView(view);
		for (int i = 0; i < options.length; i += 2)
			transformer.getOptionHandler().set((String) options[i], options[i + 1]);
		transformer.applyOptions();
	}

	private void assertAt(String label, double x, double y) {
		y node = TestGraphs.node(graph, label);
		assertEquals(label, x, node.cx, 1e-9);
		assertEquals(label, y, node.cy, 1e-9);
	}

	@Test
	public void eachOperationMovesNodesAndBends() {
		// Mirroring on the X-axis flips y within the nodes' range 0 to 50, so A goes from y 0 to
		// 50 and C from 50 to 0.
		apply("OPERATION", "MIRROR_ON_X-AXIS");
		assertAt("A", 0, 50);
		assertAt("C", 100, 0);
		apply("OPERATION", "MIRROR_ON_Y-AXIS");
		assertAt("A", 100, 50);
		// Nodes are now at A(100,50), B(0,50) and C(0,0). Turning 90 degrees about the box centre
		// (50,25) takes A's offset (50,25) to (-25,50), giving (25,75), and the bend (50,70) to
		// (5,25).
		apply("OPERATION", "ROTATE", "ROTATION_ANGLE", 90);
		assertAt("A", 25, 75);
		assertAt("C", 75, -25);
		Point bend = TestGraphs.edge(graph, "A", "B").bends.get(0);
		assertEquals(5, bend.x, 1e-9);
		assertEquals(25, bend.y, 1e-9);
		// Translation adds (10,-5) to A's (25,75).
		apply("OPERATION", "TRANSLATE", "TRANSLATE_X", 10.0, "TRANSLATE_Y", -5.0);
		assertAt("A", 35, 70);
		// Scaling doubles offsets from the new box centre (60,20). A's offset (-25,50) becomes
		// (-50,100), so A lands at (10,120), and the width stays 30.
		apply("OPERATION", "SCALE", "SCALE_FACTOR", 2.0);
		assertAt("A", 10, 120);
		assertEquals(30, TestGraphs.node(graph, "A").w, 0);
		// SCALE by 2 runs again, now also doubling the width from 30 to 60.
		apply("SCALE_NODE_SIZE", true);
		assertEquals(60, TestGraphs.node(graph, "A").w, 0);
	}

	@Test
	public void selectionOnlyLeavesTheRestInPlace() {
		graph.setSelected(TestGraphs.node(graph, "A"), true);
		// Only A is selected, so the shift by 10 moves A while B and the bend of A to B stay.
		apply("OPERATION", "TRANSLATE", "TRANSLATE_X", 10.0, "ACT_ON_SELECTION_ONLY", true);
		assertAt("A", 10, 0);
		assertAt("B", 100, 0);
		assertEquals(50, TestGraphs.edge(graph, "A", "B").bends.get(0).x, 0);
	}

	@Test
	public void bestFitTurnsAWideGraphUprightInATallView() {
		// The view is tall and narrow while the graph is 100 wide and 50 high, so best fit turns
		// it upright and A and B share an x.
		view.setSize(100, 400);
		apply("OPERATION", "ROTATE", "APPLY_BEST_FIT_ROTATION", true);
		assertEquals(TestGraphs.node(graph, "A").cx, TestGraphs.node(graph, "B").cx, 1e-6);
		// createOptions reports best fit while ROTATE is chosen and false once SCALE is the
		// operation.
		assertTrue(transformer.createOptions().getBool("APPLY_BEST_FIT_ROTATION"));
		apply("OPERATION", "SCALE");
		assertFalse(transformer.createOptions().getBool("APPLY_BEST_FIT_ROTATION"));
	}
}
