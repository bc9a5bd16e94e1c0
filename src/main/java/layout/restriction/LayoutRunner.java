package layout.restriction;

import b.c.a8;
import b.c.bG;
import b.c.bT;
import javax.swing.SwingUtilities;

/**
 * Lays a graph out in the background: the layouter works on a copy, and RefreshTask, run on the event thread,
 * writes the copy's result back to the graph.
 */
public class LayoutRunner {
	private final a8 layouter;
	private final bG target;

	/** Copies the graph as it is now. */
	public LayoutRunner(a8 layouter, bT graph) {
		this.layouter = layouter;
		this.target = new bG(graph);
	}

	static Object getTarget(LayoutRunner runner) {
		return runner.target;
	}

	public void start() {
		new Thread(() -> {
			layout();
			SwingUtilities.invokeLater(new RefreshTask(this));
		}).start();
	}

	/** Lays out the copy. */
	void layout() {
		if (layouter.canLayout(target))
			layouter.doLayout(target);
	}
}
