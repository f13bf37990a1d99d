/*
 * Drives a player wrapper for preview playback and extracts frames from a video for a trimming
 * timeline. It can get those frames in three ways: one TVK frame capture started from a vid, one
 * or two TVK captures started from URLs and split at a cover time, or downloaded segments decoded
 * locally with VideoToFrames. Each way samples two time grids. One keeps a bitmap every 2000 ms in
 * thumbnails and reports it through PlayerCallback.onBackgroundUpdate; the other writes a frame
 * every 125 ms as a JPEG into the preview cache directory and lists it in frameList. Capture
 * listeners and the IO thread share these public lists and counters, and getBitmapAt and
 * getFramesInRange only read what a start method has filled in. Completions are counted in
 * pendingCaptures or decodedCount, and onCaptureComplete fires once the count is reached.
 */
package com.tencent.videolite.android.cutvideo.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.wrapper.TVKPlayerVideoInfoHelper;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;
import com.tencent.videolite.android.cutvideo.LRUCache;
import com.tencent.videolite.android.cutvideo.VideoToFrames;
import com.tencent.videolite.android.cutvideo.manager.VideoDownManager;
import com.tencent.videolite.android.offline.ToastManager;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.FileUtils2;
import app.codec.callback.DecodeCallback;
import player.ui.PlayerWrapper;

public class CutVideoPlayerMgr {
    public static final String TAG = "CutVideo_CutVideoPlayerMgr";
    /**
     * Created in the constructor and set to null by resetState; nothing else recreates it, so
     * every player method below checks for null and does nothing after a reset.
     */
    public PlayerWrapper player;
    public Context context;
    public ITVKVideoFrameCapture mainCapture;
    /**
     * Only created by startCaptureByUrl when a seek preview URL is given; it captures from
     * coverTimeMs onward while mainCapture covers the part before.
     */
    public ITVKVideoFrameCapture seekCapture;
    public PlayerCallback callback;
    /**
     * notifyBackgroundUpdate drops thumbnails unless both sizes are positive, so setBackgroundSize
     * must run before a capture starts.
     */
    public int bgWidth;
    public int bgHeight;
    public String videoUrl;
    /**
     * Holds a seek-capture frame from within 100 ms of durationMs that did not land on the 2000 ms
     * grid; at completion it becomes one more thumbnail if it is later than the last one.
     */
    public FrameInfo pendingFrame;
    /**
     * Ordered by time at 2000 ms spacing, which is what lets getBitmapAt turn a time into an index
     * by division.
     */
    public ArrayList<FrameInfo> thumbnails;
    public long durationMs = 0;
    /**
     * Next presentation time that earns a thumbnail; it advances from itself by 2000 rather than
     * from the frame time, so the grid stays fixed even when frames arrive irregularly.
     */
    public long nextThumbTime = 0;
    public long nextCoverTime = 0;
    /**
     * Next presentation time that earns a saved preview frame, stepping by 125 ms.
     */
    public long nextPreviewTime = 0;
    public long secondaryPreviewTime = 0;
    /**
     * Thumbnails from the seek capture wait here until both captures finish, so that they are
     * appended after the main capture's earlier thumbnails.
     */
    public ArrayList<FrameInfo> pendingThumbnails = new ArrayList<>();
    public String cacheDir;
    /**
     * Preview frames carry only a file path at first; getFramesInRange fills in their bitmaps on
     * demand.
     */
    public ArrayList<FrameInfo> frameList;
    /**
     * Seek-capture preview frames, appended to frameList when both captures complete.
     */
    public ArrayList<FrameInfo> secondaryFrameList;
    /**
     * Holds at most 30 bitmaps, keyed by frame time in ms.
     */
    public LRUCache<Long, Bitmap> bitmapCache;
    /**
     * getFramesInRange pads its result up to this count near the end of a range; each start method
     * sets it to 16.
     */
    public int maxFrames = 0;
    /**
     * Reaching exactly 2 publishes results. Starting at 1 means one completion is enough; starting
     * at 0 means two are needed.
     */
    public int pendingCaptures = 0;
    /**
     * Buffering times below are only summed for the completion log.
     */
    public long bufferDuration = 0;
    public long bufferStartTime = 0;
    public long secondaryBufferDuration = 0;
    public long secondaryBufferStart = 0;
    public long captureStartTime = 0;
    /**
     * Counts successful downloads first, then is reset by decodeAllSegments to count decoded
     * segments.
     */
    public int decodedCount = 0;
    public HashMap<Integer, String> imagePaths;
    /**
     * Start time in ms of each segment on the joined timeline. For example, durations 5000, 3000,
     * 4000 give 0, 5000, 8000.
     */
    public ArrayList<Integer> startOffsets;
    /**
     * Per segment index, the next joined-timeline time that earns a 125 ms preview frame.
     */
    public HashMap<Integer, Integer> thumbThresholds;
    /**
     * Per segment index, the next joined-timeline time that earns a 2000 ms thumbnail.
     */
    public HashMap<Integer, Integer> previewThresholds;
    public int clipOffset;

