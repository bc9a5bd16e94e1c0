package app.algorithms.routing.polyline;

/** A grid of lines a spacing apart, through the origin point. */
public class GridSettings {
	final double originX;
	final double originY;
	private final double spacing;

	public GridSettings(double originX, double originY, double spacing) {
		this.originX = originX;
		this.originY = originY;
		this.spacing = spacing;
	}

	public double getSpacing() {
		return spacing;
	}
}
