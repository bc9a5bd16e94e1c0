package app.layout.options;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.editor.OptionHandler;
import org.junit.Test;

public class OptionDependencyTest {
	@Test
	public void itemsFollowTheOptionsTheyDependOn() {
		OptionHandler options = new ChannelEdgeRouter().getOptionHandler();
		options.set("ACTIVATE_GRID_ROUTING", true);
		assertTrue(options.getItem("GRID_SPACING").isEnabled());
		options.set("ACTIVATE_GRID_ROUTING", false);
		assertFalse(options.getItem("GRID_SPACING").isEnabled());
		assertTrue(options.getItem("NODE_CROSSING_COST").isEnabled());
		options.set("PATHFINDER", "ORTHOGONAL_SHORTESTPATH_PATH_FINDER");
		assertFalse(options.getItem("NODE_CROSSING_COST").isEnabled());

		OptionHandler transform = new GraphTransformerOptions().getOptionHandler();
		transform.set("OPERATION", "SCALE");
		assertTrue(transform.getItem("SCALE_FACTOR").isEnabled());
		assertFalse(transform.getItem("ROTATION_ANGLE").isEnabled());
		assertTrue(transform.getItem("ACT_ON_SELECTION_ONLY").isEnabled());
	}
}
