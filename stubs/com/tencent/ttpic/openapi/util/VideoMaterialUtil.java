// Stand-in for VideoMaterialUtil of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.util;

public class VideoMaterialUtil {
    /** Where a sticker's frames come from: numbered image files or one video file. */
    public enum ITEM_SOURCE_TYPE {
        IMAGE,
        VIDEO
    }

    public static boolean isAudioTextTriggerType(int a0) { return false; }
    public static boolean isBodyDetectItem(com.tencent.ttpic.openapi.model.StickerItem a0) { return false; }
    public static boolean isBodyDetectMaterial(com.tencent.ttpic.openapi.model.VideoMaterial a0) { return false; }
    public static boolean isBodyDetectType(int a0) { return false; }
    public static boolean isBodyTriggerType(int a0) { return false; }
    public static boolean isFaceItem(com.tencent.ttpic.openapi.model.StickerItem a0) { return false; }
    public static boolean isFaceTriggerType(int a0) { return false; }
    public static boolean isGestureDetectMaterial(com.tencent.ttpic.openapi.model.VideoMaterial a0) { return false; }
    public static boolean isGestureItem(com.tencent.ttpic.openapi.model.StickerItem a0) { return false; }
    public static boolean isGestureTriggerType(int a0) { return false; }
    public static boolean isSegmentMaterial(com.tencent.ttpic.openapi.model.VideoMaterial a0) { return false; }
}
