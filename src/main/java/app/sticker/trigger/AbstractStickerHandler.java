/*
 * Drives one sticker from per-frame detection results. updateWithDetection caches body points,
 * advances the animation clock, decides whether the sticker is triggered, passes face, body or
 * hand points to the subclass, and then shows the matching frame. Frames come either from a video
 * reader bound to the single GL texture or from PNG bitmaps uploaded into that texture, and
 * stateData carries the texture id and positions out through getStateData. Audio is started when a
 * trigger begins and destroyed when the sticker is not triggered. createTextures must run before
 * any frame can load, and deleteTextures and release undo it.
 */
package app.sticker.trigger;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.tencent.aekit.plugin.core.AIActionCounter;
import com.tencent.ttpic.baseutils.audio.PlayerUtil;
import com.tencent.ttpic.baseutils.bitmap.BitmapUtils;
import com.tencent.ttpic.l.a_2;
import com.tencent.ttpic.openapi.PTDetectInfo;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.cache.VideoMemoryManager;
import com.tencent.ttpic.openapi.config.MediaConfig;
import com.tencent.ttpic.openapi.model.StickerItem;
import com.tencent.ttpic.openapi.ttpicmodule.AETriggerAnalyzer;
import com.tencent.ttpic.openapi.util.TriggerUtil;
import com.tencent.ttpic.openapi.util.VideoMaterialUtil;
import com.tencent.ttpic.openapi.util.VideoPrefsUtil;
import com.tencent.ttpic.util.VideoGlobalContext;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.detect.model.DetectorModule;
import app.detect.model.HandDetectResult;
import app.detect.model.ResultHolder;
import app.render.gl.GlTextureIO;

/**
 * Subclasses turn detected points into positions through the three abstract apply methods, and
 * this class handles timing, triggering, frame loading and audio.
 */
public abstract class AbstractStickerHandler {

    public StickerItem sticker;
    public String materialPath;

    public int previewWidth;
    public int previewHeight;
    public double previewScale;

    public StickerState stateData;
    public StickerTriggerState triggerState;

    /**
     * Starts at -1 so that the first showFrame(0) is not skipped as a repeat of the current frame.
     */
    public int currentFrame = -1;
    /**
     * computeFrameIndex reads this before updateTrigger changes it, so within updateWithDetection
     * it still holds the previous frame's value.
     */
    public boolean triggered = false;
    /**
     * Counts completed passes through the frames since the trigger started, and updateTrigger
     * keeps the sticker on until it reaches sticker.playCount.
     */
    public int playCount = 0;
    public long triggerStartTime;
    /**
     * One texture serves both frame sources, and an id of 0 means it was never created or has been
     * deleted, which makes loadFrame skip image uploads.
     */
    public int[] textureIds = new int[1];
    public a_2 videoReader;
    public boolean frameLoaded;

    public PlayerUtil.Player audioPlayer;
    public boolean audioMuted;

    /**
     * In the uncounted trigger branch this turns the sticker on, and in loadFrame it also allows
     * PNG frames to be read from disk when the cache has none.
     */
    public boolean forceTrigger = false;

    /**
     * updateTrigger dereferences this without a null check, so it must be set first, as
     * updateWithDetection does.
     */
    public ResultHolder aiAttr = null;

    /**
     *姿态最后一帧检测结果，如果检测不到人，则用这个值绘制
     * */
    public List<PointF> cachedBodyPoints = null;
    public boolean bodyDetected = false;
    public boolean bodyPointsCached = false;
    /**
     *检测不到人，多长时间取之前的帧
     * */
    public long bodyPointsTimeout = 2000;
    /**
     * Set at construction, so the cache timeout is measured from that moment until the first body
     * detection.
     */
    public long lastBodyPointsTime = System.currentTimeMillis();


    /**
     * The audio player is created here, before any trigger, but textures are not, so
     * createTextures still has to be called with a GL context current.
     */
    public AbstractStickerHandler(StickerItem sticker, String materialPath) {
        stateData = new StickerState();
        this.sticker = sticker;
        this.materialPath = materialPath;
        stateData.id = sticker.id;
        triggerState = new StickerTriggerState(sticker);
        createAudioPlayer();
    }

