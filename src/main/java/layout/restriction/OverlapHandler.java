package layout.restriction;

import b.a.K;
import b.a.o;
import b.f.a_2;

/**
 * Marks both nodes of an overlapping pair in the selection map, but only if they are selectable.
 */
class OverlapHandler implements K
{

	/**
	 * Returns true if at least one overlapping pair with a selectable
	 * node has been encountered.
	 *
	 * @return a boolean.
	 */
	public boolean a()
	{
		return changed;
	}

	public void a(Object o1, Object o2)
	{
		NodeRecord left = (NodeRecord)o1;
		NodeRecord right = (NodeRecord)o2;

		// Pairs whose boxes do not intersect leave the map and changed untouched.
		if (!o.a(left.a(), right.a())) return;

		if (left.isSelectable()) {
			changed = true;
			selection.a(left.getNode(), true);
		}

		if (right.isSelectable()) {
			changed = true;
			selection.a(right.getNode(), true);
		}
	}



	private boolean changed;
	private final a_2 selection;

	OverlapHandler(a_2 selection)
	{
		this.selection = selection;
	}

}
