// Stands in for the outside graph-layout library: makes node maps that belong to no graph.
package b.h;

import b.f.a_2;

public class av {
	public static a_2 a() {
		return new a_2();
	}
}
