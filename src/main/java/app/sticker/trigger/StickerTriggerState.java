/*
 * Tracks the trigger status of one sticker or face item from per-frame detection results. update
 * first advances the frame clock, then evaluates the trigger type, attribute ranges, person id and
 * audio level, moves the status among NOT_TRIGGERED, FIRST_TRIGGERED and TRIGGERED, and stores it
 * in ModelCache under the sticker id. As a side effect, counted triggers lock, stop, clear or
 * reset the face or hand action counters, and body-motion triggers keep a short history of one
 * body point. The audio check refreshes volumeLevel, which is read through getVolume.
 */
package app.sticker.trigger;

import android.graphics.PointF;

import com.tencent.aekit.plugin.core.AIActionCounter;
import com.tencent.ttpic.audio.AudioDataManager;
import com.tencent.ttpic.audio.MicAudioAdjustManager;
import com.tencent.ttpic.f.a_2;
import com.tencent.ttpic.model.ar;
import com.tencent.ttpic.openapi.PTDetectInfo;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.model.FaceItem;
import com.tencent.ttpic.openapi.model.StickerItem;
import com.tencent.ttpic.openapi.ttpicmodule.AETriggerAnalyzer;
import com.tencent.ttpic.openapi.util.TriggerUtil;
import com.tencent.ttpic.openapi.util.VideoMaterialUtil;
import com.tencent.ttpic.openapi.watermark.LogicDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.detect.model.DetectorModule;
import app.detect.model.HandDetectResult;
import app.sticker.audio.FftResult;
import mediautil.ModelCache;

public class StickerTriggerState {
    public TriggerConfig config;
    public CharmRange charmRange;
    public AgeRange ageRange;
    public GenderRange genderRange;
    public PopularRange popularRange;
    public CpRange cpRange;
    /**
     * Starts as NOT_TRIGGERED, and isActive treats both FIRST_TRIGGERED and TRIGGERED as on.
     */
    public ar triggerStatus = ar.NOT_TRIGGERED;

    public int frameCount;
    public long startTime;
    /**
     * Counts full passes through frameCount frames while active, and goes back to 0 whenever the
     * status ends up inactive.
     */
    public int triggerCount;
    public int frameIndex;
    public double frameDuration;
    /**
     * Remains 1.0 until an audio check that passes the earlier checks computes a level.
     */
    public double volumeLevel = 1.0;
    public int personId;
    public List<PointF> pathPoints;
    /**
     * Recent positions of the tracked body point, oldest first, holding at most maxPathSize
     * entries.
     */
    public int maxPathSize = 2;

    public StickerTriggerState() {
        config = new TriggerConfig();
        pathPoints = new ArrayList<>();
    }

    /**
     * Both this constructor and the FaceItem one leave pathPoints null and set charmRange as their
     * only range.
     */
    public StickerTriggerState(FaceConfigItem faceConfigItem) {
        config = new TriggerConfig(faceConfigItem);
        charmRange = faceConfigItem.charmRange;
        frameCount = faceConfigItem.frames;
        frameDuration = faceConfigItem.frameDuration;
    }

    public StickerTriggerState(FaceItem faceItem) {
        config = new TriggerConfig(faceItem);
        charmRange = faceItem.charmRange;
        frameCount = faceItem.frames;
        frameDuration = faceItem.frameDuration;
    }

    public StickerTriggerState(StickerItem stickerItem) {
        config = new TriggerConfig(stickerItem);
        charmRange = stickerItem.charmRange;
        ageRange = stickerItem.ageRange;
        genderRange = stickerItem.genderRange;
        popularRange = stickerItem.popularRange;
        cpRange = stickerItem.cpRange;
        frameCount = stickerItem.frames;
        frameDuration = stickerItem.frameDuration;
        pathPoints = new ArrayList<>();
        // With bodyTriggerTimeGap 0.5 and frameDuration 40, ceil(500 / 40) = ceil(12.5) = 13, so
        // the window holds 14 points. When the ceiling is below 1, for example with a gap of 0,
        // the window holds 2.
        maxPathSize = Math.ceil(config.bodyTriggerTimeGap * 1000 / frameDuration) >= 1 ? (int) Math.ceil(config.bodyTriggerTimeGap * 1000 / frameDuration) + 1 : 2;
    }

