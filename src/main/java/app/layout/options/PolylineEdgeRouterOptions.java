/*
 * Builds the dialog for polyline edge routing and turns its values into a fresh EdgeRouterConfig
 * for each run. createOptions seeds most items from a default EdgeRouterConfig, with a few fixed
 * starting values. applyOptions copies the current values into a new config via
 * applyRouterSettings, then wraps launchLayouter between installScopeListeners and
 * removeScopeListeners. Those two methods share the selectedEdgesHandled and nodeEdgesHandled
 * fields, so a removal only takes away a data provider this instance added, and it must follow the
 * matching install with the scope option unchanged in between.
 */
package app.layout.options;

import app.algorithms.GC;
import app.algorithms.routing.polyline.RouterParams;
import app.algorithms.routing.polyline.SegmentParams;
import app.algorithms.routing.polyline.GridSettings;
import app.algorithms.routing.polyline.EdgeRouterConfig;
import app.editor.OptionHandler;
import app.editor.OptionGroupItem;
import app.editor.OptionItem;
import app.editor.DependentOptions;
import app.table.GraphContext;

/**
 * The option class for edge routing.
 */
public class PolylineEdgeRouterOptions extends AbstractLayoutOptions {
  private static final String polylineRouterKey = "POLYLINE_EDGE_ROUTER";

  /**
   * Option names and enum value names; applyRouterSettings and the scope methods compare the
   * handler's selected strings against these same constants, so the dialog and the mapping stay
   * tied to one set of strings.
   */
  protected static final String layoutKey = "LAYOUT";
  protected static final String scopeKey = "SCOPE";
  protected static final String scopeAllEdgesKey = "SCOPE_ALL_EDGES";
  protected static final String scopeSelectedEdgesKey = "SCOPE_SELECTED_EDGES";
  protected static final String scopeEdgesAtSelectedNodesKey = "SCOPE_EDGES_AT_SELECTED_NODES";

  protected static final String optimizationStrategyKey = "OPTIMIZATION_STRATEGY";
  protected static final String strategyBalancedKey = "STRATEGY_BALANCED";
  protected static final String strategyMinimizeBendsKey = "STRATEGY_MINIMIZE_BENDS";
  protected static final String strategyMinimizeCrossingsKey = "STRATEGY_MINIMIZE_CROSSINGS";

  protected static final String monotonicRestrictionKey = "MONOTONIC_RESTRICTION";
  protected static final String monotonicNoneKey = "MONOTONIC_NONE";
  protected static final String monotonicHorizontalKey = "MONOTONIC_HORIZONTAL";
  protected static final String monotonicVerticalKey = "MONOTONIC_VERTICAL";
  protected static final String monotonicBothKey = "MONOTONIC_BOTH";

  protected static final String minimalDistancesKey = "MINIMAL_DISTANCES";
  protected static final String minimalEdgeToEdgeDistanceKey = "MINIMAL_EDGE_TO_EDGE_DISTANCE";
  protected static final String minimalNodeToEdgeDistanceKey = "MINIMAL_NODE_TO_EDGE_DISTANCE";
  protected static final String minimalNodeCornerDistanceKey = "MINIMAL_NODE_CORNER_DISTANCE";
  protected static final String minimalFirstSegmentLengthKey = "MINIMAL_FIRST_SEGMENT_LENGTH";
  protected static final String minimalLastSegmentLengthKey = "MINIMAL_LAST_SEGMENT_LENGTH";

  protected static final String gridSettingsKey = "GRID_SETTINGS";
  protected static final String gridEnabledKey = "GRID_ENABLED";
  protected static final String gridSpacingKey = "GRID_SPACING";

  protected static final String considerNodeLabelsKey = "CONSIDER_NODE_LABELS";
  protected static final String considerEdgeLabelsKey = "CONSIDER_EDGE_LABELS";
  protected static final String enableReroutingKey = "ENABLE_REROUTING";
  protected static final String maximalDurationKey = "MAXIMAL_DURATION";

  protected static final String polylineRoutingKey = "POLYLINE_ROUTING";
  protected static final String enablePolylineRoutingKey = "ENABLE_POLYLINE_ROUTING";
  protected static final String preferredPolylineSegmentLengthKey = "PREFERRED_POLYLINE_SEGMENT_LENGTH";

  /** indicates whether the provider for <code>scope = scopeSelectedEdgesKey</code> was registered by this instance */
  private boolean selectedEdgesHandled;
  /** indicates whether the provider for <code>scope = scopeEdgesAtSelectedNodesKey</code> was registered by this instance */
  private boolean nodeEdgesHandled;

