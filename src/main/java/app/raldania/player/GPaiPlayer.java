/*
 * Wraps a TAVKit Player that renders into a TextureView placed inside a caller-supplied
 * FrameLayout, and rebuilds or updates that player whenever the surface or the composition
 * changes. The TextureView listener drives the lifecycle: when a surface appears,
 * updateComposition builds a PlayerItem from the stored composition and either creates a Player or
 * updates the live one; when the surface is destroyed, the position is saved into startPosition
 * and the player is released. Loop, volume, play range, render params and background color are
 * cached in fields and copied onto each new Player in createPlayer. Player events go out to
 * PlayerListeners, surface and composition events to PlayerCallbacks, and audio focus is requested
 * before playback starts.
 */
package app.raldania.player;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.tav.coremedia.CGRect;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tav.decoder.RenderContextParams;
import com.tencent.tav.decoder.logger.Logger;
import com.tencent.tav.player.IPlayer;
import com.tencent.tav.player.OnCompositionUpdateListener;
import com.tencent.tav.player.Player;
import com.tencent.tav.player.PlayerItem;
import com.tencent.tav.player.PlayerLayer;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.TAVSource;
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each Player made in createPlayer registers this object as its listener, so position and status
 * events arrive here and are fanned out to playerListeners.
 */
public class GPaiPlayer implements IPlayer.PlayerListener {

    /**
     * 默认宽高
     */
    public static final int DEFAULT_WIDTH = 720;
    public static final int DEFAULT_HEIGHT = 1280;

    // Player相关属性
    public TAVComposition composition;
    public Player player;
    /**
     * Cached so it can be reapplied to every newly created Player; setPlayRange also pushes it to
     * the live one.
     */
    public CMTimeRange playRange = null;
    /**
     * Position a newly created player starts from; set by seekToTime or by the first
     * updateComposition after it was cleared, and cleared by release and resetSurface so the next
     * composition uses its own start position.
     */
    public CMTime seekPosition;
    public String logTag;
    public TextureView textureView;
    public FrameLayout container;
    public Surface surface;
    public Context context;
    public AudioManager audioManager;
    /**
     * Checked only for full and transient focus loss; when false the focus listener returns
     * without pausing.
     */
    public boolean pauseOnFocusLoss = true; // 默认为 true
    /**
     * autoPlay intent kept while no player or surface exists; onSurfaceTextureAvailable passes it
     * to updateComposition, and play()/pause() set it when there is no player.
     */
    public boolean pendingPlay = true;
    public boolean loop = false;
    public float volume = 1.0f;
    /**
     * Resume point: set by updateComposition and, when the surface is destroyed, by the player's
     * last position, then reused when a surface appears again.
     */
    public CMTime startPosition = CMTime.CMTimeZero;
    public RenderContextParams renderParams;
    public int bgColor = Color.BLACK;
    /**
     * Surface size from the last onSurfaceTextureAvailable; used for the PlayerLayer and the
     * rotation scale, and not updated by size-change events.
     */
    public int viewWidth;
    public int viewHeight;
    // TextureView 方式支持
    public volatile boolean surfaceAvailable = false;

    public GPaiPlayer(FrameLayout container) {
        // The identity hash keeps log lines from several instances apart.
        logTag = "GPaiPlayer@" + Integer.toHexString(hashCode());
        context = container.getContext();
        this.container = container;
        // Needs context and container assigned first, since the TextureView is created from that
        // context and added to that container.
        setupTextureView();
    }

