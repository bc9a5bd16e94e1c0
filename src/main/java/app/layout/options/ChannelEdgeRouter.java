/*
 * Runs a channel edge router as a configurable layout. createOptions builds the option handler,
 * taking defaults from the path finder of a new RoutingContext. applyOptions builds a router and
 * routing stage from the chosen options, registers a scope handler on the graph under
 * RoutingContext.ROUTER_KEY, launches the layouter and then removes the handler. The
 * handlerInstalled field carries state from installScopeHandler to removeScopeHandler, so the two
 * calls must come in pairs on the same instance.
 */
package app.layout.options;

import app.editor.OptionHandler;
import app.editor.DependentOptions;
import app.editor.ItemProperty;
import app.editor.OptionGroupItem;
import app.editor.OptionItem;
import app.routing.RouterBase;
import app.routing.channel.PatternRouterSettings;
import app.routing.channel.RoutingContext;
import app.routing.channel.RoutingStage;
import app.routing.channel.ShortestPathRouterSettings;
import app.table.GraphContext;
import app.table.KeyWord;

public class ChannelEdgeRouter extends AbstractLayoutOptions {

	protected final static String ALGORITHM_ID = "CHANNEL_EDGE_ROUTER";
	protected final static String LAYOUT_OPTIONS_GROUP = "LAYOUT_OPTIONS";
	protected final static String PATHFINDER_OPTION =  "PATHFINDER";
	/**
	 * Order in createOptions fixes these PATHFINDER values at index 0 for the pattern finder and
	 * index 1 for the shortest path finder, while configureRouter matches them by string.
	 */
	protected final static String ORTHOGONAL_PATTERN_OPTION =  "ORTHOGONAL_PATTERN_PATH_FINDER";
	protected final static String ORTHOGONAL_SHORTESTPATH_OPTION =  "ORTHOGONAL_SHORTESTPATH_PATH_FINDER";
	protected final static String SCOPE_OPTION = "SCOPE";
	protected final static String SCOPE_ALL_EDGES_OPTION = "SCOPE_ALL_EDGES";
	protected final static String SCOPE_SELECTED_EDGES_OPTION = "SCOPE_SELECTED_EDGES";
	protected final static String SCOPE_SELECTED_NODES_OPTION = "SCOPE_AT_SELECTED_NODES";
	protected final static String MINIMUM_DISTANCE_OPTION = "MINIMUM_DISTANCE";
	protected final static String ACTIVATE_GRID_ROUTING_OPTION = "ACTIVATE_GRID_ROUTING";
	protected final static String GRID_SPACING_OPTION = "GRID_SPACING";
	protected final static String COST_OPTION =  "COST";
	protected final static String BEND_COST_FACTOR_OPTION = "BEND_COST_FACTOR";
	protected final static String EDGE_CROSSING_COST_OPTION = "EDGE_CROSSING_COST";
	protected final static String NODE_CROSSING_COST_OPTION = "NODE_CROSSING_COST";
	
	/**
	 * Scope handler was installed by this run, so it has to be removed later.
	 */
	private boolean handlerInstalled;
	
	/**
	 * Registers under ALGORITHM_ID and starts enabled.
	 */
	public ChannelEdgeRouter() {
		super(ALGORITHM_ID);
		setEnabled(true);
	}
	
