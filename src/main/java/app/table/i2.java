package app.table;

/** The plug-in slot of a node realizer configuration that sets up a realizer when it gets the configuration. */
public interface i2 {
    void configure(NodeRealizer realizer);
}
