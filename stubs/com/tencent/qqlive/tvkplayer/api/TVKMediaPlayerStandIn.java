// Stand-in for the player SDK's media player (not served): keeps the state the app drives and calls its listeners on the main looper; decodes and renders nothing.
// A media source's duration is read from its container; while playing, the position follows the clock, and completion is reported at the end.
package com.tencent.qqlive.tvkplayer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.media.MediaMetadataRetriever;

import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class TVKMediaPlayerStandIn implements ITVKMediaPlayer {
    static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETE = 5, STOPPED = 6, ERROR = 7, RELEASED = 8;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ITVKVideoViewBase mVideoView;
    private volatile int mState = IDLE;
    private int mOpenSerial;
    private long mPosition;
    private long mDuration;
    private long mPlayStartedAt;
    private final Runnable mCompletion = this::complete;
    private String mDefinition;
    private boolean mOutputMute;
    private boolean mLoopback;
    private float mSpeedRatio = 1.0f;
    private TVKUserInfo mUserInfo;
    private TVKPlayerVideoInfo mPlayerVideoInfo;

    private OnVideoPreparingListener mPreparingListener;
    private OnVideoPreparedListener mPreparedListener;
    private OnInfoListener mInfoListener;
    private OnCompletionListener mCompletionListener;
    private OnErrorListener mErrorListener;
    private OnSeekCompleteListener mSeekCompleteListener;

    public TVKMediaPlayerStandIn(Context context, ITVKVideoViewBase videoView) {
        mVideoView = videoView;
    }

    // ---------------------------------------------------------------- open / prepare
    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition, long startPosition, long skipEndPosition) {
        mUserInfo = userInfo;
        mPlayerVideoInfo = videoInfo;
        mDefinition = definition;
        // The SDK's player fetches the video info from this server and then plays the stream it
        // names; this stub only checks that the server answers with a 2xx status. It reads no
        // stream from the reply, so the duration stays 0, the position never advances and no
        // completion is ever scheduled. The skipEndPosition argument is ignored here and in every
        // open method.
        String host = UrlConfig.getUrl("vinfo_cgi_host");
        String vid = videoInfo == null ? null : videoInfo.getVid();
        String url = host.isEmpty() || vid == null ? "" : host + (host.contains("?") ? "&" : "?") + "vid=" + encode(vid) + (definition == null ? "" : "&defn=" + encode(definition));
        open(url, startPosition, false);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String fileId, long startPosition, long skipEndPosition) {
        open(url, startPosition, true);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String fileId, long startPosition, long skipEndPosition, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo) {
        mUserInfo = userInfo;
        mPlayerVideoInfo = videoInfo;
        open(url, startPosition, true);
    }

    @Override
    public void openMediaPlayerByPfd(Context context, android.os.ParcelFileDescriptor pfd, long startPosition, long skipEndPosition) {
        final int serial = beginOpen(startPosition);
        if (pfd == null) {
            fail(serial, "no file descriptor");
        } else {
            prepared(serial, readDuration(null, pfd));
        }
    }

    private int beginOpen(long startPosition) {
        final int serial = ++mOpenSerial;
        mState = PREPARING;
        mPosition = Math.max(0, startPosition);
        mDuration = 0;
        mMainHandler.post(() -> {
            if (serial == mOpenSerial && mPreparingListener != null) {
                mPreparingListener.onVideoPreparing(this);
            }
        });
        return serial;
    }

    /** Asks the source (stream or video-info server) whether it answers; prepared when it does, an error when not. */
    private void open(final String url, long startPosition, final boolean media) {
        final int serial = beginOpen(startPosition);
        if (url == null || url.isEmpty()) {
            fail(serial, "no url");
            return;
        }
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                int code = conn.getResponseCode();
                if (code >= 200 && code < 300) {
                    prepared(serial, media ? readDuration(url, null) : 0);
                } else {
                    fail(serial, "http " + code);
                }
            } catch (Exception e) {
                fail(serial, String.valueOf(e));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, "TVKStandInOpen").start();
    }

    private void prepared(final int serial, final long duration) {
        mMainHandler.post(() -> {
            if (serial != mOpenSerial || mState != PREPARING) {
                return;
            }
            mState = PREPARED;
            mDuration = duration;
            if (mPreparedListener != null) {
                mPreparedListener.onVideoPrepared(this);
            }
            // Info 26: the video's duration in seconds, sent only when the container stated one.
            if (duration > 0 && mInfoListener != null) {
                mInfoListener.onInfo(this, 26, (int) (duration / 1000));
            }
        });
    }

    private void fail(final int serial, final String detail) {
        mMainHandler.post(() -> {
            if (serial != mOpenSerial || mState == RELEASED || mState == STOPPED) {
                return;
            }
            mState = ERROR;
            if (mErrorListener != null) {
                // The three numeric arguments are always 0 in this stub, so only the detail text
                // tells one failure from another (for example "no url" or "http 404").
                mErrorListener.onError(this, 0, 0, 0, detail, null);
            }
        });
    }

    /** The media's duration as its container states it, 0 when it can't be read. */
    private static long readDuration(String url, android.os.ParcelFileDescriptor pfd) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (pfd != null) {
                retriever.setDataSource(pfd.getFileDescriptor());
            } else {
                retriever.setDataSource(url, new java.util.HashMap<>());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /** Moves the position on by the time played since the last step (a known duration only). */
    private void syncPosition() {
        long now = SystemClock.uptimeMillis();
        if (mState == PLAYING && mDuration > 0) {
            mPosition = Math.min(mDuration, mPosition + (long) ((now - mPlayStartedAt) * mSpeedRatio));
        }
        mPlayStartedAt = now;
    }

    private void scheduleCompletion() {
        mMainHandler.removeCallbacks(mCompletion);
        if (mState == PLAYING && mDuration > 0 && mSpeedRatio > 0) {
            mMainHandler.postDelayed(mCompletion, (long) (Math.max(0, mDuration - mPosition) / mSpeedRatio));
        }
    }

    private void complete() {
        if (mState != PLAYING) {
            return;
        }
        if (mLoopback) {
            mPosition = 0;
            mPlayStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
            return;
        }
        mPosition = mDuration;
        mState = COMPLETE;
        if (mCompletionListener != null) {
            mCompletionListener.onCompletion(this);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- playback state
    @Override
    public void start() {
        if (mState == PREPARED || mState == PAUSED || mState == COMPLETE) {
            if (mState == COMPLETE) {
                mPosition = 0;
            }
            mState = PLAYING;
            mPlayStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    @Override
    public void pause() {
        if (mState == PLAYING) {
            syncPosition();
            mState = PAUSED;
            mMainHandler.removeCallbacks(mCompletion);
        }
    }

    @Override
    public void stop() {
        mOpenSerial++;
        mState = STOPPED;
        mMainHandler.removeCallbacks(mCompletion);
    }

    @Override
    public void release() {
        mOpenSerial++;
        mState = RELEASED;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(int position) {
        // All three seek variants share one path. The position is set at once and is not clamped
        // to the duration until the next syncPosition while playing. Seek-complete is then posted
        // even if no listener or media is ready.
        seek(position);
    }

    @Override
    public void seekToAccuratePos(int position) {
        seek(position);
    }

    @Override
    public void seekToAccuratePosFast(int position) {
        seek(position);
    }

    private void seek(long position) {
        if (mState == IDLE || mState == RELEASED || mState == STOPPED) {
            return;
        }
        mPosition = Math.max(0, position);
        mPlayStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        mMainHandler.post(() -> {
            if (mSeekCompleteListener != null) {
                mSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return mState == PLAYING;
    }

    @Override
    public boolean isPausing() {
        return mState == PAUSED;
    }

    @Override
    public long getCurrentPosition() {
        syncPosition();
        return mPosition;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public ITVKVideoViewBase getVideoView() {
        return mVideoView;
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoView) {
        mVideoView = videoView;
    }

    @Override
    public void switchDefinition(String definition) {
        // The stub only records the name. Position, duration and state stay as they were, and no
        // preparing or prepared callback follows, unlike a real switch of stream.
        mDefinition = definition;
    }

    @Override
    public void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition) {
        mUserInfo = userInfo;
        mPlayerVideoInfo = videoInfo;
        mDefinition = definition;
    }

    @Override
    public void switchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition) {
        openMediaPlayer(null, userInfo, videoInfo, definition, mPosition, 0);
    }

    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public boolean setOutputMute(boolean mute) {
        // The stub only stores the flag and always returns true, since no audio is produced.
        mOutputMute = mute;
        return true;
    }

    @Override
    public boolean getOutputMute() {
        return mOutputMute;
    }

    @Override
    public void setLoopback(boolean loopback) {
        mLoopback = loopback;
    }

    @Override
    public void setLoopback(boolean loopback, long start, long end) {
        // The start and end are ignored here. A looped run always restarts at 0 and goes to the
        // full duration.
        mLoopback = loopback;
    }

    @Override
    public boolean isLoopBack() {
        return mLoopback;
    }

    @Override
    public void setPlaySpeedRatio(float ratio) {
        syncPosition();
        mSpeedRatio = ratio;
        scheduleCompletion();
    }

    // ---------------------------------------------------------------- listeners
    @Override
    public void setOnVideoPreparingListener(OnVideoPreparingListener l) {
        mPreparingListener = l;
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener l) {
        mPreparedListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        mInfoListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        mCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        mErrorListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mSeekCompleteListener = l;
    }
}
