package app.table;

/** Access tag: only app.table code can make a OneShotChangeListener. */
final class EventSource {
}
