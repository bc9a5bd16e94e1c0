package app.table;

import b.f.y;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A node while the user drags it: active until the mouse is released. */
class Node {
    final y node;
    private boolean active = true;
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    Node(y node) {
        this.node = node;
    }

    boolean isActive() {
        return active;
    }

    void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    /** Ends the drag and tells the listeners. */
    void release() {
        active = false;
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : new ArrayList<ChangeListener>(listeners))
            listener.stateChanged(event);
    }
}
