/*
 * Supplies node bounds on request by reading the graph's box for the node and copying its four
 * values into a new Rectangle2D.Double on every call.
 */
package layout.restriction;

import b.c.bO;
import b.c.bT;
import b.c.p.u;
import b.f.t;
import b.f.y;

import java.awt.geom.Rectangle2D;

class NodeBoundsProvider implements u
{
	private final RestrainedLayouter owner;

	NodeBoundsProvider(RestrainedLayouter owner)
	{
		this.owner = owner;
	}
	
	public Rectangle2D a(final bT graph, final y n,
											 final t group)
	{
		bO box = graph.k(n);

		return new Rectangle2D.Double(box.c(), box.a(),
																	 box.d(), box.b());
	}
}
