package com.dalvofen.comm.player.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalvofen.comm.player.player.VideoView;

/**
 * The control layer laid over a VideoView: inflates getLayoutId(), hears the play state, and while
 * progress runs reports duration and position once a second.
 */
public abstract class BaseVideoController extends FrameLayout {
    public static final long PROGRESS_INTERVAL_MS = 1000L;

    protected VideoView videoView;
    /**
     * Set when the player view has just moved in or out of full screen (API 21 and 22); the
     * player fits the video again on its next surface and clears it.
     */
    public boolean fullScreenToggled;
    protected int playState = VideoView.STATE_IDLE;
    private boolean progressRunning;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!progressRunning || videoView == null) {
                return;
            }
            onProgressUpdate((int) videoView.getDuration(), (int) videoView.getmCurrentPosition2());
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public BaseVideoController(Context context) {
        super(context);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    public abstract int getLayoutId();

    public void setMediaPlayer(VideoView videoView) {
        this.videoView = videoView;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        if (playState != VideoView.STATE_PLAYING) {
            stopProgress();
        }
    }

    public void startProgress() {
        if (progressRunning) {
            return;
        }
        progressRunning = true;
        post(progressTask);
    }

    public void stopProgress() {
        progressRunning = false;
        removeCallbacks(progressTask);
    }

    public void onProgressUpdate(int duration, int position) {
    }
}
