/*
 * Singleton that reads articles aloud, building a new MediaPlayer for each entry of the
 * ArticleReadBean play list. play prepares asynchronously and starts once prepared, and each
 * completed entry moves to the next until readBean.hasNext() reports no more, which ends in
 * COMPLETE. Every state change goes through changeState, which updates the floating view and all
 * listeners, while a main-thread tick pushes the position each second during PLAYING. Controls
 * arrive as ArticlePlayControlEvent on the default EventBus, which the instance joins when
 * created, and setFloatViewVisibility attaches the floating view to the top activity.
 */
package com.tencent.videolite.android.component.player;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;
import com.tencent.videolite.android.ui.ReadPaperFloatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.util.ActivityMonitor;

/**
 * Reads articles aloud: plays the audio of the current entry of an ArticleReadBean's play list,
 * moves on to the next entry when one ends, and drives the floating read-aloud view. Controls
 * arrive as ArticlePlayControlEvent on the default EventBus.
 */
public class ArticlePlayerMgr {
    public static final String TAG = "ArticlePlayerMgr";
    /**
     * Step of PRE15 and NXT15, in milliseconds.
     */
    private static final long SKIP_MS = 15000L;
    private static final long TICK_MS = 1000L;

    public enum State {
        LOADING,
        PLAYING,
        PAUSE,
        COMPLETE
    }

    public enum ControlType {
        PLAY_OR_PAUSE,
        PRE,
        NXT,
        PRE15,
        NXT15,
        SEEK_TO,
        SET_SPEED,
        CHANGE_PROGRAM,
        RELEASE
    }

    public interface ArticleAudioListener {
        void onStatusChanged(State status);

        void setCurrentTime(long currentTime);

        void setTotalTime(long totalTime);

        void setSpeed(String speed);
    }

    /**
     * Set while the app plays the article in the background with its notification shown.
     */
    public static boolean isBackStage;

    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile ArticlePlayerMgr sInstance;

    /**
     * Last chosen rate; startPlayer reapplies it to each new player, and listeners get it as text
     * such as "1.5X".
     */
    public float speed = 1.0f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified.
     */
    private final CopyOnWriteArrayList<ArticleAudioListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private ArticleReadBean readBean;
    private State state = State.PAUSE;
    /**
     * True only between onPrepared and releasePlayer; position, duration, seek and speed calls are
     * skipped or return 0 while it is false.
     */
    private boolean prepared;
    /**
     * A pause during preparation clears this, so onPrepared does not start playback.
     */
    private boolean playWhenPrepared;
    private ReadPaperFloatView floatView;

    /**
     * Reschedules itself only while PLAYING, so after pause, completion or an error the chain
     * stops after its next run.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (floatView != null && prepared) {
                floatView.setCurrentTime(getCurrentPosition());
            }
            if (prepared) {
                for (ArticleAudioListener listener : listeners) {
                    listener.setCurrentTime(getCurrentPosition());
                }
            }
            if (state == State.PLAYING) {
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    private ArticlePlayerMgr() {
        EventBus.getDefault().register(this);
    }

    public static ArticlePlayerMgr getInstance() {
        if (sInstance == null) {
            synchronized (ArticlePlayerMgr.class) {
                if (sInstance == null) {
                    sInstance = new ArticlePlayerMgr();
                }
            }
        }
        return sInstance;
    }

    /**
     * These static checks never create the instance; before getInstance they return false.
     */
    public static boolean isPlaying() {
        return sInstance != null && sInstance.state == State.PLAYING;
    }

    public static boolean isFloatViewVisible() {
        return sInstance != null && sInstance.floatView != null
                && sInstance.floatView.getParent() != null && sInstance.floatView.getVisibility() == View.VISIBLE;
    }

    /**
     * The floating view belongs on screen while an article is loaded, playing or paused.
     */
    public static boolean needShowFloatView() {
        // mediaPlayer becomes null after an error or release, which also hides the view's need
        // here.
        return sInstance != null && sInstance.readBean != null && sInstance.mediaPlayer != null
                && sInstance.state != State.COMPLETE;
    }

