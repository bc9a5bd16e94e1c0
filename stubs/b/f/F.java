// Stands in for the outside graph-layout library: a position in a list, used as a list cell and as a cursor.
package b.f;

import java.util.List;

public class F implements f, G {
	private final List<?> list;
	private int at;

	F(List<?> list, int at) {
		this.list = list;
		this.at = at;
	}

	/** Element of this cell. */
	public Object b() {
		return list.get(at);
	}

	/** Next cell, or null at the end. */
	public F a() {
		return at + 1 < list.size() ? new F(list, at + 1) : null;
	}

	public boolean h() {
		return at < list.size();
	}

	public y a_6() {
		return (y) b();
	}

	public x c() {
		return (x) b();
	}

	public void d() {
		at++;
	}

	public void g() {
		at = 0;
	}
}
