package app.routing.channel;

import app.routing.RouterBase;
import b.c.a8;
import b.c.bT;

/** Routes the edges marked by the provider under ROUTER_KEY with the path finder, then runs the routing stage. */
public class RoutingContext implements a8 {
	public static final Object ROUTER_KEY = "ROUTER_KEY";

	private RouterBase pathFinder = new PatternRouterSettings();
	private RoutingStage routingStage;

	public RoutingContext() {
		pathFinder.setRouterKey(ROUTER_KEY);
	}

	public RouterBase getPathFinder() {
		return pathFinder;
	}

	public void setPathFinder(RouterBase pathFinder) {
		this.pathFinder = pathFinder;
	}

	public void setRoutingStage(RoutingStage routingStage) {
		this.routingStage = routingStage;
	}

	public boolean canLayout(bT graph) {
		return graph != null;
	}

	public void doLayout(bT graph) {
		pathFinder.route(graph);
		if (routingStage != null)
			routingStage.doLayout(graph);
	}
}
