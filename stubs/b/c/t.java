// Stands in for the outside graph-layout library: a layout stage around an optional core layouter.
package b.c;

public abstract class t implements a8 {
	private a8 core;

	public t() {
	}

	public t(a8 core) {
		this.core = core;
	}

	/** The core layouter, or null. */
	public a8 a() {
		return core;
	}

	public void a(a8 core) {
		this.core = core;
	}
}
