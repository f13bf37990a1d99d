/*
 * Renders a sticker material over the first input frame, driven by face, hand, body and
 * segmentation results that it reads from the shared context. The constructor parses the material
 * once. onInit builds the AESticker from it and turns on the detectors the material needs. onClear
 * turns those same detectors off and drops the sticker. onRender feeds the latest detection
 * results into the sticker, then runs its two filter passes. Until onInit gets through all its
 * checks, sticker stays null and frames pass through untouched.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AESticker;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.PTFaceDetector;
import com.tencent.ttpic.openapi.PTSegAttr;
import com.tencent.ttpic.openapi.model.VideoMaterial;
import com.tencent.ttpic.openapi.ttpicmodule.PTSegmenter;
import com.tencent.ttpic.openapi.util.VideoMaterialUtil;
import com.tencent.ttpic.openapi.util.VideoSDKMaterialParser;

import java.util.List;

public class AEStickerFilter extends Filter {
    /**
     * Null until applySticker passes every check, and null again after onClear; onRender treats
     * null as pass-through.
     */
    public AESticker sticker;
    public volatile VideoMaterial material;

    /**
     * These flags are set by applySticker from the material and read by onClear, so only the
     * detectors that were requested get released.
     */
    public boolean gestureDetect;
    public boolean bodyDetect;
    public boolean segment;
    public boolean needFaceInfo;

    public volatile boolean muteState;

    public AEStickerFilter(String materialPath) {
        super();
        sticker = null;
        material = null;
        gestureDetect = false;
        bodyDetect = false;
        segment = false;
        needFaceInfo = false;
        muteState = false;

        material = VideoSDKMaterialParser.parseVideoMaterial(materialPath, "params");
    }

    /**
     * The field is written at once, so an applySticker that runs before the runnable still picks
     * up the value. The runnable rereads the field, so after two quick calls both runnables apply
     * the later value.
     */
    public void setMuteState2(boolean muteState) {
        this.muteState = muteState;
        post(new Runnable() {
            @Override
            public void run() {
                if (sticker == null) {
                    return;
                }
                sticker.setMuteState(AEStickerFilter.this.muteState);
            }
        });
    }

    private void applySticker(VideoMaterial material) {
        LogUtils.d(tag, "applySticker: " + material);
        if (context == null) {
            LogUtils.e(tag, "applySticker: context is null");
            return;
        }
        // The flags are stored before the null checks below, so even when the sticker is never
        // built, onClear still releases the detectors requested here.
        gestureDetect = VideoMaterialUtil.isGestureDetectMaterial(material);
        needFaceInfo = material.needFaceInfo();
        bodyDetect = VideoMaterialUtil.isBodyDetectMaterial(material);
        segment = VideoMaterialUtil.isSegmentMaterial(material);
        if (gestureDetect) {
            context.requestHandDetect(true);
        }
        if (bodyDetect) {
            context.requestBodyDetect(true);
        }
        if (segment) {
            context.requestSegmentation(true);
        }

        // Face detection is requested for every material, whatever needFaceInfo returns.
        context.requestFaceDetect(true);

        if (context.aiDetector == null) {
            LogUtils.e(tag, "applySticker: context.aiDetector is null");
            return;
        }

        PTFaceDetector faceDetector = context.aiDetector.getFaceDetector();
        if (faceDetector == null) {
            LogUtils.e(tag, "applySticker: PTFaceDetector is null");
            return;
        }
        if (faceDetector.getFaceDetector() == null) {
            LogUtils.e(tag, "applySticker: face detector is null");
            return;
        }
        sticker = new AESticker(material, faceDetector.getFaceDetector());
        sticker.apply();
        // Pushing the stored state after apply keeps a mute set through setMuteState2 before init.
        sticker.setMuteState(muteState);
    }

    public String getTipsText() {
        // The volatile field is copied once so the null check and the call use the same material.
        VideoMaterial currentMaterial = material;
        return currentMaterial != null ? currentMaterial.getTipsText() : "";
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        VideoMaterial currentMaterial = material;
        if (currentMaterial != null) {
            applySticker(currentMaterial);
        }
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        context.requestFaceDetect(false);
        if (gestureDetect) {
            context.requestHandDetect(false);
        }
        if (bodyDetect) {
            context.requestBodyDetect(false);
        }
        if (segment) {
            context.requestSegmentation(false);
        }
        if (sticker != null) {
            sticker.clear();
        }
        sticker = null;
        // Resetting here means a mute chosen before a clear is not carried into the next onInit.
        muteState = false;
    }

    @Override
    public Frame onRender(List<Frame> textures, long timestampUs) {
        Frame texture = textures.get(0);
        if (sticker == null || context == null) {
            return texture;
        }
        sticker.setAIAttr(context.config);
        if (sticker.checkStickerType(AESticker.STICKER_TYPE.SEGMENT_STICKER)) {
            sticker.setSegAttr((PTSegAttr) context.config.getResult(PTSegmenter.TAG));
        }
        PTFaceAttr ptFaceAttr = (PTFaceAttr) context.config.getResult("videoFaceDetect");
        // Without a face result the sticker is skipped for this frame and the input is returned as
        // is.
        if (ptFaceAttr == null) {
            return texture;
        }
        sticker.setFaceAttr(ptFaceAttr);
        sticker.updateVideoSize(texture.width, texture.height, ptFaceAttr.getFaceDetectScale());
        // Casting before the division keeps the fraction: a 720x1280 frame gives 0.5625 rather
        // than 0.
        float ratio = (float)texture.width / texture.height;
        sticker.setRatio(ratio);
        Frame beforeTextureFrame = sticker.getBeforeTransFilter().render(texture);
        Frame nextTextureFrame = sticker.getAfterTransFilter().render(beforeTextureFrame);
        // Release the intermediate frame when it is neither the input nor the output
        if (beforeTextureFrame != nextTextureFrame && beforeTextureFrame != texture) {
            beforeTextureFrame.unlock();
        }
        return nextTextureFrame;
    }

    @Override
    public String getTypeName() {
        VideoMaterial currentMaterial = material;
        String id;
        if (currentMaterial != null) {
            id = currentMaterial.getId();
        } else {
            // With no material the name reads AEStickerFilter(n/a).
            id = "n/a";
        }

        return AEStickerFilter.class.getSimpleName() + "(" + id + ")";
    }
}
