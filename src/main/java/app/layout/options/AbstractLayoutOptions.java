package app.layout.options;

import app.editor.OptionDialog;
import app.editor.OptionHandler;
import app.table.GraphContext;
import app.table.GraphView;
import b.c.a8;

/**
 * A layout module of the Layout menu: builds its options once, shows them, and on OK applies them to the graph
 * of its view.
 */
public abstract class AbstractLayoutOptions {
	private final String moduleName;
	private boolean enabled = true;
	private OptionHandler optionHandler;
	private GraphView view;

	protected AbstractLayoutOptions(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Builds the options; called once, by getOptionHandler. */
	protected OptionHandler createOptions() {
		return new OptionHandler(moduleName);
	}

	/** Runs the module with the current option values. */
	protected void applyOptions() {
	}

	public OptionHandler getOptionHandler() {
		if (optionHandler == null)
			optionHandler = createOptions();
		return optionHandler;
	}

	public void setView(GraphView view) {
		this.view = view;
	}

	public GraphView getView() {
		return view;
	}

	public GraphContext getGraph() {
		return view.getGraph();
	}

	/** Runs the layouter on the graph, then tells the graph's listeners that it changed. */
	public void launchLayouter(a8 layouter) {
		GraphContext graph = getGraph();
		if (layouter.canLayout(graph))
			layouter.doLayout(graph);
		graph.fireGraphEvent(5, graph);
	}

	/** Shows the options in a dialog and applies them when the user presses OK. */
	public void run() {
		if (OptionDialog.show(view, getOptionHandler()))
			applyOptions();
	}
}