    public double getVolume() {
        return volumeLevel;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public ar update(PTDetectInfo detectInfo) {
        updateFrame(detectInfo.timestamp);
        updateTriggerStatus(detectInfo);
        // The status is stored in ModelCache only after both steps, so the cache and the return
        // value always agree for this frame.
        ModelCache.putModel(config.getStickerId(), triggerStatus);
        return triggerStatus;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    /**
     * With frameCount 8, frameDuration 50 and 450 since startTime, the index is 9, which reaches 8
     * × (0 + 1), so triggerCount becomes 1 and the frame is 1. An inactive state keeps moving
     * startTime to now, so the first active frame starts at index 0.
     */
    public void updateFrame(long timestamp) {
        if (!isActive()) {
            startTime = timestamp;
        }
        frameIndex = (int) ((timestamp - startTime) / Math.max(frameDuration, 1.0D));
        if (frameIndex >= (frameCount * (triggerCount + 1))) {
            triggerCount++;
        }
        frameIndex = frameIndex % Math.max(frameCount, 1);
    }

    public void setTriggerText(String text) {
        config.setPattern(text);
    }

    public void setAudioMuted(boolean muted) {
        config.setAudioMuted(muted);
    }

    public boolean isActive() {
        return triggerStatus == ar.FIRST_TRIGGERED || triggerStatus == ar.TRIGGERED;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isReady() {
        return config.isReady();
    }

    /**
     * Keeps startTime and frameIndex, and clears only the count, the status and the motion
     * history.
     */
    public void reset() {
        triggerCount = 0;
        triggerStatus = ar.NOT_TRIGGERED;
        if (pathPoints != null) {
            pathPoints.clear();
        }
    }

    /**
     * The checks short-circuit, so later ones, including the volumeLevel refresh, run only when
     * the earlier ones pass. alwaysTriggered forces an active status. The first active frame
     * records startTime and reports FIRST_TRIGGERED, and later ones report TRIGGERED. When the
     * condition lapses the status turns off only once triggerCount reaches playCount, which with a
     * playCount of 0 happens immediately.
     */
    private void updateTriggerStatus(PTDetectInfo detectInfo) {
        boolean meetTriggerCondition = checkTrigger(detectInfo) &&
                checkRanges() &&
                checkPersonMatch() &&
                checkVolumeTrigger();
        boolean shouldImmediate = meetTriggerCondition || config.alwaysTriggered;
        if (shouldImmediate) {
            if (triggerStatus == ar.NOT_TRIGGERED) {
                startTime = detectInfo.timestamp;
                triggerStatus = ar.FIRST_TRIGGERED;
            } else {
                triggerStatus = ar.TRIGGERED;
            }
        } else if (config.alwaysTriggered || triggerCount >= config.playCount) {
            triggerStatus = ar.NOT_TRIGGERED;
        }
        if (!isActive()) {
            triggerCount = 0;
        }
    }

    private boolean checkTrigger(PTDetectInfo detectInfo) {
        boolean shouldTrigger = false;
        Set<Integer> triggeredExpression = detectInfo.triggeredExpression;
        Map<Integer, FaceActionInfo> faceActionCounter = detectInfo.faceActionCounter;
        Map<Integer, Integer> handActionCounter = detectInfo.handActionCounter;
        HandDetectResult handResult = null;
        List<PointF> bodyPoints = detectInfo.bodyPoints;

        if (detectInfo.aiAttr != null) {
            handResult = (HandDetectResult) detectInfo.aiAttr.getResult("PTHandDetector");
        }

        if (config.activateTriggerTotalCount != 0) {
            boolean shouldCount = false;
            if ((config.preTriggerType == PTFaceAttr.PTExpression.ALWAYS.value) ||
                    (VideoMaterialUtil.isFaceTriggerType(config.preTriggerType) ?
                            triggeredExpression.contains(config.preTriggerType) :
                            TriggerUtil.isGestureTriggered(handResult, config.preTriggerType))) {
                shouldCount = true;
            }

            if (shouldCount) {
                // Counted triggers require a face action map even when the count type is a hand
                // action.
                if (faceActionCounter == null) {
                    return false;
                }
                if (checkCount(faceActionCounter, handActionCounter)) {
                    boolean faceTrigger = VideoMaterialUtil.isFaceTriggerType(config.countTriggerType);
                    int count = 0;
                    if (faceTrigger) {
                        FaceActionInfo actionInfo = faceActionCounter.get(config.countTriggerType);
                        count = actionInfo == null ? 0 : actionInfo.count;
                    } else {
                        Integer actionInfo = handActionCounter.get(config.countTriggerType);
                        count = actionInfo == null ? 0 : actionInfo;

                    }

                    // With a total of 3 and activateTriggerCount 1, counts 1, 4, 7 fire. A nonzero
                    // countTriggerType always fires on a match, while type 0 fires only for a
                    // playCount of 0 or while triggerCount is below it.
                    if (count % config.activateTriggerTotalCount == config.activateTriggerCount) {
                        shouldTrigger = config.playCount == 0 || config.countTriggerType != 0 || triggerCount < config.playCount;
                        boolean canTrigger = config.countTriggerType != 0 || triggerCount < config.playCount;
                        // While firing is allowed the face counter is locked or the hand counter
                        // stopped, and otherwise a positive playCount clears or resets the
                        // counter.
                        if (canTrigger) {
                            if (faceTrigger) {
                                detectInfo.faceDetector.lockActionCounter();
                            } else {
                                AIActionCounter.stopByType(AIActionCounter.AI_TYPE.HAND);
                            }
                        } else if (config.playCount > 0) {
                            if (faceTrigger) {
                                detectInfo.faceDetector.clearActionCounter();
                            } else {
                                AIActionCounter.resetByType(AIActionCounter.AI_TYPE.HAND);
                            }
                        }
                    }
                }

            }

        } else {

            if (AETriggerAnalyzer.getInstance().isInteger(config.getTriggerTypeString())) {
                if (VideoMaterialUtil.isFaceTriggerType(config.getTriggerTypeInt())) {
                    if (triggeredExpression != null) {
                        shouldTrigger = triggeredExpression.contains(config.getTriggerTypeInt());
                    }
                } else if (VideoMaterialUtil.isGestureTriggerType(config.getTriggerTypeInt())) {
                    shouldTrigger = TriggerUtil.isGestureTriggered(handResult, config.getTriggerTypeInt());
                } else if (VideoMaterialUtil.isAudioTextTriggerType(config.getTriggerTypeInt())) {
                    // Fires when any text currently held by LogicDataManager matches the pattern
                    // set through setTriggerText.
                    for (String text : LogicDataManager.getInstance().getCurTextList()) {
                        shouldTrigger = config.matchesTrigger(text);
                        if (shouldTrigger) {
                            break;
                        }
                    }
                } else if (VideoMaterialUtil.isBodyDetectType(config.getTriggerTypeInt())) {
                    if (bodyPoints == null || bodyPoints.isEmpty()) {
                        shouldTrigger = false;
                    } else {
                        shouldTrigger = true;
                    }
                } else if (VideoMaterialUtil.isBodyTriggerType(config.getTriggerTypeInt())) {
                    if (bodyPoints == null || bodyPoints.isEmpty()) {
                        shouldTrigger = false;
                    } else {
                        // Each frame adds the point at index bodyTriggerPoint and drops the oldest
                        // once the window is full, and the very first point cannot trigger. The
                        // oldest point is compared with the current one: from (100,100) to
                        // (100,160) the distance is 60 and the angle 90, so with distance 50 and
                        // trigger angle 80 it fires, since 60 ≥ 50 and |90 - 80| ≤ 15.
                        if (pathPoints.size() == maxPathSize) {
                            pathPoints.remove(0);
                        }
                        pathPoints.add(bodyPoints.get(config.bodyTriggerPoint));
                        if (pathPoints.size() <= 1) {
                            return false;
                        }
                        PointF pointEnd = bodyPoints.get(config.bodyTriggerPoint);
                        PointF pointStart = pathPoints.get(0);
                        int distance =
                                distance(pointStart, pointEnd);
                        int angle =
                                angleBetween(pointStart, pointEnd);
                        if (distance >= config.bodyTriggerDistance && Math.abs(angle - config.getTriggerAngle()) <= 15) {
                            shouldTrigger = true;
                        }
                    }
                }
            } else {
                // Same "name-index" form as numeric types are checked against, except that a
                // missing classifier returns false at once.
                String[] splited = config.getTriggerTypeString().split("-");
                if (splited.length != 2) {
                    shouldTrigger = false;
                } else {
                    String classifierName = splited[0];
                    int classIndex = 0;
                    try {
                        classIndex = Integer.parseInt(splited[1]);
                        DetectorModule detectorModule = AETriggerAnalyzer.getInstance().getClassifier(classifierName);

                        if (detectorModule == null) {
                            return false;
                        }
                        int result = detectorModule.process(detectInfo.aiAttr);
                        shouldTrigger = detectorModule.getIndexMap().containsValue(result) && classIndex == result;
                    } catch (NumberFormatException e) {
                        shouldTrigger = false;
                    }
                }
            }
        }

        return shouldTrigger;
    }

    /**
     * The map is chosen by whether the count type is a face type, and a null map or an absent key
     * gives false.
     */
    private boolean checkCount(Map<Integer, FaceActionInfo> faceActionCounter, Map<Integer, Integer> handActionCounter) {
        if (VideoMaterialUtil.isFaceTriggerType(config.countTriggerType)) {
            return faceActionCounter != null && faceActionCounter.containsKey(config.countTriggerType);
        } else {
            return handActionCounter != null && handActionCounter.containsKey(config.countTriggerType);
        }
    }

    private boolean checkRanges() {
        if (charmRange != null && !charmRange.isInRange()) {
            return false;
        }

        if (ageRange != null && !ageRange.isInRange()) {
            return false;
        }

        if (genderRange != null && !genderRange.isInRange()) {
            return false;
        }

        if (popularRange != null && !popularRange.isInRange()) {
            return false;
        }

        if (cpRange != null && !cpRange.isInRange()) {
            return false;
        }

        return true;
    }

    /**
     * A configured personId of 0 matches any person, and any other value must equal the one given
     * to setPersonId.
     */
    private boolean checkPersonMatch() {
        if (config.personId == 0) {
            return true;
        }

        return personId == config.personId;
    }

    /**
     * Type 0 skips the audio check. Type 2 only updates volumeLevel from the FFT and never blocks
     * a trigger. Any other type clamps the decibel to MIN_DECIBEL..MAX_DECIBEL and then gates on
     * audioValueRange, so a reading of 130 becomes 120 and fails a range of 60 to 100.
     */
    private boolean checkVolumeTrigger() {
        if (config.audioTriggerType == 0) {
            return true;
        }
        if (config.audioTriggerType == 2) {
            FftResult result = AudioDataManager.getInstance().getFFTResult();
            if (result == null) {
                return true;
            }
            volumeLevel = computeVolume(result, config.audioValueRange.min, config.audioValueRange.max);
            return true;
        } else {
            int decibel = AudioDataManager.getInstance().getDecibel();
            if (config.audioNeedAdjust && !AudioDataManager.getInstance().isUsePcmDecibel()) {
                decibel = MicAudioAdjustManager.getInstance().adjustDecibel(decibel);
            }
            if (decibel < MIN_DECIBEL) {
                decibel = MIN_DECIBEL;
            } else if (decibel > MAX_DECIBEL) {
                decibel = MAX_DECIBEL;
            }
            volumeLevel = normalizeDecibel(decibel);
            return inRange(decibel, config.audioValueRange.min, config.audioValueRange.max);
        }
    }

    /**
     * The clamped decibel is passed to a_2.b together with the audio scale-factor entries.
     */
    private double normalizeDecibel(int decibel) {
        return a_2.b(0, decibel, config.audioScaleFactorMap, 1.0d);
    }

    /**
     * A base volume of 0 returns 0. A frequency maps to a bin as frequency × bins /
     * frequencyRange, so with 512 bins and a frequencyRange of 8000, the range 1000 to 2000 sums
     * bins 64 through 128. That sum over totalMagnitude, times the base volume, is passed through
     * clampVolume, and a missing result or zero magnitude yields 0.08.
     */
    private double computeVolume(FftResult result, double minFrequency, double maxFrequency) {
        double baseVolume = getBaseVolume();
        if (baseVolume == 0) {
            return baseVolume;
        }
        if (result != null && result.totalMagnitude != 0) {
            double volume = 0.0d;
            int min = Math.min(result.spectrum.length, result.size);
            int startFrequencyIndex = ((int) minFrequency) * min / result.frequencyRange;
            int endFrequencyIndex = ((int) maxFrequency) * min / result.frequencyRange;
            for (int i = startFrequencyIndex; i <= endFrequencyIndex && i < min; i++) {
                volume += (double) result.spectrum[i];
            }
            return clampVolume((volume / ((double) result.totalMagnitude)) * baseVolume);
        }
        return 0.08d;
    }

    /**
     * Uses the second value of the first scale-factor entry whose first value is 0, or 0.08 if
     * there is none.
     */
    private double getBaseVolume() {
        for (int i = 0; i < config.audioScaleFactorMap.size(); i++) {
            if (config.audioScaleFactorMap.get(i).first.floatValue() == 0.0f) {
                return config.audioScaleFactorMap.get(i).second.doubleValue();
            }
        }
        return 0.08d;
    }

    /**
     * Values below 0.08 are raised by 0.08, so 0.05 becomes 0.13, and values above 0.6 are capped,
     * so 0.7 becomes 0.6.
     */
    private double clampVolume(double volume) {
        if (volume < 0.08d) {
            return 0.08d + volume;
        } else if (volume > 0.6d) {
            return 0.6d;
        } else {
            return volume;
        }
    }

    private boolean inRange(double value, double start, double end) {
        return value >= start && value <= end;
    }


    /**
     * Euclidean distance, truncated to an int.
     */
    private int distance(PointF pointStart, PointF pointEnd) {
        return (int) Math.sqrt(
                Math.pow((pointEnd.x - pointStart.x), 2) + Math.pow((pointEnd.y - pointStart.y), 2)
        );
    }

    /**
     * The result is in whole degrees from 0 to 359. From (0,0) to (-1,-1), atan2 gives -135, which
     * becomes 225.
     */
    private int angleBetween(PointF pointStart, PointF pointEnd) {
        float deltaX = pointEnd.x - pointStart.x;
        float deltaY = pointEnd.y - pointStart.y;
        float angleInDegrees = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));

        return angleInDegrees < 0 ? (int) (angleInDegrees + 360) : (int) angleInDegrees;
    }

    /**
     * Both bounds are public, static and mutable, and MIN_DECIBEL defaults to 0, so unless they
     * are changed decibels are clamped to 0 through 120.
     */
    public static int MAX_DECIBEL = 120;
    public static int MIN_DECIBEL;
}
