package layout.restriction;

import b.f.y;

/**
 * An array of nodes together with an accompanying int array.
 */
final class NodeSequence
{
	/**
	 * Neither array is allocated here; both are null until assigned.
	 */
	int[] nodeIndices;
	y[] nodes;
}
