package layout.restriction;

/**
 * Simple edge implementation that supports edge weights.
 */
class SpringEdge {

    private static final double MAX_FACTOR = 1.5d;

    private SpringNode source;
    private SpringNode target;

    private double length;
    private double weight;
    private double energy;

    SpringEdge(SpringNode source, SpringNode target) {
        this.source = source;
        this.target = target;
    }

    void setSource(SpringNode spring) {
        source = spring;
    }

    void setTarget(SpringNode spring) {
        target = spring;
    }

    /**
     * Returns the suggested length for this edge.
     * @return the length.
     */
    public double getLength() {
        return length;
    }

    /**
     * Returns the energy of this edge.
     * @return the energy.
     */
    public double getEnergy() {
        return energy;
    }

    /**
     * Returns the weight of this edge.
     * @return the weight.
     */
    public double getWeight() {
        return weight;
    }

    /**
     * Returns the source spring of this edge.
     * @return the source spring.
     */
    public SpringNode getSource() {
        return source;
    }

    /**
     * Returns the target spring of this edge.
     * @return the target spring.
     */
    public SpringNode getTarget() {
        return target;
    }

    /**
     * Updates the suggested length and the weight of this edge depending on its end nodes.
     */
    public void updateWeight() {
        final boolean DEBUG = RestrainedLayouter.debug;

        double d = distance();

        // Between two fixed nodes the current distance becomes the rest length, so the edge holds
        // no energy.
        if (source.isFixed() && target.isFixed()) {
            length = d;

            if (!DEBUG) {
                // Weight is 1 / length squared: length 10 gives 0.01; length 0 gives weight 0.
                weight = length == 0.0 ? 0.0 : 1.0d / (length * length);
                return;
            }
        }

        if (SpringNode.overlaps(source, target))
        {
            // Overlapping nodes get a longer rest length: distance 10 and factor 1.2 give 13. The
            // factor is capped at 1.5, and the +1 keeps the length above zero at distance 0.
            length = d * Math.min(overlapFactor(source, target),
                                              MAX_FACTOR) + 1.0;

            if (DEBUG) {
                length = d;
            }
        }
        else {
            length = d;
        }

        weight = length == 0.0 ? 0.0 : 1.0d / (length * length);
    }

    // ratio of the summed half extents to the center distance, clamped to [1, MAX_FACTOR]
    private static double overlapFactor(SpringNode first, SpringNode second) {
		double dx = first.getX() - second.getX();
		// A zero offset on an axis counts as the maximum factor. Example: widths 30 + 20 at dx 20
		// give 1.25, heights 10 + 10 at dy 5 give 2.0, so the result is 1.25.
		double factorX = dx == 0.0 ? MAX_FACTOR :
				(first.getWidth() + second.getWidth()) / (2.0 * Math.abs(dx));

		double dy = first.getY() - second.getY();

		return Math.max(1.0, Math.min(factorX, dy == 0.0 ? MAX_FACTOR :
				(first.getHeight() + second.getHeight()) / (2.0 * Math.abs(dy))));
	}

	public double distance() {
		double dx = source.getX() - target.getX();
		double dy = source.getY() - target.getY();

		return Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Needs length and weight from updateWeight first. Length 10 at distance 12 gives 0.01 * 4 =
	 * 0.04.
	 */
	public double computeEnergy() {
		double d = distance() - length;
		energy = weight * d * d;

		return energy;
	}

	public SpringNode opposite(SpringNode spring) {
		// Any argument other than source returns source, even a node not on this edge.
		return source == spring ? target : source;
	}
}
