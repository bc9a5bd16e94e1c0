// Stands in for the outside graph-layout library: the box of a node.
package b.c;

public class bO {
	private final double x;
	private final double y;
	private final double width;
	private final double height;

	public bO(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double c() {
		return x;
	}

	public double a() {
		return y;
	}

	public double d() {
		return width;
	}

	public double b() {
		return height;
	}
}
