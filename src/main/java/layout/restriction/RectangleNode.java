package layout.restriction;

import b.a.o;
import b.a.q;

import java.awt.Rectangle;

class RectangleNode implements q
{
	public Rectangle rectangle;

	/**
	 * Constructs a rectangle node from the specified rectangle.
	 */
	RectangleNode(Rectangle rect)
	{
		rectangle = rect;
		// bounds is built once from the rectangle's ints, so later changes to rectangle do not
		// affect a().
		bounds = new o(
				rect.x, rect.y, rect.width, rect.height);
	}

	public o a() { return bounds; }

	private o bounds;
}
