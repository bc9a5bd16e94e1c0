// Stands in for the outside graph-layout library: runs a core layouter on node boxes given by a node bounds provider.
package b.c.p;

import b.c.a8;

public class c extends e {
	public c(a8 core) {
		a(core);
	}
}
