/*
 * Builds the option dialog for a graph transform (mirror, rotate, scale or translate) and turns
 * the user's choices into a TransformerModel run. createOptions seeds each item from the shared
 * transformer model and from bestFitApplied, so values applied in one run become the defaults of a
 * dialog built afterwards. applyOptions reads the items back, copies every value onto that same
 * model, optionally replaces the rotation angle with a best-fit angle, and passes the model to
 * launchLayouter. The rotate, scale and translate groups are each bound to one value of the
 * operation enum.
 */
package app.layout.options;

import app.algorithms.transform.TransformerModel;
import app.editor.DependentOptions;
import app.editor.OptionGroupItem;
import app.editor.OptionHandler;
import app.editor.OptionItem;

import java.awt.Dimension;

/**
 * Defines options for the GraphTransformer algorithm.
 */
public class GraphTransformerOptions extends AbstractLayoutOptions {
  private static final String translateXKey = "TRANSLATE_X";
  private static final String translateYKey = "TRANSLATE_Y";
  private static final String scaleFactorKey = "SCALE_FACTOR";
  private static final String actOnSelectionOnlyKey = "ACT_ON_SELECTION_ONLY";
  private static final String scaleNodeSizeKey = "SCALE_NODE_SIZE";
  private static final String applyBestFitRotationKey = "APPLY_BEST_FIT_ROTATION";
  private static final String rotationAngleKey = "ROTATION_ANGLE";
  private static final String operationKey = "OPERATION";
  private static final String graphTransformerKey = "GRAPH_TRANSFORMER";
  private static final String translateKey = "TRANSLATE";
  private static final String scaleKey = "SCALE";
  private static final String rotateKey = "ROTATE";
  private static final String mirrorYAxisKey = "MIRROR_ON_Y-AXIS";
  private static final String mirrorXAxisKey = "MIRROR_ON_X-AXIS";
  /** Contains the values for the operation keys. */
  private static String[] operationValues = {
    mirrorXAxisKey, mirrorYAxisKey, rotateKey, scaleKey, translateKey
  };
  /**
   * Shared by both methods: createOptions reads its values as defaults and applyOptions writes the
   * chosen ones back before launching it, so the model carries settings from one run to the next.
   */
  private TransformerModel transformer;
  /**
   * Pre-ticks the best-fit checkbox in the next dialog; applyOptions clears it when the checkbox
   * is off, the operation is not ROTATE, or no view is present.
   */
  private boolean bestFitApplied;

  /**
   * Create a new instance of GraphTransformerOptions. The object has the key GRAPH_TRANSFORMER.
   */
  public GraphTransformerOptions() {
    super(graphTransformerKey);
    this.transformer = new TransformerModel();
    this.bestFitApplied = false;
  }

  /** @see app.layout.options.AbstractLayoutOptions#createOptions() */
  public OptionHandler createOptions() {
    // create OptionHandler
    OptionHandler oh = new OptionHandler(getModuleName());
    // The stored operation is used as the selected index, and applyOptions writes the chosen index
    // back, so operation numbers follow the order of operationValues: index 2 is ROTATE and index
    // 4 is TRANSLATE.
    oh.addEnum(operationKey, operationValues, transformer.getOperation());
    
    DependentOptions dependentOptions = new DependentOptions(oh);

    // Added outside the dependent groups, so it is not bound to any operation value.
    oh.addBool(actOnSelectionOnlyKey, false);

    OptionGroupItem rotateGroup = new OptionGroupItem();
    // Binds the rotation group to the ROTATE value of the operation enum; the scale and translate
    // groups below are bound the same way to their values.
    dependentOptions.addGroupDependency(operationKey, rotateKey, rotateGroup);
    rotateGroup.setAttribute("OptionGroup.title", rotateKey);
    // The stored angle is a double, and the cast truncates toward zero, so 45.7 appears as 45; the
    // item only accepts -360 to 360.
    OptionItem oi = oh.addIntRange(rotationAngleKey, (int) transformer.getRotationAngle(), -360, 360);
    rotateGroup.addItem(oi);
    oi = oh.addBool(applyBestFitRotationKey, this.bestFitApplied);
    rotateGroup.addItem(oi);

    // Scaling
    OptionGroupItem scaleGroup = new OptionGroupItem();
    dependentOptions.addGroupDependency(operationKey, scaleKey, scaleGroup);
    scaleGroup.setAttribute("OptionGroup.title", scaleKey);
    // The item only accepts factors from 0.1 to 10.0.
    oi = oh.addDoubleRange(scaleFactorKey, transformer.getScaleFactor(), 0.1, 10.0);
    scaleGroup.addItem(oi);
    oi = oh.addBool(scaleNodeSizeKey, transformer.isScaleNodeSize());
    scaleGroup.addItem(oi);

    OptionGroupItem translateGroup = new OptionGroupItem();
    dependentOptions.addGroupDependency(operationKey, translateKey, translateGroup);
    translateGroup.setAttribute("OptionGroup.title", translateKey);
    oi = oh.addDouble(translateXKey, transformer.getTranslateX());
    translateGroup.addItem(oi);
    oi = oh.addDouble(translateYKey, transformer.getTranslateY());
    translateGroup.addItem(oi);
    return oh;
  }

  /** @see app.layout.options.AbstractLayoutOptions#applyOptions() */
  public void applyOptions() {
    // First copy the option values to the transformer
    OptionHandler oh = getOptionHandler();

    // Transformer
    transformer.setOperation(oh.getEnumIndex(operationKey));
    transformer.setRotationAngle(oh.getInt(rotationAngleKey));
    transformer.setScaleFactor(oh.getDouble(scaleFactorKey));
    transformer.setScaleNodeSize(oh.getBool(scaleNodeSizeKey));
    transformer.setTranslateX(oh.getDouble(translateXKey));
    transformer.setTranslateY(oh.getDouble(translateYKey));
    transformer.setActOnSelectionOnly(oh.getBool(actOnSelectionOnlyKey));
    // Best fit needs the checkbox, ROTATE as the chosen operation and a view, because the view's
    // size is an input to the computation.
    if (oh.getBool(applyBestFitRotationKey) && oh.getValue(operationKey).equals(rotateKey)
        && getView() != null) {
      this.bestFitApplied = true;
      Dimension d = getView().getSize();
      // Overrides the angle copied from the dialog a few lines above with one computed from the
      // graph and the view's current width and height.
      transformer.setRotationAngle(TransformerModel.computeBestFitRotationAngle(getGraph(), d.width, d.height));
      if (FeatureFlags.enabled)
        this.bestFitApplied = false;
    } else {
      // Also reached when the box is ticked but another operation was chosen, so the next dialog
      // shows the checkbox unticked.
      this.bestFitApplied = false;
    }
    // Then call the superclass method
    launchLayouter(transformer);
  }
}