    public void resetState() {
        stateData.positions = GlTextureIO.EMPTY_POSITIONS;
    }

    public void setViewport(int width, int height, double previewScale) {
        this.previewWidth = width;
        this.previewHeight = height;
        this.previewScale = previewScale;
    }

    /**
     * The order of steps matters. Body caching may swap cached points into info before anything
     * reads them, aiAttr must be assigned before updateTrigger, and the frame index is computed
     * while triggered still reflects the last frame. When the sticker is not triggered, its
     * positions are emptied, playCount and this sticker's VideoMemoryManager entry are reset, and
     * frame 0 is loaded so that the next trigger starts from the first frame.
     */
    public void updateWithDetection(PTDetectInfo info) {
        if (VideoMaterialUtil.isBodyDetectItem(sticker)) {
            updateBodyPoints(info);
        }
        this.aiAttr = info.aiAttr;
        int frameIndex = computeFrameIndex(info.timestamp);
        updateTrigger(info);
        if (!isTriggered()) {
            resetState();
            playCount = 0;
            VideoMemoryManager.getInstance().reset(sticker.id);
            showFrame(0);
            return;
        }
        if (VideoMaterialUtil.isFaceItem(sticker)) {
            applyFacePoints(info.facePoints, info.faceAngles);
        } else if (VideoMaterialUtil.isBodyDetectItem(sticker)) {
            // These points may be the cached ones that updateBodyPoints put into info when no body
            // was found this frame.
            applyBodyPoints(info.bodyPoints);
            /*
             * 如果未识别到人，则不显示贴纸
             * */
            if (!bodyDetected) {
                // The points are cleared only after applyBodyPoints has used them, so info no
                // longer carries cached points once this frame is done.
                info.bodyPoints = null;
            }
        } else if (VideoMaterialUtil.isGestureItem(sticker)) {
            // Hand points are always passed with rotation 0.
            applyHandPoints(info.handPoints, 0);
        }
        showFrame(frameIndex);
    }

    public StickerState getStateData() {
        return stateData;
    }

    public abstract void applyFacePoints(List<PointF> facePoints, float[] faceAngles);

    public abstract void applyHandPoints(List<PointF> handPoints, int rotation);

    public abstract void applyBodyPoints(List<PointF> bodyPoints);

    /**
     * Asking for the frame already shown does nothing. When the index goes backwards, for example
     * when a loop wraps from the last frame to 0, videoReader.k() is called before the new frame
     * is loaded.
     */
    public void showFrame(int frameIndex) {
        if (frameIndex == currentFrame) {
            return;
        }
        if (currentFrame > frameIndex && videoReader != null) {
            videoReader.k();
        }
        stateData.textureId = loadFrame(frameIndex);
    }

    /**
     * For video stickers the index goes to the reader, and the frame is marked as loaded. For
     * image stickers a bitmap is uploaded only while the texture exists. The bitmap comes from
     * VideoMemoryManager, and only if that has none is it decoded from
     * materialPath/subFolder/id_index.png, provided disk loading is forced, no frame has loaded
     * yet, or forceTrigger is set. Only bitmaps decoded here are recycled, because cached ones
     * still belong to the cache. With no valid bitmap, currentFrame stays the same so the next
     * call retries, and the texture id is returned in every case.
     */
    private int loadFrame(int frameIndex) {
        if (sticker.sourceType != VideoMaterialUtil.ITEM_SOURCE_TYPE.IMAGE && videoReader != null) {
            videoReader.f(frameIndex);
            videoReader.h();
            frameLoaded = true;
            currentFrame = frameIndex;
        } else if (textureIds[0] != 0) {
            Bitmap bitmap = VideoMemoryManager.getInstance().loadImage(sticker.id, frameIndex);
            boolean shouldRecyle = false;
            if (bitmap == null && (VideoMemoryManager.getInstance().isForceLoadFromSdCard() || !frameLoaded ||
                    forceTrigger)) {
                String framePath = materialPath + File.separator + sticker.subFolder
                        + File.separator + sticker.id + "_" + frameIndex + ".png";
                bitmap = BitmapUtils.decodeSampleBitmap(VideoGlobalContext.getContext(), framePath,
                        MediaConfig.VIDEO_OUTPUT_WIDTH, MediaConfig.VIDEO_OUTPUT_HEIGHT);
                shouldRecyle = true;
            }
            if (BitmapUtils.isLegal(bitmap)) {
                GlTextureIO.loadTexture(textureIds[0], bitmap);
                if (shouldRecyle) {
                    bitmap.recycle();
                }
                frameLoaded = true;
                currentFrame = frameIndex;
            }

        }
        return textureIds[0];
    }

