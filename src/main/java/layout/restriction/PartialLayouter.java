package layout.restriction;

import b.c.a8;
import b.c.bT;
import b.f.a_2;

/**
 * Lays out again only the nodes a selection marks: the LayoutDriver groups the nodes by layer, and a
 * ConditionalLayouter runs the core in this layouter's mode (1 with a temporary selection map, 2 with node boxes
 * grown by the insets, others plain).
 */
class PartialLayouter {
	static final Object SELECTION_KEY = "PartialLayouter.SELECTION_KEY";

	private final RestrainedLayouter owner;
	private final int mode;
	private final double insets;

	PartialLayouter(RestrainedLayouter owner, int mode, double insets) {
		this.owner = owner;
		this.mode = mode;
		this.insets = insets;
	}

	int getMode() {
		return mode;
	}

	double getInsets() {
		return insets;
	}

	/** Runs the core with the marked nodes as the SELECTED_NODES; removes what it added to the graph. */
	void layout(bT graph, a_2 selection, a8 core) {
		LayoutDriver driver = new LayoutDriver(owner, graph);
		driver.layoutGraph(selection);
		ConditionalLayouter conditional = new ConditionalLayouter(this);
		conditional.a(core);
		try {
			conditional.doLayout(graph);
		} finally {
			driver.dispose();
		}
	}
}