  /**
   * Creates a new instance of PolylineEdgeRouterOptions. The object has the key POLYLINE_EDGE_ROUTER.
   */
  public PolylineEdgeRouterOptions() {
    super(polylineRouterKey);
    setEnabled(true);
  }

  /** @see AbstractLayoutOptions#createOptions() */
  protected OptionHandler createOptions() {
    OptionHandler oh = new OptionHandler(getModuleName());
    DependentOptions dependentOptions = new DependentOptions(oh);
    // A default config used only as the source of initial values; it is not kept after the handler
    // is built.
    EdgeRouterConfig edgeRouter = new EdgeRouterConfig();
    RouterParams routerParams = edgeRouter.getRouterParams();
    GridSettings gridSettings = edgeRouter.getGrid();

    // Layout type
    oh.useSection(layoutKey);
    // Only a stored scope of 0 preselects SCOPE_ALL_EDGES; any other value, such as 4, preselects
    // index 1, SCOPE_SELECTED_EDGES.
    byte scope = edgeRouter.getScope();
    oh.addEnum(scopeKey, new String[] {scopeAllEdgesKey, scopeSelectedEdgesKey, scopeEdgesAtSelectedNodesKey},
        scope == 0 ? 0 : 1);
    // The strategy always starts at balanced, whatever the config holds.
    oh.addEnum(optimizationStrategyKey, new String[] {strategyBalancedKey, strategyMinimizeBendsKey,
        strategyMinimizeCrossingsKey}, 0);
    // The stored restriction (0 none, 1 vertical, 2 horizontal, 3 both) picks its index in none,
    // horizontal, vertical, both.
    oh.addEnum(monotonicRestrictionKey, new String[] {monotonicNoneKey, monotonicHorizontalKey,
            monotonicVerticalKey, monotonicBothKey}, new int[] {0, 2, 1, 3}[routerParams.getMonotonicRestriction()]);
    OptionGroupItem groupItem = new OptionGroupItem();
    groupItem.setAttribute("OptionGroup.title", minimalDistancesKey);
    groupItem.addItem(oh.addDouble(minimalEdgeToEdgeDistanceKey, routerParams.getMinimalEdgeToEdgeDistance()));
    groupItem.addItem(oh.addDouble(minimalNodeToEdgeDistanceKey, edgeRouter.getMinimalNodeToEdgeDistance()));
    groupItem.addItem(oh.addDouble(minimalNodeCornerDistanceKey, routerParams.getMinimalNodeCornerDistance()));
    groupItem.addItem(oh.addDouble(minimalFirstSegmentLengthKey, routerParams.getMinimalFirstSegmentLength()));
    groupItem.addItem(oh.addDouble(minimalLastSegmentLengthKey, routerParams.getMinimalLastSegmentLength()));

    groupItem = new OptionGroupItem();
    groupItem.setAttribute("OptionGroup.title", gridSettingsKey);
    // The grid box starts ticked only if the default config already has grid settings; the spacing
    // then comes from them, otherwise it starts at 10.0.
    OptionItem gridEnabled = groupItem.addItem(oh.addBool(gridEnabledKey, gridSettings != null));
    OptionItem gridPitch = groupItem.addItem(
        oh.addDouble(gridSpacingKey, gridSettings != null ? gridSettings.getSpacing() : 10.0));
    // The spacing item depends on the grid checkbox being true.
    dependentOptions.addItemDependency(gridEnabled, Boolean.TRUE, gridPitch);

    oh.addBool(considerNodeLabelsKey, edgeRouter.isConsideringNodeLabels());
    oh.addBool(considerEdgeLabelsKey, edgeRouter.isConsideringEdgeLabels());
    oh.addBool(enableReroutingKey, edgeRouter.isReroutingEnabled());
    // Starts at 0, which applyRouterSettings treats as the no-limit case.
    oh.addInt(maximalDurationKey, 0);

    oh.useSection(polylineRoutingKey);
    // Polyline routing starts enabled regardless of the config, and the segment length item below
    // depends on that checkbox being true.
    OptionItem polylineRoutingEnabled = oh.addBool(enablePolylineRoutingKey, true);
    OptionItem polylineSegmentLength = oh.addDouble(preferredPolylineSegmentLengthKey,
        edgeRouter.getPreferredPolylineSegmentLength());
      
    dependentOptions.addItemDependency(polylineRoutingEnabled, Boolean.TRUE, polylineSegmentLength);
    
    return oh;
  }

