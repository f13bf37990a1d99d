/*
 * Reshapes faces in the first input frame with AEFaceTransform. A level for each type is kept in a
 * map and replayed into each new instance on onInit. onInit requests face detection and onClear
 * releases it, so the two calls come in pairs. Each frame reads the videoFaceDetect result from
 * the context, and the transform runs only when that result is present.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AEFaceTransform;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.config.BeautyRealConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceTransformFilter extends Filter {
    public AEFaceTransform faceTransform;
    public Map<BeautyRealConfig.TYPE, Integer> levels;

    public FaceTransformFilter() {
        super();
        faceTransform = null;
        levels = new HashMap<>();
    }

    public void setFaceTransformLevel2(BeautyRealConfig.TYPE type, final int level) {
        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(tag, "setFaceTransformLevel: " + type + ", " + level);
                // Stored before the null check, so a level set while no instance exists is applied
                // on the next onInit.
                levels.put(type, level);
                if (faceTransform == null) {
                    return;
                }
                faceTransform.setFaceTransformLevel(type, level);
            }
        });
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        faceTransform = new AEFaceTransform();
        faceTransform.apply();
        faceTransform.setRenderMode(2);
        for (Map.Entry<BeautyRealConfig.TYPE, Integer> entry : levels.entrySet()) {
            faceTransform.setFaceTransformLevel(entry.getKey(), entry.getValue());
        }
        context.requestFaceDetect(true);
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        context.requestFaceDetect(false);
        faceTransform.clear();
        faceTransform = null;
    }

    @Override
    public Frame onRender(List<Frame> textures, long timestampUs) {
        Frame inputTexture = textures.get(0);
        PTFaceAttr faceAttr = (PTFaceAttr) context.config.getResult("videoFaceDetect");
        // Without a face result the frame is returned untouched rather than rendered without face
        // data.
        if (faceTransform == null || faceAttr == null) {
            return inputTexture;
        }
        // Size, scale and face status are refreshed on every frame before render, in that order.
        faceTransform.setVideoSize(inputTexture.width, inputTexture.height,
                context.effectParams.getScale("videoFaceDetect").floatValue());
        faceTransform.setFaceStatus(faceAttr.getAllFacePoints(), faceAttr.getAllFaceAngles(),
                faceAttr.getFaceDetectScale(), faceAttr.getRotation());
        return faceTransform.render(inputTexture);
    }
}
