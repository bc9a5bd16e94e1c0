package app.algorithms.routing.polyline;

/** The costs that choose between routes, in units of the routing grid's spacing. */
public class SegmentParams {
	double bendCost = 3.0;
	double edgeCrossingCost = 1.0;

	public void setBendCost(double bendCost) {
		this.bendCost = bendCost;
	}

	public void setEdgeCrossingCost(double edgeCrossingCost) {
		this.edgeCrossingCost = edgeCrossingCost;
	}
}
