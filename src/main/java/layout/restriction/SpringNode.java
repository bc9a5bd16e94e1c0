package layout.restriction;

/** A node box in the spring layout, with the force gathered on it. */
class SpringNode {
	private double x;
	private double y;
	private final double width;
	private final double height;
	private final boolean fixed;
	final Vector3 force = new Vector3();

	SpringNode(double x, double y, double width, double height, boolean fixed) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.fixed = fixed;
	}

	boolean isFixed() {
		return fixed;
	}

	double getX() {
		return x;
	}

	double getY() {
		return y;
	}

	double getWidth() {
		return width;
	}

	double getHeight() {
		return height;
	}

	void moveTo(double x, double y) {
		this.x = x;
		this.y = y;
	}

	static boolean overlaps(SpringNode first, SpringNode second) {
		return Math.abs(first.x - second.x) < (first.width + second.width) / 2
				&& Math.abs(first.y - second.y) < (first.height + second.height) / 2;
	}

	/** Moves by the force, at most the limit far, unless fixed; the force starts anew. */
	void move(double limit) {
		double length = force.length();
		double scale = length > limit ? limit / length : 1;
		if (!fixed) {
			x += force.dx * scale;
			y += force.dy * scale;
		}
		force.dx = 0;
		force.dy = 0;
	}
}
