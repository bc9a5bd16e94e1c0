/*
 * Models a circular cage given by center and radius. The constructor builds a square bounding
 * region and a circular cage region once. addShapes and removeShapes register and unregister those
 * same two objects with a model, and applyTo passes the raw center and radius to the model's
 * settings.
 */
package layout.restriction;

import b.c.bT;
import app.table.KeyWord;
import layout.restriction.shape.EllipseRegion;
import layout.restriction.shape.RectangleRegion;
import layout.restriction.shape.Region;
import layout.restriction.shape.RestrictionModel;

import java.awt.geom.Rectangle2D;

class CircularCageRestriction extends Restriction
{
	private Region boundsShape;
	private Region cageShape;
	private final double centerX;
	private final double radius;
	private final double centerY;

	CircularCageRestriction(double valX, double valRad, double valY) {
		super();
		this.centerX = valX;
		this.radius = valRad;
		this.centerY = valY;

		// Square of side 2r around the center: center (10, 20) with radius 5 spans x 5 to 15 and y
		// 15 to 25.
		boundsShape = new RectangleRegion(
						new Rectangle2D.Double(
							centerX - radius, centerY - radius,
							radius * 2.0, radius * 2.0));
		cageShape = new EllipseRegion(centerX, centerY, radius, radius);
	}

	void applyTo(RestrictionModel model)
	{
		settingsOf(model).setCircularCage(centerX, centerY, radius);
	}

	void addShapes(RestrictionModel model, bT graph) {
		model.addBoundingRegion(boundsShape);
		model.addCageRegion(cageShape);
	}

	/**
	 * Removes the instances that addShapes added, so both calls should go through the same
	 * restriction object.
	 */
	void removeShapes(RestrictionModel model, bT graph) {
		model.removeBoundingRegion(boundsShape);
		model.removeCageRegion(cageShape);
	}

	public String toString()
	{
		long key = TAG_KEY ^ 0x1147cc4c18d5L;
		return new StringBuffer().append("Circular Cage OutputRestriction center x:").append(centerX).append(" center y:").append(centerY).append(" radius:").append(radius).toString();
	}

	final private static long TAG_KEY = KeyWord.createKey(-1238263502332420652L, -6912277665129903768L, null).mix(261397653178136L);
}
