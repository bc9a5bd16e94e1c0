package layout.restriction;

import b.a.g;
import b.a.n;
import b.c.a8;
import b.c.aY;
import b.c.bT;
import b.c.t;
import b.f.a_2;
import b.f.e;
import b.f.f;
import b.f.y;

/**
 * Wrapper layouter that saves node sizes and the aY.c data provider
 * before the core layout and restores them afterwards.
 */
class CageRestoreLayouter extends t
{
	/**
	 * Creates a new instance around the specified core layouter.
	 */
	CageRestoreLayouter(final a8 layouter)
	{
		super(layouter);
	}

	public boolean canLayout(final bT graph)
	{
		return a().canLayout(graph);
	}

	public void doLayout(final bT graph)
	{
		// restoreState acts only when storeState saved a non-null aY.c provider.
		storeState(graph);
		a().doLayout(graph);
		restoreState(graph);
	}

	private void storeState(final bT graph)
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		if (!aY.a(graph))
			return;

		// save node bounds
		savedBounds = graph.v();
		f nodes = graph.z();
		while (nodes.h())
		{
			final y n = nodes.a_6();

			aY halo = aY.a(graph, n);

			if (DEBUG)
				break;

			// Only nodes whose aY differs from aY.e get their size saved and applyNodeState
			// applied.
			if (!halo.equals(aY.e))
			{
				savedBounds.a(n, graph.i_3(n));
				RestrainedLayouter.applyNodeState(n, aY.b(graph, n), graph);
			}
			nodes.d();
		}

		savedHalos = graph.b(aY.c);
		// The provider is detached while the core runs and reattached in restoreState.
		graph.a_6(aY.c);
	}

	private void restoreState(final bT graph)
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		if (savedHalos != null)
		{
			// restore node bounds
			f nodes = graph.z();
			while (nodes.h())
			{
				final y n = nodes.a_6();

				if (DEBUG)
				{
					savedHalos = null;
					return;
				}

				if (savedBounds.get(n) != null)
				{
					// The position is read before the size is restored and then written back, so
					// the node stays where it was.
					g p = graph.j_3(n);

					graph.a(n, (n)
																		savedBounds.get(n));
					graph.b(n, p);
				}
				nodes.d();
			}

			graph.a(savedBounds);
			graph.a(aY.c, savedHalos);
			// Clearing savedHalos makes a second restore do nothing.
			savedHalos = null;
		}
	}

	private a_2 savedBounds;
	private e savedHalos;
}
