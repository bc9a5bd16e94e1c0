package app.table;

/** A plug-in slot of a node realizer configuration. */
public interface fH {
}
