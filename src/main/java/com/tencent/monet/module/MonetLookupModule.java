/*
 * Lookup-table filter module that holds one lookup operator, created in the constructor, and
 * forwards LUT path, intensity, enable and separator-ratio settings to it as process parameters.
 * Each setter stores a value and raises a matching update flag. getModuleProcessParams emits a
 * parameter only for raised flags and then clears them, so each change is sent once. All four
 * flags start true, so the first call sends intensity 1.0, enable 1.0 and ratio 1.0; the path is
 * sent only once a non-empty path exists.
 */
package com.tencent.monet.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.monet.api.module.singleinput.IMonetLookupModule;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;
import com.tencent.monet.module.operator.lookup.MonetLookupOperator;
import com.tencent.monet.process.core.MonetProcessParams;

import java.io.File;
import java.util.ArrayList;

import u.y.n.i.c_2;

@MonetModuleInner.ModuleAnnotation("MonetLookupModule")
public class MonetLookupModule extends MonetModuleInner implements IMonetLookupModule {
  public static final String TAG = "MonetLookupModule";
  public static final String MODULE_NAME = "Lookup";
  public static final String MODULE_INPUT = "lookup_input";

  /**
   * setLutPath accepts only images that decode to exactly 512 by 512 pixels.
   */
  public static final int VALID_LOOKUP_IMAGE_WIDTH = 512;
  public static final int VALID_LOOKUP_IMAGE_HEIGHT = 512;

  public static final MonetOperatorData INPUT_DATA =
      new MonetOperatorData(MODULE_INPUT, 5);

  public static final String LOOKUP_MODULE_LUT_ENABLE = "lookup_lut_enable";
  public static final String LOOKUP_MODULE_LUT_PATH = "lookup_lut_path";
  public static final String LOOKUP_MODULE_INTENSITY = "lookup_intensity"; // 过滤强度
  public static final String LOOKUP_MODULE_SEP_RATIO = "lookup_separate_ratio"; // 分界线位置

  public String mLookUpImagePath = "";
  /**
   * While the path is empty, this flag stays true, because emission also needs a non-empty path.
   */
  public boolean mUpdateLookupImagePath = true;

  public float mIntensity = 1.0f;
  public boolean mUpdateIntensity = true;

  public boolean mLutEnable = true;
  public boolean mUpdateLutEnable = true;

  public float mDisplaySeparatePosition = 1.0f;
  public boolean mUpdateSeparateRatio = true;

  public MonetLookupOperator mLookupOperator;

  public MonetLookupModule() {
    super(MODULE_NAME, INPUT_DATA);

    mLookupOperator = new MonetLookupOperator();
    mLookupOperator.addInput(INPUT_DATA);
  }

  @Override
  public ArrayList<MonetOperator> build() {
    ArrayList<MonetOperator> ops = new ArrayList<>();
    ops.add(mLookupOperator);

    return ops;
  }

  @Override
  public ArrayList<MonetProcessParams> getModuleProcessParams() {
    ArrayList<MonetProcessParams> params = new ArrayList<>();
    // An empty path is never emitted, and in that case the flag is not cleared.
    if (mUpdateLookupImagePath && !TextUtils.isEmpty(mLookUpImagePath)) {
      params.add(new MonetProcessParams(mLookupOperator.getOpIdentifier(),
          LOOKUP_MODULE_LUT_PATH, mLookUpImagePath));
      mUpdateLookupImagePath = false;
    }

    if (mUpdateIntensity) {
      params.add(new MonetProcessParams(mLookupOperator.getOpIdentifier(),
          LOOKUP_MODULE_INTENSITY, String.valueOf(mIntensity)));
      mUpdateIntensity = false;
    }

    if (mUpdateLutEnable) {
      params.add(new MonetProcessParams(mLookupOperator.getOpIdentifier(),
          LOOKUP_MODULE_LUT_ENABLE, String.valueOf(mLutEnable ? 1.0f : 0.0f)));
      mUpdateLutEnable = false;
    }

    if (mUpdateSeparateRatio) {
      params.add(new MonetProcessParams(mLookupOperator.getOpIdentifier(),
          LOOKUP_MODULE_SEP_RATIO, String.valueOf(mDisplaySeparatePosition)));
      mUpdateSeparateRatio = false;
    }

    return params;
  }

  @Override
  public String getModuleType() {
    return TAG;
  }

  @Override
  public boolean setLutPath(String path) {
    if (TextUtils.isEmpty(path)) {
      c_2.h(TAG, "lut path is empty");
      return false;
    }

    // The existence check comes before decoding, so a missing file gets its own log message.
    File lutFile = new File(path);
    if (!lutFile.exists()) {
      c_2.h(TAG, "lut file at path:" + path + " not exist");
      return false;
    }

    // decodeFile returns null for a file it cannot decode, and that also counts as invalid. The
    // bitmap is used only for its size and is not kept.
    Bitmap lutBitmap = BitmapFactory.decodeFile(path);
    if (lutBitmap == null || lutBitmap.getWidth() != VALID_LOOKUP_IMAGE_WIDTH
        || lutBitmap.getHeight() != VALID_LOOKUP_IMAGE_HEIGHT) {
      c_2.h(TAG, "invalid lut file:" + path);
      return false;
    }

    // The path is stored only after every check passes, so a rejected path leaves the previous
    // path and its flag unchanged.
    mLookUpImagePath = path;
    mUpdateLookupImagePath = true;

    return true;
  }

  @Override
  public void setIntensity(float value) {
    // Clamps to the range 0 to 1. Example: 1.7 becomes 1.0 and -0.2 becomes 0.0.
    mIntensity = (float) Math.max(0, Math.min(1, value));
    mUpdateIntensity = true;
  }

  @Override
  public void enableLut(boolean on) {
    mLutEnable = on;
    // The flag is raised even when the value is unchanged, so the value is sent again.
    mUpdateLutEnable = true;
  }

  @Override
  public void setSeparateRatio(float ratio) {
    // Clamped to 0 to 1 in the same way as intensity.
    mDisplaySeparatePosition = (float) Math.max(0, Math.min(1, ratio));
    mUpdateSeparateRatio = true;
  }
}
