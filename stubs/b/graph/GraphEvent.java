// Stands in for the outside graph-layout library: an event a graph sends to its listeners.
package b.graph;

public class GraphEvent {
	private final int type;
	private final Object data;

	public GraphEvent(int type, Object data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public Object getData() {
		return data;
	}
}
