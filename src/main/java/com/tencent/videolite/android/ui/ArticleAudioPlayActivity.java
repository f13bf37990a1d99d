/*
 * Full-screen audio player page for an article read aloud, which mirrors the state held by the
 * ArticlePlayerMgr singleton and sends the user's playback commands back as
 * ArticlePlayControlEvent posts on the default EventBus. onCreate builds the views and copies the
 * current ArticleReadBean, speed and timer state. It then registers for EventBus events, a finish
 * broadcast and the manager's status listener, and onDestroy undoes all three. The status listener
 * drives the play, pause and loading visuals and feeds position and duration into the seek bar,
 * while the timer subscribers refresh the stop-timer label. Views are assigned in initView, so it
 * must run before any method that touches them.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.airbnb.lottie.LottieDrawable;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.ArticlePlayControlEvent;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerCountDownManager;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.component.player.common.mgr.PlayListChooseDialogManager;
import com.tencent.videolite.android.component.player.common.mgr.SpeedChooseDialogManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import eightbitlab.com.blurview.BlurView;

import java.util.HashMap;
import java.util.Map;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import app.image.request.ImageRequestBuilder2;
import app.ui.ArticleReporter;
import app.ui.CenterZoomTransformation;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.route2.ActionUtils;
import app.activity.util.ActivityMonitor;

import eightbitlab.com.blurview.RenderScriptBlur;

import org.greenrobot.eventbus.Subscribe;

/**
 * Only one instance stays open at a time: each new one broadcasts an intent whose action is this
 * class's simple name, and older instances finish through ActivityFinishReceiver.
 */
public class ArticleAudioPlayActivity extends CommonActivity {
    /**
     * Image alpha values on the 0-255 scale, used to dim the previous and next buttons: 102 is 40%
     * of 255, and 255 is fully opaque.
     */
    public static final int IMAGE_ALPHA_40 = 102;
    public static final int IMAGE_ALPHA_100 = 255;

