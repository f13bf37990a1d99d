/*
 * Wraps a native media player behind the ITPPlayer interface. Most control and query calls go
 * straight to a matching native method, and an UnsatisfiedLinkError from that method is logged and
 * turned into a default result instead of propagating. The constructor checks that the native
 * libraries loaded, creates the native player, builds the callback Handler, and hands one
 * SwitchThreadListeners object to every native listener setter. Native events enter through
 * SwitchThreadListeners, which moves most of them onto the callback looper via postCallback and
 * forwards them to mPlayerListeners, where the app's listeners are kept. release clears the
 * listeners, releases the native side and drops the handler, after which posted events are
 * discarded.
 */
package com.tencent.thumbplayer.tpplayerv2.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.thumbplayer.api.asset.ITPMediaAsset;
import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPProgramInfo;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPTimeoutException;
import com.tencent.thumbplayer.api.common.TPTrackInfo;
import com.tencent.thumbplayer.api.common.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;
import com.tencent.thumbplayer.api.player.ITPMediaAssetRequest;
import com.tencent.thumbplayer.api.player.ITPPlayer;
import com.tencent.thumbplayer.api.player.ITPPlayerListener;
import com.tencent.thumbplayer.api.player.TPPlayerConstructParams;
import com.tencent.thumbplayer.api.report.v1.ITPBusinessReportManager;
import com.tencent.thumbplayer.api.report.v2.ITPReportExtendedController;
import com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.api.snapshot.TPSnapshotParams;
import com.tencent.thumbplayer.common.log.TPLogUtil;
import com.tencent.thumbplayer.libloader.TPLibraryLoader;
import com.tencent.thumbplayer.tpplayer.TPPlayerListeners;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * An instance is usable only after the constructor returns normally. A failed library check or
 * native creation throws before any field other than mReadWriteLock is assigned.
 */
public class TPPlayer implements ITPPlayer {
    public static final String TAG = "TPPlayer";
    @NonNull
    public final Context mCtx;
    /**
     * Handler that receives posted listener callbacks. It is set once in the constructor and set
     * to null by release, and postCallback treats a null handler as a signal to drop the event.
     */
    public EventHandler mCallbackHandler;
    /**
     * Holds the app-registered listeners. SwitchThreadListeners forwards native events here, so
     * the setOn... methods only need to update this object and never call native.
     */
    public TPPlayerListeners mPlayerListeners;
    /**
     * The single object passed to all the native listener setters. It forwards into
     * mPlayerListeners, so it must be created after that field.
     */
    public SwitchThreadListeners mSwitchThreadListeners;
    /**
     * getTPPlayerContext and setTPPlayerContext read and write this value under mReadWriteLock.
     */
    public long mTPPlayerContext;
    /**
     * The read lock lets several threads read mTPPlayerContext at once, while the write lock makes
     * an update exclusive of all readers and other writers.
     */
    public ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();

    /**
     * Create player
     *
     * @param context android context, cannot be null
     * @throws TPLoadLibraryException throws if the native player load failed
     */

    public TPPlayer(Context context) throws TPLoadLibraryException {
        // Delegates with null loopers and null params. Callbacks therefore go to the constructing
        // thread's looper, which must exist when this constructor is used.
        this(context, null, null, null);
    }

    /**
     * Create player
     *
     * @param context       android context, cannot be null
     * @param asyncLooper   not used
     * @throws TPLoadLibraryException throws if the native player load failed
     */
    public TPPlayer(Context context, @Nullable Looper asyncLooper) throws TPLoadLibraryException {
        this(context, asyncLooper, null, null);
    }

    /**
     * Create player
     *
     * @param context       android context, cannot be null
     * @param asyncLooper   not used
     * @param callbackLooper   the listener callbacks are posted to this looper if not null.
     *                      Otherwise, to the looper of the constructing thread.
     * @throws TPLoadLibraryException throws if the native player load failed
     */
    public TPPlayer(Context context, @Nullable Looper asyncLooper, @Nullable Looper callbackLooper) throws TPLoadLibraryException {
        this(context, asyncLooper, callbackLooper, null);
    }

