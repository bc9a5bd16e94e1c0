package app.table;

/** Access tag: only app.table code can make the shared NodeRealizerConfigs. */
final class NodeRealizerConfigsAccess {
}
