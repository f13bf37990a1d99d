/*
 * Applies body beauty effects of chosen types and strengths to the first input frame through
 * AEBodyBeauty. Requested types and strengths are kept in fields, so values set before onInit, or
 * between a clear and the next init, are replayed when a new AEBodyBeauty is built.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.ttpicmodule.AEBodyBeauty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyBeautyFilter extends Filter {
    public AEBodyBeauty bodyBeauty;
    /**
     * Holds types in the order they were first requested, each one once; onInit applies them in
     * this order.
     */
    public ArrayList<Integer> types;
    public Map<Integer, Integer> strengths;

    public BodyBeautyFilter() {
        super();
        bodyBeauty = null;
        types = new ArrayList<>();
        strengths = new HashMap<>();
    }

    public void setBodyBeautyLevel(int type, int level) {
        post(new Runnable() {
            @Override
            public void run() {
                // A type is applied only the first time it is seen; later calls for it only change
                // its strength.
                if (!types.contains(type)) {
                    types.add(type);
                    if (bodyBeauty != null) {
                        bodyBeauty.apply(type);
                    }
                }
                // The strength is stored even with no live bodyBeauty, so onInit can replay it.
                strengths.put(type, level);
                if (bodyBeauty != null) {
                    bodyBeauty.setBodyBeautyStrength(type, level);
                } else {
                    LogUtils.w(tag, "setBodyBeautyLevel: filter is null");
                }
            }
        });
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        bodyBeauty = new AEBodyBeauty();
        // Every type is applied with render mode 2 before any strength is set.
        for (int type : types) {
            bodyBeauty.apply(type);
            bodyBeauty.setRenderMode(type, 2);
        }
        for (Map.Entry<Integer, Integer> entry : strengths.entrySet()) {
            bodyBeauty.setBodyBeautyStrength(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        bodyBeauty.clear();
        bodyBeauty = null;
    }

    @Override
    public Frame onRender(List<Frame> textures, long timestampUs) {
        Frame inputTexture = textures.get(0);
        if (bodyBeauty == null) {
            return inputTexture;
        }
        return bodyBeauty.render(inputTexture);
    }
}
