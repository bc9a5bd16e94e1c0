// Stands in for the outside graph-layout library: gives the bounds a layouter uses for a node.
package b.c.p;

import b.c.bT;
import b.f.y;
import java.awt.geom.Rectangle2D;

public interface u {
	Rectangle2D a(bT graph, y node, b.f.t group);
}
