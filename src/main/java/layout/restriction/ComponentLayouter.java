package layout.restriction;

import b.a.g;
import b.a.n;
import b.c.bT;
import b.f.G;
import b.f.a_2;
import b.f.f;
import b.f.s;
import b.f.t;
import b.f.x;
import b.f.y;
import b.h.a_;
import b.j.aF;

import java.awt.Rectangle;

/**
 * Lays out each connected component on its own and records its bounds; placeNodes then shifts and
 * turns the components back into place.
 */
class ComponentLayouter
{
	// Our local graph
	bT graph;

	// Bounds recorded for each component, keyed by the component's first node.
	a_2 boundsMap;

	a_ hider;

	s[] componentEdges;
	t[] components;

	boolean finished = false;

	// construct the component layouter from the specified graph.
	ComponentLayouter(bT graph)
	{
		this.graph = graph;
	}

	void layout()
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		boundsMap = graph.v();

		hider = new a_(graph);

		// Retrieve the components and component edges 
		components = aF.i(graph);
		componentEdges =
				aF.a(graph, components);

		b.c.i.af seq = new b.c.i.af();

		if ((components.length == 1)
				&& (components[0].size() == graph.C())) {
			seq.b(360);
			
			if (DEBUG)
				seq.b(360);
		}
		else {
			seq.b(360);
		}

		hider.a();

		for (int i = 0; i < componentEdges.length; ++i)
		{
			// Puts the edges and end nodes of component i back into the graph before the partial
			// layout runs.
			reinsertEdges(componentEdges[i].e_3());
			
			// lay out the partial graph
			seq.a(graph);

			// determine circumscribing rectangle of component
			y n = components[i].b_4();
			// Size is read before d() sets the node to the layout extent, so the recorded
			// rectangle keeps the node's original size.
			n size = graph.i_3(n);

			Rectangle bounds = graph.a_5();
			graph.d(n, bounds.width, bounds.height);
			
			bounds.setSize(
					(int)size.b(), (int)size.a_4());

			if (DEBUG)
				break;

			// Keyed by the component's first node; placeNodes reads it back with the same node.
			boundsMap.a(n, bounds);
			
			// Removes nodes until graph.u() holds, which empties the graph for the next component.
			while (!graph.u())
			{
				graph.b(graph.k());
			}
		}

		hider.d();

		for (int i = 0; i < components.length; ++i)
		{
			// hand every node but the first one of a component to the hider
			f nodes = components[i].d_3();
			// The first node is skipped because it stands for the component in boundsMap.
			if (nodes.h())
			{
				nodes.a_6();
				nodes.d();
				while (nodes.h())
				{
					hider.b(nodes.a_6());
					nodes.d();
					if (DEBUG)
						break;
				}
			}
			if (DEBUG)
				break;
		}
	}

	void placeNodes() {
		final boolean DEBUG = RestrainedLayouter.debug;

		disposeHider();

		// 1-based component number of every node, 0 for nodes outside all components
		int[] componentIndices = new int[graph.C()];

		for (int i = 0; i < components.length; ++i)
		{
			f nodes = components[i].d_3();

			while (nodes.h())
			{
				// j() must stay below graph.C(), the array length.
				componentIndices[nodes.a_6().j()] = i + 1;
				nodes.d();
			}

			if (DEBUG)
				break;
		}

		for (int i = 0; i < components.length; ++i)
		{
			t component = components[i];

			y n = component.b_4();
			g p = graph.j_3(n);

			final Rectangle old = (Rectangle)
					boundsMap.get(n);

			n size = graph.i_3(n);

			// offset between the current and the recorded upper left corner
			double dx = (p.b() - size.b() / 2.0) - old.x;
			double dy = (p.a() - size.a_4() / 2.0) - old.y;

			// restore original node sizes
			graph.d(
					n, old.width, old.height);
			
			// rotate() turns points around the origin, so the first node placed there stays put.
			graph.c(n, 0.0, 0.0);

			if (DEBUG)
				return;

			// Components are numbered from 1, so neighbors in no component (0) always count as
			// outside.
			int indx = componentIndices[n.j()];

			// calculate direction towards neighbors outside this component
			G nghbr = n.g();

			double ndx = 0.0;
			double ndy = 0.0;

			while (nghbr.h())
			{
				y other = nghbr.c().c(n);

				int nIndx = componentIndices[other.j()];

				if (nIndx != indx)
				{
					double x = p.b() -
							graph.a_9(other);

					double y = p.a() -
							graph.g_3(other);

					double rad = Math.sqrt(x * x + y * y);

					// Each outside neighbor adds a unit vector from it towards n; an offset of (3,
					// 4) adds (0.6, 0.8).
					ndx += x / rad;
					ndy += y / rad;
				}

				nghbr.d();
			}

			// rotate component towards this direction
			if (ndx != 0.0 || ndy != 0.0)
			{
				double r = Math.sqrt(ndx * ndx + ndy * ndy);
				// The normalized sum is used as cosine and sine: (3, 4) gives cos 0.6, sin 0.8.
				rotate(component.d_3(),
														ndx / r,
														ndy / r);
			}

			f nodes = component.d_3();
			while (nodes.h())
			{
				// All nodes of the component, the first included, shift by the same offset after
				// rotation.
				graph.a(nodes.a_6(), dx, dy);
				nodes.d();
			}
		}

		graph.a(boundsMap);

		// prepare for garbage collection
		componentEdges = null;
		components = null;
		hider = null;

	}

	// rotate node coordinates around the origin
	void rotate(f nodes, double cosA, double sinA)
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		nodes.g();

		while (nodes.h())
		{
			// grab node
			y n = nodes.a_6();
			double x = graph.a_9(n);
			double y = graph.g_3(n);

			graph.c(nodes.a_6(),
										x * cosA - sinA * y,
										x * sinA + cosA * y);
			nodes.d();
			if (DEBUG)
				break;
		}
	}

	void reinsertEdges(G edges)
	{
		final boolean DEBUG = RestrainedLayouter.debug;

		// re-insert edges and end nodes that are missing from the graph
		edges.g();

		while (edges.h())
		{
			// grab arc
			x arc = edges.c();

			// End nodes are restored before the edge joining them, and only when graph.i reports
			// them absent.
			if (!graph.i(arc.b()))
				graph.g(arc.b());

			if (!graph.i(arc.e()))
				graph.g(arc.e());

			if (!graph.i(arc))
				graph.f(arc);

			edges.d();
			if (DEBUG)
				break;
		}
	}

	void disposeHider()
	{
		// Does nothing when layout() has not created a hider.
		if (hider != null)
		{
			hider.d();
		}
	}
}
