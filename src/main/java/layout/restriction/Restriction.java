package layout.restriction;

import b.c.bT;
import layout.restriction.shape.RestrictionModel;

/** What a restricted layout must keep to; set on a RestrainedLayouter. */
public abstract class Restriction {
	/** The layout's width over its height. */
	public static Restriction aspectRatio(double ratio) {
		return new AspectRatioRestriction(ratio);
	}

	/** Node centres inside the circle. */
	public static Restriction circularCage(double centerX, double centerY, double radius) {
		return new CircularCageRestriction(centerX, radius, centerY);
	}

	/** Node centres inside the ellipse inscribed in the rectangle. */
	public static Restriction ellipticalCage(double x, double y, double width, double height) {
		return new EllipticalCageRestriction(x, y, width, height);
	}

	abstract void applyTo(RestrictionModel model);

	void addShapes(RestrictionModel model, bT graph) {
	}

	void removeShapes(RestrictionModel model, bT graph) {
	}

	/** The settings of the model: the model itself. */
	RestrictionModel settingsOf(RestrictionModel model) {
		return model;
	}
}
