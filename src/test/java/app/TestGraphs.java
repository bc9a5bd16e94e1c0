package app;

import app.table.GraphContext;
import b.c.bT;
import b.f.x;
import b.f.y;
import b.geom.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.List;

/** Builds test graphs from lines of the graph file format. */
public class TestGraphs {
	public static GraphContext read(String... lines) {
		try {
			return Main.read(new BufferedReader(new StringReader(String.join("\n", lines))));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static y node(bT graph, String label) {
		for (y node : graph.nodeArray())
			if (node.label.equals(label))
				return node;
		throw new IllegalArgumentException(label);
	}

	public static x edge(bT graph, String source, String target) {
		for (x edge : graph.edgeArray())
			if (edge.b().label.equals(source) && edge.e().label.equals(target))
				return edge;
		throw new IllegalArgumentException(source + target);
	}

	/** True when each segment from the source centre over the bends to the target centre is axis-parallel. */
	public static boolean orthogonal(List<Point> points) {
		for (int i = 1; i < points.size(); i++)
			if (points.get(i).x != points.get(i - 1).x && points.get(i).y != points.get(i - 1).y)
				return false;
		return true;
	}
}