    /**
     * Logs when the context or container is null but still goes on and builds the wrapper with
     * them.
     */
    public CutVideoPlayerMgr(Context ctx, ViewGroup group) {
        cacheDir = CutVideoExternalStorageUtil.getPreviewDirectory();
        thumbnails = new ArrayList<>();
        pendingThumbnails = new ArrayList<>();
        frameList = new ArrayList<>();
        secondaryFrameList = new ArrayList<>();
        bitmapCache = new LRUCache<>(30);
        imagePaths = new HashMap<>();
        startOffsets = new ArrayList<>();
        thumbThresholds = new HashMap<>();
        previewThresholds = new HashMap<>();
        if (ctx == null || group == null) {
            LogTools.logInfo2(TAG, "CutVideoPlayerMgr init fragment == null || parentView == null");
        }
        this.context = ctx;
        if (player == null) {
            player = new PlayerWrapper(group, ctx);
        }
    }

    public PlayerWrapper getPlayer() {
        return player;
    }

    /**
     * Divides by the 2000 ms thumbnail spacing. For example, 4500 ms gives index 2; negative times
     * or times past the last thumbnail return null.
     */
    public Bitmap getBitmapAt(long ms) {
        int idx = (int) (ms / 2000L);
        if (idx >= 0 && idx < thumbnails.size()) {
            return thumbnails.get(idx).bitmap;
        }
        return null;
    }

    /**
     * The result is a window of preview frames with their bitmaps loaded. Normally it holds the
     * frames from startUs to startUs + 2000 inclusive; for example, startUs 0 with frames every
     * 125 ms gives 17 frames. When that window reaches the end of the range, the range end is used
     * instead and the result is padded to maxFrames with empty entries. Bitmaps come from
     * bitmapCache, or are read from their files and cached, and are also stored on the shared
     * frameList entries.
     */
    public ArrayList<FrameInfo> getFramesInRange(long startUs, long endUs, long duration, boolean forSecondary) {
        ArrayList<FrameInfo> selected = new ArrayList<>();
        long windowEnd = startUs + 2000L;
        // For the secondary case the range ends duration before endUs.
        long rangeEnd = forSecondary ? (endUs - duration) : endUs;
        // Near the end: for example, startUs 10000 and endUs 11500 give frames 10000 to 11500,
        // which is 13 frames, plus 3 empty entries to reach 16.
        if (windowEnd >= rangeEnd) {
            int lastIndex = 0;
            for (int i = 0; i < frameList.size(); i++) {
                if (frameList.get(i).timeMs >= startUs) {
                    // frameList is in time order, so the first frame past the range end stops the
                    // scan, and its index is remembered for the fallback.
                    if (frameList.get(i).timeMs > rangeEnd) {
                        lastIndex = i;
                        break;
                    }
                    Bitmap cached = bitmapCache.getValue(frameList.get(i).timeMs);
                    if (cached != null) {
                        frameList.get(i).bitmap = cached;
                    } else {
                        Bitmap bitmap = BitmapUtil.loadBitmapFromFile(frameList.get(i).filePath);
                        frameList.get(i).bitmap = bitmap;
                        bitmapCache.putKV(frameList.get(i).timeMs, bitmap);
                    }
                    selected.add(frameList.get(i));
                    lastIndex = i;
                }
            }
            // When no frame lies in the range, one frame is still returned: the frame just past
            // the range, or the one before it in the secondary case. This branch needs frameList
            // to be non-empty, because pick indexes it.
            if (selected.size() == 0) {
                int pick = forSecondary && lastIndex >= 1 ? lastIndex - 1 : lastIndex;
                Bitmap cached = bitmapCache.getValue(frameList.get(pick).timeMs);
                if (cached != null) {
                    frameList.get(pick).bitmap = cached;
                } else {
                    Bitmap bitmap = BitmapUtil.loadBitmapFromFile(frameList.get(pick).filePath);
                    frameList.get(pick).bitmap = bitmap;
                }
                selected.add(frameList.get(pick));
            }
            // Padding entries have a null bitmap and a timeMs of 0.
            for (int i = selected.size(); i < maxFrames; i++) {
                selected.add(new FrameInfo());
            }
        } else {
            for (int i = 0; i < frameList.size(); i++) {
                if (frameList.get(i).timeMs >= startUs && frameList.get(i).timeMs <= windowEnd) {
                    Bitmap cached = bitmapCache.getValue(frameList.get(i).timeMs);
                    if (cached != null) {
                        frameList.get(i).bitmap = cached;
                    } else {
                        Bitmap bitmap = BitmapUtil.loadBitmapFromFile(frameList.get(i).filePath);
                        frameList.get(i).bitmap = bitmap;
                        bitmapCache.putKV(frameList.get(i).timeMs, bitmap);
                    }
                    selected.add(frameList.get(i));
                }
            }
        }
        return selected;
    }

