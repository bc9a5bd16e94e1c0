package layout.restriction;

import b.c.bT;
import b.c.t;
import b.c.p.c;
import b.c.p.r;
import b.f.F;
import b.f.a_2;
import b.f.y;

/**
 * Wrapper that runs the core layouter in the way selected by the
 * owner's mode.
 */
final class ConditionalLayouter extends t
{
	/**
	 * Creates a new wrapper for the specified owner.
	 *
	 * @param owner The owning layouter.
	 */
	ConditionalLayouter(PartialLayouter owner)
	{
		this.owner = owner;
	}

	public boolean canLayout(final bT graph)
	{
		// Accepts a null graph, and any graph when no core layouter is set; doLayout then returns
		// at once.
		return graph == null ||
				a() == null ||
				a().canLayout(graph);
	}

	public void doLayout(final bT graph)
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		// ensure feasible layouter
		if (a() == null)
			return;

		// When r.a(graph) holds, the core layouter runs directly and the mode is ignored.
		if (!r.a(graph))
		{
			wrap:
			{
				// Mode 1 runs with a temporary selection map, mode 2 with inset node bounds, other
				// modes plain.
				switch (owner.getMode())
				{
					case 1:
						break;
					case 2:
						break wrap;
					default:
						a().doLayout(graph);
						if (DEBUG)
							break;
						return;
				}

				// provide a temporary selection map while the core layouter runs
				a_2 selection = null;

				layout:
				{
					// An existing selection map is used as it is and is not removed afterwards.
					if (graph.b(PartialLayouter.SELECTION_KEY) == null)
					{
						selection = graph.v();
						graph.a(PartialLayouter.SELECTION_KEY, selection);

						r grh = new r(graph);
						F sub = grh.a(grh.e()).d();

						while (sub != null)
						{
							y current = (y)sub.b();

							// Marks nodes for which grh.g holds, walking the list from grh.e().
							selection.a(current, grh.g(current));

							sub = sub.a();

							if (DEBUG)
								break layout;
						}
						grh.b();
					}
					a().doLayout(graph);
				}

				// remove and dispose the temporary selection map
				if (selection == null)
					return;

				graph.a_6(PartialLayouter.SELECTION_KEY);
				graph.a(selection);

				if (!DEBUG)
					return;
			}

			// run the core layouter with an inset node bounds provider
			c wrapper =
					new c(a());

			wrapper.a(new InsetBoundsProvider(owner.getInsets()));
			wrapper.doLayout(graph);

			if (!DEBUG)
				return;
		}

		a().doLayout(graph);
	}

	private final PartialLayouter owner;
}