    /**
     * With frameDuration 40, frames 10 and a timestamp 500 after the start, the index is 12, which
     * reaches 10 × (0 + 1), so playCount becomes 1 and frame 2 is returned. A frameDuration below
     * 1 is treated as 1, and frames 0 as 1, to avoid dividing by zero.
     */
    private int computeFrameIndex(long timeStamp) {
        if (!triggered) {
            triggerStartTime = timeStamp;
        }

        int frameIndex = (int) ((timeStamp - triggerStartTime) / Math.max(sticker.frameDuration, 1.0d));

        if (frameIndex >= (sticker.frames * (playCount + 1))) {
            playCount++;
        }
        return frameIndex % Math.max(sticker.frames, 1);
    }

    /**
     * There are two modes. When activateTriggerTotalCount is nonzero, the sticker fires on counted
     * actions once a pre-trigger holds; otherwise it fires on one trigger type, given as a number
     * or as a "classifier-index" string. The outcome then goes through the attribute range checks,
     * updates the triggered flag, and starts or stops audio. triggerState.update runs on every
     * call that gets past the null check, but its result is not used here.
     */
    public void updateTrigger(PTDetectInfo detectInfo) {
        if (sticker == null) {
            return;
        }

        Map<Integer, FaceActionInfo> faceActionCounter = detectInfo.faceActionCounter;
        Map<Integer, Integer> handActionCounter = detectInfo.handActionCounter;
        Set<Integer> triggeredExpression = detectInfo.triggeredExpression;
        List<PointF> bodyPoints = detectInfo.bodyPoints;
        boolean shouldTrigger = false;
        HandDetectResult handResult = (HandDetectResult) aiAttr.getResult("PTHandDetector");

        triggerState.update(detectInfo);

        if (sticker.activateTriggerTotalCount != 0) {
            boolean shouldCount = false;
            // A pre-trigger of ALWAYS enables counting unconditionally. Otherwise a face
            // pre-trigger must appear in triggeredExpression, or a gesture pre-trigger must be
            // detected in handResult.
            if (sticker.preTriggerType == PTFaceAttr.PTExpression.ALWAYS.value ||
                    (VideoMaterialUtil.isFaceTriggerType(sticker.preTriggerType) ?
                            triggeredExpression.contains(sticker.preTriggerType) :
                            TriggerUtil.isGestureTriggered(handResult, sticker.preTriggerType))) {
                shouldCount = true;
            }

            if (shouldCount) {
                Map<Integer, ?> counter = VideoMaterialUtil.isFaceTriggerType(sticker.countTriggerType) ?
                        faceActionCounter : handActionCounter;
                if (counter != null) {
                    // Returning here skips both the trigger and the audio updates for this frame,
                    // so triggered keeps its previous value.
                    if (!counter.containsKey(sticker.countTriggerType)) {
                        return;
                    }
                    int count = VideoMaterialUtil.isFaceTriggerType(sticker.countTriggerType) ?
                            faceActionCounter.get(sticker.countTriggerType).count :
                            handActionCounter.get(sticker.countTriggerType);

                    // The sticker fires on one remainder of the count. With a total of 3 and
                    // activateTriggerCount 2 it fires at counts 2, 5, 8 and so on. A
                    // sticker.playCount of 0 allows unlimited plays.
                    if (count % sticker.activateTriggerTotalCount == sticker.activateTriggerCount) {
                        boolean canTrigger = sticker.playCount == 0 || playCount < sticker.playCount;
                        shouldTrigger = canTrigger;
                        // While plays remain, the face counter is locked or the hand counter is
                        // stopped. Once the limit is reached, a positive limit clears or resets
                        // the counter instead.
                        if (playCount < sticker.playCount) {
                            if (VideoMaterialUtil.isFaceTriggerType(sticker.countTriggerType)) {
                                detectInfo.faceDetector.lockActionCounter();
                            } else {
                                AIActionCounter.stopByType(AIActionCounter.AI_TYPE.HAND);
                            }
                        } else if (sticker.playCount > 0) {
                            if (VideoMaterialUtil.isFaceTriggerType(sticker.countTriggerType)) {
                                detectInfo.faceDetector.clearActionCounter();
                            } else {
                                AIActionCounter.resetByType(AIActionCounter.AI_TYPE.HAND);
                            }
                        }
                    }

                }

            }

        } else {

            // Face types look in triggeredExpression, any type that is not a body-detect type is
            // treated as a gesture, and a body-detect type fires unless the body point list is
            // present but empty.
            if (AETriggerAnalyzer.getInstance().isInteger(sticker.getTriggerTypeString())) {
                if (VideoMaterialUtil.isFaceTriggerType(sticker.getTriggerTypeInt())) {
                    shouldTrigger = triggeredExpression.contains(sticker.getTriggerTypeInt());
                } else if (!VideoMaterialUtil.isBodyDetectType(sticker.getTriggerTypeInt())) {
                    shouldTrigger = TriggerUtil.isGestureTriggered(handResult, sticker.getTriggerTypeInt());
                } else if (bodyPoints == null || !bodyPoints.isEmpty()) {
                    shouldTrigger = true;
                }
            } else {
                // "abc-3" fires when classifier abc processes aiAttr to 3 and 3 is among its index
                // map values. Any other number of dash-separated parts, a missing classifier or a
                // non-numeric index gives no trigger.
                String[] splited = sticker.getTriggerTypeString().split("-");
                if (splited.length != 2) {
                    shouldTrigger = false;
                } else {
                    String classifierName = splited[0];
                    int classIndex = 0;
                    try {
                        classIndex = Integer.parseInt(splited[1]);

                        DetectorModule detectorModule = AETriggerAnalyzer.getInstance().getClassifier(classifierName);
                        if (detectorModule == null) {
                            shouldTrigger = false;
                        } else {
                            int result = detectorModule.process(detectInfo.aiAttr);
                            shouldTrigger = detectorModule.getIndexMap().containsValue(result) && classIndex == result;
                        }

                    } catch (NumberFormatException e) {
                        shouldTrigger = false;
                    }

                }
            }
            // a forced trigger only applies outside of counted triggers
            shouldTrigger = shouldTrigger || forceTrigger;

        }

        boolean meetTriggerCondition = shouldTrigger && passesRangeChecks();
        boolean start = false;

        // Only the transition into the triggered state records triggerStartTime and sets start,
        // which audio uses to begin playback on this frame.
        if (meetTriggerCondition) {
            if (!triggered) {
                start = true;
                triggerStartTime = detectInfo.timestamp;
            }
            triggered = true;
        } else if (sticker.alwaysTriggered || playCount >= sticker.playCount) {
            triggered = false;
        }

        // stopAudio destroys the player and sets it to null, so the next trigger has to create it
        // again.
        if (!triggered) {
            stopAudio();
            return;
        }

        // createAudioPlayer rebuilds a player that stopAudio dropped. With a positive loop count
        // the player is started only on the first triggered frame, and otherwise startPlayer is
        // called on every triggered frame with the start flag.
        if (!VideoPrefsUtil.getMaterialMute() && !audioMuted) {
            createAudioPlayer();
            if (sticker.audioLoopCount > 0) {
                if (start) {
                    PlayerUtil.startPlayer(audioPlayer, true);
                }
            } else {
                PlayerUtil.startPlayer(audioPlayer, start);
            }
        } else {
            // When muted, the player is stopped but kept, unlike the untriggered case, which
            // destroys it.
            PlayerUtil.stopPlayer(audioPlayer);
        }
    }