    /**
     * Tears everything down, including the player, which is not rebuilt afterward, and it deletes
     * the cached preview JPEGs on disk as well as the in-memory lists.
     */
    public void resetState() {
        maxFrames = 0;
        durationMs = 0;
        bgWidth = 0;
        bgHeight = 0;
        nextThumbTime = 0;
        nextPreviewTime = 0;
        videoUrl = "";
        pendingFrame = null;
        thumbnails.clear();
        frameList.clear();
        bitmapCache.clear();
        if (player != null) {
            player.stop();
            player.releasePlayer();
            player.release();
            player = null;
        }
        if (mainCapture != null) {
            mainCapture.stop();
            mainCapture.release();
            mainCapture = null;
        }
        if (seekCapture != null) {
            seekCapture.stop();
            seekCapture.release();
            seekCapture = null;
        }
        if (!Utils.isEmpty(cacheDir)) {
            FileUtils2.clearDirectory(cacheDir);
        }
    }

    public void release2() {
        resetState();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setCallback(PlayerCallback cb) {
        callback = cb;
    }

    public void setBackgroundSize(int width, int height) {
        bgWidth = width;
        bgHeight = height;
    }

    /**
     * Negative start times are clamped to 0. The start is cast to int for the accurate seek, and
     * playback then loops between start and endTime.
     */
    public void seekAndLoop(long startTime, long endTime) {
        long start = startTime < 0 ? 0 : startTime;
        LogTools.logInfo2(TAG, "skipTimeLoadVideo startTime " + start + "  endTime " + endTime);
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
            player.getPlayerContext().getMediaPlayerApi().seekToAccuratePos((int) start);
            player.getPlayerContext().getMediaPlayerApi().setLoopback(true, start, endTime);
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.startPlayback();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * True only for the user-pause state, not for any other non-playing state.
     */
    public boolean isPaused() {
        return player != null && player.getPlayerContext() != null &&
                player.getPlayerContext().getPlayerInfo() != null &&
                player.getPlayerContext().getPlayerInfo().getState() != null &&
                player.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER;
    }

    public void loadVideoInfo(VideoInfo info) {
        if (player != null) {
            player.loadVideo(info);
        }
    }

    /**
     * An empty URL shows a toast and leaves videoUrl unchanged; otherwise the URL is remembered
     * before it is handed to the player.
     */
    public void loadVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastManager.showAppShortToast("播放地址错误");
            LogTools.logDebug2(TAG, "loadVideo url is Empty");
            return;
        }
        videoUrl = url;
        if (player != null) {
            player.loadVideo(url);
        }
    }

    public void startPlayback(VideoInfo info) {
        if (player != null) {
            player.applyVideoInfo(info);
        }
    }

