/*
 * Grayscale module: each build call creates a new grayscale operator, gives it the shared static
 * INPUT_DATA as input, and returns it as the module's only operator. The module defines no process
 * parameters of its own.
 */
package com.tencent.monet.module;

import com.tencent.monet.api.module.singleinput.IMonetGrayscaleModule;
import com.tencent.monet.module.operator.MonetGrayscaleOperator;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;

import java.util.ArrayList;

/**
 * grayscale module
 */
@MonetModuleInner.ModuleAnnotation("MonetGrayscaleModule")
public class MonetGrayscaleModule extends MonetModuleInner implements IMonetGrayscaleModule {
  
  public static final String MODULE_NAME = "Grayscale";

  public static final String MODULE_INPUT = "grayscale_input";
  /**
   * This static object is shared by every instance and is added to each operator that build
   * creates.
   */
  public static final MonetOperatorData INPUT_DATA =
          new MonetOperatorData(MODULE_INPUT, 5);

  public MonetGrayscaleModule() {
    super(MODULE_NAME, INPUT_DATA);
  }

  @Override
  public ArrayList<MonetOperator> build() {
    // A new operator is made on every build call, and the module keeps no reference to it.
    MonetOperator operator =
            new MonetGrayscaleOperator();
    operator.addInput(INPUT_DATA);

    ArrayList<MonetOperator> ops = new ArrayList<>();
    ops.add(operator);

    return ops;
  }

  @Override
  public String getModuleType() {
    return "MonetGrayscaleModule";
  }
}
