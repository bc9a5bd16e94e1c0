/*
 * Refreshes a graph view when an event of type 5 arrives whose data equals the graph the view
 * currently shows.
 */
package app.table;

import b.graph.GraphEvent;
import b.graph.GraphListener;

class GraphChangeHandler implements GraphListener {
    
        private final GraphView view;

        GraphChangeHandler(GraphView graphView) {
                view = graphView;
    }

    public void onGraphEvent(GraphEvent event) {
        if(event.getType() == 5 && event.getData().equals(GraphView.getContent(view).getGraph()))
            GraphView.update(view);
    }
}