    /**
     * Seek bar resolution: progress runs from 0 to 1000 and maps linearly onto the track duration
     * in milliseconds.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;

    @LayoutRes
    public final static int LAYOUT_RES = R.layout.activity_audio_play;
    public LiteImageView ivPoster;
    public TextView tvProgramName;
    public RelativeLayout rlSources;
    public TextView tvCpName;
    public RelativeLayout rlTimer;
    public ImageView ivTimer;
    public TextView tvTimer;
    public ImageView ivShare;
    public ImageView ivPre;
    public ImageView ivPlay;
    public ImageView ivNxt;
    public TimeTextView mCurrentTime;
    public AppCompatSeekBar mSeekBar;
    public TimeTextView mTotalTime;
    public LinearLayout llBigProgress;
    public TimeTextView bigProgressCurrentTime;
    public TimeTextView bigProgressTotalTime;
    /**
     * Set while the user drags the seek bar. The player listener's setCurrentTime checks it and
     * ignores position updates meanwhile, so the thumb does not jump back under the finger.
     */
    public volatile boolean isTrackingUser = false;
    public TextView tvSpeed;
    /**
     * Cover Uri last loaded into the blurred background, so initBg can skip reloading when the
     * program changes but the cover stays the same.
     */
    public Uri currentBgUri;
    public LiteImageView bgBottom;
    //页面关闭广播接收器，用于关闭页面时销毁其他
    public ActivityFinishReceiver finishReceiver;
    public LoadingFlashView playLoading;
    /**
     * Current program data taken from ArticlePlayerMgr. syncNewProgram, sharing and navigation
     * read titles, ids and the play-list index from it, and it is refreshed whenever the player
     * reports PLAYING.
     */
    public ArticleReadBean articleReadBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_RES);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        // Views must be bound before initDataFromArticlePlayerMgr, which writes speed, timer and
        // program data into them.
        initView();
        initDataFromArticlePlayerMgr();
        overridePendingTransition(R.anim.fade_in_from_bottom, R.anim.fade_out_from_top);
        // Registering lets the @Subscribe methods receive control and timer events, including the
        // control events this page posts itself.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // 发送广播，关闭已打开的本页面
        sendBroadcast(new Intent(ArticleAudioPlayActivity.class.getSimpleName()));
        finishReceiver = new ActivityFinishReceiver();
        //创建关闭页面接收器 并开始监听广播
        registerReceiver(finishReceiver, new IntentFilter(ArticleAudioPlayActivity.class.getSimpleName()));
        //注册播放器状态监听
        ArticlePlayerMgr.getInstance().setOnStatusChangeListener(articleAudioListener);

        // The page report reads the bean directly from the manager, not from the articleReadBean
        // field.
        reportPageIn();
    }

    private void initView() {
        View rlReturn = findViewById(R.id.iv_audio_return);
        View rlJump = findViewById(R.id.iv_audio_jump);
        rlReturn.setOnClickListener(view -> {
            onBackPressed();
        });

        rlJump.setOnClickListener(view -> {
            ArticleReporter.reportArticleEvent("clck", "back_to_text");
            jumpToArticleActivity();
        });

        bgBottom = findViewById(R.id.bg_bottom);
        playLoading = findViewById(R.id.audio_play_loading);

        ivPoster = findViewById(R.id.iv_audio_poster);
        tvProgramName = findViewById(R.id.tv_program_name);
        tvCpName = findViewById(R.id.tv_cp_name);

        rlSources = findViewById(R.id.rl_sources);
        rlTimer = findViewById(R.id.rl_timer);
        ivTimer = findViewById(R.id.iv_timer);
        tvTimer = findViewById(R.id.tv_timer);
        ivPre = findViewById(R.id.iv_pre);
        ivPlay = findViewById(R.id.iv_play);
        ivNxt = findViewById(R.id.iv_nxt);
        ivShare = findViewById(R.id.iv_share);
        llBigProgress = findViewById(R.id.big_progress);
        bigProgressCurrentTime = findViewById(R.id.big_progress_current_time);
        bigProgressTotalTime = findViewById(R.id.big_progress_total_time);
        tvSpeed = findViewById(R.id.tv_speed);
        mCurrentTime = findViewById(R.id.audio_current_time);
        mTotalTime = findViewById(R.id.audio_total_time);
        mSeekBar = findViewById(R.id.audio_seek_bar);
        mSeekBar.setVisibility(View.VISIBLE);
        mSeekBar.setMax(PROGRESS_MAX_LENGTH);
        mSeekBar.setEnabled(true);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time labels here, so setProgress calls from the
                // player listener do nothing. The position is progress/1000 of the total: for
                // example, progress 250 on a 200000 ms track gives 50000 ms.
                if (fromUser) {
                    long newPosition = (long) ((float) progress / 1000 * mTotalTime.getTimeMs());
                    mCurrentTime.setTime(newPosition);
                    bigProgressCurrentTime.setTime(newPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag blocks setCurrentTime for the length of the drag, while the thumb is
                // enlarged and the big time overlay is shown.
                isTrackingUser = true;
                seekBar.setThumb(getResources().getDrawable(R.drawable.audio_seekbar_thumb_big));
                UIHelper.setViewVisibility(llBigProgress, View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingUser = false;
                // The seek is issued only on release, with the same scaling used during the drag,
                // so the player gets one SEEK_TO per drag rather than one per move.
                long newPosition = (long) (mTotalTime.getTimeMs() * ((float) seekBar.getProgress() / 1000));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.SEEK_TO, newPosition));
                seekBar.setThumb(getResources().getDrawable(R.drawable.audio_seekbar_thumb));
                UIHelper.setViewVisibility(llBigProgress, View.INVISIBLE);
                ArticleReporter.reportArticleEvent("clck", "audio_seek");
            }
        });

        ivPlay.setOnClickListener(view -> {
            // The report picks pause or play from the state before the toggle. The toggle itself
            // is left to the handler of PLAY_OR_PAUSE, and the icon changes later through the
            // status listener.
            if (ArticlePlayerMgr.isPlaying()) {
                ArticleReporter.reportArticleEvent("clck", "audio_pause");
            } else {
                ArticleReporter.reportArticleEvent("clck", "audio_play");
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.PLAY_OR_PAUSE));
        });
        ivPre.setOnClickListener(view -> {
            ArticleReporter.reportArticleEvent("clck", "audio_previous");
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.PRE));
        });
        ivNxt.setOnClickListener(view -> {
            ArticleReporter.reportArticleEvent("clck", "audio_next");
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.NXT));
        });

        ImageView ivPre15 = findViewById(R.id.iv_pre15);
        // The backward and forward skip buttons only post PRE15 or NXT15 controls; the seek itself
        // happens wherever those controls are handled.
        ivPre15.setOnClickListener(view -> {
            ArticleReporter.reportArticleEvent("clck", "audio_backward");
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.PRE15));
        });
        ImageView ivNext15 = findViewById(R.id.iv_nxt15);
        ivNext15.setOnClickListener(view -> {
            ArticleReporter.reportArticleEvent("clck", "audio_forward");
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.NXT15));
        });


        ivShare.setOnClickListener(view -> {
            ArticleReporter.reportArticleEvent("clck", "share");
            ShareUtils.share(ArticleAudioPlayActivity.this, buildShareItem());
        });
        rlSources.setOnClickListener(view -> {
        });

        rlTimer.setOnClickListener(view -> {
            // Each dialog opener checks isAnyDialogShowing first, so a second tap, or a tap on
            // another control, cannot stack a dialog over one that is already open.
            if (!isAnyDialogShowing()) {
                ArticleReporter.reportTimer();
                TimerChooseDialogManager.getInstance().showDefaultTimerChooseDialog(ArticleAudioPlayActivity.this);
            }
        });

        RelativeLayout rlSpeeder = findViewById(R.id.rl_speeder);
        rlSpeeder.setOnClickListener(view -> {
            if (!isAnyDialogShowing()) {
                ArticleReporter.reportSpeed();
                SpeedChooseDialogManager.getInstance().showSpeedChooseDialog(ArticleAudioPlayActivity.this);
            }
        });

        RelativeLayout rlSelectPlayList = findViewById(R.id.rl_playlist);
        rlSelectPlayList.setOnClickListener(view -> {
            if (!isAnyDialogShowing()) {
                ArticleReporter.reportPlaylist();
                PlayListChooseDialogManager.getInstance().showPlayListChooseDialog(this);
            }
        });

        ivPoster.setOnClickListener(view -> {
            ArticleReporter.reportArticleCover("clck");
            jumpToArticleActivity();
        });
        tvProgramName.setOnClickListener(view -> {
            ArticleReporter.reportArticleTitle("clck");
            jumpToArticleActivity();
        });
        tvCpName.setOnClickListener(view -> {
            jumpToFollowActorActivity();
            ArticleReporter.reportCpProfile("clck");
        });

        RelativeLayout audioContainer = findViewById(R.id.audio_container);
        BlurView blurView = findViewById(R.id.blur_view);
        // The blur view samples audio_container with RenderScriptBlur at radius 25, tints it with
        // a 20% black overlay and re-blurs automatically as the content changes.
        float radius = 25f;
        blurView.setupWith(audioContainer, new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setOverlayColor(Color.parseColor("#33000000"))
                .setBlurAutoUpdate(true);


        playLoading.init();
        playLoading.setDefaultAnimationFile();
        // The initial play icon follows the manager's current playing state, because the status
        // listener only reports later changes.
        if (ArticlePlayerMgr.isPlaying()) {
            playMode();
        } else {
            stopMode();
        }

        UIHelper.setNavigationBarColor(getWindow(),0xFFF2F2F2);
    }

    /**
     * 是否有弹窗正在展示
     */
    private boolean isAnyDialogShowing() {
        // True when any of the timer, play-list or speed dialogs, each managed by its own
        // singleton, is showing.
        return TimerChooseDialogManager.getInstance().isTimerChooseDialogShowing()
                || PlayListChooseDialogManager.getInstance().isDialogShowing()
                || SpeedChooseDialogManager.getInstance().isDialogShowing();
    }

    /**
     * Builds an H5 share item whose shareId is a query string: for article id 42 it is
     * itemtype=common&shareType=article&articleId=42.
     */
    private ShareItem buildShareItem() {
        ShareItem shareItem = new ShareItem();
        shareItem.canShare = true;
        shareItem.shareFrom = "h5";
        StringBuilder paramStringBuilder = new StringBuilder();
        paramStringBuilder.append("itemtype=common");
        paramStringBuilder.append("&shareType=").append("article");
        paramStringBuilder.append("&articleId=").append(articleReadBean.getCurrentArticleId());
        shareItem.shareId = paramStringBuilder.toString();
        return shareItem;
    }

    /**
     * Opens the text article for the current program through a route URL for ArticleActivity,
     * passing the current article id as articleid.
     */
    private void jumpToArticleActivity() {
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("ArticleActivity")
                .addParam("articleid", articleReadBean.getCurrentArticleId())
                .build();
        ActionUtils.dispatchAction(this, action);
    }

    /**
     * Opens the creator page for the current program, passing its CP id as dataKey.
     */
    private void jumpToFollowActorActivity() {
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("FollowActorPage")
                .addParam("dataKey", articleReadBean.getCurrentCPID())
                .build();
        ActionUtils.dispatchAction(this, action);
    }

    /**
     * Copies the manager's state at creation: the bean, the speed label with an X suffix, and the
     * timer look. When a stop timer is running, only the icon and colour are set here; the
     * countdown text arrives with the timer events.
     */
    private void initDataFromArticlePlayerMgr() {
        articleReadBean = ArticlePlayerMgr.getInstance().getArticleReadBean();
        String speedContent = "语速" + ArticlePlayerMgr.getInstance().speed + "X";
        tvSpeed.setText(speedContent);
        if (AudioTimerManager.getInstance().hasAudioTimerTaskRunning()) {
            ivTimer.setImageResource(R.drawable.red_timer);
            tvTimer.setTextColor(getResources().getColor(R.color.color_d7000f));
        } else {
            ivTimer.setImageResource(R.drawable.timer);
            tvTimer.setText("定时");
        }
        syncNewProgram();
    }

    @Subscribe
    public void onArticlePlayControlEvent(ArticlePlayControlEvent playControlEvent) {
        ArticlePlayerMgr.ControlType controlType = playControlEvent.controlType;
        if (controlType == ArticlePlayerMgr.ControlType.CHANGE_PROGRAM
                || controlType == ArticlePlayerMgr.ControlType.NXT
                || controlType == ArticlePlayerMgr.ControlType.PRE) {
            syncNewProgram();
        }
    }


    /**
     * 同步新的节目数据到view
     */
    private void syncNewProgram() {
        // Returns early when the page is closing, because bus events and listener callbacks can
        // still arrive then, or when no program data is available.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (articleReadBean == null) {
            return;
        }

        //顶部设置data
        ImageRequestBuilder2.create().loadStringWithScale(ivPoster, articleReadBean.getCurrentCoverImage(), ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .setError(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .execute();
        ArticleReporter.reportArticleCover("imp");
        // initBg reloads the blurred background only when the cover Uri differs from the last one
        // loaded.
        initBg();

        tvProgramName.setText(articleReadBean.getCurrentArticleTitle());
        tvCpName.setText(articleReadBean.getCurrentCPName());
        // Creator and title impressions are reported only when this page is the top activity, so
        // syncs made while another page covers it are not counted.
        if (ActivityMonitor.getTopActivity().getClass().getSimpleName().equals("ArticleAudioPlayActivity")) {
            ArticleReporter.reportCpProfile("imp");
            ArticleReporter.reportArticleTitle("imp");
        }
        mTotalTime.setTime(ArticlePlayerMgr.getInstance().getDuration());
        bigProgressTotalTime.setTime(ArticlePlayerMgr.getInstance().getDuration());

        mCurrentTime.setTime(ArticlePlayerMgr.getInstance().getCurrentPosition());
        bigProgressCurrentTime.setTime(ArticlePlayerMgr.getInstance().getCurrentPosition());

        // Progress is position over duration scaled to 1000: for example, 30000 ms of a 120000 ms
        // track gives 250.
        mSeekBar.setProgress((int) ((float) ArticlePlayerMgr.getInstance().getCurrentPosition() / mTotalTime.getTimeMs() * PROGRESS_MAX_LENGTH));
        // Previous is dimmed to 40% on the first item of the play list, but it stays clickable.
        if (articleReadBean.getCurrentIdx() == 0) {
            ivPre.setImageAlpha(IMAGE_ALPHA_40);
        } else {
            ivPre.setImageAlpha(IMAGE_ALPHA_100);
        }

        // Next is dimmed on the last item, for example index 4 of a five-item list. With no play
        // list it stays fully opaque.
        if (articleReadBean.getPlayList() != null && articleReadBean.getCurrentIdx() == articleReadBean.getPlayList().length() - 1) {
            ivNxt.setImageAlpha(IMAGE_ALPHA_40);
        } else {
            ivNxt.setImageAlpha(IMAGE_ALPHA_100);
        }

        // GONE rather than INVISIBLE, so the share button's space collapses when the current item
        // cannot be shared.
        UIHelper.setViewVisibility(ivShare, articleReadBean.getCurrentShare() ? View.VISIBLE : View.GONE);

    }


    /**
     * Loads the current cover into bgBottom, centre-cropped around its middle and passed through
     * CenterZoomTransformation with factor 5.0 as a Fresco postprocessor.
     */
    private void initBg() {
        Uri uri = Uri.parse(articleReadBean.getCurrentCoverImage());
        if (uri.equals(currentBgUri)) {
            return;
        }
        // Stored before loading, so later syncs with the same cover return at the comparison
        // above.
        currentBgUri = uri;
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageFocusPoint(new PointF(0.5f, 0.5f))
                .build();
        bgBottom.setHierarchy(hierarchy);

        CenterZoomTransformation transformation =  new CenterZoomTransformation(5.0f);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(transformation).build();
        // Passing the old controller lets Fresco reuse it instead of building a fresh one for each
        // cover change.
        com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(bgBottom.getController()).build();
        bgBottom.setController(controller);

    }

    /**
     * playing mode
     */
    private void playMode() {
        // Playing state: the loading animation is hidden and paused, and the button shows the
        // pause icon, so a tap pauses.
        UIHelper.setViewVisibility(playLoading, View.GONE);
        if (playLoading != null) {
            playLoading.pauseAnimation();
        }
        if (ivPlay != null) {
            ivPlay.setImageResource(R.drawable.audio_pause);
        }
    }

    /**
     * stop mode
     */
    private void stopMode() {
        // Paused or completed state: same as playMode, except the button shows the play icon.
        UIHelper.setViewVisibility(playLoading, View.GONE);
        if (playLoading != null) {
            playLoading.pauseAnimation();
        }
        if (ivPlay != null) {
            ivPlay.setImageResource(R.drawable.audio_play);
        }
    }

    /**
     * loading mode
     */
    private void loadingMode() {
        // Loading state: an audio_loading impression is reported on every LOADING status. The
        // animation loops until playMode or stopMode pauses it, and the button image is swapped
        // for an empty one while it runs.
        ArticleReporter.reportArticleEvent("imp", "audio_loading");
        UIHelper.setViewVisibility(playLoading, View.VISIBLE);
        if (playLoading != null) {
            playLoading.setRepeatCount(LottieDrawable.INFINITE);
            playLoading.playAnimation();
        }
        if (ivPlay != null) {
            ivPlay.setImageResource(R.drawable.audio_empty);
        }
    }

    /**
     * Player callbacks, registered in onCreate and removed in onDestroy.
     */
    public ArticlePlayerMgr.ArticleAudioListener articleAudioListener = new ArticlePlayerMgr.ArticleAudioListener() {
        @Override
        public void onStatusChanged(ArticlePlayerMgr.State status) {
            // PLAYING re-reads the bean from the manager before syncing, since a new program may
            // have started. PAUSE and COMPLETE share stopMode, LOADING shows the animation, and
            // any other state leaves the views unchanged.
            if (status == ArticlePlayerMgr.State.PLAYING) {
                articleReadBean = ArticlePlayerMgr.getInstance().getArticleReadBean();
                syncNewProgram();
                playMode();
            } else if (status == ArticlePlayerMgr.State.PAUSE) {
                stopMode();
            } else if (status == ArticlePlayerMgr.State.COMPLETE) {
                stopMode();
            } else if (status == ArticlePlayerMgr.State.LOADING) {
                loadingMode();
            }
        }

        @Override
        public void setCurrentTime(long newProgress) {
            // Skipped while the user drags, so the thumb and labels keep showing the drag position
            // until release.
            if (isTrackingUser) {
                return;
            }
            mCurrentTime.setTime(newProgress);
            bigProgressCurrentTime.setTime(newProgress);
            mSeekBar.setProgress((int) ((float) newProgress / mTotalTime.getTimeMs() * PROGRESS_MAX_LENGTH));
        }

        @Override
        public void setTotalTime(long duration) {
            // Duration updates only the labels. The seek bar picks up the new total on the next
            // position update, which divides by mTotalTime.
            mTotalTime.setTime(duration);
            bigProgressTotalTime.setTime(duration);
        }

        @Override
        public void setSpeed(String speed) {
            if (tvSpeed != null) {
                // The speed string is shown as given, after the label prefix.
                String speedContent = "语速" + speed;
                tvSpeed.setText(speedContent);
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade animations used in onCreate on close.
        overridePendingTransition(R.anim.fade_in_from_bottom, R.anim.fade_out_from_top);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering all three hooks stops the bus, the broadcast and the manager from calling
        // into a destroyed page.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        unregisterReceiver(finishReceiver);
        ArticlePlayerMgr.getInstance().removeOnStatusChangeListener(articleAudioListener);
    }


    // Broadcast receiver to determine if this activity should close
    public static class ActivityFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            // The context is the activity that registered this receiver, so the cast finishes that
            // older instance; intents with other actions are ignored.
            if (ArticleAudioPlayActivity.class.getSimpleName().equals(paramIntent.getAction())) {
                ((Activity) paramContext).finish();
            }
        }
    }


    @Subscribe
    public void onTimerStopTaskExecuteEvent(TimerStopTaskStatusChangeEvent timerStopTaskExecuteEvent) {
        // No thread mode is given, so EventBus calls this on the posting thread and the view
        // changes are handed to HandlerUtils.post. A running timer shows the red icon and
        // countdown text; otherwise the plain icon, label and grey colour return.
        HandlerUtils.post(() -> {
            if (AudioTimerManager.getInstance().hasAudioTimerTaskRunning()) {
                ivTimer.setImageResource(R.drawable.red_timer);
                tvTimer.setTextColor(getResources().getColor(R.color.color_d7000f));
                tvTimer.setText(AudioTimerCountDownManager.getInstance().getAudioTimerCountDownTime());
            } else {
                ivTimer.setImageResource(R.drawable.timer);
                tvTimer.setText("定时");
                tvTimer.setTextColor(getResources().getColor(R.color.color_70_1d1b28));
            }
        });
    }

    @Subscribe
    public void onTimerStopTaskCountDownEvent(TimerStopTaskCountDownEvent timerStopTaskCountDownEvent) {
        HandlerUtils.post(() -> {
            // Each countdown tick rewrites the label with the manager's current remaining-time
            // text.
            tvTimer.setText(AudioTimerCountDownManager.getInstance().getAudioTimerCountDownTime());
        });
    }

    private void reportPageIn() {
        // Attaches the current article id and album id to this activity as page parameters in
        // ReportCenter.
        Map<String, Object> pageParams = new HashMap<>();
        pageParams.put("item_type", "article_id");
        pageParams.put("item_id", ArticlePlayerMgr.getInstance().getArticleReadBean().getCurrentArticleId());
        pageParams.put("tv_poster", ArticlePlayerMgr.getInstance().getArticleReadBean().getCurrentAlbumId());
        ReportCenter.getReportProvider().setPageParams(this, pageParams);
    }
}
