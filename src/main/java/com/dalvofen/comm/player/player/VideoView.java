/*
 * Drives one MediaPlayer against a TextureView surface and keeps a single play state that the
 * cover image, the keep-screen-on flag and the attached controller all follow. initPlayer creates
 * the player and hooks its callbacks, startPrepare loads the URL asynchronously, and start, pause,
 * resume and release move between states. The surface comes and goes through TextureView callbacks
 * and is attached whenever both it and a player exist, so either may arrive first.
 */
package com.dalvofen.comm.player.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.comm.player.controller.BaseVideoController;

/**
 * Plays one ad video (a local file or URL) on a TextureView with MediaPlayer. The controller laid
 * over it hears each play state; the state listener hears the end of playback. Scale type 5 crops
 * the video to fill the view, any other type fits it inside.
 */
public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * Only this value crops; every other type, including the default 0, fits the video inside the
     * view.
     */
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public FrameLayout playerContainer;
    /**
     * Last known position in milliseconds. pause and getmCurrentPosition2 refresh it, completion
     * resets it to 0, and onPrepared seeks to it when it is positive.
     */
    public long currentPosition;

    private final TextureView textureView;
    private final ImageView playBackImage;
    public MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private boolean mute;
    private boolean looping;
    /**
     * Set by startPrepare, or by a start() that arrives before the player is prepared. pause and
     * releasePlayer clear it, so a pending prepare does not start playback.
     */
    private boolean startWhenPrepared;
    private int screenScaleType;
    public int currentPlayState = STATE_IDLE;
    private BaseVideoController videoController;
    private PlayerStateListener playerStateListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The texture, the cover image and any controller are stacked in playerContainer in that
        // order, so the controller draws on top.
        playerContainer = new FrameLayout(context);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        playerContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playBackImage = new ImageView(context);
        playBackImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        playBackImage.setVisibility(GONE);
        playerContainer.addView(playBackImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Removes the previous controller, detaches the new one from any old parent, and adds it over
     * the video; null only removes the old one.
     */
    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            playerContainer.removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            playerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoViewPlayerState(PlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        applyScale();
    }

    public void setPlayerBackgroundColor(int color) {
        playerContainer.setBackgroundColor(color);
    }

    public void setPlayBackImage(int resId) {
        playBackImage.setImageResource(resId);
        // The image shows at once unless playback is running.
        playBackImage.setVisibility(currentPlayState == STATE_PLAYING ? GONE : VISIBLE);
    }

    public void setMute(boolean mute) {
        // Stored so that initPlayer and startPrepare apply it to later players too.
        this.mute = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void initPlayer() {
        // Each call starts from a fresh player, and releasing the old one also clears
        // startWhenPrepared.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        // Reports PREPARED, rescales now that the video size is known, seeks back to any saved
        // position, and then starts if a start was requested.
        mediaPlayer.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            applyScale();
            // For example, a pause at 12000 ms followed by release and start() resumes playback at
            // 12000.
            if (currentPosition > 0) {
                mp.seekTo((int) currentPosition);
            }
            if (startWhenPrepared) {
                mp.start();
                setPlayState(STATE_PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Ignored while looping, so the state stays PLAYING and the listener is not told.
            if (looping) {
                return;
            }
            currentPosition = 0;
            setPlayState(STATE_PLAYBACK_COMPLETED);
            if (playerStateListener != null) {
                playerStateListener.onPlayComplete();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyScale());
        mediaPlayer.setLooping(looping);
        float volume = mute ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
        // Attaches the surface now if it arrived first; otherwise onSurfaceTextureAvailable
        // attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * Sets the data source and prepares asynchronously; the video starts once prepared when
     * startWhenPrepared is set.
     */
    public void startPrepare(boolean startWhenPrepared) {
        this.startWhenPrepared = startWhenPrepared;
        if (mediaPlayer == null || url == null) {
            return;
        }
        try {
            // reset returns the player to idle so that a new data source can be set, even after an
            // earlier prepare.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(getContext(), android.net.Uri.parse(url));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setLooping(looping);
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
            // PREPARING is set before prepareAsync so that getDuration and getmCurrentPosition2
            // avoid querying the player until onPrepared runs.
            setPlayState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    /**
     * Without a player, start creates one that starts once prepared. A prepared, paused or
     * finished player starts at once. In any other state, the start waits for onPrepared.
     */
    public void start() {
        if (mediaPlayer == null) {
            initPlayer();
            startPrepare(true);
        } else if (currentPlayState == STATE_PREPARED || currentPlayState == STATE_PAUSED || currentPlayState == STATE_PLAYBACK_COMPLETED) {
            // From PLAYBACK_COMPLETED, MediaPlayer.start plays again from the beginning.
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        // Only a player that is actually playing gets paused, but any pending start is cancelled
        // either way.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Saving the position lets a later prepare seek back to it.
            currentPosition = mediaPlayer.getCurrentPosition();
            setPlayState(STATE_PAUSED);
        }
        startWhenPrepared = false;
    }

    public void resume() {
        // Acts only from PAUSED and ignores every other state, unlike start.
        if (mediaPlayer != null && currentPlayState == STATE_PAUSED) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Leaves url and currentPosition in place, so a later start() builds a new player that seeks
     * back to the saved position.
     */
    public void release() {
        releasePlayer();
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        // Needs both the tracked state and MediaPlayer to report playback.
        return mediaPlayer != null && currentPlayState == STATE_PLAYING && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        // Returns 0 until the player is prepared, and in ERROR, instead of querying MediaPlayer.
        if (mediaPlayer == null || currentPlayState == STATE_IDLE || currentPlayState == STATE_PREPARING || currentPlayState == STATE_ERROR) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public long getmCurrentPosition2() {
        // In the same states it returns the cached position. Otherwise it refreshes the cache,
        // which the controller's once-a-second progress polling keeps current.
        if (mediaPlayer == null || currentPlayState == STATE_IDLE || currentPlayState == STATE_PREPARING || currentPlayState == STATE_ERROR) {
            return currentPosition;
        }
        currentPosition = mediaPlayer.getCurrentPosition();
        return currentPosition;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Listeners are removed before release so that no late callback changes the state
            // afterwards.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        startWhenPrepared = false;
    }

    /**
     * Every state change goes through here. The cover image hides while playing or when no image
     * is set, and the screen is kept on while playing and let go in IDLE, COMPLETED or ERROR.
     * PREPARING, PREPARED and PAUSED leave the keep-screen-on flag as it was, and the controller
     * is told last.
     */
    private void setPlayState(int state) {
        currentPlayState = state;
        playBackImage.setVisibility(state == STATE_PLAYING || playBackImage.getDrawable() == null ? GONE : VISIBLE);
        if (state == STATE_PLAYING) {
            setKeepScreenOn(true);
        } else if (state == STATE_IDLE || state == STATE_PLAYBACK_COMPLETED || state == STATE_ERROR) {
            setKeepScreenOn(false);
        }
        if (videoController != null) {
            videoController.setPlayState(state);
        }
    }

    /**
     * TextureView first stretches the video to the whole view, so this matrix rescales each axis
     * by videoSize*scale/viewSize around the view's center.
     */
    private void applyScale() {
        // Returns early until both a player and a laid-out view exist; the prepared, size-changed
        // and surface callbacks call this again.
        if (mediaPlayer == null || textureView.getWidth() == 0 || textureView.getHeight() == 0) {
            return;
        }
        int videoWidth;
        int videoHeight;
        // If the size getters throw in the player's current state, the transform is left
        // unchanged.
        try {
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();
        } catch (IllegalStateException e) {
            return;
        }
        // An unknown size of 0 waits for the size-changed callback.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        float scaleX = viewWidth / videoWidth;
        float scaleY = viewHeight / videoHeight;
        // For example, a 1080x1920 view showing 1920x1080 video gives scaleX 0.5625 and scaleY
        // 1.778. Crop uses 1.778, giving factors 3.16 and 1, which fills the height and cuts the
        // sides. Fit uses 0.5625, giving factors 1 and 0.316, which leaves a band across the
        // middle.
        float scale = screenScaleType == SCREEN_SCALE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Each texture gets a new Surface, which goes to the current player now or to the next one
        // through initPlayer and startPrepare.
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        if (videoController != null) {
            // A surface has now arrived and is rescaled below, which is the point at which the
            // controller's full-screen flag is meant to be cleared.
            videoController.fullScreenToggled = false;
        }
        applyScale();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before its surface is released. Returning true lets TextureView
        // release the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
