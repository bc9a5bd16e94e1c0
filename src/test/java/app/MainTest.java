/*
 * Checks how Main.read parses the line format. A node line gives a label, a centre, an optional
 * size and an optional selected flag. An edge line gives two labels, optional bend pairs and an
 * optional selected flag. Blank lines and text after # are skipped, and a bad line fails with its
 * line number.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.table.GraphContext;
import b.f.x;
import b.f.y;
import org.junit.Test;

public class MainTest {
	@Test
	public void readsNodesEdgesBendsAndSelection() {
		// Node A gives no size, so the width 30 checked below is the default; the blank line and
		// the text after # must not become graph items.
		GraphContext graph = TestGraphs.read("# comment", "node A 10 20", "node B 100 20 40 50 selected", "",
				"edge A B 50 0 50 20 selected # bends", "edge B A");
		y a = TestGraphs.node(graph, "A"), b = TestGraphs.node(graph, "B");
		assertEquals(30, a.w, 0);
		assertEquals(40, b.w, 0);
		assertEquals(50, b.h, 0);
		assertEquals(20, a.cy, 0);
		assertTrue(graph.isSelected(b));
		assertFalse(graph.isSelected(a));
		x edge = TestGraphs.edge(graph, "A", "B");
		assertEquals(2, edge.bends.size());
		assertEquals(50, edge.bends.get(1).x, 0);
		assertTrue(graph.isSelected(edge));
		assertEquals(2, graph.edgeArray().length);
	}

	@Test
	public void malformedLineIsNamed() {
		// Each line fails for its own reason: an end node that does not exist, a missing y, a
		// label already used, a coordinate that is no number, and an unknown keyword.
		for (String bad : new String[] { "edge A C", "node B 1", "node A 1 2", "node C x 2", "vertex C 1 2" })
			try {
				TestGraphs.read("node A 0 0", "", bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
				assertEquals("line 3 cannot be read: " + bad, expected.getMessage());
			}
	}
}