    public void stopAudio() {
        PlayerUtil.destroyPlayer(audioPlayer);
        audioPlayer = null;
    }

    public boolean isTriggered() {
        return this.triggered;
    }

    /**
     * This deletes GL textures, so it needs the same GL context as createTextures.
     */
    public void release() {
        deleteTextures();
        PlayerUtil.destroyPlayer(audioPlayer);
    }

    /**
     * A personID of -1 matches any person, and a match counts only once the sticker is triggered
     * and at least one frame has loaded.
     */
    public boolean matchesPerson(int personID) {
        if (sticker.personID == -1 || sticker.personID == personID) {
            return triggered && frameLoaded;
        }
        return false;
    }

    /**
     * GLES20 calls need a current GL context on the calling thread. Non-image stickers also get a
     * video reader built on materialPath/subFolder/id.mp4 with the new texture id.
     */
    public void createTextures() {
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        if (sticker.sourceType != VideoMaterialUtil.ITEM_SOURCE_TYPE.IMAGE) {
            String framePath = materialPath + File.separator + sticker.subFolder
                    + File.separator + sticker.id + ".mp4";
            videoReader = new a_2(framePath, textureIds[0]);
        }
    }

    /**
     * Zeroing the id keeps loadFrame from uploading images into a deleted texture. The id reset
     * and the reader teardown happen inside synchronized(this).
     */
    public void deleteTextures() {
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
        synchronized(this) {
            for(int i = 0; i < textureIds.length; i++) {
                textureIds[i] = 0;
            }

            if(videoReader != null) {
                videoReader.m();
                videoReader = null;
            }
        }
    }

