/*
 * Holds the trigger settings of a sticker, face item or trigger item, copied in by one of the
 * constructors, plus runtime flags set through setters. Only the StickerItem constructor copies
 * the audio, body and lock settings and keeps the sticker; the others leave those at their
 * defaults. Matching uses a regex searched within a trigger status string, and the type is kept as
 * text and parsed on demand.
 */
package app.sticker.trigger;

import android.util.Pair;

import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.model.FaceItem;
import com.tencent.ttpic.openapi.model.StickerItem;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 贴纸配置数据
 */
public class TriggerConfig {
    public final int maxTriggerCount = 15;
    public boolean alwaysTriggered;
    public int lockTriggerCountUntilFail;

    /**
     * 预加载触发类型
     */
    public int preTriggerType;
    /**
     * 播放结束模式
     */
    public int countTriggerType;
    /**
     * 需要的触发次数
     */
    public int activateTriggerCount;
    public int activateTriggerTotalCount;

    /**
     * 随机范围
     */
    public int randomGroupNum;

    /**
     * 语音触发相关内容
     */
    public int audioTriggerType;
    public StickerItem.ValueRange audioValueRange;
    public List<Pair<Float, Double>> audioScaleFactorMap;
    public boolean audioNeedAdjust;

    /**
     * 人体动作触发相关内容
     */
    public int bodyTriggerPoint;
    public int bodyTriggerDistance;
    public int bodyTriggerDirection;
    public double bodyTriggerTimeGap;
    /**
     * Null until setPattern gets a non-null string; while null, matchesTrigger returns false.
     */
    public Pattern triggerPattern;
    public String triggerTypeString;
    public boolean triggered;

    public int playCount;

    /**
     * 绑定的人脸序号，0 表示任何人
     */
    public int personId;
    public boolean audioMuted;

    public StickerItem sticker;

    public void setPattern(String pat) {
        if (pat == null) {
            return;
        }
        // A null argument keeps any earlier pattern; an invalid expression throws
        // PatternSyntaxException from Pattern.compile.
        this.triggerPattern = Pattern.compile(pat);
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    public boolean isTriggered() {
        return triggered;
    }

    public void setAudioMuted(boolean muted) {
        this.audioMuted = muted;
    }

    /**
     * A config can be evaluated once it knows its trigger type.
     */
    public boolean isReady() {
        // The default constructor always sets a type; the others copy whatever their source
        // returns.
        return triggerTypeString != null;
    }

    public int getTriggerAngle() {
        int angle = 0;
        // Directions 1 to 7 map to 45 to 315 degrees in 45 degree steps, so 3 gives 135; anything
        // else gives 0.
        switch (bodyTriggerDirection) {
            case 1:
                angle = 45;
                break;
            case 2:
                angle = 90;
                break;
            case 3:
                angle = 135;
                break;
            case 4:
                angle = 180;
                break;
            case 5:
                angle = 225;
                break;
            case 6:
                angle = 270;
                break;
            case 7:
                angle = 315;
                break;
            default:
                break;
        }
        return angle;
    }

    public boolean matchesTrigger(String triggerStatus) {
        // find() matches anywhere in the status, so pattern 1 matches status 21 as well as 1.
        return triggerPattern == null ? false : triggerPattern.matcher(triggerStatus).find();
    }

    public String getStickerId() {
        // Null for configs built from a face item, a trigger item or the default constructor.
        return sticker != null ? sticker.id : null;
    }

    public int getTriggerTypeInt() {
        try {
            // Text that is not a plain integer, null included, falls back to the FACE_DETECT
            // value; 12 as text gives 12.
            return Integer.parseInt(triggerTypeString);
        } catch (final NumberFormatException e) {
            return PTFaceAttr.PTExpression.FACE_DETECT.value;
        }
    }

    public String getTriggerTypeString() {
        return triggerTypeString;
    }


    public TriggerConfig() {
        // A default config triggers on FACE_DETECT, stored as its number in text.
        triggerTypeString = String.valueOf(PTFaceAttr.PTExpression.FACE_DETECT.value);
    }

    public TriggerConfig(FaceItem source) {
        // Unlike the StickerItem path, lockTriggerCountUntilFail is not copied here.
        preTriggerType = source.preTriggerType;
        countTriggerType = source.countTriggerType;
        activateTriggerCount = source.activateTriggerCount;
        activateTriggerTotalCount = source.activateTriggerTotalCount;
        randomGroupNum = source.randomGroupNum;
        alwaysTriggered = source.alwaysTriggered;
        triggerTypeString = source.getTriggerTypeString();
        playCount = source.playCount;
    }

    public TriggerConfig(StickerItem source) {
        preTriggerType = source.preTriggerType;
        countTriggerType = source.countTriggerType;
        activateTriggerCount = source.activateTriggerCount;
        activateTriggerTotalCount = source.activateTriggerTotalCount;
        lockTriggerCountUntilFail = source.lockTriggerCountUntilFail;
        randomGroupNum = source.randomGroupNum;
        alwaysTriggered = source.alwaysTriggered;
        triggerTypeString = source.getTriggerTypeString();

        audioTriggerType = source.audioTriggerType;
        audioNeedAdjust = source.audioNeedAdjust;
        audioValueRange = source.audioValueRange;
        audioScaleFactorMap = source.audioScaleFactorMap;
        playCount = source.playCount;

        bodyTriggerPoint = source.bodyTriggerPoint;
        bodyTriggerDirection = source.bodyTriggerDirection;
        bodyTriggerDistance = source.bodyTriggerDistance;
        bodyTriggerTimeGap = source.bodyTriggerTimeGap;
        sticker = source;
    }

    public TriggerConfig(TriggerItem s) {
        // Copies only alwaysTriggered, the type and playCount; everything else keeps its default.
        alwaysTriggered = s.alwaysTriggered;
        triggerTypeString = s.getTriggerTypeString();
        playCount = s.playCount;
    }
}
