// Stands in for the outside graph-layout library: a layout graph (node boxes, edge bends, node maps, data providers).
package b.c;

import b.a.g;
import b.a.n;
import b.a.o;
import b.f.a_2;
import b.f.e;
import b.f.f;
import b.f.x;
import b.f.y;
import b.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class bT extends Graph {
	protected final Map<Object, e> providers = new HashMap<Object, e>();

	protected GraphNode newNode(int id) {
		return new y(id);
	}

	protected GraphEdge newEdge(GraphNode source, GraphNode target) {
		return new x((y) source, (y) target);
	}

	public y[] nodeArray() {
		return nodes.toArray(new y[0]);
	}

	public x[] edgeArray() {
		return edges.toArray(new x[0]);
	}

	/** Creates a node. */
	public y q() {
		return (y) createNode();
	}

	/** Creates an edge. */
	public x a(y source, y target) {
		return (x) createEdge(source, target);
	}

	public void b(y node) {
		removeNode(node);
	}

	public void b(x edge) {
		removeEdge(edge);
	}

	public void c(y node) {
		removeNode(node);
	}

	public void g(y node) {
		reinsertNode(node);
	}

	public void f(x edge) {
		reinsertEdge(edge);
	}

	public boolean i(y node) {
		return contains(node);
	}

	public boolean i(x edge) {
		return contains(edge);
	}

	public boolean u() {
		return nodes.isEmpty();
	}

	/** First node, or null. */
	public y k() {
		return nodes.isEmpty() ? null : (y) nodes.get(0);
	}

	public int C() {
		return nodes.size();
	}

	public f z() {
		b.f.t list = new b.f.t();
		for (GraphNode node : nodes)
			list.add((y) node);
		return list.d_3();
	}

	/** Creates a node map. */
	public a_2 v() {
		return new a_2();
	}

	/** Disposes a node map; these maps hold nothing outside themselves. */
	public void a(a_2 map) {
	}

	/** The data provider under the key, or null. */
	public e b(Object key) {
		return providers.get(key);
	}

	public void a(Object key, e provider) {
		if (provider == null)
			providers.remove(key);
		else
			providers.put(key, provider);
	}

	public void a_6(Object key) {
		providers.remove(key);
	}

	/** Centre of the node. */
	public g j_3(y node) {
		return new g(node.cx, node.cy);
	}

	public void b(y node, g centre) {
		c(node, centre.x, centre.y);
	}

	public void c(y node, double x, double y) {
		node.cx = x;
		node.cy = y;
	}

	public double a_9(y node) {
		return node.cx;
	}

	public double g_3(y node) {
		return node.cy;
	}

	/** Moves the node by dx, dy. */
	public void a(y node, double dx, double dy) {
		c(node, node.cx + dx, node.cy + dy);
	}

	public n i_3(y node) {
		return new n(node.w, node.h);
	}

	/** Sets the size and keeps the upper left corner. */
	public void a(y node, n size) {
		double left = node.cx - node.w / 2, top = node.cy - node.h / 2;
		d(node, size.b(), size.a_4());
		c(node, left + node.w / 2, top + node.h / 2);
	}

	/** Sets the size and keeps the centre. */
	public void d(y node, double width, double height) {
		node.w = width;
		node.h = height;
	}

	public o e_3(y node) {
		return new o(node.cx - node.w / 2, node.cy - node.h / 2, node.w, node.h);
	}

	public bO k(y node) {
		return new bO(node.cx - node.w / 2, node.cy - node.h / 2, node.w, node.h);
	}

	/** The smallest int rectangle around all node boxes; empty at the origin for an empty graph. */
	public Rectangle a_5() {
		if (nodes.isEmpty())
			return new Rectangle();
		double left = Double.MAX_VALUE, top = Double.MAX_VALUE, right = -Double.MAX_VALUE, bottom = -Double.MAX_VALUE;
		for (GraphNode each : nodes) {
			y node = (y) each;
			left = Math.min(left, node.cx - node.w / 2);
			top = Math.min(top, node.cy - node.h / 2);
			right = Math.max(right, node.cx + node.w / 2);
			bottom = Math.max(bottom, node.cy + node.h / 2);
		}
		int x = (int) Math.floor(left), y = (int) Math.floor(top);
		return new Rectangle(x, y, (int) Math.ceil(right) - x, (int) Math.ceil(bottom) - y);
	}
}
