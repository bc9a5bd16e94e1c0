package layout.restriction;

import b.a.o;
import b.c.a8;
import b.c.bT;
import b.c.p.r;
import b.f.a_2;
import b.f.e;
import b.f.x;
import b.f.y;
import b.j.aF;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import layout.restriction.shape.RestrictionModel;

/**
 * A spring layout that keeps to a restriction. A graph of several components is laid out component by
 * component (ComponentLayouter). Then, with each node grown by its halo (CageRestoreLayouter), the layout is
 * shaped to the restriction, and nodes nearer than the minimum distance are laid out again (PartialLayouter).
 */
public class RestrainedLayouter implements a8 {
	static boolean debug;
	/** Key of the node map that marks the nodes that may move; without one, all may. */
	public static final Object SELECTED_NODES = "RestrainedLayouter.SELECTED_NODES";
	static final double MINIMUM_DISTANCE = 10;
	private static final double GRAVITY = 1.0;

	private final NodeBoundsProvider bounds = new NodeBoundsProvider(this);
	/** The layering policy the partial layout groups nodes by. */
	private final Object layering = "LONGEST_PATH";
	private Restriction restriction;
	/** The model of the restriction while it is in force. */
	private RestrictionModel model;

	public void setRestriction(Restriction restriction) {
		this.restriction = restriction;
	}

	public boolean canLayout(bT graph) {
		return graph != null;
	}

	/** Lays out the nodes; edges become straight. */
	public void doLayout(bT graph) {
		for (x edge : graph.edgeArray())
			edge.bends.clear();
		ComponentLayouter components = aF.i(graph).length > 1 ? new ComponentLayouter(graph) : null;
		if (components != null)
			components.layout();
		spring(graph, true);
		if (components != null)
			components.placeNodes();
		new CageRestoreLayouter(new Core(false)).doLayout(graph);
	}

	/** Gives the node the box. */
	static void applyNodeState(y node, o box, bT graph) {
		graph.d(node, box.b(), box.a_4());
		graph.c(node, box.d().x + box.b() / 2, box.d().y + box.a_4() / 2);
	}

	static Object getLayering(RestrainedLayouter owner) {
		return owner.layering;
	}

	/** Shapes the layout to the restriction, then lays out again the nodes nearer than the minimum distance. */
	private void restrain(bT graph) {
		model = new RestrictionModel();
		if (restriction != null) {
			restriction.applyTo(model);
			restriction.addShapes(model, graph);
		}
		model.apply(graph);
		OverlapRemover remover = new OverlapRemover(MINIMUM_DISTANCE);
		for (int round = 0; round < 3; round++) {
			a_2 marked = graph.v();
			boolean found = remover.mark(graph, marked);
			if (found)
				new PartialLayouter(this, 2, MINIMUM_DISTANCE / 2).layout(graph, marked, new Core(true));
			graph.a(marked);
			if (!found)
				break;
		}
		if (restriction != null)
			restriction.removeShapes(model, graph);
		model = null;
	}

	/**
	 * A spring layout of the nodes, groups left out, over the boxes the bounds provider gives. With pull, edges
	 * pull their ends together and all nodes push each other apart while the steps shrink. Then a SpringEdge
	 * between each two overlapping nodes pushes them apart until no spring holds energy. Nodes the
	 * SELECTED_NODES map does not mark stay; while a restriction is in force, moved nodes stay in its regions.
	 */
	void spring(bT graph, boolean pull) {
		r groups = new r(graph);
		e movable = graph.b(SELECTED_NODES);
		NodeSequence sequence = new NodeSequence();
		sequence.nodes = graph.nodeArray();
		sequence.nodeIndices = new int[sequence.nodes.length];
		List<SpringNode> springs = new ArrayList<SpringNode>();
		double size = 0;
		for (int i = 0; i < sequence.nodes.length; i++) {
			y node = sequence.nodes[i];
			Rectangle2D box = bounds.a(graph, node, null);
			sequence.nodeIndices[i] = groups.g(node) ? -1 : springs.size();
			if (groups.g(node))
				continue;
			springs.add(new SpringNode(node.cx, node.cy, box.getWidth(), box.getHeight(),
					movable != null && !movable.getBool(node)));
			size = Math.max(size, Math.hypot(box.getWidth(), box.getHeight()));
		}
		if (pull) {
			List<SpringEdge> links = new ArrayList<SpringEdge>();
			for (x edge : graph.edgeArray()) {
				int source = sequence.nodeIndices[edge.b().j()], target = sequence.nodeIndices[edge.e().j()];
				if (source >= 0 && target >= 0 && source != target)
					links.add(new SpringEdge(springs.get(source), springs.get(target)));
			}
			pull(springs, links, 1.5 * size + MINIMUM_DISTANCE);
		}
		separate(springs);
		for (int i = 0; i < sequence.nodes.length; i++)
			if (sequence.nodeIndices[i] >= 0) {
				SpringNode spring = springs.get(sequence.nodeIndices[i]);
				graph.c(sequence.nodes[i], spring.getX(), spring.getY());
			}
	}

