/*
 * Checks that option items are enabled and disabled as the options they depend on change, for both
 * the channel router and the graph transformer.
 */
package app.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.layout.options.ChannelEdgeRouter;
import app.layout.options.GraphTransformerOptions;
import org.junit.Test;

public class OptionDependencyTest {
	@Test
	public void itemsFollowTheOptionsTheyDependOn() {
		OptionHandler options = new ChannelEdgeRouter().getOptionHandler();
		options.set("ACTIVATE_GRID_ROUTING", true);
		assertTrue(options.items.get("GRID_SPACING").enabled);
		// Grid spacing follows the grid routing switch.
		options.set("ACTIVATE_GRID_ROUTING", false);
		assertFalse(options.items.get("GRID_SPACING").enabled);
		// Node crossing cost is still live with the default finder and goes off once the
		// shortest-path finder is picked.
		assertTrue(options.items.get("NODE_CROSSING_COST").enabled);
		options.set("PATHFINDER", "ORTHOGONAL_SHORTESTPATH_PATH_FINDER");
		assertFalse(options.items.get("NODE_CROSSING_COST").enabled);

		OptionHandler transform = new GraphTransformerOptions().getOptionHandler();
		// Choosing SCALE enables the scale factor and disables the rotation angle, while
		// selection-only stays on for every operation.
		transform.set("OPERATION", "SCALE");
		assertTrue(transform.items.get("SCALE_FACTOR").enabled);
		assertFalse(transform.items.get("ROTATION_ANGLE").enabled);
		assertTrue(transform.items.get("ACT_ON_SELECTION_ONLY").enabled);
	}
}
