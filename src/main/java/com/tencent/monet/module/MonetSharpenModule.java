/*
 * Sharpen module: build creates a new sharpen operator with its own input data and returns it as
 * the only operator, replacing any earlier operator reference. setImageSharpness stores a value
 * whose magnitude is at most 1, within a small tolerance, and marks it changed.
 * getModuleProcessParams then emits image_sharpness_key once per change. build must run before a
 * changed value is fetched, because the parameter is keyed by that operator's identifier.
 */
package com.tencent.monet.module;

import com.tencent.monet.api.module.singleinput.IMonetSharpenModule;
import com.tencent.monet.module.operator.MonetSharpenOperator;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;
import com.tencent.monet.process.core.MonetProcessParams;

import java.util.ArrayList;

@MonetModuleInner.ModuleAnnotation("MonetSharpenModule")
public class MonetSharpenModule extends MonetModuleInner implements IMonetSharpenModule {

    public static final String MODULE_NAME = "ImageSharpen";

    public static final String MODULE_INPUT = "image_sharpen_input";
    public static final MonetOperatorData INPUT_DATA =
            new MonetOperatorData(MODULE_INPUT, 5);

    /**
     * Null until build runs, and reassigned on every build.
     */
    public MonetSharpenOperator mSharpenOperator;

    /**
     * Tolerance allowed above magnitude 1 in setImageSharpness.
     */
    public final static float SCALE_EPSILON = 0.00001f;

    //shader sharpness db key word
    public static final String IMAGE_SHARPNESS_KEY = "image_sharpness_key";

    //whether user changes special config param
    public volatile boolean mIsParamsChanged = false;

    //sharpen param
    public float mImageSharpness = 0.05f;

    public MonetSharpenModule() {
        super(MODULE_NAME, INPUT_DATA);
    }

    private MonetProcessParams createMonetParam(MonetOperator operator, String key, String value) {
        return new MonetProcessParams(operator.getOpIdentifier(), key, value);
    }

    /**
     * Synchronized like setImageSharpness, so the value and its flag are read and cleared
     * together.
     */
    private synchronized ArrayList<MonetProcessParams> getNormalParams() {
        ArrayList<MonetProcessParams> params = new ArrayList<>();
        if (mIsParamsChanged) {
            params.add(createMonetParam(mSharpenOperator, IMAGE_SHARPNESS_KEY, Float.toString(mImageSharpness)));
            mIsParamsChanged = false;
        }
        return params;
    }

    @Override
    public ArrayList<MonetOperator> build() {
        // A fresh MonetOperatorData with the same name and number is built here instead of reusing
        // the static INPUT_DATA.
        MonetOperatorData inputData =
                new MonetOperatorData(MODULE_INPUT, 5);

        mSharpenOperator = new MonetSharpenOperator();
        mSharpenOperator.addInput(inputData);
        ArrayList<MonetOperator> ops = new ArrayList<>();
        ops.add(mSharpenOperator);
        return ops;
    }

    @Override
    public ArrayList<MonetProcessParams> getModuleProcessParams() {
        ArrayList<MonetProcessParams> params = new ArrayList<>();
        params.addAll(getNormalParams());
        return params;
    }

    @Override
    public String getModuleType() {
        return "MonetSharpenModule";
    }

    @Override
    public synchronized void setImageSharpness(float value) {

        //illegal parameters don't effect the living process
        if (Math.abs(value) - 1.0f > SCALE_EPSILON)
            return;

        mImageSharpness = value;
        // The change is picked up by the next getModuleProcessParams call.
        mIsParamsChanged = true;
    }

}