	/**
	 * Forces of a spring embedder with the natural edge length: pull along edges, push between all nodes, and a
	 * pull towards the middle that keeps unconnected nodes together.
	 */
	private static void pull(List<SpringNode> springs, List<SpringEdge> links, double length) {
		for (int round = 0, rounds = 300; round < rounds; round++) {
			for (int i = 0; i < springs.size(); i++)
				for (int j = i + 1; j < springs.size(); j++)
					push(springs.get(i), springs.get(j), i + j, length * length);
			for (SpringEdge link : links)
				push(link.getSource(), link.getTarget(), 0, -link.distance() * link.distance() * link.distance() / length);
			double middleX = 0, middleY = 0;
			for (SpringNode spring : springs) {
				middleX += spring.getX() / springs.size();
				middleY += spring.getY() / springs.size();
			}
			for (SpringNode spring : springs) {
				spring.force.dx += (middleX - spring.getX()) * GRAVITY;
				spring.force.dy += (middleY - spring.getY()) * GRAVITY;
				spring.move(length * (1 - (double) round / rounds));
			}
		}
	}

	/** Adds to each node a force of the given strength over their distance, away from the other one. */
	private static void push(SpringNode first, SpringNode second, int seed, double strength) {
		double dx = first.getX() - second.getX(), dy = first.getY() - second.getY(), distance = Math.hypot(dx, dy);
		if (distance < 1e-6) {
			dx = Math.cos(seed);
			dy = Math.sin(seed);
			distance = 1;
		}
		double force = strength / distance / distance;
		first.force.dx += dx * force;
		first.force.dy += dy * force;
		second.force.dx -= dx * force;
		second.force.dy -= dy * force;
	}

	private void separate(List<SpringNode> springs) {
		for (int round = 0; round < 500; round++) {
			double energy = 0;
			for (int i = 0; i < springs.size(); i++)
				for (int j = i + 1; j < springs.size(); j++) {
					SpringNode first = springs.get(i), second = springs.get(j);
					if (!SpringNode.overlaps(first, second) || first.isFixed() && second.isFixed())
						continue;
					SpringEdge spring = new SpringEdge(first, second);
					spring.updateWeight();
					energy += spring.computeEnergy();
					double share = first.isFixed() || second.isFixed() ? 1 : 0.5;
					double distance = spring.distance() < 1e-6 ? 1 : spring.distance();
					push(first, second, i + j, share * (spring.getLength() - spring.distance()) * distance);
				}
			if (energy == 0)
				return;
			for (SpringNode spring : springs) {
				spring.move(Double.MAX_VALUE);
				if (model != null) {
					Point2D inside = model.keepInside(spring.getX(), spring.getY());
					spring.moveTo(inside.getX(), inside.getY());
				}
			}
		}
	}

	/** The layout that runs inside the halos: the restriction, or the spring of a partial layout. */
	private class Core implements a8 {
		private final boolean partial;

		Core(boolean partial) {
			this.partial = partial;
		}

		public boolean canLayout(bT graph) {
			return graph != null;
		}

		public void doLayout(bT graph) {
			if (partial)
				spring(graph, false);
			else
				restrain(graph);
		}
	}
}
