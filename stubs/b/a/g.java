// Stands in for the outside graph-layout library: a point of the layout geometry.
package b.a;

import b.geom.Point;

public class g extends Point {
	public g(double x, double y) {
		super(x, y);
	}

	public double b() {
		return x;
	}

	public double a() {
		return y;
	}
}
