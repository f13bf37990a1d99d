/*
 * Wraps a single Dolby Vision color management operator as a module and turns caller settings into
 * keyed process parameters for it. setup must succeed once before getPQMode or setPQMode will
 * work. It stores the license, config buffer and PQ mode, and the next getModuleProcessParams call
 * emits those three values once; after that, only PQ mode changes are emitted. parseParameters
 * separately maps five incoming stream keys onto operator keys and skips any value that is null or
 * empty.
 */
package com.tencent.monet.module;

import android.text.TextUtils;

import com.tencent.monet.api.module.singleinput.IMonetDolbyVisionColorManagementModule;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;
import com.tencent.monet.module.operator.dolbyvision.MonetDolbyVisionColorManagementOperator;
import com.tencent.monet.process.core.MonetProcessParams;

import java.util.ArrayList;
import java.util.Map;

import u.y.n.i.c_2;

@MonetModuleInner.ModuleAnnotation("MonetDolbyVisionColorManagementModule")
public class MonetDolbyVisionColorManagementModule
    extends MonetModuleInner implements IMonetDolbyVisionColorManagementModule {
  public static final String TAG = "MonetDolbyVisionColorManagementModule";
  public static final String MODULE_NAME = "DolbyVisionColorManagement";

  public static final String MODULE_INPUT = "dolby_vision_input";
  /**
   * The same INPUT_DATA object is passed to the superclass and added as the operator's input in
   * setupOps.
   */
  public static final MonetOperatorData INPUT_DATA =
      new MonetOperatorData("dolby_vision_input", 5, 3, 2);

  /**
   * Set only by a successful setup and never reset, so setup is one-shot for the life of the
   * instance.
   */
  public boolean mDVMASetuped = false;
  public String mDVMALicense = null;
  public String mDVMAConfigBuffer = null;
  /**
   * Becomes true once license, config buffer and PQ mode have been emitted, which stops
   * getDVMASetupParams from sending them again.
   */
  public boolean mDVMASetupParamConfiged = false;
  public int mPQMode = 0;
  /**
   * Raised by setPQMode and cleared by getDVMANormalParams, so each change is emitted once.
   */
  public boolean mIsPQModeChanged = false;

  public MonetDolbyVisionColorManagementOperator mDolbyVisionColorManagementOperator;

  public MonetDolbyVisionColorManagementModule() {
    super(MODULE_NAME, INPUT_DATA);

    // The operator is created here, so it already exists when build, parseParameters or the
    // parameter getters first read it.
    setupOps();
  }

  private MonetProcessParams createMonetParam(MonetOperator operator, String key, String value) {
    return new MonetProcessParams(operator.getOpIdentifier(), key, value);
  }

  /**
   * Emits the PQ mode only when it has changed since the last emission. Example: after
   * setPQMode(1), the first call returns dolby_vision_pq_mode "1" and the next call returns an
   * empty list.
   */
  private ArrayList<MonetProcessParams> getDVMANormalParams() {
    ArrayList<MonetProcessParams> params = new ArrayList<>();
    if (mIsPQModeChanged) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_pq_mode",
          Integer.toString(mPQMode)));
      mIsPQModeChanged = false;
    }
    return params;
  }

  /**
   * Returns an empty list before setup and after the first emission. The one non-empty result
   * carries license, config buffer and PQ mode, in that order.
   */
  private synchronized ArrayList<MonetProcessParams> getDVMASetupParams() {
    ArrayList<MonetProcessParams> params = new ArrayList<>();
    if (mDVMASetuped && !mDVMASetupParamConfiged) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_license", mDVMALicense));
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_config_buffer",
          mDVMAConfigBuffer));
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_pq_mode",
          Integer.toString(mPQMode)));
      mDVMASetupParamConfiged = true;
    }
    return params;
  }

  private void setupOps() {
    mDolbyVisionColorManagementOperator = new MonetDolbyVisionColorManagementOperator();
    mDolbyVisionColorManagementOperator.addInput(INPUT_DATA);
  }

  @Override
  public ArrayList<MonetOperator> build() {
    ArrayList<MonetOperator> ops = new ArrayList<>();
    try {
      // setting operator in dedicated module, no inter-module connection
      ops.add(mDolbyVisionColorManagementOperator);
    } catch (Exception ex) {
      c_2.f(TAG, "build protocol, ex=" + ex.toString());
    }

    return ops;
  }

  @Override
  public ArrayList<MonetProcessParams> parseParameters(Map<String, String> parameters) {
    ArrayList<MonetProcessParams> params = new ArrayList<>();
    String mediaProfile = parameters.get("input_dolby_vision_profile");
    if (!TextUtils.isEmpty(mediaProfile)) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_profile", mediaProfile));
    }

    String ccid = parameters.get("input_dolby_vision_ccid");
    if (!TextUtils.isEmpty(ccid)) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_ccid", ccid));
    }

    String flush = parameters.get("codec_flush");
    if (!TextUtils.isEmpty(flush)) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_codec_flush", flush));
    }

    String pts = parameters.get("packet_pts_ms");
    if (!TextUtils.isEmpty(pts)) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_packet_pts_ms", pts));
    }

    String matrix = parameters.get("surface_texture_transform_matrix");
    if (!TextUtils.isEmpty(matrix)) {
      params.add(createMonetParam(mDolbyVisionColorManagementOperator,
          "dolby_vision_transform_matrix", matrix));
    }

    return params;
  }

  @Override
  public ArrayList<MonetProcessParams> getModuleProcessParams() {
    ArrayList<MonetProcessParams> params = new ArrayList<>();
    // Setup parameters go into the list ahead of any PQ mode change.
    params.addAll(getDVMASetupParams());

    params.addAll(getDVMANormalParams());

    return params;
  }

  @Override
  public String getModuleType() {
    return "MonetDolbyVisionColorManagementModule";
  }

  @Override
  public synchronized void setup(String license, String configBuffer, int pqMode)
      throws IllegalArgumentException, IllegalStateException {
    // A second call throws even when its arguments differ, and it leaves the stored values
    // untouched.
    if (mDVMASetuped) {
      throw new IllegalStateException("call setup more than once");
    }

    // All checks run before any field is written, so a rejected call leaves the module un-setup
    // and setup can be called again.
    if (license == null || license.isEmpty() || configBuffer == null || configBuffer.isEmpty()) {
      throw new IllegalArgumentException("license or configBuffer is null or empty");
    }

    // Accepted PQ modes are 0, 1 and 2. Values such as -1 or 3 are rejected.
    if (pqMode < 0 || pqMode > 2) {
      throw new IllegalArgumentException("invalid pqMode=" + pqMode);
    }

    mDVMALicense = license;
    mDVMAConfigBuffer = configBuffer;
    mPQMode = pqMode;

    // The flag is raised only after all three values are stored.
    mDVMASetuped = true;
  }

  @Override
  public synchronized int getPQMode() throws IllegalStateException {
    if (mDVMASetuped) {
      // Returns the current value, including a change that has not yet been emitted.
      return mPQMode;
    } else {
      throw new IllegalStateException("setup module first");
    }
  }

  @Override
  public synchronized void setPQMode(int pqMode)
      throws IllegalStateException, IllegalArgumentException {
    if (!mDVMASetuped) {
      throw new IllegalStateException("setup module first");
    }

    if (pqMode < 0 || pqMode > 2) {
      throw new IllegalArgumentException("invalid pqMode=" + pqMode);
    }

    mPQMode = pqMode;
    // Marks the new mode for the next getModuleProcessParams call.
    mIsPQModeChanged = true;
  }

  @Override
  public void moduleWillRemove() {}
}
