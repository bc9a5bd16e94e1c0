// Stands in for the outside graph-layout library: a list of nodes with a cursor.
package b.f;

import java.util.ArrayList;

public class t extends ArrayList<y> {
	public f d_3() {
		return new F(this, 0);
	}

	/** First node, or null. */
	public y b_4() {
		return isEmpty() ? null : get(0);
	}

	/** First cell, or null. */
	public F d() {
		return isEmpty() ? null : new F(this, 0);
	}
}
