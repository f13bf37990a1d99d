/*
 * Applies face beauty adjustments to the first input frame with AEFaceBeauty, using face points
 * from the context's videoFaceDetect result. A level for each beauty type is kept in a map and
 * replayed whenever onInit builds a new AEFaceBeauty. onInit also requests face detection and
 * onClear withdraws it. Between a clear and the next init, frames pass through.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AEFaceBeauty;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.config.BeautyRealConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceBeautyFilter extends Filter {
    public AEFaceBeauty faceBeauty;
    /**
     * Latest level for each type; setting a type again overwrites its earlier level.
     */
    public Map<BeautyRealConfig.TYPE, Integer> levels;

    public FaceBeautyFilter() {
        super();
        faceBeauty = null;
        levels = new HashMap<>();
    }

    public void setFaceBeautyLevel2(BeautyRealConfig.TYPE type, final int level) {
        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(tag, "setBeautyFaceLevel: " + type + ", " + level);
                // Stored before the null check, so a level set while no instance exists is applied
                // on the next onInit.
                levels.put(type, level);
                if (faceBeauty != null) {
                    faceBeauty.setFaceBeautyLevel(type, level);
                }
            }
        });
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        faceBeauty = new AEFaceBeauty();
        faceBeauty.apply();
        faceBeauty.setRenderMode(2);
        for (Map.Entry<BeautyRealConfig.TYPE, Integer> entry : levels.entrySet()) {
            faceBeauty.setFaceBeautyLevel(entry.getKey(), entry.getValue());
        }
        context.requestFaceDetect(true);
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        context.requestFaceDetect(false);
        faceBeauty.clear();
        faceBeauty = null;
    }

    @Override
    public Frame onRender(List<Frame> textures, long timestampUs) {
        Frame inputTexture = textures.get(0);
        if (faceBeauty == null || context == null) {
            return inputTexture;
        }
        // Video size and detection scale are set again on every frame, so a change in input size
        // takes effect at once.
        faceBeauty.setVideoSize(inputTexture.width, inputTexture.height,
                context.effectParams.getScale("videoFaceDetect").floatValue());
        PTFaceAttr faceAttr = (PTFaceAttr) context.config.getResult("videoFaceDetect");
        // A missing face result does not skip rendering here; the frame is still rendered, just
        // without new face status for this frame.
        if (faceAttr != null) {
            faceBeauty.setFaceStatus(faceAttr.getAllFacePoints(), faceAttr.getAllFaceAngles(),
                    faceAttr.getFaceDetectScale(), faceAttr.getRotation());
        }
        return faceBeauty.render(inputTexture);
    }
}