	/**
	 * Builds the option handler, taking default values from the path finder of a new RoutingContext
	 * when its type is known.
	 */
	protected OptionHandler createOptions() {
		OptionHandler options = new OptionHandler(getModuleName());
		DependentOptions binder = new DependentOptions(options);

		// Default values for the router settings.
		double minimumDistance = 10.0;
		boolean gridRouting = true;
		double gridSpacing = 20.0;
		double bendCost = 1.0;
		double edgeCrossingCost = 5.0;
		double nodeCrossingCost = 20.0;

		// This context is built only to inspect its default path finder, and its type decides
		// which defaults below are replaced.
		RoutingContext context = new RoutingContext();
		
		// A pattern finder supplies all six defaults.
		if (context.getPathFinder() instanceof PatternRouterSettings) {
			PatternRouterSettings settings = (PatternRouterSettings)context.getPathFinder();
			minimumDistance = settings.getMinimumDistance();
			gridRouting = settings.isGridRouting();
			gridSpacing = settings.getGridSpacing();
			bendCost = settings.getBendCost();
			edgeCrossingCost = settings.getEdgeCrossingCost();
			nodeCrossingCost = settings.getNodeCrossingCost();
		}
		
		// A shortest path finder supplies only distance and grid values, so the three costs get
		// fixed values here, with node crossing at 50 rather than the 20 set above.
		if (context.getPathFinder() instanceof ShortestPathRouterSettings) {
			ShortestPathRouterSettings settings = (ShortestPathRouterSettings)context.getPathFinder();
			minimumDistance = settings.getMinimumDistance();
			gridRouting = settings.isGridRouting();
			gridSpacing = settings.getGridSpacing();
			
			bendCost = 1.0;
			edgeCrossingCost = 5.0;
			nodeCrossingCost = 50.0;
		}

		// If the path finder is neither type, the hard-coded defaults remain and this is false, so
		// the enum starts on the pattern finder.
		boolean shortestPathByDefault = (context.getPathFinder() instanceof ShortestPathRouterSettings);
		
		OptionGroupItem layoutGroup = new OptionGroupItem();
		layoutGroup.setAttribute("OptionGroup.title", LAYOUT_OPTIONS_GROUP);
		
		// A true flag selects index 1, ORTHOGONAL_SHORTESTPATH_OPTION, and false selects index 0.
		OptionItem pathFinderItem = layoutGroup.addItem(options.addEnum(
				PATHFINDER_OPTION,
				new String[] { ORTHOGONAL_PATTERN_OPTION, ORTHOGONAL_SHORTESTPATH_OPTION },
				shortestPathByDefault ? 1 : 0));
		
		// Index 0 makes all edges the default scope.
		layoutGroup.addItem(options.addEnum(SCOPE_OPTION, 
				new String[] { SCOPE_ALL_EDGES_OPTION, SCOPE_SELECTED_EDGES_OPTION, SCOPE_SELECTED_NODES_OPTION }, 0));

		OptionItem minimumDistanceItem = layoutGroup.addItem(options.addDouble(MINIMUM_DISTANCE_OPTION, minimumDistance));
		
		// The step of 4 is set only when the shortest path finder is the default, and the step
		// otherwise keeps the handler's own value.
		if (shortestPathByDefault) {
			minimumDistanceItem.setProperty(ItemProperty.STEP, new Double(4));
		}

		OptionItem gridRoutingItem = layoutGroup.addItem(options.addBool(ACTIVATE_GRID_ROUTING_OPTION, gridRouting));
		OptionItem gridSpacingItem = layoutGroup.addItem(options.addDouble(GRID_SPACING_OPTION, gridSpacing));
		gridSpacingItem.setProperty(ItemProperty.STEP, new Double(2));
		
		// Ties grid spacing to grid routing being TRUE.
		binder.addItemDependency(
				gridRoutingItem,
				Boolean.TRUE,
				gridSpacingItem);

		
		OptionGroupItem costGroup = new OptionGroupItem();
		costGroup.setAttribute("OptionGroup.title", COST_OPTION);
		
		OptionItem bendCostItem = costGroup.addItem(options.addDouble(BEND_COST_FACTOR_OPTION, bendCost));
		OptionItem edgeCrossingCostItem = costGroup.addItem(options.addDouble(EDGE_CROSSING_COST_OPTION, edgeCrossingCost));
		OptionItem nodeCrossingCostItem = costGroup.addItem(options.addDouble(NODE_CROSSING_COST_OPTION, nodeCrossingCost));

		// All three cost items are tied to the pattern finder being chosen, although
		// configureShortestPathRouter still reads the edge crossing cost.
		binder.addItemDependency(
				pathFinderItem,
				ORTHOGONAL_PATTERN_OPTION,
				bendCostItem);
		
		binder.addItemDependency(
				pathFinderItem,
				ORTHOGONAL_PATTERN_OPTION,
				edgeCrossingCostItem);
		
		binder.addItemDependency(
				pathFinderItem,
				ORTHOGONAL_PATTERN_OPTION,
				nodeCrossingCostItem);

		return options;
	}
	
	protected void applyOptions() {
		RoutingContext context = new RoutingContext();
		OptionHandler layoutOptions = getOptionHandler();
		
		// Reads every option into the context before the scope handler exists or the layouter
		// runs.
		configureRouter(context, layoutOptions);
		
		GraphContext graph = getGraph();
		// The handler must be registered before launch because the routing stage looks it up under
		// ROUTER_KEY.
		installScopeHandler(graph, layoutOptions);
		
		// The handler is removed in finally so a routing failure never leaves this run's scope
		// handler registered on the graph.
		try {
			launchLayouter(context);
		}
		finally {
			removeScopeHandler(graph, layoutOptions);
		}
	}
	