  /** @see AbstractLayoutOptions#applyOptions() */
  @Override
  protected void applyOptions() {
    // A new config for every run, so nothing from a previous run carries over except what the
    // option handler still holds.
    EdgeRouterConfig edgeRouter = new EdgeRouterConfig();
    OptionHandler oh = getOptionHandler();
    applyRouterSettings(edgeRouter, oh);
    GraphContext context = getGraph();
    // Installation happens before launch and removal sits in finally, so providers added here are
    // taken off again even when launchLayouter throws.
    installScopeListeners(context, oh);
    try {
      launchLayouter(edgeRouter);
    } finally {
      removeScopeListeners(context, oh);
    }
  }

  /**
   * Registers the provider required by the chosen scope on the given graph, unless a provider
   * is already registered for its key.
   * @param context is the actual context
   * @param oh holds the options
   * @see #removeScopeListeners(GraphContext, OptionHandler)
   */
  protected void installScopeListeners(GraphContext context, OptionHandler oh) {
    if (scopeSelectedEdgesKey.equals(oh.getString(scopeKey))) {
      // True only when no provider exists for this key; an existing provider is left in place and,
      // because the field stays false, removeScopeListeners will not remove it either.
      this.selectedEdgesHandled = context.getDataProvider(GC.SELECTED_EDGES) == null;
      if (!this.selectedEdgesHandled) {
        return;
      }
      context.addDataProvider(GC.SELECTED_EDGES, new SelectedEdgesFilter(this, context));
      // With FeatureFlags.enabled false the method ends here; the nodes check below could not
      // match anyway, because the scope string equals only one key.
      if (!FeatureFlags.enabled) {
        return;
      }
    } 
    if (scopeEdgesAtSelectedNodesKey.equals(oh.getString(scopeKey))) {
      // Same ownership rule as for selected edges: the provider is added and later removed only if
      // none was registered before.
      this.nodeEdgesHandled = context.getDataProvider(GC.SELECTED_NODES) == null;
      if (this.nodeEdgesHandled) {
        context.addDataProvider(GC.SELECTED_NODES, new SelectedNodesFilter(this, context));
      }
    }
  }

  /**
   * Removes providers installed from {@link #installScopeListeners(GraphContext, OptionHandler)}
   * @param context is the actual context
   * @param oh holds the options
   * @see #installScopeListeners(GraphContext, OptionHandler)
   */
  protected void removeScopeListeners(GraphContext context, OptionHandler oh) {
    if (scopeSelectedEdgesKey.equals(oh.getString(scopeKey))) {
      // Skips removal when the provider was there before installScopeListeners ran.
      if (!this.selectedEdgesHandled) {
        return;
      }
      // Reset before removal so a repeated call removes nothing further.
      this.selectedEdgesHandled = false;
      context.removeDataProvider(GC.SELECTED_EDGES);
      if (!FeatureFlags.enabled) {
        return;
      }
    }
    if (scopeEdgesAtSelectedNodesKey.equals(oh.getString(scopeKey))) {
      if (this.nodeEdgesHandled) {
        this.nodeEdgesHandled = false;
        context.removeDataProvider(GC.SELECTED_NODES);
      }
    }
  }

