package layout.restriction;

import b.c.bT;
import b.c.p.u;
import b.f.t;
import b.f.y;
import java.awt.geom.Rectangle2D;

/** Gives each node its box grown by the insets on every side. */
class InsetBoundsProvider implements u {
	private final double insets;

	InsetBoundsProvider(double insets) {
		this.insets = insets;
	}

	public Rectangle2D a(bT graph, y node, t group) {
		return new Rectangle2D.Double(node.cx - node.w / 2 - insets, node.cy - node.h / 2 - insets,
				node.w + 2 * insets, node.h + 2 * insets);
	}
}