    private void setupTextureView() {
        textureView = new TextureView(context);
        textureView.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        // Clearing the container lets resetSurface replace the previous TextureView instead of
        // stacking a second one.
        container.removeAllViews();
        container.addView(textureView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                viewWidth = width;
                viewHeight = height;
                // updateComposition returns early while surface is null, so this must be assigned
                // before the call below.
                GPaiPlayer.this.surface = new Surface(surface);
                // After resetSurface(true) the player is not rebuilt here; only the new surface is
                // stored and callbacks are told, leaving the caller to react in
                // onSurfaceAvailable.
                if (!recreateSurface) {
                    // Uses the composition and startPosition stored earlier, with pendingPlay as
                    // autoPlay; a null composition makes updateComposition return after storing.
                    updateComposition(composition, startPosition, pendingPlay);
                }
                // Set before notifying so callbacks already see isSurfaceAvailable() as true.
                surfaceAvailable = true;
                notifySurfaceAvailable();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                // Only the player's viewport follows the new size; viewWidth and viewHeight keep
                // the size from creation.
                if (player != null) {
                    player.updateViewport(i, i1);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (player != null && !player.isReleased()) {
                    // The player field is kept; updateComposition sees isReleased() and creates a
                    // fresh player at this position once a surface returns.
                    startPosition = player.position(); // 记录播放位置
                    player.release();
                }
                surfaceTexture.release();
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                surfaceAvailable = false;
                notifySurfaceDestroyed();
                // Returning false tells TextureView that the listener owns the SurfaceTexture,
                // which is why it is released above.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    /**
     * Builds a TAVSource from the composition and copies its asset, video composition and audio
     * mix into a fresh PlayerItem on each call.
     */
    @NonNull
    private PlayerItem buildPlayerItem(TAVComposition avComposition) {
        Logger.d(logTag,
                "buildPlayerItem() called with: tavComposition = ["
                        + avComposition
                        + "]");
        TAVCompositionBuilder tavCompositionBuilder = new TAVCompositionBuilder(avComposition);
        TAVSource tavSource = tavCompositionBuilder.buildSource();
        PlayerItem playerItem = new PlayerItem(tavSource.getAsset());
        playerItem.setVideoComposition(tavSource.getVideoComposition());
        playerItem.setAudioMix(tavSource.getAudioMix());
        return playerItem;
    }

    @NonNull
    private Player createPlayer(PlayerItem playerItem, CMTime position, boolean autoPlay) {
        Logger.d(logTag,
                "newPlayer() called with: playerItem = ["
                        + playerItem
                        + "], position = ["
                        + position
                        + "], autoPlay = ["
                        + autoPlay
                        + "]");
        Player player = new Player(playerItem);
        player.setPlayerListener(this);
        player.setLoop(loop);
        player.setPlayRange(playRange);
        // Goes through the synchronized getter, sharing the lock used by setVolume.
        player.setVolume(getVolume());
        player.seekToTime(position);
        player.setRenderContextParams(renderParams);
        player.setBgColor(bgColor);
        PlayerLayer playerLayer = new PlayerLayer(surface, viewWidth, viewHeight);
        playerLayer.setPlayer(player);
        // 开始播放
        if (autoPlay && requestAudioFocus()) {
            player.play();
        }
        return player;
    }

    /**
     * Callbacks run in registration order on the thread that raised the surface event; the list
     * must not change while this loop runs.
     */
    private void notifySurfaceDestroyed() {
        for (PlayerCallback callback : callbacks) {
            callback.onSurfaceDestroyed();
        }
    }

    private void notifyCompositionUpdated() {
        for (PlayerCallback callback : callbacks) {
            callback.onCompositionUpdated();
        }
    }

    private void notifySurfaceAvailable() {
        for (PlayerCallback callback : callbacks) {
            callback.onSurfaceAvailable();
        }
    }

    /**
     * True between player.update and its onUpdated callback; while set, onPositionChanged drops
     * position events.
     */
    public boolean compositionUpdating = false;
    /**
     * 音频焦点监听器
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 失去焦点，暂停播放
                    if (!pauseOnFocusLoss) {
                        return;
                    }

                    if (player != null) {
                        player.pause();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 获得焦点，可以播放
                    if (player != null) {
                        // Resumes through player.play directly rather than play(), so no new focus
                        // request is made.
                        player.play();
                    }
                    break;
            }
        }
    };

    private boolean requestAudioFocus() {
        // Without a context focus is treated as granted, so callers go on to play.
        if (context == null) {
            return true;
        }
        if (audioManager == null) {
            // Fetched lazily and cached; abandonAudioFocus does nothing until focus has been
            // requested at least once.
            audioManager = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        }

        // Requests long-term focus for the music stream; any result other than granted returns
        // false and the caller skips play.
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    /**
     * 获取当前显示窗口映射的视窗坐标;获取当前显示端经过变换后的视窗坐标，这里的变换主要包括裁切，旋转，比例拉伸
     */
    public CGRect getViewport() {
        // Null before the first player exists and after release.
        if (player == null) {
            return null;
        }
        return player.getGlViewport();
    }

    /**
     * 获取布局旋转角度 逆时针
     *
     * @return 旋转角度
     */
    public int getRotation() {
        return rotation;
    }

    public int rotation;
    /**
     * Written by animateViewTransform; stays 0 until a transform has been computed.
     */
    public float scale;

    /**
     * 设置失去音频焦点时是否暂停播放
     *
     * @param pause 失去焦点时是否暂停
     */
    public void setPauseOnFocusLoss(boolean pause) {
        pauseOnFocusLoss = pause;
    }

    /**
     * 获取布局旋转的缩放比例
     *
     * @return 缩放比例
     */
    public float getScale() {
        return scale;
    }

    /**
     * 修改播放填充的TextureView布局，需要在UI线程执行
     *
     * @param screenRotation  播放顺时针旋转度数
     * @param needAnimate     是否需要动画
     */
    public void setRotation(int screenRotation, boolean needAnimate) {
        // Stored even when the transform below returns early.
        this.rotation = screenRotation;
        // Stays zero without a composition or render size, and animateViewTransform then returns
        // without animating.
        CGSize renderSize = CGSize.CGSizeZero;
        if (this.composition != null && this.composition.getRenderSize() != null) {
            renderSize = this.composition.getRenderSize();
        }

        if (needAnimate) {
            // 给一个滚动动画
            animateViewTransform(rotation - 90, rotation, renderSize, 300);
        } else {
            // Zero duration jumps straight to the end state.
            animateViewTransform(rotation, rotation, renderSize, 0);
        }
    }

    /**
     * 根据视频渲染尺寸、View尺寸、旋转角度，修改View布局；需要在UI线程调用
     */
    private void animateViewTransform(int rotationDegree, int targetRotation, CGSize videoSize, int duration) {
        // Returns without change until a player exists and reports a GL viewport.
        if (player == null) {
            return;
        }

        CGRect viewport = player.getGlViewport();
        if (viewport == null) {
            return;
        }

        // 中心布局，计算视频实际像素，
        float realViewWidth = viewWidth;
        float realViewHeight = viewHeight;
        // A zero view size (no surface yet) or zero video size would divide by zero in the ratios
        // below.
        if (realViewWidth == 0 || realViewHeight == 0) {
            return;
        }

        if (videoSize.equals(CGSize.CGSizeZero)) {
            return;
        }

        float viewportWidth = videoSize.width;
        float viewportHeight = videoSize.height;

        if (viewportWidth == 0 || viewportHeight == 0) {
            return;
        }

        float realVideoHeight;
        float realVideoWidth;
        float videoWidthFactor = viewportWidth / viewportHeight; // 理论上这个比值等于videoSize.width/videoSize.height
        float viewWidthFactor = realViewWidth / realViewHeight;
        // Fits the video inside the view. For a 1080x1920 view (ratio 0.5625) and 1920x1080 video
        // (ratio 1.778), the else branch gives width 1080 and height 1080/1.778 = 607.5.
        if (videoWidthFactor < viewWidthFactor) {
            realVideoHeight = realViewHeight; // 视频窗口高度=View窗口高度
            realVideoWidth = realVideoHeight * videoWidthFactor;
        } else {
            // 视频窗口宽度=View窗口宽度
            realVideoWidth = realViewWidth;
            realVideoHeight = realVideoWidth / videoWidthFactor;
        }
        //容器最后显示的宽高
        float lastShowViewWidth = realVideoWidth;
        float lastShowViewHeight = realVideoHeight;
        // The view sides swap because after a quarter turn the fitted width spans the view height;
        // with the example above scaleX = 1920/1080 and scaleY = 1080/607.5, both 1.778, and min
        // keeps the turned picture inside the view.
        float scaleX = realViewHeight / lastShowViewWidth;
        float scaleY = realViewWidth / lastShowViewHeight;
        scale = Math.min(scaleX, scaleY);

        AnimatorSet animation = new AnimatorSet();
        // View rotation is clockwise, so the angles are negated to turn the container
        // counterclockwise; 90 and 270 scale from 1 up to scale, 0 and 180 return from scale to 1,
        // and any other target leaves the set empty.
        if (targetRotation == 90) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(container, "rotation", -rotationDegree, -90).setDuration(duration);
            ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(container, "scaleX", 1f, scale).setDuration(duration);
            ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(container, "scaleY", 1f, scale).setDuration(duration);
            animation.play(rotate).with(scaleAnimX).with(scaleAnimY);
        } else if (targetRotation == 180) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(container, "rotation", -rotationDegree, -180).setDuration(duration);
            ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(container, "scaleX", scale, 1f).setDuration(duration);
            ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(container, "scaleY", scale, 1f).setDuration(duration);
            animation.play(rotate).with(scaleAnimX).with(scaleAnimY);
        } else if (targetRotation == 270) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(container, "rotation", -rotationDegree, -270).setDuration(duration);
            ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(container, "scaleX", 1f, scale).setDuration(duration);
            ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(container, "scaleY", 1f, scale).setDuration(duration);
            animation.play(rotate).with(scaleAnimX).with(scaleAnimY);
        } else if (targetRotation == 0) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(container, "rotation", -rotationDegree, 0).setDuration(duration);
            ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(container, "scaleX", scale, 1f).setDuration(duration);
            ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(container, "scaleY", scale, 1f).setDuration(duration);
            animation.play(rotate).with(scaleAnimX).with(scaleAnimY);
        }