    /**
     * When points are found they are cached and timestamped. When they are missing, bodyDetected
     * turns false, and cached points younger than bodyPointsTimeout are written back into
     * detectInfo. With the 2000 default, a gap of 1500 reuses them, while a gap of 2500 leaves the
     * null or empty list as it was.
     */
    private void updateBodyPoints(PTDetectInfo detectInfo) {
        List<PointF> bodyPoints = detectInfo.bodyPoints;
        if (bodyPoints == null || bodyPoints.isEmpty()) {
            bodyDetected = false;
            //曾经保存过结果
            if (bodyPointsCached) {
                if ((System.currentTimeMillis() - lastBodyPointsTime) < bodyPointsTimeout) {
                    detectInfo.bodyPoints = cachedBodyPoints;
                }
            } else {
                bodyPointsCached = false;
            }
        } else {
            bodyDetected = true;
            bodyPointsCached = true;
            lastBodyPointsTime = System.currentTimeMillis();
            cachedBodyPoints = detectInfo.bodyPoints;
        }
    }

    private void createAudioPlayer() {
        if (audioPlayer != null) {
            return;
        }

        if (sticker != null) {
            if (!TextUtils.isEmpty(materialPath) && !TextUtils.isEmpty(sticker.id)) {
                if (!TextUtils.isEmpty(sticker.audio)) {
                    String audioPath = materialPath + File.separator + sticker.id + File.separator + sticker.audio;

                    if (audioPath.startsWith("assets://")) {
                        audioPlayer = PlayerUtil.createPlayerFromAssets(VideoGlobalContext.getContext(),
                                audioPath.replace("assets://", ""), false);
                    } else {
                        audioPlayer = PlayerUtil.createPlayerFromUri(VideoGlobalContext.getContext(), audioPath, false);
                    }

                }
            }
        }
    }

    /**
     * Takes effect on the next triggered updateTrigger, which stops the player while the handler
     * stays muted.
     */
    public void setMuted(boolean muted) {
        audioMuted = muted;
    }

    /**
     * 对某些参数的值进行重置
     * */
    public void resetTrigger() {
        triggered = false;
        playCount = 0;

        /**
         * 是否人体检测到
         * */
        bodyDetected = false;
        /**
         * 是否缓存过人体关键点
         * */
        bodyPointsCached = false;

        /**
         * 上一次人体关键点的值
         * */
        cachedBodyPoints = null;

    }

    /**
     * A null range imposes no constraint, and every range that is present must report isInRange.
     */
    private boolean passesRangeChecks() {
        if (sticker.charmRange != null && !sticker.charmRange.isInRange()) {
            return false;
        }
        if (sticker.ageRange != null && !sticker.ageRange.isInRange()) {
            return false;
        }
        if (sticker.genderRange != null && !sticker.genderRange.isInRange()) {
            return false;
        }
        if (sticker.popularRange != null && !sticker.popularRange.isInRange()) {
            return false;
        }
        if (sticker.cpRange != null && !sticker.cpRange.isInRange()) {
            return false;
        }
        return true;
    }
}
