/*
 * Extends the base model info with three strings, engine config JSON, model scale and model shape
 * JSON, each with a plain setter and getter. The constructor only forwards path, package name and
 * type to the base class, so the three fields stay null until set.
 */
package com.tencent.monet.module;

import com.tencent.monet.api.data.MonetTVMSRModelInfo;

public class MonetTVMSRModelDetailInfo extends MonetTVMSRModelInfo {
  public String mEngineConfigJsonString;
  /**
   * The scale is kept as a string and is not parsed here.
   */
  public String mModelScale;
  public String mModelShapeJsonString;

  public MonetTVMSRModelDetailInfo(String modelPath, String modelPackageName, int modelType) {
    super(modelPath, modelPackageName, modelType);
  }

  public void setEngineConfig(String engineConfig) {
    mEngineConfigJsonString = engineConfig;
  }

  public void setModelScale(String modelScale) {
    mModelScale = modelScale;
  }

  public void setModelShape(String shape) {
    mModelShapeJsonString = shape;
  }

  public String getEngineConfig() {
    return mEngineConfigJsonString;
  }

  public String getModelScale() {
    return mModelScale;
  }

  public String getModelShape() {
    return mModelShapeJsonString;
  }
}
