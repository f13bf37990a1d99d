/*
 * Plays one video, whose URL comes URL-decoded from the launching Intent, in a preview screen with
 * play/pause, seek, retry and a controller bar that hides itself. onCreate builds a
 * SimplePlayerWrapper, opens the URL in the container and gives the same player to the seek view;
 * while playing, a tick scheduler posts VideoTickEvent every VIDEO_TICK_PERIOD seconds. Player
 * states arrive over EventBus and drive the loading dialog, error panel and button icon, while
 * MainControllerVisibilityEvent shows, hides or re-arms the controller. currentPlayState links
 * button clicks, the seek view's listener and the icon; onDestroy releases the player, unregisters
 * from EventBus and stops the tick.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.loading.PlayerLoadingDialog;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.VideoTickEvent;
import com.tencent.videolite.android.component.player.simpleplayer.impl.SimplePlayerWrapper;
import com.tencent.videolite.android.component.player.simpleplayer.view.PlayerSeekView;

import java.util.concurrent.TimeUnit;

import app.gesture.TextUtil;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.tick.TickFactory;
import app.split.SplitScreenHelper;
import app.config.flags.AppContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPreviewActivity extends CommonActivity {

    /**
     * Period of mVideoTick, read as seconds by the schedule call in startPlay.
     */
    public static final int VIDEO_TICK_PERIOD = 1;
    /**
     * Delay passed to HandlerUtils.postDelayed before hideControllerRunnable hides the controller
     * bar.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 5000;
    public static final String URL_KEY = "url";
    /**
     * Set by getUrl and reused by the retry button to reopen the same video.
     */
    public String url;
    public ViewGroup playerContainer;
    public ImageView back;
    public PlayerSeekView playerSeekView;
    public ImageView playBtn;
    public ViewGroup playerControllerLayout;
    public ViewGroup errorLayout;
    public TextView errorText;
    public Button retryBtn;
    /**
     * Created in onCreate, scheduled in startPlay, paused in stopPlay and stopped in onDestroy.
     */
    public TickScheduler mVideoTick;
    // 5 = playing, 4 = paused
    public int currentPlayState;
    public SimplePlayerApi simplePlayerApi;
    public PlayerLoadingDialog loadingDialog;
    /**
     * The tick only broadcasts: each firing posts a VideoTickEvent for EventBus subscribers.
     */
    public TickTask mTickCallback = new TickTask() {
        @Override
        public void onTick() {
            EventBus.getDefault().post(new VideoTickEvent());
        }
    };

    /**
     * Lets the seek view drive playback. startTick and stopTick go through startPlay and stopPlay,
     * so the icon, tick and player stay in step. seekTo narrows the long to int, so positions
     * above Integer.MAX_VALUE wrap.
     */
    public PlayerSeekView.TickListener tickListener = new PlayerSeekView.TickListener() {
        @Override
        public void startTick() {
            startPlay();
        }

        @Override
        public void stopTick() {
            stopPlay();
        }

        @Override
        public void seekTo(long seek) {
            if (simplePlayerApi != null) {
                simplePlayerApi.seekTo((int) seek);
            }
        }
    };

    /**
     * Each poster removes it before posting again, so only one hide is pending at a time.
     */
    public Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            playerControllerLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        // Views must be bound first: openVideo renders into playerContainer and the seek view
        // receives the player just below.
        initView();
        getUrl();
        simplePlayerApi = new SimplePlayerWrapper();
        simplePlayerApi.buildPlayer(this, false);
        simplePlayerApi.openVideo(playerContainer, url);
        playerSeekView.setSimplePlayerApi(simplePlayerApi);
        EventBus.getDefault().register(this);
        // Only created and wired to the callback here; it does not fire until startPlay schedules
        // it.
        mVideoTick = TickFactory.newFallbackTick();
        mVideoTick.addListener(mTickCallback);
        // Shown on state 1, dismissed on state 5 or an error; touches outside it do not close it.
        loadingDialog = new PlayerLoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        // Nothing resumes playback here; after a pause the user must press play or seek again.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player, icon and tick whenever the screen leaves the foreground; calling it
        // again in onStop just reapplies the paused state.
        stopPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the seek view, event subscription, player and tick, so no event or tick reaches
        // a destroyed screen.
        playerSeekView.release();
        EventBus.getDefault().unregister(this);
        if (simplePlayerApi != null) {
            simplePlayerApi.release();
        }
        mVideoTick.removeListener(mTickCallback);
        mVideoTick.stop();
    }

    /**
     * Reads the URL_KEY extra and URL-decodes it. A missing or empty result finishes the activity,
     * with a toast only in debug builds.
     */
    private void getUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(URL_KEY);
            url = TextUtil.urlDecode(url);
        }
        if (TextUtils.isEmpty(url)) {
            if (AppContextHolder.isDebug()) {
                ToastHelper.showShortToast(this, "参数错误");
            }
            finish();
        }
    }

    private void initView() {
        playerContainer = findViewById(R.id.player_container);
        back = findViewById(R.id.back);
        playerSeekView = findViewById(R.id.play_seek_view);
        playBtn = findViewById(R.id.play_btn);
        playerControllerLayout = findViewById(R.id.player_controller_layout);
        playerSeekView.setTickListener(tickListener);

        errorLayout = findViewById(R.id.error_layout);
        errorText = findViewById(R.id.error_text);
        retryBtn = findViewById(R.id.retry_btn);
        // Hides the error panel and reopens the same url; the player's next state events then
        // bring back the loading or error UI.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                if (simplePlayerApi != null) {
                    simplePlayerApi.openVideo(playerContainer, url);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 5 pauses and 4 plays; any other value, such as the default 0 before any start or
                // stop, leaves the tap ignored.
                if (currentPlayState == 5) {
                    stopPlay();
                } else if (currentPlayState == 4) {
                    startPlay();
                }
            }
        });

        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video toggles the controller: showing it arms the auto-hide, hiding
                // it cancels any pending hide.
                if (playerControllerLayout.getVisibility() == View.GONE) {
                    playerControllerLayout.setVisibility(View.VISIBLE);
                    HandlerUtils.removeCallbacks(hideControllerRunnable);
                    HandlerUtils.postDelayed(hideControllerRunnable, CONTROLLER_AUTO_HIDE_TIME);
                } else if (playerControllerLayout.getVisibility() == View.VISIBLE) {
                    playerControllerLayout.setVisibility(View.GONE);
                    HandlerUtils.removeCallbacks(hideControllerRunnable);
                }
            }
        });
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Checked first, so an event asking for an auto-hide refresh ignores its show and hide
        // flags; show and keep-show only make the bar visible without arming a hide.
        if (event.needRefreshAutoHide()) {
            HandlerUtils.removeCallbacks(hideControllerRunnable);
            HandlerUtils.postDelayed(hideControllerRunnable, CONTROLLER_AUTO_HIDE_TIME);
        } else if (event.needShow() || event.needKeepShow()) {
            playerControllerLayout.setVisibility(View.VISIBLE);
        } else if (event.needHide()) {
            playerControllerLayout.setVisibility(View.GONE);
        }
    }

    // Video states: 1 loading, 5 playing, 9 no network, 10 load error, 8 restarts playback
    @Subscribe
    public void onUpdateVideoStateEvent(UpdateVideoStateEvent event) {
        if (event.videoState == 1) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            errorLayout.setVisibility(View.GONE);
        } else if (event.videoState == 5) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            errorLayout.setVisibility(View.GONE);
        } else if (event.videoState == 9 || event.videoState == 10) {
            onPlayError(event.videoState);
        } else if (event.videoState == 8) {
            // State 8 restarts playback on the existing player without reopening the URL.
            if (simplePlayerApi != null) {
                simplePlayerApi.restartPlay();
            }
        }
        // Runs after every state, including ones not listed, so the split-screen icon follows the
        // player.
        updateAEMutexPlayBtnStyle();
    }

    /**
     * Clears the loading dialog before showing the error panel; state 9 gets the no-network text
     * and state 10 the load-error text.
     */
    private void onPlayError(int videoState) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        errorLayout.setVisibility(View.VISIBLE);
        if (videoState == 9) {
            errorText.setText(getString(R.string.gpai_preview_no_net_error));
        } else if (videoState == 10) {
            errorText.setText(getString(R.string.gpai_preview_load_error));
        }
    }

    private void startPlay() {
        // The state and icon change before the player is told to play, so the UI responds at once.
        // With a zero start delay the first VideoTickEvent is posted at once and then every
        // VIDEO_TICK_PERIOD seconds.
        currentPlayState = 5;
        updatePlayStateView();
        mVideoTick.schedule(0L, VIDEO_TICK_PERIOD, TimeUnit.SECONDS);
        if (simplePlayerApi != null) {
            simplePlayerApi.startPlay();
        }
    }

    private void stopPlay() {
        currentPlayState = 4;
        updatePlayStateView();
        // Pausing rather than stopping lets a later startPlay schedule the same tick again; only
        // onDestroy stops it.
        mVideoTick.pause();
        if (simplePlayerApi != null) {
            simplePlayerApi.pausePlay();
        }
    }

    private void updateAEMutexPlayBtnStyle() {
        // Only in split screen is the state read back from the player's isPlaying. Elsewhere
        // currentPlayState reflects only the last startPlay or stopPlay call.
        if (SplitScreenHelper.isSplitActivity(this)) {
            if (simplePlayerApi.isPlaying()) {
                currentPlayState = 5;
            } else {
                currentPlayState = 4;
            }
            updatePlayStateView();
        }
    }

    private void updatePlayStateView() {
        if (currentPlayState == 5) {
            playBtn.setImageResource(R.drawable.player_module_icon_pause);
        } else if (currentPlayState == 4) {
            playBtn.setImageResource(R.drawable.player_module_icon_play);
        }
        // Every icon update also reveals the controller and restarts its auto-hide delay, so any
        // play or pause shows the bar for CONTROLLER_AUTO_HIDE_TIME.
        playerControllerLayout.setVisibility(View.VISIBLE);
        HandlerUtils.removeCallbacks(hideControllerRunnable);
        HandlerUtils.postDelayed(hideControllerRunnable, CONTROLLER_AUTO_HIDE_TIME);
    }
}
