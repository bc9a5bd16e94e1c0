// Stands in for the outside graph-layout library: a size (width and height).
package b.a;

public class n {
	final double width;
	final double height;

	public n(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double b() {
		return width;
	}

	public double a_4() {
		return height;
	}
}
