// Stand-in for StickerItem of the camera effects SDK, which is not served: the sticker description parsed from a
// material's params file (trigger, timing, audio, layout); plain fields only, nothing computed.
package com.tencent.ttpic.openapi.model;

import app.sticker.trigger.AgeRange;
import app.sticker.trigger.CharmRange;
import app.sticker.trigger.CpRange;
import app.sticker.trigger.GenderRange;
import app.sticker.trigger.PopularRange;

import com.tencent.ttpic.openapi.util.VideoMaterialUtil;

public class StickerItem {
    public String id;
    public String subFolder;
    public VideoMaterialUtil.ITEM_SOURCE_TYPE sourceType = VideoMaterialUtil.ITEM_SOURCE_TYPE.IMAGE;
    public int type;
    public int personID = -1;
    public int frames;
    public double frameDuration;
    public int playCount;
    public int width;
    public int height;
    public int support3D;
    public boolean orienting;

    public String trigger;
    public boolean alwaysTriggered;
    public int preTriggerType;
    public int countTriggerType;
    public int activateTriggerCount;
    public int activateTriggerTotalCount;
    public int lockTriggerCountUntilFail;
    public int randomGroupNum;

    public String audio;
    public int audioLoopCount;
    public int audioTriggerType;
    public boolean audioNeedAdjust;
    public ValueRange audioValueRange;
    public java.util.List<android.util.Pair<Float, Double>> audioScaleFactorMap;

    public int bodyTriggerPoint;
    public int bodyTriggerDistance;
    public int bodyTriggerDirection;
    public double bodyTriggerTimeGap;

    public CharmRange charmRange;
    public AgeRange ageRange;
    public GenderRange genderRange;
    public PopularRange popularRange;
    public CpRange cpRange;

    public float[] position;
    public int[] alignFacePoints;
    public int[] anchorPoint;
    public int[] scalePivots;
    public int scaleFactor;
    public float angle;
    public int relativeScaleType;
    public int scaleDirection;
    public float[] anchorPointAudio;

    /** The trigger as a number; a trigger that is no number (a classifier "name-index") gives -1. */
    public int getTriggerTypeInt() {
        try {
            return Integer.parseInt(trigger);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getTriggerTypeString() {
        return trigger;
    }

    public static class ValueRange {
        public float max;
        public float min;
    }
}