  /**
   * Applies the settings currently supplied by the given option handler to the given edge router.
   *
   * @param edgeRouter holds the results
   * @param oh holds preferences
   */
  protected void applyRouterSettings(EdgeRouterConfig edgeRouter, OptionHandler oh) {
    // Read once so every branch below sees the same value.
    boolean flag = FeatureFlags.enabled;
    // edge set
    String scopeString = oh.getString(scopeKey);
    // With FeatureFlags.enabled false, the scope becomes 4 for edges at selected nodes, 0 for all
    // edges and 2 for selected edges; createOptions reads the same byte back, where only 0 selects
    // all edges.
    if (scopeEdgesAtSelectedNodesKey.equals(scopeString)) {
      edgeRouter.setScope((byte) 4);
    }
    if (!scopeEdgesAtSelectedNodesKey.equals(scopeString) || flag) {
      if (scopeAllEdgesKey.equals(scopeString)) {
        edgeRouter.setScope((byte) 0);
        if (flag) {
          edgeRouter.setScope((byte) 2);
        }
      } else {
        edgeRouter.setScope((byte) 2);
      }
    }

    RouterParams routerParameters = edgeRouter.getRouterParams();
    // optimization strategy
    String optimizationStrategy = oh.getString(optimizationStrategyKey);
    SegmentParams segmentParameters = routerParameters.getSegmentParams();
    // With the flag false, every strategy keeps bend cost 3 and only the crossing cost changes: 1
    // for balanced, 0 for minimize bends, 5 for minimize crossings.
    boolean balanced = optimizationStrategy.equals(strategyBalancedKey);
    if (balanced) {
      segmentParameters.setBendCost(3.0);
      segmentParameters.setEdgeCrossingCost(1.0);
    }
    if (!balanced || flag) {
      if (optimizationStrategy.equals(strategyMinimizeBendsKey)) {
        segmentParameters.setBendCost(3.0);
        segmentParameters.setEdgeCrossingCost(0.0);
        if (flag) {
          segmentParameters.setBendCost(3.0);
          segmentParameters.setEdgeCrossingCost(5.0);
        }
      } else {
        segmentParameters.setBendCost(3.0);
        segmentParameters.setEdgeCrossingCost(5.0);
      }
    }

    // monotonic restrictions
    String monotonicRestriction = oh.getString(monotonicRestrictionKey);
    // With the flag false this inverts the mapping used in createOptions: both gives 3, horizontal
    // 2, vertical 1, and none or any other string 0.
    boolean both = monotonicRestriction.equals(monotonicBothKey);
    if (both) {
      routerParameters.setMonotonicRestriction((byte) 3);
    }
    if (!both || flag) {
      boolean horizontal = monotonicRestriction.equals(monotonicHorizontalKey);
      if (horizontal) {
        routerParameters.setMonotonicRestriction((byte) 2);
      }
      if (!horizontal || flag) {
        if (monotonicRestriction.equals(monotonicVerticalKey)) {
          routerParameters.setMonotonicRestriction((byte) 1);
          if (flag) {
            routerParameters.setMonotonicRestriction((byte) 0);
          }
        } else {
          routerParameters.setMonotonicRestriction((byte) 0);
        }
      }
    }

    // minimal distances
    routerParameters.setMinimalEdgeToEdgeDistance(oh.getDouble(minimalEdgeToEdgeDistanceKey));
    // The node-to-edge distance is set on the config itself, while the other minimal distances go
    // to RouterParams.
    edgeRouter.setMinimalNodeToEdgeDistance(oh.getDouble(minimalNodeToEdgeDistanceKey));
    routerParameters.setMinimalNodeCornerDistance(oh.getDouble(minimalNodeCornerDistanceKey));
    routerParameters.setMinimalFirstSegmentLength(oh.getDouble(minimalFirstSegmentLengthKey));
    routerParameters.setMinimalLastSegmentLength(oh.getDouble(minimalLastSegmentLengthKey));

    // grid settings
    if (oh.getBool(gridEnabledKey)) {
      double gridPitch = oh.getDouble(gridSpacingKey);
      // The grid origin is fixed at 0,0 and only the spacing comes from the dialog, so a spacing
      // of 10 gives GridSettings(0.0, 0.0, 10.0).
      edgeRouter.setGrid(new GridSettings(0.0, 0.0, gridPitch));
      if (flag) {
        edgeRouter.setGrid(null);
      }
    } else {
      // No grid when the box is unticked, whatever spacing the dialog shows.
      edgeRouter.setGrid(null);
    }

    // routing options
    edgeRouter.setConsiderNodeLabels(oh.getBool(considerNodeLabelsKey));
    edgeRouter.setConsiderEdgeLabels(oh.getBool(considerEdgeLabelsKey));
    edgeRouter.setReroutingEnabled(oh.getBool(enableReroutingKey));

  // polyline routing options
    edgeRouter.setPolylineRoutingEnabled(oh.getBool(enablePolylineRoutingKey));
    // Copied even when polyline routing is switched off.
    edgeRouter.setPreferredPolylineSegmentLength(oh.getDouble(preferredPolylineSegmentLengthKey));

    // maximal duration (in seconds, 0 = no limit)
    int maximalDuration = oh.getInt(maximalDurationKey);
    // With the flag false, 0 becomes Long.MAX_VALUE and any other value is multiplied by 1000 as
    // an int, so 30 becomes 30000.
    if (maximalDuration == 0) {
      edgeRouter.setMaximalDuration(Long.MAX_VALUE);
    }
    if (maximalDuration != 0 || flag) {
      edgeRouter.setMaximalDuration(maximalDuration * 1000);
    }
  }
}