        animation.start();
    }

    /**
     * 获取当前播放的 VideoComposition
     *
     * @return TAVComposition对象
     */
    public TAVComposition getCurrentComposition() {
        return composition;
    }

    public synchronized float getVolume() {
        return volume;
    }

    /**
     * Surface 是否可用
     */
    public boolean isSurfaceAvailable() {
        return surfaceAvailable;
    }

    /**
     * 是否正在播放中
     */
    public synchronized boolean isPlaying() {
        if (player != null) {
            Logger.d(logTag, "isPlaying:" + player.isPlaying());
            return player.isPlaying();
        }
        return false;
    }

    /**
     * 暂停播放
     */
    public synchronized void pause() {
        Logger.d(logTag, "pause: player = " + player);
        // Focus is released before pausing; with no player, pendingPlay is cleared so a later
        // surface does not start playback.
        if (player != null) {
            abandonAudioFocus();
            player.pause();
        } else {
            pendingPlay = false;
        }
    }

    /**
     * 开始播放
     */
    public synchronized void play() {
        Logger.d(logTag, "play: player = " + player);
        if (player != null) {
            // If focus is refused the call does nothing and pendingPlay is left unchanged.
            if (requestAudioFocus()) {
                player.play();
            }
        } else {
            // Picked up only when onSurfaceTextureAvailable passes it to updateComposition.
            pendingPlay = true;
        }
    }

    /**
     * 重新 seek 到当前位置，位于末尾时回退1毫秒
     */
    public synchronized void reseekToPosition() {
        if (player == null) {
            return;
        }
        // At the very end the seek steps back 1 ms; for a 10 s duration at 10 s the target becomes
        // 9.999 s.
        if (player.duration().equalsTo(getPosition())) {
            player.seekToTime(getPosition().sub(new CMTime(1L, 1000)));
        } else {
            player.seekToTime(getPosition());
        }
    }

    public synchronized boolean isReleased() {
        // True when there is no player, including before the first surface.
        return player == null || player.isReleased();
    }

    public void removeCallback(PlayerCallback callback) {
        if (callback == null) {
            return;
        }

        callbacks.remove(callback);
    }

    /**
     * 移除某个监听
     *
     * @param playerListener 要移除的PlayerListener
     */
    public void removePlayerListener(IPlayer.PlayerListener playerListener) {
        if (playerListener == null) {
            return;
        }
        playerListeners.remove(playerListener);
    }

    /**
     * After this, play() and pause() only record pendingPlay; composition and surface are kept, so
     * a later updateComposition creates a new player.
     */
    public synchronized void release() {
        Logger.d(logTag, "release: player = " + player);
        if (player != null) {
            abandonAudioFocus();
            player.release();
            seekPosition = null;
            player = null;
        }
    }

    public boolean recreateSurface = false;

    /**
     * Installs a new TextureView; recreateSurface is read by onSurfaceTextureAvailable to decide
     * whether to rebuild the player.
     */
    public synchronized void resetSurface(boolean recreateSurface) {
        this.recreateSurface = recreateSurface;
        seekPosition = null;
        setupTextureView();
    }

    public synchronized void setPendingPlay(boolean pendingPlay) {
        this.pendingPlay = pendingPlay;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        if (player != null) {
            player.setBgColor(color);
        }
    }

    /**
     * 设置当前播放内容循环播放
     */
    public synchronized void setLoop(boolean loop) {
        Logger.d(logTag, "setLoopPlay() called with: loopPlay = [" + loop + "],player = " + player);
        this.loop = loop;
        if (player != null) {
            player.setLoop(loop);
        }
    }

    public CMTimeRange getPlayRange() {
        return playRange;
    }

    /**
     * 声明播放区间
     *
     * @param playRange 要设置到Player对象中的播放区间
     */
    public synchronized void setPlayRange(CMTimeRange playRange) {
        Logger.d(logTag, "setPlayRange() called with: playRange = [" + playRange + "],player = " + player);
        this.playRange = playRange;
        if (player != null) {
            player.setPlayRange(playRange);
        }
    }

    public synchronized void setVolume(float volume) {
        Logger.d(logTag, "setVolume() called with: volume = [" + volume + "],player = " + player);
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * ERROR stands in for the state where no player exists.
     */
    public synchronized IPlayer.PlayerStatus getStatus() {
        if (player == null) {
            return IPlayer.PlayerStatus.ERROR;
        }
        return player.currentStatus();
    }

    /**
     * 获取播放器时长
     * @return duration CMTime
     */
    public CMTime getDuration() {
        if (player != null) {
            return player.duration();
        }
        return CMTime.CMTimeInvalid;
    }

    /**
     * 获取当前播放位置
     */
    public synchronized CMTime getPosition() {
        if (player != null) {
            return player.position();
        }
        return CMTime.CMTimeInvalid;
    }

    /**
     * Stores the composition and position, then waits for a surface, creates a player, or updates
     * the live one in place.
     */
    public void updateComposition(TAVComposition tavComposition, CMTime position, boolean autoPlay) {
        Logger.d(logTag,
                "updateComposition() called with: tavComposition = ["
                        + tavComposition
                        + "], position = ["
                        + position
                        + "], autoPlay = ["
                        + autoPlay
                        + "]");
        // 1.更新 Composition
        composition = tavComposition;
        // Stored before the early returns so the surface callback can reuse it.
        startPosition = position;
        if (composition == null) {
            return;
        }

        if (surface == null) {
            // No surface yet: only the autoPlay intent is kept for onSurfaceTextureAvailable.
            pendingPlay = autoPlay;
            return;
        }

        // 2.构建TavSource对象，用于构造播放器PlayerItem对象
        PlayerItem playerItem = buildPlayerItem(tavComposition);
        // 3.更新 PlayerItem，使用 PlayerItem 更新方式
        if (seekPosition == null) {
            // An earlier seekToTime wins: if seekPosition is already set, a new player starts
            // there rather than at position.
            seekPosition = position;
        }
        // A released player, as after the surface was destroyed, is replaced rather than updated.
        if (player == null || player.isReleased()) {
            player = createPlayer(playerItem, seekPosition, autoPlay);
        } else {
            compositionUpdating = true;
            // The update path passes position; on completion volume is reapplied and, if autoPlay
            // and the player seeked, it seeks to seekPosition and plays through play() so focus is
            // requested.
            player.update(playerItem, position, new OnCompositionUpdateListener() {
                @Override
                public void onUpdated(Player player, boolean seeked) {
                    player.setVolume(volume);
                    if (autoPlay && seeked) {
                        GPaiPlayer.this.seekToTime(seekPosition);
                        GPaiPlayer.this.play();
                    }
                    notifyCompositionUpdated();
                    // Cleared only after callbacks run, so position events stay suppressed until
                    // then.
                    compositionUpdating = false;
                }
            });
        }
    }

    /**
     * Plain ArrayList; add, remove and notify are not synchronized.
     */
    public List<PlayerCallback> callbacks = new ArrayList<>();

    /**
     * 设置当前播放内容，从起始位置开始
     *
     * @param tavComposition 要设置到Player对象中，进行播放的TavComposition对象
     */
    public void setComposition(TAVComposition tavComposition, boolean autoPlay) {
        // Passes zero as position, but a seekPosition set earlier still takes effect; after
        // seekToTime(5 s) with no player, the new player starts at 5 s.
        updateComposition(tavComposition, CMTime.CMTimeZero, autoPlay);
    }

    public void addCallback(PlayerCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
    }

    /**
     * player回调此方法，通知进度
     *
     * @param time 播放进度CMTime
     */
    @Override
    public void onPositionChanged(CMTime time) {
        // Positions reported during a composition update are dropped.
        if (compositionUpdating) {
            return;
        }

        for (IPlayer.PlayerListener playerListener : playerListeners) {
            playerListener.onPositionChanged(time);
        }
    }

    /**
     * player回调此方法，通知状态
     *
     * @param playerStatus 播放状态
     */
    @Override
    public void onStatusChanged(IPlayer.PlayerStatus playerStatus) {
        // Status events are forwarded even while a composition update is running.
        for (IPlayer.PlayerListener playerListener : playerListeners) {
            playerListener.onStatusChanged(playerStatus);
        }
    }

    public List<IPlayer.PlayerListener> playerListeners = new ArrayList<>();

    /**
     * 添加监听，不覆盖之前的Listener
     *
     * @param playerListener 要添加的PlayerListener
     */
    public void addPlayerListener(IPlayer.PlayerListener playerListener) {
        // Delegates to registerListener; the same listener may be added twice and is then called
        // twice.
        Logger.d(logTag, "setPlayerListener() called with: playerListener = [" + playerListener + "],player = " + player);
        registerListener(playerListener);
    }

    /**
     * 注册播放进度的回调
     *
     * @param playerListener 播放进度回调对象
     */
    public void registerListener(IPlayer.PlayerListener playerListener) {
        if (playerListener == null) {
            return;
        }
        playerListeners.add(playerListener);
    }

    public void setRenderParams(RenderContextParams renderParams) {
        this.renderParams = renderParams;
        if (player != null) {
            player.setRenderContextParams(renderParams);
        }
    }

    /**
     * Not synchronized; the value is stored even without a player so the next created player
     * starts there.
     */
    public void seekToTime(CMTime cmTime) {
        Logger.d(logTag,
                "seekToTime() called with: cmTime = ["
                        + cmTime
                        + "],player = "
                        + player);
        // Negative times are clamped, so -200 ms becomes 0.
        if (cmTime.smallThan(CMTime.CMTimeZero)) {
            cmTime = CMTime.CMTimeZero;
        }
        seekPosition = cmTime;
        if (player != null) {
            player.seekToTime(cmTime);
        }
    }

    /**
     * onSurfaceAvailable fires after surfaceAvailable is set, onSurfaceDestroyed after player and
     * surface are released, and onCompositionUpdated only on the update path, not when a new
     * player is created.
     */
    public interface PlayerCallback {
        void onSurfaceAvailable();

        void onSurfaceDestroyed();

        /**
         * 当Composition更新完成后的回调。
         */
        void onCompositionUpdated();
    }

}
