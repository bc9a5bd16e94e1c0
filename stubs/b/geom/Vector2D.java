// Stands in for the outside graph-layout library: a direction vector.
package b.geom;

public class Vector2D {
	private double x;
	private double y;

	public Vector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/** Scales the vector to length 1; a zero vector stays as it is. */
	public void normalize() {
		double length = Math.sqrt(x * x + y * y);
		if (length > 0) {
			x /= length;
			y /= length;
		}
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