    public ArticleReadBean getArticleReadBean() {
        return readBean;
    }

    public void setData(ArticleReadBean bean) {
        this.readBean = bean;
        if (floatView != null && bean != null) {
            floatView.setData(bean);
        }
    }

    public String getArticleID() {
        return readBean == null ? "" : readBean.getCurrentArticleId();
    }

    /**
     * The article and its current audio, as the article page compares them (id + audio URL).
     */
    public String getCurrentArticle() {
        return readBean == null ? "" : readBean.getArticleId() + readBean.getCurrentAudioUrl();
    }

    public void setOnStatusChangeListener(ArticleAudioListener listener) {
        // Null and duplicate listeners are ignored, so each is notified once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnStatusChangeListener(ArticleAudioListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts the current entry: from the beginning when restart is set or nothing is loaded,
     * otherwise resumes it.
     */
    public void play(boolean restart) {
        // Without a bean there is nothing to play, and the state stays as it is.
        if (readBean == null) {
            return;
        }
        // Resume path: a prepared player continues from its position.
        if (!restart && mediaPlayer != null && prepared) {
            startPlayer();
            return;
        }
        String url = readBean.getCurrentAudioUrl();
        // An entry with no audio URL leaves the state and any current player untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only one player exists at a time; the old one and its tick are dropped first.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        prepared = false;
        playWhenPrepared = true;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (floatView != null) {
                    floatView.setTotalTime(getDuration());
                }
                for (ArticleAudioListener listener : listeners) {
                    listener.setTotalTime(getDuration());
                }
                if (playWhenPrepared) {
                    startPlayer();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onEntryCompleted();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener; the entry stops in PAUSE.
                releasePlayer();
                changeState(State.PAUSE);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            // LOADING is set only after setDataSource succeeds; a bad URL goes straight to PAUSE
            // below.
            changeState(State.LOADING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            changeState(State.PAUSE);
        }
        // The view gets the bean again here, since play(true) may have moved the current index.
        if (floatView != null) {
            floatView.setData(readBean);
        }
    }

    public void pause() {
        // Clearing this first stops a pending preparation from starting playback.
        playWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // COMPLETE is kept, so a later PLAY_OR_PAUSE restarts the entry instead of resuming.
        if (state != State.COMPLETE) {
            changeState(State.PAUSE);
        }
    }

    /**
     * Pauses and leaves the background mode whose notification the caller is closing.
     */
    public void pauseAndCancelNotification() {
        pause();
        isBackStage = false;
    }

    public void release() {
        // After release, needShowFloatView returns false until a new bean and player exist.
        releasePlayer();
        readBean = null;
        isBackStage = false;
        changeState(State.PAUSE);
        if (floatView != null) {
            floatView.release();
        }
    }

    public long getCurrentPosition() {
        // 0 before preparation, so seek arithmetic and listeners see 0 until then.
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0L;
    }

    public void setExpandState() {
        if (floatView != null) {
            floatView.setExpandState();
        }
    }

    /**
     * Shows the floating view on the top page (adding it there when needed) or hides it.
     */
    public void setFloatViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            Activity activity = ActivityMonitor.getTopActivity();
            if (activity == null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            // A view built for another activity is detached and replaced, since a view belongs to
            // the context it was created with.
            if (floatView == null || floatView.getContext() != activity) {
                if (floatView != null && floatView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) floatView.getParent()).removeView(floatView);
                }
                floatView = new ReadPaperFloatView(activity);
                if (readBean != null) {
                    floatView.setData(readBean);
                }
            }
            if (floatView.getParent() == null) {
                content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            floatView.setVisibility(View.VISIBLE);
            // Brings the view's mode in line with the current state, which may have changed while
            // it was hidden.
            showState(state);
        } else if (floatView != null) {
            // Hiding only sets visibility; the view stays attached to its page.
            floatView.setVisibility(visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticlePlayControlEvent(ArticlePlayControlEvent event) {
        if (event == null || event.controlType == null) {
            return;
        }
        switch (event.controlType) {
            case PLAY_OR_PAUSE:
                // LOADING counts as playing, so a tap during loading cancels the start; otherwise
                // COMPLETE restarts the current entry and PAUSE resumes a prepared player.
                if (state == State.PLAYING || state == State.LOADING) {
                    pause();
                } else {
                    play(state == State.COMPLETE);
                }
                break;
            case PRE:
                // At index 0 this asks for -1, which playIndex ignores; the same happens with no
                // bean.
                playIndex(readBean == null ? -1 : readBean.getCurrentIdx() - 1);
                break;
            case NXT:
                playIndex(readBean == null ? -1 : readBean.getCurrentIdx() + 1);
                break;
            case PRE15:
                // At 10 s this asks for -5 s, which seekTo clamps to 0.
                seekTo(getCurrentPosition() - SKIP_MS);
                break;
            case NXT15:
                seekTo(getCurrentPosition() + SKIP_MS);
                break;
            case SEEK_TO:
                seekTo(event.pos);
                break;
            case SET_SPEED:
                if (event.speedChooseModel != null && event.speedChooseModel.mOriginData != null) {
                    setSpeed(event.speedChooseModel.mOriginData.speed);
                }
                break;
            case CHANGE_PROGRAM:
                playIndex(event.index);
                break;
            case RELEASE:
                release();
                setFloatViewVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void playIndex(int index) {
        // Out-of-range indexes are ignored, so PRE on the first entry and NXT on the last do
        // nothing.
        if (readBean == null || readBean.getPlayList() == null || index < 0 || index >= readBean.getPlayList().length()) {
            return;
        }
        readBean.setCurrentIdx(index);
        play(true);
    }

    private void seekTo(long positionMs) {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // Clamped to [0, duration]; with a 60 s entry, a request for 70 s seeks to 60 s.
        long target = Math.max(0L, Math.min(positionMs, getDuration()));
        mediaPlayer.seekTo((int) target);
        if (floatView != null) {
            floatView.setCurrentTime(target);
        }
        for (ArticleAudioListener listener : listeners) {
            listener.setCurrentTime(target);
        }
    }

    private void setSpeed(float newSpeed) {
        // Zero or negative rates are ignored.
        if (newSpeed <= 0f) {
            return;
        }
        speed = newSpeed;
        applySpeed();
        if (floatView != null) {
            floatView.setSpeed();
        }
        for (ArticleAudioListener listener : listeners) {
            listener.setSpeed(speed + "X");
        }
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; on older systems the rate is only stored and shown.
        if (mediaPlayer == null || !prepared || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        boolean wasPlaying = mediaPlayer.isPlaying();
        PlaybackParams params = mediaPlayer.getPlaybackParams();
        mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        // Setting a speed starts playback, so a paused player stays paused.
        if (!wasPlaying) {
            mediaPlayer.pause();
        }
    }

    private void startPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        // The rate is applied after start, since each new player begins at normal speed.
        mediaPlayer.start();
        applySpeed();
        changeState(State.PLAYING);
        // Removing before posting keeps a single tick chain when start is called repeatedly.
        mainHandler.removeCallbacks(tick);
        mainHandler.post(tick);
    }

    private void onEntryCompleted() {
        // Auto-advance goes through playIndex, so it builds a fresh player for the next entry.
        if (readBean != null && readBean.hasNext()) {
            playIndex(readBean.getCurrentIdx() + 1);
            return;
        }
        changeState(State.COMPLETE);
    }

    private void releasePlayer() {
        // The tick is removed first, so it never queries a released player.
        mainHandler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        prepared = false;
    }

    /**
     * Single path for state changes, keeping the field, floating view and listeners in step.
     */
    private void changeState(State newState) {
        state = newState;
        showState(newState);
        for (ArticleAudioListener listener : listeners) {
            listener.onStatusChanged(newState);
        }
    }

    private void showState(State current) {
        if (floatView == null) {
            return;
        }
        switch (current) {
            case LOADING:
                floatView.showLoadingMode();
                break;
            case PLAYING:
                floatView.showPlayMode();
                break;
            case COMPLETE:
                floatView.showFinishMode();
                break;
            // PAUSE and any other state show the stop mode.
            default:
                floatView.showStopMode();
                break;
        }
    }
}
