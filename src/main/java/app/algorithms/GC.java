package app.algorithms;

/** Keys of the graph's data providers that mark what the user selected. */
public class GC {
	public static final Object SELECTED_EDGES = "SELECTED_EDGES";
	public static final Object SELECTED_NODES = "SELECTED_NODES";
}
