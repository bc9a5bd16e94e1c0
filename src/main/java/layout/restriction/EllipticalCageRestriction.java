/*
 * Models an elliptical cage inscribed in the rectangle x, y, width, height. The constructor builds
 * that rectangle as the bounding region and the ellipse as the cage region. addShapes and
 * removeShapes hand those same two objects to a model, and applyTo forwards the rectangle numbers
 * to the model's settings.
 */
package layout.restriction;

import b.c.bT;
import app.table.KeyWord;
import layout.restriction.shape.EllipseRegion;
import layout.restriction.shape.RectangleRegion;
import layout.restriction.shape.Region;
import layout.restriction.shape.RestrictionModel;

import java.awt.geom.Rectangle2D;

class EllipticalCageRestriction extends Restriction
{
	private Region boundsShape;
	private Region ellipseShape;

	private final double x;
	private final double y;
	private final double width;
	private final double height;

	EllipticalCageRestriction(double valX, double valY, double valWidth, double valHeight) {
		super();
		this.x = valX;
		this.y = valY;
		this.width = valWidth;
		this.height = valHeight;
		
		boundsShape = new RectangleRegion(
						new Rectangle2D.Double(x, y, width, height));
		// The center is the rectangle's midpoint and the radii are half the sides: x 0, y 0, width
		// 40, height 20 gives center (20, 10) with radii 20 and 10.
		ellipseShape = new EllipseRegion(
				x + width * 0.5, y + height * 0.5, width * 0.5, height * 0.5);
	}

	void applyTo(RestrictionModel model)
	{
		settingsOf(model).setEllipticalCage(x, y, width, height);
	}

	void addShapes(RestrictionModel model, bT graph) {
		model.addBoundingRegion(boundsShape);		
		model.addCageRegion(ellipseShape);
	}

	void removeShapes(RestrictionModel model, bT graph) {
		model.removeBoundingRegion(boundsShape);
		model.removeCageRegion(ellipseShape);
	}
	
	public String toString()
	{
		long key = TAG_KEY ^ 0x155fa3a680adL;
		return new StringBuffer().append(
				"Elliptical Cage OutputRestriction x:").append(x).append(
				" y:").append(y).append(" width:").append(width).append(
				" height:").append(height).toString();
	}

	final private static long TAG_KEY = KeyWord.createKey(-7909752657816491660L, 6963423008383103270L, null).mix(17969020419197L);
}