    /**
     * Unlike loadVideo, this does not update videoUrl.
     */
    public void reloadVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastManager.showShortToast(context, "播放地址错误");
            LogTools.logDebug2(TAG, "reLoadVideo url is Empty");
            return;
        }
        if (player != null) {
            player.loadVideo(url);
        }
    }

    /**
     * A single capture covers startTime to endTime, so pendingCaptures starts at 1 and its one
     * completion publishes the results. Both sampling grids start at startTime rather than 0.
     */
    public void startCaptureByVid(String vid, long startTime, long endTime) {
        LogTools.logInfo2(TAG, "getCaptureVideoByVid  vid " + vid + " startTime " + startTime + " endTime " + endTime);
        maxFrames = 16;
        pendingCaptures = 1;
        durationMs = endTime;
        nextThumbTime = startTime;
        nextPreviewTime = startTime;
        thumbnails.clear();
        pendingThumbnails.clear();
        frameList.clear();
        secondaryFrameList.clear();
        bufferDuration = 0;
        secondaryBufferDuration = 0;
        captureStartTime = SystemClock.elapsedRealtime();
        if (!Utils.isEmpty(cacheDir)) {
            FileUtils2.clearDirectory(cacheDir);
        }

        // The capture seeks to startTime only once it is prepared, and starts after the seek.
        mainCapture = TVKSDKMgr.getProxyFactory().createVideoFrameCapture(context);
        mainCapture.addOnCapturePreparedListener(new ITVKVideoFrameCapture.OnCapturePreparedListener() {
            @Override
            public void onCapturePrepared(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.seekToAccuratePos((int) startTime);
                    itvkVideoFrameCapture.start();
                }
            }
        });
        mainCapture.addOnCaptureFrameOutListener(new ITVKVideoFrameCapture.OnCaptureFrameOutListener() {
            @Override
            public void onVideoFrame(byte[] frame, int width, int height, int frameW, int frameH, long presentationMs) {
                // The first frame past endTime ends the capture and counts as its completion; the
                // field is then cleared so later callbacks cannot touch the released capture.
                if (presentationMs > endTime) {
                    checkCaptureComplete();
                    mainCapture.stop();
                    mainCapture.release();
                    mainCapture = null;
                } else {
                    // Thresholds step from themselves. With frames every 40 ms from 1000, previews
                    // are saved at 1000, 1160, 1280 and so on; after a jump from 1000 to 1600,
                    // several following frames are saved in a row until the threshold catches up.
                    if (presentationMs >= nextThumbTime) {
                        nextThumbTime += 2000L;
                        notifyBackgroundUpdate(width, height, presentationMs, frame);
                    }
                    if (presentationMs >= nextPreviewTime) {
                        nextPreviewTime += 125L;
                        saveCaptureFrame(width, height, presentationMs, frame, frameList);
                    }
                }
            }
        });
        mainCapture.addOnCaptureCompletionListener(new ITVKVideoFrameCapture.OnCaptureCompletionListener() {
            @Override
            public void onCaptureCompletion(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                checkCaptureComplete();
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.release();
                }
            }
        });
        mainCapture.addOnCaptureBufferedListener(new ITVKVideoFrameCapture.OnCaptureBufferedListener() {
            @Override
            public void onEndOfBuffering(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                // Adds the time since the last buffering start, for the completion log only.
                bufferDuration += SystemClock.elapsedRealtime() - bufferStartTime;
            }

            @Override
            public void onStartBuffering(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                bufferStartTime = SystemClock.elapsedRealtime();
            }
        });
        mainCapture.addOnCaptureErrorListener(new ITVKVideoFrameCapture.OnCaptureErrorListener() {
            @Override
            public boolean onError(ITVKVideoFrameCapture itvkVideoFrameCapture, int errorCode, String msg) {
                LogTools.logInfo2(TAG, "itvkVideoFrameCapture onError");
                if (callback != null) {
                    callback.onError();
                }
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.release();
                }
                return false;
            }
        });
        TVKPlayerVideoInfo videoInfo = new TVKPlayerVideoInfo(PlayType.ONLINE_VOD.getValue(), vid, "");
        videoInfo.addExtraRequestParamsMap("app_version", DeviceUtils.appVersionName);
        mainCapture.captureVideoByVid(context, TVKPlayerVideoInfoHelper.createUserInfo(), videoInfo, "hd", 0, 0);
    }

    /**
     * The main capture samples from 0 up to coverTimeMs. If seekPreviewUrl is given, a second
     * capture samples from coverTimeMs onward, keeping its thumbnails and preview frames apart
     * until both report completion.
     */
    public void startCaptureByUrl(String mainUrl, String seekPreviewUrl, long durationMs, long coverTimeMs) {
        captureStartTime = SystemClock.elapsedRealtime();
        maxFrames = 16;
        this.durationMs = durationMs;
        nextThumbTime = 0;
        nextCoverTime = coverTimeMs;
        nextPreviewTime = 0;
        secondaryPreviewTime = coverTimeMs;
        thumbnails.clear();
        pendingThumbnails.clear();
        frameList.clear();
        secondaryFrameList.clear();
        bufferDuration = 0;
        secondaryBufferDuration = 0;
        if (!Utils.isEmpty(cacheDir)) {
            FileUtils2.clearDirectory(cacheDir);
        }

        // The main capture covers frames up to coverTimeMs; the second one, if any, starts there.
        pendingCaptures = TextUtils.isEmpty(seekPreviewUrl) ? 1 : 0;
        mainCapture = TVKSDKMgr.getProxyFactory().createVideoFrameCapture(context);
        mainCapture.addOnCapturePreparedListener(new ITVKVideoFrameCapture.OnCapturePreparedListener() {
            @Override
            public void onCapturePrepared(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                LogTools.logInfo2(TAG, "itvkVideoFrameCapture onCapturePrepared");
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.start();
                }
            }
        });
        mainCapture.addOnCaptureFrameOutListener(new ITVKVideoFrameCapture.OnCaptureFrameOutListener() {
            @Override
            public void onVideoFrame(byte[] frame, int width, int height, int frameW, int frameH, long presentationMs) {
                // The first frame past coverTimeMs ends the main capture and counts toward
                // pendingCaptures.
                if (presentationMs > coverTimeMs) {
                    checkCaptureComplete();
                    mainCapture.stop();
                    mainCapture.release();
                    mainCapture = null;
                } else {
                    if (presentationMs >= nextThumbTime) {
                        nextThumbTime += 2000L;
                        notifyBackgroundUpdate(width, height, presentationMs, frame);
                    }
                    if (presentationMs >= nextPreviewTime) {
                        nextPreviewTime += 125L;
                        saveCaptureFrame(width, height, presentationMs, frame, frameList);
                    }
                }
            }
        });
        mainCapture.addOnCaptureCompletionListener(new ITVKVideoFrameCapture.OnCaptureCompletionListener() {
            @Override
            public void onCaptureCompletion(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                checkCaptureComplete();
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.release();
                }
            }
        });
        mainCapture.addOnCaptureBufferedListener(new ITVKVideoFrameCapture.OnCaptureBufferedListener() {
            @Override
            public void onEndOfBuffering(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                bufferDuration += SystemClock.elapsedRealtime() - bufferStartTime;
            }

            @Override
            public void onStartBuffering(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                bufferStartTime = SystemClock.elapsedRealtime();
            }
        });
        mainCapture.addOnCaptureErrorListener(new ITVKVideoFrameCapture.OnCaptureErrorListener() {
            @Override
            public boolean onError(ITVKVideoFrameCapture itvkVideoFrameCapture, int errorCode, String msg) {
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.release();
                }
                return false;
            }
        });
        TVKPlayerVideoInfo mainInfo = new TVKPlayerVideoInfo();
        if (!TextUtils.isEmpty(seekPreviewUrl)) {
            mainInfo.addConfigMap("video_capture_use_proxy", "true");
        } else {
            mainInfo.addConfigMap("video_capture_use_proxy", "true");
        }
        mainCapture.captureVideoByUrl(context, mainUrl, 0, 0, new TVKUserInfo(), mainInfo);
        // Without a seek URL only the main capture runs, and pendingCaptures was set to 1 for that
        // case.
        if (TextUtils.isEmpty(seekPreviewUrl)) {
            return;
        }
        seekCapture = TVKSDKMgr.getProxyFactory().createVideoFrameCapture(context);
        seekCapture.addOnCapturePreparedListener(new ITVKVideoFrameCapture.OnCapturePreparedListener() {
            @Override
            public void onCapturePrepared(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                if (itvkVideoFrameCapture != null) {
                    itvkVideoFrameCapture.start();
                    // The seek capture starts first and then jumps to coverTimeMs, where its
                    // sampling grids begin.
                    itvkVideoFrameCapture.seekToAccuratePos((int) coverTimeMs);
                }
            }
        });
        seekCapture.addOnCaptureFrameOutListener(new ITVKVideoFrameCapture.OnCaptureFrameOutListener() {
            @Override
            public void onVideoFrame(byte[] frame, int width, int height, int frameW, int frameH, long presentationMs) {
                // The field is named through CutVideoPlayerMgr.this because the parameter shadows
                // it. For example, with durationMs 61000 and coverTimeMs 30000, thumbnails fall at
                // 30000, 32000 and so on up to 60000, and a frame at 60950 lies within 100 ms of
                // the end and becomes pendingFrame.
                if (presentationMs >= nextCoverTime) {
                    nextCoverTime += 2000L;
                    addPendingThumbnail(width, height, presentationMs, frame);
                } else if (presentationMs >= CutVideoPlayerMgr.this.durationMs - 100L) {
                    pendingFrame = new FrameInfo();
                    pendingFrame.data = frame;
                    pendingFrame.height = height;
                    pendingFrame.width = width;
                    pendingFrame.timeMs = presentationMs;
                }
                if (presentationMs >= secondaryPreviewTime) {
                    secondaryPreviewTime += 125L;
                    saveCaptureFrame(width, height, presentationMs, frame, secondaryFrameList);
                }
            }
        });
        seekCapture.addOnCaptureBufferedListener(new ITVKVideoFrameCapture.OnCaptureBufferedListener() {
            @Override
            public void onEndOfBuffering(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                secondaryBufferDuration += SystemClock.elapsedRealtime() - secondaryBufferStart;
            }

            @Override
            public void onStartBuffering(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                secondaryBufferStart = SystemClock.elapsedRealtime();
            }
        });
        seekCapture.addOnCaptureCompletionListener(new ITVKVideoFrameCapture.OnCaptureCompletionListener() {
            @Override
            public void onCaptureCompletion(ITVKVideoFrameCapture itvkVideoFrameCapture) {
                // Clears the field as well as releasing, so resetState will not release it a
                // second time.
                checkCaptureComplete();
                if (seekCapture != null) {
                    seekCapture.release();
                    seekCapture = null;
                }
            }
        });
        seekCapture.addOnCaptureErrorListener(new ITVKVideoFrameCapture.OnCaptureErrorListener() {
            @Override
            public boolean onError(ITVKVideoFrameCapture itvkVideoFrameCapture, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError();
                }
                if (seekCapture != null) {
                    seekCapture.release();
                    seekCapture = null;
                }
                return false;
            }
        });
        TVKPlayerVideoInfo seekInfo = new TVKPlayerVideoInfo();
        seekInfo.addConfigMap("video_capture_use_proxy", "true");
        mainInfo.addExtraRequestParamsMap("app_version", DeviceUtils.appVersionName);
        seekCapture.captureVideoByUrl(context, seekPreviewUrl, 0, 0, new TVKUserInfo(), seekInfo);
    }

    public void clearBitmapCache() {
        bitmapCache.clear();
    }

    /**
     * Works out where each segment starts on the joined timeline and downloads every segment at
     * once. Decoding begins only after the count of successful downloads equals urls.size(), so a
     * failed download, which is not counted, means decoding never starts. durations needs at least
     * urls.size() - 1 entries; the last duration is never read.
     */
    public void startDownloadCapture(ArrayList<Integer> durations, ArrayList<String> urls, long totalDuration) {
        clipOffset = 0;
        decodedCount = 0;
        imagePaths.clear();
        startOffsets.clear();
        thumbThresholds.clear();
        previewThresholds.clear();
        maxFrames = 16;
        durationMs = totalDuration;
        nextThumbTime = 0;
        nextPreviewTime = 0;
        thumbnails.clear();
        pendingThumbnails.clear();
        frameList.clear();
        secondaryFrameList.clear();
        bufferDuration = 0;
        secondaryBufferDuration = 0;
        if (!Utils.isEmpty(cacheDir)) {
            FileUtils2.clearDirectory(cacheDir);
        }
        for (int i = 0; i < urls.size(); i++) {
            if (i > 0) {
                // Running sum of the earlier segments' durations, so segment i starts where
                // segment i - 1 ends.
                clipOffset += durations.get(i - 1);
            }
            startOffsets.add(clipOffset);
            // Copied into a final local so each callback stores its path under its own segment
            // index.
            final int index = i;
            VideoDownManager.getInstance().asyncDownloadFile(urls.get(i), CutVideoExternalStorageUtil.getTsFilePath(), new DecodeCallback() {
                @Override
                public void onSuccess(String path) {
                    imagePaths.put(index, path);
                    decodedCount++;
                    // Start decoding once every segment has been downloaded.
                    if (decodedCount == urls.size()) {
                        decodeAllSegments();
                    }
                }

                @Override
                public void onFailed(int e, String msg) {
                }
            });
        }
    }

    /**
     * Both per-segment thresholds start at the segment's offset, so each segment samples its own
     * grid. Every segment gets its own listener, and they all share decodedCount through this
     * object.
     */
    public void decodeAllSegments() {
        decodedCount = 0;
        for (int i = 0; i < startOffsets.size(); i++) {
            thumbThresholds.put(i, startOffsets.get(i));
            previewThresholds.put(i, startOffsets.get(i));
            decodeSegment(i, startOffsets.get(i), imagePaths.get(i), new SegmentSortHandler(this));
        }
    }

    /**
     * Decoded frame times are relative to the segment and are shifted by segmentStart. For
     * example, a frame at 250 ms in a segment starting at 5000 becomes 5250. Thresholds are looked
     * up by the idx the decoder reports, which must be one of the keys seeded in
     * decodeAllSegments.
     */
    public void decodeSegment(int index, int segmentStart, String path, final SegmentListener listener) {
        final VideoToFrames frames = new VideoToFrames();
        frames.setCallback(new VideoToFrames.FrameCallback() {
            @Override
            public void onProgress(int idx) {
                if (listener != null) {
                    listener.onSegmentDone(idx);
                }
            }

            @Override
            public void onFrame(Image image, int width, int height, int timeMs, int idx) {
                int adjustedTime = timeMs + segmentStart;
                // Only frames that pass the 125 ms check are compressed to JPEG, and the 2000 ms
                // check is nested inside it, so a thumbnail always comes from a frame that was
                // also saved.
                if (adjustedTime >= thumbThresholds.get(idx)) {
                    byte[] data = frames.compressToJpeg(image);
                    thumbThresholds.put(idx, thumbThresholds.get(idx) + 125);
                    saveVodCaptureFrame(width, height, adjustedTime, data, frameList);
                    if (adjustedTime >= previewThresholds.get(idx)) {
                        previewThresholds.put(idx, previewThresholds.get(idx) + 2000);
                        // The thumbnail is decoded from the JPEG bytes, unlike the capture paths,
                        // which copy raw pixels. This path does not check bgWidth or bgHeight, and
                        // it needs callback to be set.
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                        thumbnails.add(new FrameInfo(width, height, adjustedTime, bitmap, null, ""));
                        callback.onBackgroundUpdate(adjustedTime, bitmap);
                    }
                }
            }

            @Override
            public void onDecodeError(int code, String msg) {
                LogTools.logInfo2(TAG, "onDecodeError " + code + " " + msg);
            }
        });
        try {
            frames.decode(index, path, "decode" + index);
        } catch (Throwable e) {
            LogTools.logInfo2(TAG, "decode error " + e.getMessage());
        }
    }

    /**
     * Returns null when the cache directory is unset or cannot be created. Files are named by
     * frame time, for example preview_1250.jpg, so two frames with the same time share one file.
     */
    private String buildPreviewPath(String suffix) {
        String dir = cacheDir;
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            return null;
        }
        return dir + File.separator + "preview_" + suffix + ".jpg";
    }

    /**
     * The raw frame is copied straight into an RGB_565 bitmap at 2 bytes per pixel, so data must
     * hold at least width * height * 2 bytes; a 640x360 frame needs 460800. The raw bytes are kept
     * on the entry as well.
     */
    private void notifyBackgroundUpdate(int width, int height, long timeMs, byte[] data) {
        if (callback == null || bgHeight <= 0 || bgWidth <= 0) {
            LogTools.logDebug2(TAG, "notifyBackgroundUpdate " + (callback == null) + " mBGHeight " + bgHeight + " mBGWidth " + bgWidth);
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.copyPixelsFromBuffer(buffer);
        thumbnails.add(new FrameInfo(width, height, timeMs, bitmap, data, ""));
        callback.onBackgroundUpdate(timeMs, bitmap);
    }

    /**
     * Because the check is for equality, a call that pushes the count past 2 publishes nothing
     * again.
     */
    private void checkCaptureComplete() {
        // Both captures have to report completion before the results are published.
        pendingCaptures++;
        if (pendingCaptures == 2) {
            LogTools.logInfo2(TAG, "bufferTime " + (bufferDuration + secondaryBufferDuration) +
                    " onCaptureCompleteTime " + (SystemClock.elapsedRealtime() - captureStartTime));
            flushPendingThumbnails();
            // Needs at least one thumbnail; the tail frame is added only if it is later than the
            // last thumbnail, so it is never a duplicate or out of order.
            if (pendingFrame != null && thumbnails.size() > 0) {
                long last = thumbnails.get(thumbnails.size() - 1).timeMs;
                if (last < pendingFrame.timeMs) {
                    notifyBackgroundUpdate(pendingFrame.width, pendingFrame.height, pendingFrame.timeMs, pendingFrame.data);
                }
            }
            if (callback != null) {
                callback.onCaptureComplete();
            }
        }
    }

    /**
     * Converts pixels the same way as notifyBackgroundUpdate, but defers the callback and skips
     * the background-size check.
     */
    private void addPendingThumbnail(int width, int height, long timeMs, byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.copyPixelsFromBuffer(buffer);
        pendingThumbnails.add(new FrameInfo(width, height, timeMs, bitmap, data, ""));
    }

    /**
     * The seek frames start at coverTimeMs, after the main capture's frames, so appending them
     * keeps frameList in time order. Pending thumbnails are reported to callback, which must be
     * set.
     */
    private void flushPendingThumbnails() {
        frameList.addAll(secondaryFrameList);
        for (int i = 0; i < pendingThumbnails.size(); i++) {
            thumbnails.add(pendingThumbnails.get(i));
            callback.onBackgroundUpdate(pendingThumbnails.get(i).timeMs, pendingThumbnails.get(i).bitmap);
        }
    }

    /**
     * The list entry is added at once, but the file is written later on the IO thread, so a reader
     * may find the entry before its file exists. The frame is scaled to a height of 270 and keeps
     * its aspect ratio by integer division; for example, 1280x720 becomes 480x270.
     */
    private void saveCaptureFrame(final int width, final int height, long timeMs, final byte[] data, ArrayList<FrameInfo> targetList) {
        final String path = buildPreviewPath("" + timeMs);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        targetList.add(new FrameInfo(width, height, timeMs, null, null, path));
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ByteBuffer buffer = ByteBuffer.wrap(data);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    bitmap.copyPixelsFromBuffer(buffer);
                    Bitmap scaled = BitmapUtil.scaleToSize(bitmap, (270 * width) / height, 270);
                    CutVideoExternalStorageUtil.compressBitmapToFile(scaled, path, 100, false);
                } catch (Throwable t) {
                    LogTools.logInfo2(TAG, "saveCaptureImage error " + t.getMessage());
                }
            }
        });
    }

    /**
     * Here data is already JPEG; it is decoded and compressed again at full size, without scaling.
     */
    private void saveVodCaptureFrame(final int width, final int height, long timeMs, final byte[] data, ArrayList<FrameInfo> targetList) {
        final String path = buildPreviewPath("" + timeMs);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        targetList.add(new FrameInfo(width, height, timeMs, null, null, path));
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                    CutVideoExternalStorageUtil.compressBitmapToFile(bitmap, path, 100, false);
                } catch (Throwable t) {
                    LogTools.logInfo2(TAG, "saveVodCaptureImage error " + t.getMessage());
                }
            }
        });
    }

    /**
     * Counts segments reported as done against the number of downloaded paths. On the last one it
     * raises onCaptureComplete first and then sorts frameList and thumbnails by time, so a
     * listener that reads them inside that callback sees them in arrival order.
     */
    public static class SegmentSortHandler implements SegmentListener {
        public final CutVideoPlayerMgr outer;

        public SegmentSortHandler(CutVideoPlayerMgr mgr) {
            outer = mgr;
        }

        @Override
        public void onSegmentDone(int index) {
            outer.decodedCount++;
            if (outer.decodedCount == outer.imagePaths.size()) {
                if (outer.callback != null) {
                    outer.callback.onCaptureComplete();
                }
                Collections.sort(outer.frameList, new FrameTimeComparator());
                Collections.sort(outer.thumbnails, new ThumbTimeComparator());
            }
        }

        public static class FrameTimeComparator implements Comparator {
            public int compareTimes(FrameInfo a, FrameInfo b) {
                // The difference of two ms times is narrowed to int, so it stays correct only for
                // times less than about 24.8 days apart.
                return (int) (a.timeMs - b.timeMs);
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareTimes((FrameInfo) o1, (FrameInfo) o2);
            }
        }

        public static class ThumbTimeComparator implements Comparator {
            public int compareTimes(FrameInfo a, FrameInfo b) {
                return (int) (a.timeMs - b.timeMs);
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareTimes((FrameInfo) o1, (FrameInfo) o2);
            }
        }
    }

    /**
     * onError is raised by the vid capture and by the seek capture; onBackgroundUpdate receives
     * each thumbnail with its time in ms.
     */
    public interface PlayerCallback {
        void onCaptureComplete();

        void onBackgroundUpdate(long timeMs, Bitmap bitmap);

        void onError();
    }

    /**
     * Thumbnails carry a bitmap and, from the capture paths, the raw bytes; preview frames carry
     * only a file path until loaded. The empty constructor makes the padding entries used by
     * getFramesInRange.
     */
    public static class FrameInfo {
        public int width;
        public int height;
        public long timeMs;
        public Bitmap bitmap;
        public byte[] data;
        public String filePath;

        public FrameInfo() {
        }

        public FrameInfo(int width, int height, long timeMs, Bitmap bitmap, byte[] data, String filePath) {
            this.width = width;
            this.height = height;
            this.timeMs = timeMs;
            this.bitmap = bitmap;
            this.data = data;
            this.filePath = filePath;
        }
    }

    public interface SegmentListener {
        void onSegmentDone(int index);
    }
}
