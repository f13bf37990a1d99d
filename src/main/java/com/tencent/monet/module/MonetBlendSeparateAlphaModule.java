/*
 * Defines a module that blends using separate alpha and is built from a single
 * MonetBlendSeparateAlphaOperator fed by the module's RGBA input.
 */
package com.tencent.monet.module;

import android.opengl.GLES30;

import androidx.annotation.NonNull;

import com.tencent.monet.api.module.singleinput.IMonetBlendSeparateAlphaModule;
import com.tencent.monet.module.operator.MonetBlendSeparateAlphaOperator;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;

import java.util.ArrayList;

@MonetModuleInner.ModuleAnnotation("MonetBlendSeparateAlphaModule")
public class MonetBlendSeparateAlphaModule extends MonetModuleInner
        implements IMonetBlendSeparateAlphaModule {

    public static final String MODULE_NAME = "BlendSeparateAlpha";

    public static final String MODULE_INPUT = "blend_separate_alpha_input";
    /**
     * One shared static descriptor serves as both the module's declared input and the operator's
     * input, which connects the two.
     */
    public static final MonetOperatorData INPUT_DATA
            = new MonetOperatorData(MODULE_INPUT, GLES30.GL_RGBA);

    public MonetOperator mBlendSeparateAlphaOperator;

    public MonetBlendSeparateAlphaModule() {
        super(MODULE_NAME, INPUT_DATA);
    }

    @NonNull
    @Override
    public ArrayList<MonetOperator> build() {
        MonetOperator oper = new MonetBlendSeparateAlphaOperator();
        oper.addInput(INPUT_DATA);

        ArrayList<MonetOperator> list = new ArrayList<>();
        list.add(oper);

        // Each build call creates a new operator and replaces the one kept here.
        mBlendSeparateAlphaOperator = oper;

        return list;
    }

    @Override
    public String getModuleType() {
        // Returns the same string as the annotation value, not MODULE_NAME, which is passed to the
        // superclass.
        return "MonetBlendSeparateAlphaModule";
    }
}
