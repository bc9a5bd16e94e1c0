/*
 * Wraps one graph node for overlap checks. The constructor stores the node's box grown by half the
 * owner's minimum distance on every side. It also records whether the node is selectable, which
 * holds when the graph has no SELECTED_NODES map or that map marks the node true.
 */
package layout.restriction;

import b.a.g;
import b.a.o;
import b.a.q;
import b.c.bT;
import b.f.e;
import b.f.y;

class NodeRecord implements q
{
	private final o bounds;
	private final y node;
	private final boolean selectable;
	private final OverlapRemover owner;

	NodeRecord(OverlapRemover owner, y n, bT graph)
	{
		this.owner = owner;
		this.node = n;
		// Each side moves out by half the minimum distance, so margin 5 turns a 30x20 box into
		// 40x30.
		this.bounds = expand(
				graph.e_3(n),
				OverlapRemover.getMinDistance(owner) * 0.5);

		e sel = graph.b(RestrainedLayouter.SELECTED_NODES);
		this.selectable = sel == null || sel.getBool(n);
	}

	public o a() { return bounds; }
	public boolean isSelectable() {return selectable; }
	public y getNode() { return node; }

	private o expand(final o box, final double margin)
	{
		g pos = box.d();

		return new o(pos.b() - margin,
								 pos.a() - margin,
								 box.b() + 2.0 * margin,
								 box.a_4() + 2.0 * margin);
	}

}
