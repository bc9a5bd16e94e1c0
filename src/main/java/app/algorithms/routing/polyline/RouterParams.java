/*
 * Holds the distances and the monotonic restriction that EdgeRouterConfig hands to
 * RouterBase.search. It also owns the one SegmentParams that supplies the bend and crossing costs.
 */
package app.algorithms.routing.polyline;

/** Distances a route keeps, and its monotonic restriction (0 none, 1 vertical, 2 horizontal, 3 both). */
public class RouterParams {
	/**
	 * search reads this value as a bit mask: bit 1 limits vertical moves to the direction of the
	 * target and bit 2 does the same for horizontal moves, so 3 limits both.
	 */
	private byte monotonicRestriction;
	/**
	 * Besides the separation penalty, this value is EdgeRouterConfig's spacing when it has no
	 * grid, raised to 5 if lower.
	 */
	private double minimalEdgeToEdgeDistance = 5.0;
	private double minimalNodeCornerDistance = 5.0;
	private double minimalFirstSegmentLength = 10.0;
	private double minimalLastSegmentLength = 10.0;
	/**
	 * The object is final and handed out by reference, so callers change costs on it in place.
	 */
	private final SegmentParams segmentParams = new SegmentParams();

	public byte getMonotonicRestriction() {
		return monotonicRestriction;
	}

	public void setMonotonicRestriction(byte monotonicRestriction) {
		this.monotonicRestriction = monotonicRestriction;
	}

	public double getMinimalEdgeToEdgeDistance() {
		return minimalEdgeToEdgeDistance;
	}

	public void setMinimalEdgeToEdgeDistance(double minimalEdgeToEdgeDistance) {
		this.minimalEdgeToEdgeDistance = minimalEdgeToEdgeDistance;
	}

	public double getMinimalNodeCornerDistance() {
		return minimalNodeCornerDistance;
	}

	public void setMinimalNodeCornerDistance(double minimalNodeCornerDistance) {
		this.minimalNodeCornerDistance = minimalNodeCornerDistance;
	}

	public double getMinimalFirstSegmentLength() {
		return minimalFirstSegmentLength;
	}

	public void setMinimalFirstSegmentLength(double minimalFirstSegmentLength) {
		this.minimalFirstSegmentLength = minimalFirstSegmentLength;
	}

	public double getMinimalLastSegmentLength() {
		return minimalLastSegmentLength;
	}

	public void setMinimalLastSegmentLength(double minimalLastSegmentLength) {
		this.minimalLastSegmentLength = minimalLastSegmentLength;
	}

	public SegmentParams getSegmentParams() {
		return segmentParams;
	}
}
