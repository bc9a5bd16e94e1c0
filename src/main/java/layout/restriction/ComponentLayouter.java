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

	a_ router;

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
		ComponentLayouter _this = this;

		final boolean DEBUG = RestrainedLayouter.debug;

		_this.boundsMap = _this.graph.v();

		_this.router = new a_(_this.graph);

		// Retrieve the components and component edges 
		_this.components = aF.i(_this.graph);
		_this.componentEdges =
				aF.a(_this.graph, _this.components);

		b.c.i.af seq = new b.c.i.af();

		if ((_this.components.length == 1)
				&& (_this.components[0].size() == _this.graph.C())) {
			seq.b(360);
			
			if (DEBUG)
				seq.b(360);
		}
		else {
			seq.b(360);
		}

		_this.router.a();

		for (int i = 0; i < _this.componentEdges.length; ++i)
		{
			// Puts the edges and end nodes of component i back into the graph before the partial
			// layout runs.
			_this.straightenEdges(_this.componentEdges[i].e_3());
			
			// lay out the partial graph
			seq.a(_this.graph);

			// determine circumscribing rectangle of component
			y n = _this.components[i].b_4();
			// Size is read before d() sets the node to the layout extent, so the recorded
			// rectangle keeps the node's original size.
			n size = _this.graph.i_3(n);

			Rectangle bounds = _this.graph.a_5();
			_this.graph.d(n, bounds.width, bounds.height);
			
			bounds.setSize(
					(int)size.b(), (int)size.a_4());

			if (DEBUG)
				break;

			// Keyed by the component's first node; placeNodes reads it back with the same node.
			_this.boundsMap.a(n, bounds);
			
			// Removes nodes until graph.u() holds, which empties the graph for the next component.
			while (!_this.graph.u())
			{
				_this.graph.b(_this.graph.k());
			}
		}

		_this.router.d();

		for (int i = 0; i < _this.components.length; ++i)
		{
			// hand every node but the first one of a component to the router
			f nodes = _this.components[i].d_3();
			// The first node is skipped because it stands for the component in boundsMap.
			if (nodes.h())
			{
				nodes.a_6();
				nodes.d();
				while (nodes.h())
				{
					_this.router.b(nodes.a_6());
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
		ComponentLayouter _this = this;
		final boolean DEBUG = RestrainedLayouter.debug;

		_this.disposeRouter();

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
			g p = _this.graph.j_3(n);

			final Rectangle old = (Rectangle)
					_this.boundsMap.get(n);

			n size = _this.graph.i_3(n);

			// offset between the current and the recorded upper left corner
			double dx = (p.b() - size.b() / 2.0) - old.x;
			double dy = (p.a() - size.a_4() / 2.0) - old.y;

			// restore original node sizes
			_this.graph.d(
					n, old.width, old.height);
			
			// rotate() turns points around the origin, so the first node placed there stays put.
			_this.graph.c(n, 0.0, 0.0);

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
							_this.graph.a_9(other);

					double y = p.a() -
							_this.graph.g_3(other);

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
				_this.rotate(component.d_3(),
														ndx / r,
														ndy / r);
			}

			f nodes = component.d_3();
			while (nodes.h())
			{
				// All nodes of the component, the first included, shift by the same offset after
				// rotation.
				_this.graph.a(nodes.a_6(), dx, dy);
				nodes.d();
			}
		}

		_this.graph.a(_this.boundsMap);

		// prepare for garbage collection
		_this.componentEdges = null;
		_this.components = null;
		_this.router = null;

	}

	// rotate node coordinates around the origin
	void rotate(f circuit, double cosA, double sinA)
	{
		ComponentLayouter _this = this;

		final boolean DEBUG = RestrainedLayouter.debug;

		circuit.g();

		while (circuit.h())
		{
			// grab node
			y n = circuit.a_6();
			double x = _this.graph.a_9(n);
			double y = _this.graph.g_3(n);

			_this.graph.c(circuit.a_6(),
										x * cosA - sinA * y,
										x * sinA + cosA * y);
			circuit.d();
			if (DEBUG)
				break;
		}
	}

	void straightenEdges(G edge)
	{
		ComponentLayouter _this = this;

		final boolean DEBUG = RestrainedLayouter.debug;

		// re-insert edges and end nodes that are missing from the graph
		edge.g();

		while (edge.h())
		{
			// grab arc
			x arc = edge.c();

			// End nodes are restored before the edge joining them, and only when graph.i reports
			// them absent.
			if (!_this.graph.i(arc.b()))
				_this.graph.g(arc.b());

			if (!_this.graph.i(arc.e()))
				_this.graph.g(arc.e());

			if (!_this.graph.i(arc))
				_this.graph.f(arc);

			edge.d();
			if (DEBUG)
				break;
		}
	}

	void disposeRouter()
	{
		ComponentLayouter _this = this;

		// Does nothing when layout() has not created a router.
		if (_this.router != null)
		{
			_this.router.d();
		}
	}
}
