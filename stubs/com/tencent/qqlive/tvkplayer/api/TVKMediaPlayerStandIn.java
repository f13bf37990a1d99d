// Stand-in for the player SDK's media player (not served): keeps the state the app drives and calls its listeners on the main looper; decodes and renders nothing.
package com.tencent.qqlive.tvkplayer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        String host = UrlConfig.getUrl("vinfo_cgi_host");
        String vid = videoInfo == null ? null : videoInfo.getVid();
        String url = host.isEmpty() || vid == null ? "" : host + (host.contains("?") ? "&" : "?") + "vid=" + encode(vid) + (definition == null ? "" : "&defn=" + encode(definition));
        open(url, startPosition);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String fileId, long startPosition, long skipEndPosition) {
        open(url, startPosition);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, String fileId, long startPosition, long skipEndPosition, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo) {
        mUserInfo = userInfo;
        mPlayerVideoInfo = videoInfo;
        open(url, startPosition);
    }

    @Override
    public void openMediaPlayerByPfd(Context context, android.os.ParcelFileDescriptor pfd, long startPosition, long skipEndPosition) {
        final int serial = beginOpen(startPosition);
        if (pfd == null) {
            fail(serial, "no file descriptor");
        } else {
            prepared(serial);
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
    private void open(final String url, long startPosition) {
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
                    prepared(serial);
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

    private void prepared(final int serial) {
        mMainHandler.post(() -> {
            if (serial != mOpenSerial || mState != PREPARING) {
                return;
            }
            mState = PREPARED;
            if (mPreparedListener != null) {
                mPreparedListener.onVideoPrepared(this);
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
                mErrorListener.onError(this, 0, 0, 0, detail, null);
            }
        });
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
            mState = PLAYING;
        }
    }

    @Override
    public void pause() {
        if (mState == PLAYING) {
            mState = PAUSED;
        }
    }

    @Override
    public void stop() {
        mOpenSerial++;
        mState = STOPPED;
    }

    @Override
    public void release() {
        mOpenSerial++;
        mState = RELEASED;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(int position) {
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
        mLoopback = loopback;
    }

    @Override
    public boolean isLoopBack() {
        return mLoopback;
    }

    @Override
    public void setPlaySpeedRatio(float ratio) {
        mSpeedRatio = ratio;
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
