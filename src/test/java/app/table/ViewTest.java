/*
 * Checks GraphView and its editor. Realizers refresh only on layout events of the shown graph, the
 * preferred size covers all nodes and bends, and clicks toggle or clear the selection. A dragged
 * node stays pending until its first release, and realizer configurations are registered, applied
 * and removed by name.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.TestGraphs;
import b.f.x;
import b.f.y;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ViewTest {
	private final GraphContext graph = TestGraphs.read("node A 0 0", "node B 100 0", "edge A B");
	private final GraphView view = new GraphView(graph);
	private final y a = TestGraphs.node(graph, "A");

	@Test
	public void onlyLayoutEventsOfTheShownGraphUpdateTheView() {
		// A is 30 wide and centred at x 0, so its realizer starts at -15.
		assertEquals(-15, view.realizer(a).getBounds().getX(), 0);
		// After graph.a the bounds stay at -15 through an event of type 4 and through type 5
		// events from another context or about another graph. Only type 5 fired by this graph with
		// itself as data makes them read 35.
		graph.a(a, 50, 0);
		graph.fireGraphEvent(4, graph);
		new GraphContext().fireGraphEvent(5, graph);
		graph.fireGraphEvent(5, new GraphContext());
		assertEquals(-15, view.realizer(a).getBounds().getX(), 0);
		graph.fireGraphEvent(5, graph);
		assertEquals(35, view.realizer(a).getBounds().getX(), 0);
	}

	@Test
	public void preferredSizeHoldsEveryNodeAndBend() {
		// Nodes reach x 1500 and y 1200, and the bend at (-300,600) lies left of every node, so
		// the shown area must reach negative x.
		GraphContext far = TestGraphs.read("node A 0 0", "node B 1500 0", "node C 0 1200", "edge A B",
				"edge A C -300 600");
		GraphView farView = new GraphView(far);
		// The top-left pixel in graph coordinates plus the preferred size gives the area shown,
		// with pixels taken as graph units.
		Point2D.Double corner = farView.toGraph(new java.awt.Point(0, 0));
		Dimension size = farView.getPreferredSize();
		Rectangle2D shown = new Rectangle2D.Double(corner.x, corner.y, size.width, size.height);
		for (y node : far.nodeArray())
			assertTrue(node.label, shown.contains(farView.realizer(node).getBounds()));
		assertTrue(shown.contains(-300, 600));
	}

	@Test
	public void clickTogglesTheNodeOrEdgeUnderItAndEmptySpaceClears() {
		x edge = TestGraphs.edge(graph, "A", "B");
		// Pixel (55,55) falls on A and (105,55) on the edge A to B, so both become selected.
		click(55, 55);
		click(105, 55);
		assertTrue(graph.isSelected(a) && graph.isSelected(edge));
		click(55, 55);
		assertFalse(graph.isSelected(a));
		assertTrue(graph.isSelected(edge));
		// Nothing lies under (105,105), and a click on empty space clears the whole selection.
		click(105, 105);
		assertFalse(graph.isSelected(edge));
	}

	/**
	 * Calls the first registered mouse listener directly with a single click at (x, y).
	 */
	private void click(int x, int y) {
		view.getMouseListeners()[0].mouseClicked(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	@Test
	public void draggedNodeIsPendingUntilReleasedOnce() {
		EditorState editor = view.editor;
		java.awt.Point at = new java.awt.Point(40, 40);
		// Pressing on A makes a Node handle for A the editor's pending item.
		editor.mousePressed(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, at.x, at.y, 1, false));
		Node handle = (Node) editor.pending;
		assertSame(a, handle.node);
		editor.mouseDragged(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, 0, at.x + 10, at.y + 5, 1, false));
		// A drag of 10 to the right moves A's centre x from 0 to 10 before the release.
		assertEquals(10, a.cx, 0);
		editor.mouseReleased(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, at.x + 10, at.y + 5, 1, false));
		assertNull(editor.pending);
		// The handle was already released once, so making it pending again and releasing it a
		// second time leaves it pending.
		EditorState.setPending(editor, handle);
		handle.release();
		assertSame(handle, editor.pending);
	}

	@Test
	public void realizerConfigurationsAreRegisteredSetAndUnregistered() {
		NodeRealizerConfigs factory = NodeRealizer.getFactory();
		NodeRealizer realizer = view.realizer(a);
		final int[] configured = new int[1];
		Map slots = new HashMap();
		// The slot under i2.class holds a lambda that counts how often it is called.
		slots.put(i2.class, (i2) configuredRealizer -> configured[0]++);
		factory.register("TEST", slots);
		assertNotNull(factory.getConfig("TEST", i2.class));
		realizer.getBounds();
		graph.a(a, 5, 0);
		// Setting the same name twice calls the slot only once, and the bounds then read -10,
		// following A's move.
		factory.setConfig(realizer, "TEST");
		factory.setConfig(realizer, "TEST");
		assertEquals(1, configured[0]);
		assertEquals(-10, realizer.getBounds().getX(), 0);
		factory.unregister("TEST");
		assertNull(factory.getConfig("TEST", i2.class));
		// After unregister the name is unknown, so setConfig refuses it.
		try {
			factory.setConfig(realizer, "TEST");
			fail("unknown name accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
