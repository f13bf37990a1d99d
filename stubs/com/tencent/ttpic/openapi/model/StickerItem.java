// Stand-in for StickerItem of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.model;

public class StickerItem {
    public int activateTriggerCount;
    public int activateTriggerTotalCount;
    public boolean ageRange;
    public boolean alignFacePoints;
    public boolean alwaysTriggered;
    public boolean anchorPoint;
    public java.lang.Object anchorPointAudio;
    public int angle;
    public java.lang.CharSequence audio;
    public boolean audioLoopCount;
    public boolean audioNeedAdjust;
    public java.util.List<android.util.Pair<java.lang.Float, java.lang.Double>> audioScaleFactorMap;
    public int audioTriggerType;
    public com.tencent.ttpic.openapi.model.StickerItem.ValueRange audioValueRange;
    public int bodyTriggerDirection;
    public int bodyTriggerDistance;
    public int bodyTriggerPoint;
    public double bodyTriggerTimeGap;
    public boolean charmRange;
    public int countTriggerType;
    public boolean cpRange;
    public double frameDuration;
    public int frames;
    public boolean genderRange;
    public int height;
    public java.lang.CharSequence id;
    public int lockTriggerCountUntilFail;
    public boolean orienting;
    public boolean personID;
    public int playCount;
    public boolean popularRange;
    public boolean position;
    public int preTriggerType;
    public int randomGroupNum;
    public boolean relativeScaleType;
    public boolean scaleDirection;
    public int scaleFactor;
    public boolean scalePivots;
    public boolean sourceType;
    public int subFolder;
    public boolean support3D;
    public boolean type;
    public int width;
    public int getTriggerTypeInt() { return 0; }
    public java.lang.String getTriggerTypeString() { return null; }
    public static class ValueRange {
        public float max;
        public float min;
    }
}
