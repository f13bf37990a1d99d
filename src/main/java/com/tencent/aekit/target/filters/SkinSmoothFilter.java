/*
 * Smooths skin in the first input frame with AESmooth, guided by face points from the context's
 * videoFaceDetect result. The level is kept in a field that starts at 50. Each onInit applies that
 * level together with denoising. Face detection is requested on init and released on clear.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AESmooth;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;

import java.util.List;

public class SkinSmoothFilter extends Filter {
    public AESmooth smooth;
    /**
     * setSmoothLevel2 writes this only inside the posted runnable, so until that runnable runs,
     * onInit uses the previous level.
     */
    public volatile int level;

    public SkinSmoothFilter() {
        super();
        smooth = null;
        level = 50;
    }

    public void setSmoothLevel2(final int level) {
        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(tag, "setSmoothLevel: " + level);
                SkinSmoothFilter.this.level = level;
                if (smooth == null) {
                    return;
                }
                smooth.setSmoothLevel(level);
            }
        });
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        smooth = new AESmooth();
        smooth.apply();
        smooth.setRenderMode(2);
        smooth.setSmoothLevel(level);
        smooth.enableDenoise(true);
        context.requestFaceDetect(true);
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        context.requestFaceDetect(false);
        smooth.clear();
        smooth = null;
    }

    @Override
    public Frame onRender(List<Frame> textures, long timestampUs) {
        Frame inputTexture = textures.get(0);
        PTFaceAttr faceAttr = (PTFaceAttr) context.config.getResult("videoFaceDetect");
        // With no face result, no smoothing is done for this frame.
        if (smooth == null || faceAttr == null) {
            return inputTexture;
        }
        smooth.setSharpenSize(inputTexture.width, inputTexture.height);
        // The face-status size is the frame size times the detection scale, truncated: a 720x1280
        // frame at scale 0.25 gives 180x320. Rotation comes from effectParams, not from the face
        // result.
        smooth.setFaceStatus(faceAttr.getAllFacePoints(), (int) (inputTexture.width * faceAttr.getFaceDetectScale()),
                (int) (inputTexture.height * faceAttr.getFaceDetectScale()), context.effectParams.getRotation());
        return smooth.render(inputTexture);
    }
}
