/*
 * Checks duplicateSelection. Selected nodes are copied with their labels and moved by the offset,
 * and an edge is copied only when both of its ends are selected. The selection then moves from the
 * originals to the copies.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestGraphs;
import b.f.x;
import b.f.y;
import org.junit.Test;

public class DuplicateTest {
	private final GraphContext graph = TestGraphs.read("node A 0 0 selected", "node B 100 0 selected", "node C 50 80",
			"edge A B 50 -20", "edge B C");

	@Test
	public void selectedNodesAndTheirEdgesAreCopiedShiftedAndSelected() {
		y a = TestGraphs.node(graph, "A");
		graph.duplicateSelection(20, 30);
		// A and B are copied, giving 5 nodes. B to C has the unselected C, so only A to B is
		// copied, making 3 edges with the copy last.
		assertEquals(5, graph.C());
		assertEquals(3, graph.edgeArray().length);
		assertFalse(graph.isSelected(a));
		assertEquals(0, a.cx, 0);
		x copy = graph.edgeArray()[2];
		assertTrue(graph.isSelected(copy));
		assertEquals("A", copy.b().label);
		assertEquals(20, copy.b().cx, 0);
		assertEquals(30, copy.b().cy, 0);
		assertEquals(120, copy.e().cx, 0);
		// The bend (50,-20) is shifted by (20,30) to (70,10), while the original keeps y -20.
		assertEquals(70, copy.bends.get(0).x, 0);
		assertEquals(10, copy.bends.get(0).y, 0);
		assertTrue(graph.isSelected(copy.b()) && graph.isSelected(copy.e()));
		assertEquals(-20, TestGraphs.edge(graph, "A", "B").bends.get(0).y, 0);
	}

	@Test
	public void emptySelectionChangesNothing() {
		graph.clearSelection();
		graph.duplicateSelection(20, 30);
		// Nothing is selected, so the graph stays at 3 nodes and 2 edges.
		assertEquals(3, graph.C());
		assertEquals(2, graph.edgeArray().length);
	}
}