	protected void installScopeHandler(GraphContext graph, OptionHandler layoutOptions) {
		
		/*
		 * Registers a scope handler on the graph that decides which
		 * edges are routed, unless a handler is already registered there.
		 */
		
		handlerInstalled = (graph.getDataProvider(RoutingContext.ROUTER_KEY) == null);
		
		// The flag is true only when no provider was under the key, so an existing provider is
		// left in place and is not removed afterwards.
		if (handlerInstalled) {
			// The string match picks the handler, and any scope other than the first two falls
			// through to the selected nodes handler.
			if (layoutOptions.getString(SCOPE_OPTION).equals(SCOPE_ALL_EDGES_OPTION)) {
				
				graph.addDataProvider(RoutingContext.ROUTER_KEY, new AllEdgesScopeHandler(this));
				
				return;
			}
			
			if (layoutOptions.getString(SCOPE_OPTION).equals(SCOPE_SELECTED_EDGES_OPTION)) {
				
				graph.addDataProvider(RoutingContext.ROUTER_KEY, new SelectedEdgesScopeHandler(this, graph));
				
				return;
			}
			
			// Otherwise select the scope handler that routes only edges at the selected nodes.
			graph.addDataProvider(RoutingContext.ROUTER_KEY, new SelectedNodesScopeHandler(this, graph));
		}
	}
	
	protected void removeScopeHandler(GraphContext graph, OptionHandler layoutOptions) {
		if (handlerInstalled) {
			// Clearing the flag first makes a second call do nothing, so it cannot remove a
			// provider that belongs to someone else.
			handlerInstalled = false;
			graph.removeDataProvider(RoutingContext.ROUTER_KEY);
		}
	}
	
	protected void configureRouter(RoutingContext context, OptionHandler layoutOptions) {
		RouterBase router;
		
		// Any value other than the pattern option, not only the shortest path one, yields the
		// shortest path router.
		if (layoutOptions.getString(PATHFINDER_OPTION).equals(
				ORTHOGONAL_PATTERN_OPTION)) {
			
			PatternRouterSettings settings = new PatternRouterSettings();
			configurePatternPathRouter(settings, layoutOptions);
			router = settings;
		}
		else {
			ShortestPathRouterSettings settings = new ShortestPathRouterSettings();
			configureShortestPathRouter(settings, layoutOptions);
			router = settings;
		}
		
		context.setPathFinder(router);
		
		// The stage gets the same distance and grid values as the router, plus the key for finding
		// the scope handler.
		RoutingStage stage = new RoutingStage();
		stage.setRouterKey(RoutingContext.ROUTER_KEY);
		stage.setMinimumDistance(layoutOptions.getDouble(MINIMUM_DISTANCE_OPTION));
		stage.setGridRouting(layoutOptions.getBool(ACTIVATE_GRID_ROUTING_OPTION));
		stage.setGridSpacing(layoutOptions.getDouble(GRID_SPACING_OPTION));
		context.setRoutingStage(stage);
	}
	
	/**
	 * Configures the shortest path routing algorithm with the given router
	 * options.
	 */
	private void configureShortestPathRouter(
			ShortestPathRouterSettings settings, OptionHandler layoutOptions) {
		settings.setRouterKey(RoutingContext.ROUTER_KEY);
		// The int cast truncates, so a distance of 10.7 becomes 10, and the grid spacing below is
		// truncated the same way.
		settings.setMinimumDistance((int) layoutOptions.getDouble(MINIMUM_DISTANCE_OPTION));
		settings.setGridRouting(layoutOptions.getBool(ACTIVATE_GRID_ROUTING_OPTION));
		settings.setGridSpacing((int) layoutOptions.getDouble(GRID_SPACING_OPTION));
		// Only the edge crossing cost is passed here, so the bend and node crossing costs do not
		// reach this router.
		settings.setEdgeCrossingCost(layoutOptions.getDouble(EDGE_CROSSING_COST_OPTION));
	}

	/**
	 * Configures the pattern-based path routing algorithm with the given
	 * router options.
	 */
	private void configurePatternPathRouter(PatternRouterSettings settings,
			OptionHandler layoutOptions) {
		settings.setRouterKey(RoutingContext.ROUTER_KEY);
		settings.setMinimumDistance(layoutOptions.getDouble(MINIMUM_DISTANCE_OPTION));
		settings.setGridRouting(layoutOptions.getBool(ACTIVATE_GRID_ROUTING_OPTION));
		settings.setGridSpacing(layoutOptions.getDouble(GRID_SPACING_OPTION));
		settings.setBendCost(layoutOptions.getDouble(BEND_COST_FACTOR_OPTION));
		settings.setEdgeCrossingCost(layoutOptions.getDouble(EDGE_CROSSING_COST_OPTION));
		settings.setNodeCrossingCost(layoutOptions.getDouble(NODE_CROSSING_COST_OPTION));
		// The extra cost is always 0 and has no option.
		settings.setExtraCost(0);
	}
	
	private final static long serialKey = KeyWord.createKey(
			6515511818744686625L, 7891275149997833579L, null).mix(
			41122739158134L);

}
