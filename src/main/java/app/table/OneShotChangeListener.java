/*
 * Waits for the Node it listens to to become inactive. It then unregisters itself and clears the
 * editor state's pending value, so it acts at most once.
 */
package app.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class OneShotChangeListener implements ChangeListener {
    
        private final EditorState editorState;

        private OneShotChangeListener(EditorState state) {
            editorState = state;
    }

    public void stateChanged(ChangeEvent event) {
        // The event source is cast to Node, so this listener must be registered only on Node
        // instances.
        Node node = (Node)event.getSource();
        if(!node.isActive())
        {
            node.removeChangeListener(this);
            EditorState.setPending(editorState, null);
        }
    }

    OneShotChangeListener(EditorState state, EventSource accessTag) {
        this(state);
    }
}
