/*
 * Plays a preview of one video whose URL comes from the fragment arguments, building the player
 * lazily once the view exists and the page is visible to the user. Visibility hints and lifecycle
 * callbacks drive building, pausing, resuming and releasing the player. While playing, a repeating
 * one-second tick posts VideoTickEvent to the default EventBus. Subscribers handle player state
 * changes (buffering dialog, error overlay, restart) and controller visibility requests. Showing
 * the controller overlay always cancels and reposts hideControllerRunnable, so only the latest
 * five-second hide timer is pending.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.loading.PlayerLoadingDialog;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.VideoTickEvent;
import com.tencent.videolite.android.component.player.simpleplayer.impl.SimplePlayerWrapper;
import com.tencent.videolite.android.component.player.simpleplayer.view.PlayerSeekView;

import java.util.concurrent.TimeUnit;

import app.tick.TickScheduler;
import app.tick.TickTask;
import app.tick.TickFactory;
import app.eventbus.index.log.api.LogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPreviewFragment extends CommonFragment {
    public static final String URL_KEY = "url";
    public boolean isPrepared;//标志位，标志已经初始化完成。
    public boolean isVisible;  //是否可见状态为
    /**
     * Set by the first full lazy load; after that, every lazyLoad call rebuilds the player
     * regardless of isPrepared or isVisible.
     */
    public boolean mHasLoadedOnce;
    public static final int CONTROLLER_AUTO_HIDE_TIME = 5000;
    /**
     * Interpreted in seconds, because startPlay schedules the tick with TimeUnit.SECONDS.
     */
    public static final int VIDEO_TICK_PERIOD = 1;

    public View mRootView;
    public Activity mContext;
    public ViewGroup playerContainer;
    public PlayerSeekView playerSeekView;
    /**
     * startPlay sets 5 (playing) and stopPlay sets 4 (paused); it stays 0 until one of them runs,
     * so the play button does nothing before that.
     */
    public int currentPlayState;
    public ImageView playBtn;
    public ViewGroup playerControllerLayout;
    public String TAG = "VideoPreviewFragment";
    public SimplePlayerApi simplePlayerApi;
    public PlayerLoadingDialog loadingDialog;
    public ViewGroup errorLayout;
    public TextView errorText;
    public Button retryBtn;
    public TickScheduler mVideoTick;
    public String url;
    /**
     * Added to mVideoTick in initPlayer; each tick posts a new VideoTickEvent to the default
     * EventBus.
     */
    public TickTask mTickCallback = new TickTask() {

        @Override
        public void onTick() {
            EventBus.getDefault().post(new VideoTickEvent());
        }
    };
    public PlayerSeekView.TickListener tickListener = new PlayerSeekView.TickListener() {
        @Override
        public void startTick() {
            //通知播放器
            LogHelper.logInfo(TAG, "tickListener" + url);
            // Starts only while the fragment's visibility hint is true; otherwise it pauses, so a
            // hidden page does not play.
            if (getUserVisibleHint()) {
                startPlay();
            } else {
                stopPlay();
            }
        }

        @Override
        public void stopTick() {
            //通知播放器
            stopPlay();
        }

        @Override
        public void seekTo(long mills) {
            //通知播放器更新当前进度到这个位置。
            if (simplePlayerApi != null) {
                // The narrowing cast keeps only the low 32 bits, so positions above
                // Integer.MAX_VALUE wrap.
                simplePlayerApi.seekTo((int) mills);
            }
        }
    };
    /**
     * Posted through HandlerUtils whenever the controller is shown; callers remove any pending
     * copy first so that an earlier timer cannot hide a freshly shown controller.
     */
    public Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            if (playerControllerLayout != null) {
                playerControllerLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // url stays null when the fragment has no arguments or no "url" entry.
            url = arguments.getString(URL_KEY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.view_snapshot_video_preview, container, false);
        initView();
        // isPrepared is set before lazyLoad because setUserVisibleHint(true) may already have
        // arrived; lazyLoad returns early while isPrepared is false, and this call performs the
        // deferred load.
        isPrepared = true;
        lazyLoad();
        return mRootView;
    }

    private void lazyLoad() {
        LogHelper.logInfo(TAG, "lazyLoad" + url + "isPrepared  " + isPrepared + "  isVisible  " + isVisible + " mHasLoadedOnce " + mHasLoadedOnce);
        // Trace: visible with view ready and not yet loaded gives true, true, false, so it falls
        // through, builds the player and sets the flag. Visible before onCreateView gives
        // isPrepared false, so it returns and waits for onCreateView. Once mHasLoadedOnce is true,
        // each call takes this branch and builds a fresh player.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            if (mHasLoadedOnce) {
                initPlayer();
            }
            return;
        }
        //真正要执行的懒加载操作
        LogHelper.logInfo(TAG, "lazyLoad" + "  playVideo" + url);

        initPlayer();
        mHasLoadedOnce = true;
    }

    private void initView() {
        playerContainer = mRootView.findViewById(R.id.player_container);
        playerSeekView = mRootView.findViewById(R.id.play_seek_view);
        playBtn = mRootView.findViewById(R.id.play_btn);
        playerControllerLayout = mRootView.findViewById(R.id.player_controller_layout);
        playerSeekView.setTickListener(tickListener);
        errorLayout = mRootView.findViewById(R.id.error_layout);
        errorText = mRootView.findViewById(R.id.error_text);
        retryBtn = mRootView.findViewById(R.id.retry_btn);
        // Retry hides the error overlay and reopens the same url on the existing player instead of
        // building a new one.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                if (simplePlayerApi != null) {
                    simplePlayerApi.openVideo(playerContainer, url);
                }
            }
        });
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 5: playing, 4: paused
                if (currentPlayState == 5) {
                    stopPlay();
                } else if (currentPlayState == 4) {
                    startPlay();
                }
            }
        });
        // A tap toggles the overlay: showing it restarts the hide timer, and hiding it cancels the
        // pending timer.
        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int visibility = playerControllerLayout.getVisibility();
                if (visibility == View.GONE) {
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

    private void initPlayer() {
        //初始化播放器
        simplePlayerApi = new SimplePlayerWrapper();
        simplePlayerApi.buildPlayer(mContext, false);
        simplePlayerApi.openVideo(playerContainer, url);
        playerSeekView.setSimplePlayerApi(simplePlayerApi);
        // The tick is only created and given its listener here; it starts running when startPlay
        // schedules it.
        mVideoTick = TickFactory.newFallbackTick();
        mVideoTick.addListener(mTickCallback);
        loadingDialog = new PlayerLoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible triggers the lazy load; becoming hidden releases the player and tick
        // through onInvisible.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void onInvisible() {
        LogHelper.logInfo(TAG, "onInvisible" + url);
        // The tick is stopped only when a player exists, since initPlayer creates both together.
        if (simplePlayerApi != null) {
            simplePlayerApi.release();
            if (mVideoTick != null) {
                mVideoTick.removeListener(mTickCallback);
                mVideoTick.stop();
            }
        }
    }

    @Override
    public void onPause() {
        // The play state is set to paused and the controller shown, then the player and tick are
        // paused before the framework pauses.
        stopPlay();
        super.onPause();
    }

    @Override
    public void onResume() {
        startPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        stopPlay();
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Unregistering before release stops new player events from reaching the handlers while
        // the player is torn down.
        EventBus.getDefault().unregister(this);
        onRelease();
        super.onDestroy();
    }

    private void onRelease() {
        // Called without a null check; it relies on initView having assigned playerSeekView.
        playerSeekView.release();
        if (simplePlayerApi != null) {
            simplePlayerApi.release();
        }
        if (mVideoTick != null) {
            mVideoTick.removeListener(mTickCallback);
            mVideoTick.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The state and button icon update first even if no player exists yet; the tick is scheduled
     * with zero delay and then repeats every VIDEO_TICK_PERIOD seconds.
     */
    private void startPlay() {
        currentPlayState = 5;
        updatePlayStateView();
        if (mVideoTick != null) {
            mVideoTick.schedule(0L, VIDEO_TICK_PERIOD, TimeUnit.SECONDS);
        }
        if (simplePlayerApi != null) {
            simplePlayerApi.startPlay();
        }

    }

    private void stopPlay() {
        currentPlayState = 4;
        updatePlayStateView();
        if (mVideoTick != null) {
            // Pausing rather than stopping leaves the tick and its listener in place so a later
            // startPlay can schedule it again.
            mVideoTick.pause();
        }
        if (simplePlayerApi != null) {
            simplePlayerApi.pausePlay();
        }
    }

    /**
     * Every play or pause change shows the overlay and restarts its hide timer, not just a change
     * of icon.
     */
    private void updatePlayStateView() {
        if (currentPlayState == 5) {
            playBtn.setImageResource(R.drawable.player_module_icon_pause);
        } else if (currentPlayState == 4) {
            playBtn.setImageResource(R.drawable.player_module_icon_play);
        }
        playerControllerLayout.setVisibility(View.VISIBLE);
        HandlerUtils.removeCallbacks(hideControllerRunnable);
        HandlerUtils.postDelayed(hideControllerRunnable, CONTROLLER_AUTO_HIDE_TIME);
    }

    @Subscribe
    public void onUpdateVideoStateEvent(UpdateVideoStateEvent videoStateEvent) {
        // Only codes 1, 5, 8, 9 and 10 are handled; any other state code is ignored.
        switch (videoStateEvent.videoState) {
            case 1:
                //开始缓冲，正在向前或向后缓存数据，因用户移动播放位置时（或播放卡顿）发生，此时应显示缓冲提示界面
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                errorLayout.setVisibility(View.GONE);
                break;

            case 5:
                //结束缓冲，应隐藏加载提示界面
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                errorLayout.setVisibility(View.GONE);
                break;
            // On state 8 the existing player is told to restart playback.
            case 8:
                if (simplePlayerApi != null) {
                    simplePlayerApi.restartPlay();
                }
                break;
            case 9:
            case 10:
                onPlayError(videoStateEvent.videoState);
                break;
        }
    }

    private void onPlayError(int videoState) {
        // The buffering dialog is dismissed only if it is showing; the error overlay then becomes
        // visible with text chosen by the code, 9 for no network and 10 for a load failure.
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

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // A refresh request only restarts the hide timer without changing visibility, while show
        // or keep-show makes the overlay visible without scheduling a hide.
        if (event.needRefreshAutoHide()) {
            HandlerUtils.removeCallbacks(hideControllerRunnable);
            HandlerUtils.postDelayed(hideControllerRunnable, CONTROLLER_AUTO_HIDE_TIME);
        } else if (event.needShow() || event.needKeepShow()) {
            playerControllerLayout.setVisibility(View.VISIBLE);
        } else if (event.needHide()) {
            playerControllerLayout.setVisibility(View.GONE);
        }
    }
}
