package layout.restriction;

import b.c.a8;
import b.c.bT;
import b.c.t;
import b.c.p.e;
import b.c.p.u;

/**
 * Runs the core layouter and then a pipeline stage that is configured
 * with a layouter and a node bounds provider.
 */
public class RestrictedLayouter extends t {

    private a8 layouter;

    /**
     * Holds the pipeline for this restricted layouter.
     */
    private e pipeline = new e();

    /**
     * Creates a new instance of restricted layouter that uses a default layouter.
     */
    public RestrictedLayouter() {
        // The pipeline uses a RestrainedLayouter.
        this(new RestrainedLayouter());
    }

    /**
     * Creates a new RestrictedLayouter instance based on the specified layouter.
     *
     * @param layouter The layouter to use.
     */
    public RestrictedLayouter(a8 layouter) {
        setLayouter(layouter);
    }

    public boolean canLayout(bT graph) {
        // Needs a graph and a pipeline layouter, plus either no core layouter or one that accepts
        // the graph.
        return ((graph != null && (a() == null || a().canLayout(graph)) && (getLayouter() != null)));
    }

    public void doLayout(bT graph) {
        // The core layouter runs first and the pipeline works on its result; with no core
        // layouter, only the pipeline runs.
        a8 core = a();

        if (core != null)
            core.doLayout(graph);

        pipeline.doLayout(graph);
    }

    /**
     * Returns the actual node bounds provider.
     */
    public u getNodeBoundsProvider() {
        // Bounds provider and layouter live in the pipeline; the getters and setters delegate to
        // it.
        return pipeline.d();
    }

    /**
     * Sets the node bounds provider to use.
     *
     * @param provider The node bounds provider to set.
     */
    public void setNodeBoundsProvider(u provider) {
        pipeline.a(provider);
    }

    /**
     * Get the layouter used internally.
     *
     * @return the layouter used internally.
     */
    public a8 getLayouter() {
        return pipeline.a();
    }

    /**
     * Set the layouter to use internally.
     *
     * @param layouter the layouter to use.
     */
    public void setLayouter(a8 layouter) {
        pipeline.a(layouter);
    }
}
