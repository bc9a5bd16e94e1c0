/*
 * Marks every object passed in as in scope; the owner argument is not kept.
 */
package app.layout.options;

import b.f.e;

/** Routes every edge. */
class AllEdgesScopeHandler implements e {
	AllEdgesScopeHandler(ChannelEdgeRouter owner) {
	}

	public boolean getBool(Object edge) {
		return true;
	}

	public Object get(Object edge) {
		return getBool(edge);
	}
}