    /**
     * Create player
     *
     * @param context      android context, cannot be null
     * @param asyncLooper  not used
     * @param callbackLooper the listener callbacks are posted to this looper if not null.
     *                     Otherwise, to the looper of the constructing thread.
     * @param constructParams indicate how to create the player
     * @throws TPLoadLibraryException throws if the native player load failed
     */
    public TPPlayer(@NonNull Context context, @Nullable Looper asyncLooper,
                    @Nullable Looper callbackLooper,
                    @Nullable TPPlayerConstructParams constructParams)
            throws TPLoadLibraryException {
        // Checked first so that a missing library is reported as TPLoadLibraryException before any
        // native method is attempted.
        if (!TPLibraryLoader.isAllLibrariesSuccessfullyLoaded()) {
            throw new TPLoadLibraryException("failed to create native player while library not successfully loaded");
        }

        // Starts non-zero so that, if native_createPlayer throws UnsatisfiedLinkError, the check
        // below still sees a failure. The constructor then throws instead of returning a player
        // with no native side.
        int result = 11000001;
        try {
            result = native_createPlayer(constructParams);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to create native player: " + e.getMessage());
        }

        // Any non-zero code from native creation aborts construction, and the code is carried in
        // the exception message.
        if (result != 0) {
            throw new TPLoadLibraryException("failed to create native player, errorCode:" + result);
        }

        mCtx = context;
        // The handler exists before the listeners are handed to native, so events raised during or
        // right after registration already have a looper to be posted to.
        initCallbackHandler(callbackLooper);

        mPlayerListeners = new TPPlayerListeners(TAG);
        mSwitchThreadListeners = new SwitchThreadListeners();
        // Must follow the two assignments above: it passes mSwitchThreadListeners to native, and
        // that object's callbacks dereference mPlayerListeners.
        setListenersToNative();

        TPLogUtil.i(TAG, "TPPlayer construct");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addAudioTrackSource(@NonNull final ITPMediaAsset mediaAsset, final String name) throws IllegalArgumentException {
        // Rejects a null or empty name, an asset that reports itself invalid, and any asset whose
        // type is not 3. mediaAsset itself must be non-null, or the isValid call throws
        // NullPointerException.
        if (TextUtils.isEmpty(name) || !mediaAsset.isValid() || mediaAsset.getAssetType() != 3) {
            throw new IllegalArgumentException("addAudioTrackSource, name or asset is invalid");
        }
        // The native return code is discarded; only a link failure is handled, by logging it.
        try {
            native_addAudioTrackSource(mediaAsset, name);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to add audio track source: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOptionalParam(final TPOptionalParam<?> param) throws IllegalStateException {
        // No checks are made here. Any IllegalStateException seen by the caller comes from
        // native_addOptionalParam itself.
        try {
            native_addOptionalParam(param);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to add optional param: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addSubtitleTrackSource(@NonNull final ITPMediaAsset mediaAsset, final String name) throws IllegalArgumentException {
        // Same validation as addAudioTrackSource, with its own message.
        if (TextUtils.isEmpty(name) || !mediaAsset.isValid() || mediaAsset.getAssetType() != 3) {
            throw new IllegalArgumentException("addSubtitleTrackSource, name or asset is invalid");
        }
        try {
            native_addSubtitleTrackSource(mediaAsset, name);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to add subtitle track source: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deselectTrackAsync(final int deselectTrackIndex) {
        // Passes -1 as the wait timeout, the same default the other async overloads here pass when
        // the caller gives no timeout.
        deselectTrackAsync(deselectTrackIndex, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deselectTrackAsync(final int deselectTrackIndex, final long asyncWaitTimeoutMs) {
        try {
            native_deselectTrackAsync(deselectTrackIndex, asyncWaitTimeoutMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to deselect track async: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getAvailablePositionMs() {
        // Returns 0 when the native call cannot be linked, so a caller cannot tell that case apart
        // from a real position of 0.
        try {
            return native_getAvailablePositionMs();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get available position: " + e.getMessage());
        }
        return 0L;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getCurrentPositionMs() {
        try {
            return native_getCurrentPositionMs();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get current position: " + e.getMessage());
        }
        return 0L;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDurationMs() {
        try {
            return native_getDurationMs();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get duration: " + e.getMessage());
        }
        return 0L;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        // Width, height and core type follow the same pattern and fall back to 0 on a link
        // failure.
        try {
            return native_getHeight();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get height: " + e.getMessage());
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getPlayerCoreType() {
        try {
            return native_getPlayerCoreType();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to getPlayerCoreType: " + e.getMessage());
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public TPProgramInfo[] getProgramInfo() {
        // null is returned both when native returns null and when the link fails.
        try {
            return native_getProgramInfo();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get program info: " + e.getMessage());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getProperty(final String key) throws IllegalStateException {
        // Falls back to an empty string on a link failure. The key is included in the log to
        // identify which lookup failed.
        try {
            return native_getProperty(key);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get property(" + key + "): " + e.getMessage());
        }
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public ITPReportExtendedController getReportExtendedController() {
        try {
            return native_getReportExtendedController();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to getReportExtendedController: " + e.getMessage());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public ITPBusinessReportManager getReportManager() {
        try {
            return native_getReportManager();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to getReportManager: " + e.getMessage());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ITPPlayerSynchronizer getSynchronizer() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public TPTrackInfo[] getTrackInfo() {
        try {
            return native_getTrackInfo();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get track info: " + e.getMessage());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getWidth() {
        try {
            return native_getWidth();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to get width: " + e.getMessage());
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pause() throws IllegalStateException {
        // Control calls such as pause, start and stop ignore native's int result. A state error
        // reaches the caller only if native itself throws.
        try {
            native_pause();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to pause: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pauseDownload() throws IllegalStateException {
        try {
            native_pauseDownload();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to pause download: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        try {
            native_prepareAsync();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to prepare async: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        // Clearing mPlayerListeners first means that events native raises while shutting down are
        // forwarded to an emptied listener set.
        mPlayerListeners.clear();
        try {
            native_release();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to release: " + e.getMessage());
        }

        // Copies the field to a local so that the null check and the removal act on the same
        // handler object.
        Handler handler = mCallbackHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, so events posted before
            // release are not delivered afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        // With the handler gone, postCallback silently drops any later event.
        mCallbackHandler = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeTrack(final int trackIndex) throws IllegalArgumentException {
        // Same sentinel as in the constructor. A link failure leaves it non-zero, so removeTrack
        // throws IllegalArgumentException in that case too.
        int result = 11000001;
        try {
            result = native_removeTrack(trackIndex);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to remove track: " + e.getMessage());
        }

        // Unlike most methods here, the native result is checked, and any non-zero code becomes an
        // exception carrying that code.
        if (result != 0) {
            throw new IllegalArgumentException("failed to remove track, errorCode:" + result);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        try {
            // Pending callbacks are removed before the native reset, so events queued for the
            // previous session are not delivered after it.
            mCallbackHandler.removeCallbacksAndMessages(null);
            native_reset();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to reset: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resumeDownload() {
        try {
            native_resumeDownload();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to resume download: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void seekToAsync(final long msec) throws IllegalStateException {
        // Trace: seekToAsync(5000) calls seekToAsync(5000, -1L), which calls seekToAsync(5000, 0,
        // -1L), so native receives seek mode 0 and timeout -1.
        seekToAsync(msec, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void seekToAsync(final long msec, final long asyncWaitTimeoutMs) throws IllegalStateException {
        seekToAsync(msec, 0, asyncWaitTimeoutMs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void seekToAsync(final long msec, final int seekMode) throws IllegalStateException {
        // Supplies -1 as the timeout while keeping the caller's seek mode.
        seekToAsync(msec, seekMode, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void seekToAsync(final long msec, final int seekMode, final long asyncWaitTimeoutMs) throws IllegalStateException {
        try {
            native_seekToAsync(msec, seekMode, asyncWaitTimeoutMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to seek: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectProgramAsync(final int id) {
        selectProgramAsync(id, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectProgramAsync(final int id, final long asyncWaitTimeoutMs) {
        try {
            native_selectProgramAsync(id, asyncWaitTimeoutMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to select program async: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectTrackAsync(final int trackIndex) {
        selectTrackAsync(trackIndex, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectTrackAsync(final int trackIndex, final long asyncWaitTimeoutMs) {
        try {
            native_selectTrackAsync(trackIndex, asyncWaitTimeoutMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to select track async: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAudioMute(final boolean mute) {
        try {
            native_setAudioMute(mute);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set audio mute: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAudioNormalizeVolumeParams(final String loudNormParams) {
        try {
            native_setAudioNormalizeVolumeParams(loudNormParams);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set audio normalize volume params: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAudioVolume(final float volume) {
        try {
            native_setAudioVolume(volume);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set audio volume: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDataSource(@NonNull final ITPMediaAsset mediaAsset)
            throws IllegalArgumentException, IllegalStateException {
        // Unlike the add...TrackSource methods, there is no Java-side validation; the asset goes
        // straight to native.
        try {
            native_setDataSource(mediaAsset);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set data source: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLogTagPrefix(final String prefix) {
        try {
            native_setLogTagPrefix(prefix);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set log tag prefix: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLoopback(final boolean enabled) {
        // Passes start 0 and end -1 along with the flag. The same bounds are sent whether looping
        // is being turned on or off.
        setLoopback(enabled, 0, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLoopback(final boolean loopback,
                            final long startPositionMs, final long endPositionMs) {
        try {
            native_setLoopback(loopback, startPositionMs, endPositionMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set loop back: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnAudioFrameOutListener(final ITPPlayerListener.IOnAudioFrameOutListener listener) {
        // Only mPlayerListeners is updated. Native was given mSwitchThreadListeners in the
        // constructor, and that object looks up the current listener here each time it forwards an
        // event.
        mPlayerListeners.setOnAudioFrameOutListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnAudioProcessFrameOutListener(final ITPPlayerListener.IOnAudioProcessFrameOutListener listener) {
        mPlayerListeners.setOnAudioProcessFrameOutListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnCompletionListener(final ITPPlayerListener.IOnCompletionListener listener) {
        mPlayerListeners.setOnCompletionListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnDebugTrackingInfoListener(final ITPPlayerListener.IOnDebugTrackingInfoListener listener) {
        mPlayerListeners.setOnDebugTrackingInfoListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnErrorListener(final ITPPlayerListener.IOnErrorListener listener) {
        mPlayerListeners.setOnErrorListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnGetRemainTimeBeforePlayListener(final ITPPlayerListener.IOnGetRemainTimeBeforePlayListener listener) {
        mPlayerListeners.setOnGetRemainTimeBeforePlayListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnInfoListener(final ITPPlayerListener.IOnInfoListener listener) {
        mPlayerListeners.setOnInfoListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnMediaAssetExpireListener(final ITPPlayerListener.IOnMediaAssetExpireListener listener) {
        mPlayerListeners.setOnMediaAssetExpireListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnPreparedListener(final ITPPlayerListener.IOnPreparedListener listener) {
        mPlayerListeners.setOnPreparedListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnSeekCompleteListener(final ITPPlayerListener.IOnSeekCompleteListener listener) {
        mPlayerListeners.setOnSeekCompleteListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnSnapshotListener(final ITPPlayerListener.IOnSnapshotListener listener) {
        mPlayerListeners.setOnSnapshotListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnStateChangedListener(final ITPPlayerListener.IOnStateChangedListener listener) {
        mPlayerListeners.setOnStateChangedListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnStopAsyncCompleteListener(final ITPPlayerListener.IOnStopAsyncCompleteListener listener) {
        mPlayerListeners.setOnStopAsyncCompleteListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnSubtitleDataOutListener(final ITPPlayerListener.IOnSubtitleDataOutListener listener) {
        mPlayerListeners.setOnSubtitleDataOutListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnVideoFrameOutListener(final ITPPlayerListener.IOnVideoFrameOutListener listener) {
        mPlayerListeners.setOnVideoFrameOutListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnVideoSizeChangedListener(final ITPPlayerListener.IOnVideoSizeChangedListener listener) {
        mPlayerListeners.setOnVideoSizeChangedListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPlaySpeedRatio(final float speedRatio) {
        try {
            native_setPlaySpeedRatio(speedRatio);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set play speed ratio: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRichMediaSynchronizer(@Nullable ITPRichMediaSynchronizer synchronizer) {
        // A null synchronizer is passed to native unchanged.
        try {
            native_setRichMediaSynchronizer(synchronizer);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to setRichMediaSynchronizer: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSurface(Surface surface) {
        try {
            native_setSurface(surface);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set surface: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        // A holder whose surface is null is logged and ignored, so native's current surface is
        // left unchanged.
        if (holder != null && holder.getSurface() == null) {
            TPLogUtil.e(TAG, "failed to get surface from surfaceHolder");
            return;
        }
        Surface surface;
        // A null holder is passed on as a null Surface, which is the same as calling
        // setSurface(null).
        if (holder == null) {
            surface = null;
        } else {
            surface = holder.getSurface();
        }
        try {
            native_setSurface(surface);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set surface holder: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void snapshotAsync(TPSnapshotParams snapshotParams) throws IllegalStateException {
        // Uses -1 as the default wait timeout.
        snapshotAsync(snapshotParams, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void snapshotAsync(TPSnapshotParams snapshotParams,
            final long asyncWaitTimeoutMs) throws IllegalStateException {
        // Unlike the other wrappers, this one does not catch UnsatisfiedLinkError.
        // IllegalStateException and UnsupportedOperationException from native are logged and
        // rethrown wrapped in a new IllegalStateException, so callers see a single exception type.
        try {
            native_snapshotAsync(snapshotParams, asyncWaitTimeoutMs);
        } catch (IllegalStateException | UnsupportedOperationException e){
            TPLogUtil.e(TAG, "failed to snapshotAsync: " + e.getMessage());
            throw new IllegalStateException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start() throws IllegalStateException {
        try {
            native_start();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to start: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop() throws IllegalStateException {
        try {
            native_stop();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to stop: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopAsync() throws IllegalStateException {
        // Completion is reported later through onStopAsyncComplete, which SwitchThreadListeners
        // posts to the callback looper.
        try {
            native_stopAsync();
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to stopAsync: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void switchDataSourceAndSelectTrackAsync(@NonNull ITPMediaAsset mediaAsset, int selectIndex, int[] deselectIndex,
                                                    long asyncWaitTimeoutMs) throws IllegalStateException,
            IllegalArgumentException, UnsupportedOperationException {
        try {
            // deselectIndex is handed to native as given. This is the only switch variant that
            // forwards an async wait timeout.
            native_switchDataSourceAndSelectTrackAsync(mediaAsset, selectIndex, deselectIndex, asyncWaitTimeoutMs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to switch data source and select track async: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void switchDataSourceAsync(@NonNull final ITPMediaAsset mediaAsset) throws IllegalStateException,
            IllegalArgumentException, UnsupportedOperationException {
        // The -1L literal is a long, so this resolves to switchDataSourceAsync(ITPMediaAsset,
        // long), and -1 becomes srcStartTs. That overload then passes track index 0, so native
        // receives (asset, 0, -1).
        switchDataSourceAsync(mediaAsset, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void switchDataSourceAsync(@NonNull final ITPMediaAsset mediaAsset, final int trackSelectIndex)
            throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {
        // Here -1L fills srcStartTs in the three-argument overload, and the given track index is
        // kept.
        switchDataSourceAsync(mediaAsset, trackSelectIndex, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void switchDataSourceAsync(@NonNull ITPMediaAsset mediaAsset, long srcStartTs)
            throws IllegalStateException, IllegalArgumentException {
        // Fills in track index 0; srcStartTs passes through unchanged.
        switchDataSourceAsync(mediaAsset, 0, srcStartTs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void switchDataSourceAsync(@NonNull ITPMediaAsset mediaAsset, int trackSelectIndex, long srcStartTs)
            throws IllegalStateException, IllegalArgumentException {
        // The terminal overload. None of the switchDataSourceAsync variants carry an async wait
        // timeout to native.
        try {
            native_switchDataSourceAsync(mediaAsset, trackSelectIndex, srcStartTs);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to switch data source: " + e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCurrentState() throws TPTimeoutException {
        return 0;
    }

    /**
     * A null looper selects Handler's no-argument constructor, which binds to the calling thread's
     * looper and throws if that thread has none. Otherwise, callbacks go to the given looper.
     */
    private void initCallbackHandler(Looper looper) {
        if (looper == null) {
            mCallbackHandler = new EventHandler();
        } else {
            mCallbackHandler = new EventHandler(looper);
        }
    }

    /**
     * Suppresses lint's warning about a non-static Handler subclass. As an inner class, each
     * EventHandler keeps a reference to its TPPlayer.
     */
    @SuppressLint("HandlerLeak")
    public class EventHandler extends Handler {
        public EventHandler() {
            super();
        }

        public EventHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Runs the callback at once when already on the handler's looper thread, which avoids a trip
     * through the message queue. From any other thread it posts to the handler. With no handler,
     * after release, the callback is dropped.
     */
    private void postCallback(Runnable runnable) {
        Handler handler = mCallbackHandler;
        if (handler != null) {
            if (handler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                mCallbackHandler.post(runnable);
            }
        }
    }

    /**
     * Native entry points. Most return an int status that the public wrappers ignore; only the
     * results of native_createPlayer and native_removeTrack are checked. The setOn... methods are
     * called only from setListenersToNative.
     */
    private native int native_setOnAudioFrameOutListener(ITPPlayerListener.IOnAudioFrameOutListener listener);

    private native int native_setOnSubtitleDataOutListener(ITPPlayerListener.IOnSubtitleDataOutListener listener);

    private native int native_setOnVideoFrameOutListener(ITPPlayerListener.IOnVideoFrameOutListener listener);

    private native int native_setOnGetRemainTimeBeforePlayListener(ITPPlayerListener.IOnGetRemainTimeBeforePlayListener listener);

    private native int native_setOnStateChangedListener(ITPPlayerListener.IOnStateChangedListener listener);

    private native int native_setOnPreparedListener(ITPPlayerListener.IOnPreparedListener listener);

    private native int native_setOnCompletionListener(ITPPlayerListener.IOnCompletionListener listener);

    private native int native_setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener listener);

    private native int native_setOnInfoListener(ITPPlayerListener.IOnInfoListener listener);

    private native int native_setOnErrorListener(ITPPlayerListener.IOnErrorListener listener);

    private native int native_setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener listener);

    private native int native_setOnSnapshotListener(ITPPlayerListener.IOnSnapshotListener listener);

    private native int native_setOnMediaAssetExpireListener(ITPPlayerListener.IOnMediaAssetExpireListener listener);

    private native int native_setOnDebugTrackingInfoListener(ITPPlayerListener.IOnDebugTrackingInfoListener listener);

    private native int native_setOnStopAsyncCompleteListener(ITPPlayerListener.IOnStopAsyncCompleteListener listener);

    private native int native_setDataSource(ITPMediaAsset mediaAsset);

    private native int native_setSurface(Surface surface);

    private native int native_prepareAsync();

    private native int native_pause();

    private native int native_start();

    private native int native_stop();

    private native void native_stopAsync();

    private native void native_reset();

    private native int native_selectTrackAsync(int trackIndex, long asyncWaitTimeoutMs);

    private native int native_deselectTrackAsync(int trackIndex, long asyncWaitTimeoutMs);

    private native int native_seekToAsync(long msec, int seekMode, long asyncWaitTimeoutMs);

    private native int native_removeTrack(int trackIndex);
    private native int native_switchDataSourceAsync(ITPMediaAsset mediaAsset, int trackSelectIndex, long srcStartTs);
    private native int native_switchDataSourceAndSelectTrackAsync(ITPMediaAsset mediaAsset, int selectTrackIndex,
                                                                  int[] deselectTracks, long asyncWaitTimeoutMs);
    private native TPProgramInfo[] native_getProgramInfo();

    private native int native_selectProgramAsync(int program, long asyncWaitTimeoutMs);

    private native String native_getProperty(String key);

    private native int native_addOptionalParam(TPOptionalParam param);

    private native ITPReportExtendedController native_getReportExtendedController();

    private native int native_setLogTagPrefix(String prefix);

    private native ITPBusinessReportManager native_getReportManager();

    private native void native_setLoopback(boolean loopback, long startPositionMs, long endPositionMs);

    private native void native_setPlaySpeedRatio(float speedRatio);

    private native void native_setAudioNormalizeVolumeParams(String params);

    private native void native_setAudioVolume(float volume);

    private native void native_setAudioMute(boolean mute);

    private native void native_pauseDownload();

    private native void native_resumeDownload();

    /**
     * Reached only after the name and asset checks in addAudioTrackSource pass; the same holds for
     * the subtitle variant and addSubtitleTrackSource.
     */
    private native int native_addAudioTrackSource(@NonNull ITPMediaAsset mediaAsset, String name);

    private native int native_addSubtitleTrackSource(@NonNull ITPMediaAsset mediaAsset, String name);

    private native TPTrackInfo[] native_getTrackInfo();

    private native long native_getDurationMs();

    private native long native_getCurrentPositionMs();

    private native long native_getAvailablePositionMs();

    private native int native_getWidth();

    private native int native_getHeight();

    private native int native_getPlayerCoreType();

    /**
     * Exceptions thrown from here are the ones that snapshotAsync logs and wraps.
     */
    private native int native_snapshotAsync(TPSnapshotParams snapshotParams, long asyncWaitTimeoutMs);

    private native void native_setRichMediaSynchronizer(ITPRichMediaSynchronizer synchronizer);

    /**
     * Implements every listener interface that the native setters take, so one instance serves all
     * fifteen registrations made in setListenersToNative.
     */
    public class SwitchThreadListeners implements ITPPlayerListener.IOnPreparedListener,
            ITPPlayerListener.IOnCompletionListener, ITPPlayerListener.IOnInfoListener,
            ITPPlayerListener.IOnErrorListener, ITPPlayerListener.IOnSeekCompleteListener,
            ITPPlayerListener.IOnVideoSizeChangedListener, ITPPlayerListener.IOnVideoFrameOutListener,
            ITPPlayerListener.IOnAudioFrameOutListener, ITPPlayerListener.IOnSubtitleDataOutListener,
            ITPPlayerListener.IOnStateChangedListener, ITPPlayerListener.IOnStopAsyncCompleteListener,
            ITPPlayerListener.IOnDebugTrackingInfoListener, ITPPlayerListener.IOnSnapshotListener,
            ITPPlayerListener.IOnMediaAssetExpireListener, ITPPlayerListener.IOnGetRemainTimeBeforePlayListener {

        /**
         * Private, so instances are created by TPPlayer, which builds one in its constructor.
         */
        private SwitchThreadListeners() {
        }

        @Override
        public void onSeekComplete(final ITPPlayer mediaPlayer, final long curPositionMs) {
            // The lambda captures the event arguments and TPPlayer.this. The mediaPlayer argument
            // from native is not forwarded; this wrapper is passed instead, as in the other posted
            // callbacks.
            postCallback(() -> mPlayerListeners.onSeekComplete(TPPlayer.this, curPositionMs));
        }

        @Override
        public void onPrepared(final ITPPlayer mediaPlayer) {
            postCallback(() -> mPlayerListeners.onPrepared(TPPlayer.this));
        }

        @Override
        public void onCompletion(final ITPPlayer mediaPlayer) {
            postCallback(() -> mPlayerListeners.onCompletion(TPPlayer.this));
        }

        @Override
        public void onError(ITPPlayer mediaPlayer, final @NonNull TPError error) {
            // Errors are delivered on the callback looper like the other state events, or dropped
            // once release has removed the handler.
            postCallback(() -> mPlayerListeners.onError(TPPlayer.this, error));
        }

        @Override
        public void onInfo(ITPPlayer mediaPlayer, final int infoType, final TPOnInfoParam onInfoParam) {
            postCallback(() -> mPlayerListeners.onInfo(TPPlayer.this, infoType, onInfoParam));
        }

        @Override
        public void onVideoFrameOut(ITPPlayer itpPlayer, final TPVideoFrameBuffer tpVideoFrameBuffer) {
            // Frame callbacks are invoked directly on the thread native calls from, with no hop to
            // the callback looper. They forward the itpPlayer argument as received rather than
            // TPPlayer.this.
            mPlayerListeners.onVideoFrameOut(itpPlayer, tpVideoFrameBuffer);
        }

        @Override
        public void onVideoSizeChanged(ITPPlayer itpPlayer, final int width, final int height) {
            // Size changes are posted, so a listener may observe them after frames of the new size
            // have already arrived on the direct path.
            postCallback(() -> mPlayerListeners.onVideoSizeChanged(TPPlayer.this, width, height));
        }

        @Override
        public void onAudioFrameOut(ITPPlayer itpPlayer, final TPAudioFrameBuffer tpAudioFrameBuffer) {
            // Same direct, unposted path as onVideoFrameOut.
            mPlayerListeners.onAudioFrameOut(itpPlayer, tpAudioFrameBuffer);
        }

        @Override
        public void onSubtitleDataOut(ITPPlayer itpPlayer, final TPSubtitleData subtitleData) {
            // Same direct, unposted path as onVideoFrameOut.
            mPlayerListeners.onSubtitleDataOut(itpPlayer, subtitleData);
        }

        @Override
        public void onStateChanged(ITPPlayer itpPlayer, int playerState, final int errorCode) {
            // playerState and errorCode are captured and delivered later on the callback looper,
            // so the listener sees the values from when native raised the event.
            postCallback(() -> mPlayerListeners.onStateChanged(TPPlayer.this, playerState, errorCode));
        }

        @Override
        public void onStopAsyncComplete(ITPPlayer itpPlayer) {
            postCallback(() -> mPlayerListeners.onStopAsyncComplete(TPPlayer.this));
        }

        @Override
        public void onDebugTrackingInfo(ITPPlayer itpPlayer, TPDebugTrackingInfo info) {
            postCallback(() -> mPlayerListeners.onDebugTrackingInfo(TPPlayer.this, info));
        }

        @Override
        public void onSnapshotSuccess(ITPPlayer itpPlayer, long requestId, long timestamp,
                @NonNull TPVideoFrameBuffer videoFrameBuffer) {
            // The frame buffer is kept by the posted lambda until it runs on the callback looper.
            postCallback(
                    () -> mPlayerListeners.onSnapshotSuccess(TPPlayer.this, requestId, timestamp, videoFrameBuffer));
        }

        @Override public void onSnapshotFailed(ITPPlayer itpPlayer, long requestId, @NonNull TPError error) {
            postCallback(() -> mPlayerListeners.onSnapshotFailed(TPPlayer.this, requestId, error));
        }

        @Override
        public void onMediaAssetExpire(ITPPlayer itpPlayer, ITPMediaAssetRequest mediaAssetRequest) {
            postCallback(() -> mPlayerListeners.onMediaAssetExpire(TPPlayer.this, mediaAssetRequest));
        }

        @Override
        public long onGetRemainTimeBeforePlayMs(ITPPlayer itpPlayer) {
            // This callback must return a value to native synchronously, so it cannot be posted
            // and instead runs the listener on the calling thread.
            return mPlayerListeners.onGetRemainTimeBeforePlayMs(TPPlayer.this);
        }
    }

    private long getTPPlayerContext() {
        // Takes the read lock so this read can run alongside other readers but not during
        // setTPPlayerContext.
        mReadWriteLock.readLock().lock();
        long context = this.mTPPlayerContext;
        mReadWriteLock.readLock().unlock();
        return context;
    }

    private void setTPPlayerContext(long context) {
        // The write lock excludes readers and other writers while the value changes.
        mReadWriteLock.writeLock().lock();
        this.mTPPlayerContext = context;
        mReadWriteLock.writeLock().unlock();
    }

    private void setListenersToNative() {
        // Registers the same object for every event type. Because the catch wraps the whole
        // sequence, a link failure in one setter skips all the setters after it.
        try {
            native_setOnVideoFrameOutListener(mSwitchThreadListeners);
            native_setOnAudioFrameOutListener(mSwitchThreadListeners);
            native_setOnSubtitleDataOutListener(mSwitchThreadListeners);
            native_setOnGetRemainTimeBeforePlayListener(mSwitchThreadListeners);
            native_setOnPreparedListener(mSwitchThreadListeners);
            native_setOnInfoListener(mSwitchThreadListeners);
            native_setOnErrorListener(mSwitchThreadListeners);
            native_setOnCompletionListener(mSwitchThreadListeners);
            native_setOnDebugTrackingInfoListener(mSwitchThreadListeners);
            native_setOnSeekCompleteListener(mSwitchThreadListeners);
            native_setOnVideoSizeChangedListener(mSwitchThreadListeners);
            native_setOnSnapshotListener(mSwitchThreadListeners);
            native_setOnStopAsyncCompleteListener(mSwitchThreadListeners);
            native_setOnStateChangedListener(mSwitchThreadListeners);
            native_setOnMediaAssetExpireListener(mSwitchThreadListeners);
        } catch (UnsatisfiedLinkError e) {
            TPLogUtil.e(TAG, "failed to set inner listener " + e.getMessage());
        }
    }

    /**
     * Receives the construct params, which may be null, and returns 0 on success. Any other value
     * makes the constructor throw.
     */
    private native int native_createPlayer(TPPlayerConstructParams params);

    /**
     * Called by release after the listeners are cleared and before pending callbacks are removed.
     */
    private native void native_release();
}
