package layout.restriction;

import b.c.bT;
import b.c.p.r;
import b.f.G;
import b.f.a_2;
import b.f.f;
import b.f.s;
import b.f.t;
import b.f.x;
import b.f.y;
import b.h.a_;
import b.h.av;
import b.h.b9;
import b.j.aH;

/**
	* Prepares a graph for the core layout: inserts one temporary node per
	* layer and registers the node maps describing them; dispose() removes
	* the temporary nodes again.
	*/
class LayoutDriver
{
	public LayoutDriver(RestrainedLayouter owner, bT graph)
	{
		// make owner known
		this.owner = owner;

		// no created layout nodes at the moment
		layoutResult = null;
		createdNodes = null;

		// keep passed graph
		this.graph = graph;
	}

	/**
	 * A null selection treats every node as selected.
	 */
	public void layoutGraph(final a_2 selection)
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		t nodes = new t();
		t firstNodes = new t();

		a_2 groupFlags = av.a();
		a_2 indices = av.a();
		a_2 parents = av.a();

		r grh = new r(graph);

		// initialize layout maps
		f cursor = graph.z();

		while (cursor.h())
		{
			y m = cursor.a_6();

			// initialize index array
			indices.a(m, -1);

			// mark selected nodes
			if (selection == null || selection.getBool(m))
				nodes.add(m);

			groupFlags.a(m, grh.g(m));

			parents.a(m, grh.h(m));

			if (grh.g(m) &&
					(grh.h(m) == grh.e()))
				firstNodes.add(m);

			cursor.d();
			if (DEBUG) {
				b.f.N.d++;
				break;
			}
		}

		// temporary edges, removed again after the layering
		s reconnectEdges =
				new s();

		cursor = firstNodes.d_3();

		rewire:
		{
			while (cursor.h()) {
				y n = cursor.a_6();

				if (DEBUG)
					break rewire;

				G edges = grh.c(n).e_3();

				while (edges.h()) {
					x e = edges.c();

					y current = e.e();

					if (current != n) {
						// connect the edge's source directly to the first node
						reconnectEdges.add(graph.a(e.b(), n));
					}

					edges.d();
				}
				cursor.d();
			}

			// r is rebuilt after the first pass so the second pass sees the edges it added.
			grh.b();
			grh = new r(graph);
		}

		cursor = firstNodes.d_3();
		while (cursor.h()) {
			y n = cursor.a_6();
	
			G neighbors = grh.f(n).e_3();

			while (neighbors.h()) {
				x e = neighbors.c();
	
				y current = e.b();

				if (DEBUG)
					break;

				if (current != n)
				{
					// connect the first node directly to the edge's target
					reconnectEdges.add(graph.a(n, e.e()));
				}

				neighbors.d();
			}
			cursor.d();
			if (DEBUG)
				break;
		}

		a_ hider = new a_(graph);

		f sub = firstNodes.d_3();

		hiding:
		{
			while (sub.h()) {
				hider.a(grh.b(sub.a_6()));
				sub.d();

				if (DEBUG)
					break hiding;
			}
			grh.b();
			hider.b();
		}

		// Writes each node's layer into indices; the returned count sizes createdNodes.
		int layers = aH.a(graph, indices, RestrainedLayouter.getLayering(owner), 0, java.lang.Integer.MAX_VALUE, false);

		hider.d();

		// remove the temporary edges again
		G edge = reconnectEdges.e_3();

		removal:
		{
			while (edge.h()) {
				graph.b(edge.c());
				edge.d();

				if (DEBUG)
					break removal;
			}

			// one temporary node per layer
			createdNodes = new y[layers];

			// prepare result structure
			layoutResult = new b9(graph);
		}

		register:
		{
			for (int i = 0; i < createdNodes.length; ++i)
			{
				// Each layer node is 1x1, flagged true, and selected when a selection map exists.
				createdNodes[i] = graph.q();

				graph.d(createdNodes[i], 1.0, 1.0);

				groupFlags.a(createdNodes[i], true);

				if (selection != null)
					selection.a(createdNodes[i], true);

				if (DEBUG)
					break register;
			}

			layoutResult.a(b.c.p.t.c, groupFlags);
		}

		// map each node to the temporary node of its layer
		cursor = nodes.d_3();
		while (cursor.h()) {
			y n = cursor.a_6();

			int index = indices.getInt(n);

			if (DEBUG)
				return;

			// A node with a negative index keeps its earlier grh.h value in parents.
			if (index >= 0)
				parents.a(n, createdNodes[index]);
			cursor.d();
		}
		layoutResult.a(b.c.p.t.d, parents);

		layoutResult.a(
				b.c.p.t.e, new DriverDataProvider(this));

		layoutResult.a(RestrainedLayouter.SELECTED_NODES, selection);
	}

	public void dispose()
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		// Skips anything layoutGraph has not built, so calling it first does no work.
		if (createdNodes != null)
		{
			for (int i = 0; i < createdNodes.length; ++i)
			{
				graph.c(createdNodes[i]);
				if (DEBUG)
					return;
			}
		}

		if (layoutResult != null)
			layoutResult.a();
	}

	private bT graph;
	private b9 layoutResult;
	private y[] createdNodes;
	private final RestrainedLayouter owner;
}
