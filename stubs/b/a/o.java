// Stands in for the outside graph-layout library: a rectangle given by its upper left corner and size.
package b.a;

public class o extends n {
	final double x;
	final double y;

	public o(double x, double y, double width, double height) {
		super(width, height);
		this.x = x;
		this.y = y;
	}

	/** True when the two rectangles share inner points. */
	public static boolean a(o first, o second) {
		return first.x < second.x + second.width && second.x < first.x + first.width
				&& first.y < second.y + second.height && second.y < first.y + first.height;
	}

	/** Upper left corner. */
	public g d() {
		return new g(x, y);
	}
}
