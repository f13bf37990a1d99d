/*
 * Shows a floating one-tap casting entrance that sends a saved TV-live video to a remembered DLNA
 * device, displays connection progress and lists the channel's current and upcoming programs.
 * getInstance lazily creates a shared instance; while attached, the view registers with EventBus,
 * the screen-style observer and the DlnaController's play-state and device-list callbacks, and
 * onDetachedFromWindow removes all four. A tap on the cast icon goes through startCasting, which
 * checks Wi-Fi, resolves targetDevice and hands the saved VideoInfo to DlnaPlayMgr; the controller
 * then reports progress through onPlayStateChange, which drives the status row, status icon and
 * flip/rotate animations. Separately, fetchTimeShiftPrograms loads the schedule,
 * findCurrentProgram locates the airing item, and programSwitchTask advances it on mainHandler
 * each time the next program starts. Much of the displayed state is shared through static fields
 * of OneClickCastUtils such as castState, castMessage and reportShown.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.dlna.DlnaDeviceManager;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.utils.ThreadUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.view.ShortCutStartOneClickCastEvent;
import com.tencent.videolite.android.business.framework.model.view.TVLiveListView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitToResetEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.host.FeedHostLifecycleMgr;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgram;
import com.tencent.videolite.android.datamodel.cctvjce.TVTimeShiftProgramRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVTimeShiftProgramResponse;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.ArrayList;

import app.activity.util.ActivityMonitor;
import app.cast.dlna.DlnaDeviceAdapter;
import app.config.flags.AppContextHolder;
import app.dlna.DlnaController;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import app.live.comment.portrait.PortraitLiveHelper;
import app.net.util.NetworkUtil;
import app.player.util.DefinitionConfigMgr;
import app.task.registry.HttpEngine;
import app.ai.digest.markdown.TvHomeLinkBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import projection.ui.ProjectPlaceholder;
import projection.ui.TouchEventHolder;
import app.shared.modules.core.cast.OneClickCastOperationEvent;
import report.OneClickCastReporter;
import report.ReportBase;
import report.ReportItem2;
import report.ReportKey;
import report.ReportNoop;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PlayStateListener so the DlnaController can push cast progress into
 * onPlayStateChange; the view is added as a listener only between onAttachedToWindow and
 * onDetachedFromWindow, so a detached instance receives no state updates.
 */
public class OneClickCastVideoShortCutView extends FrameLayout implements DlnaController.PlayStateListener {

    public static final String LOG_TAG = OneClickCastVideoShortCutView.class.getSimpleName();
    /**
     * Written only by getInstance, inside its double-checked lock; isOneClickCastShowing reads it
     * without ever creating an instance.
     */
    public static volatile OneClickCastVideoShortCutView sInstance;  // 单例实例
    public static final long ANIM_START_DELAY_MS = 180;           // 扩散动画开始延迟
    public static final long SCALE_ANIM_DURATION_MS = 300;        // 缩放动画时长
    public static final long SLIDE_ANIM_DURATION_MS = 400;        // 滑动动画时长
    public static final long ONE_SECOND_MS = 1000;                // 1秒(毫秒)
    public static final long HIDE_DELAY_MS = 3 * 1000;
    /**
     * Used by expandInfoCard: once the info card's width reaches 0, castRestartTask is posted to
     * run 3000 ms later.
     */
    public static final long POST_DELAY_MS = 3 * 1000;            // 收起动画结束后翻转动画的延迟
    public static final long CAST_TIMEOUT_MS = 10 * 1000;
    /**
     * Equals the two 170 ms halves of the flip that startFlipAnimation builds, although that
     * method passes 170 directly rather than reading this constant.
     */
    public static final long FLIP_ANIM_DURATION_MS = 340;          // 翻转动画总时长
    /**
     * Subtracted, after conversion to pixels, from the navigation bar height in both width
     * animations, so the card's full width is that height minus 70 dp.
     */
    public static final float SLIDE_MARGIN_DP = 70;               // 滑动边距
    public static final float HALF_TURN_DEG = 90;                 // 半圈角度
    public static final float FULL_TURN_DEG = 360;                // 整圈角度
    /**
     * Duration of one full 360 degree turn of the circular channel icon; startFlipAnimation
     * repeats that turn indefinitely until stopRotation cancels the set.
     */
    public static final long ROTATION_PERIOD_MS = 21 * ONE_SECOND_MS;  // 旋转周期
    public static final float ICON_CORNER_RADIUS_DP = 6;          // 图标圆角半径
    /**
     * Joins the channel name and the current program name in refreshProgramTexts; for example,
     * channel "News" and program "Evening" give "News-Evening".
     */
    public static final String SEPARATOR = "-";                   // 分隔符

    /**
     * Lives in the info card and shows either the bare channel name or "channel-program". Tapping
     * it toggles the program popup, and its right compound drawable is the up or down arrow.
     */
    public TextView channelAndProgramText;
    /**
     * Shown in the program popup that initProgramPopup inflates; the first row shows the airing
     * program, and the second and third rows show the two that follow it.
     */
    public TextView channelNameText;
    public TextView firstTimeText, secondTimeText, thirdTimeText;   // 时刻
    public TextView firstProgramText, secondProgramText, thirdProgramText;   // 节目名
    public View divider1, divider2;
    public RelativeLayout firstProgramRow, secondProgramRow, thirdProgramRow;
    public LinearLayout infoCardContainer;
    public LinearLayout stateLayout;
    public SimpleDraweeView stateIcon;
    public ProgressBar loadingBar;
    public TextView stateText;
    public TextView castButtonText;
    public ImageView closeButton;
    public ImageView foldButton;
    public FrameLayout rotateLayout;
    public CardView infoCard;
    public CardView castIconCard;
    public LottieAnimationView castLottie;
    public LiteImageView channelIcon;
    /**
     * Holds infoLayout as child 0 and bindSuccessLayout as child 1, in the order initInfoLayout
     * adds them; every setDisplayedChild call in this class relies on that order.
     */
    public ViewFlipper infoFlipper;
    public View infoLayout;
    public View bindSuccessLayout;
    public TextView bindSuccessText;
    public RelativeLayout castStateLayout;
    public TextView castStateLeftText;
    public TextView castStateRightText;
    public LiteImageView infoChannelIcon;

    /**
     * Taken from ServiceRegistry in the constructor. It must be set before setData runs, because
     * updateSecondLine reads its play state.
     */
    public DlnaController castService;
    public RelativePopupWindow programPopup;
    /**
     * Holds the most recent set built by startFlipAnimation; stopRotation cancels it and resets
     * the icon's rotation to 0.
     */
    public AnimatorSet rotationAnimSet;                     // 旋转动画集
    /**
     * Schedules only programSwitchTask. castRestartTask goes through HandlerUtils instead, so each
     * Runnable must be removed through the same handler that posted it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler
    /**
     * Set true by expandInfoCard, which animates the info card's width down to 0. Set false by
     * getAnimSet, collapseCastState and setSettingOpenState. startFlipAnimation does nothing while
     * it is false.
     */
    public boolean isExpanded;

    /**
     * Replaced on each successful schedule fetch. The binary search in findCurrentProgram requires
     * this list to be sorted in ascending order of start_time_stamp.
     */
    public ArrayList<TVProgram> programs;                   // 节目列表
    /**
     * Equals -1 when the first program has not started yet and programs.size() when the last
     * program has ended; otherwise it is the index of the program airing at the reference time.
     */
    public int currentProgramIndex;                         // 当前节目索引
    public String channelName;
    /**
     * Holds the state from the previous onPlayStateChange call that got past the early returns.
     * The error branch shows no error if this previous state was 1.
     */
    public int lastCastState;
    /**
     * Compared directly with start_time_stamp by findCurrentProgram, so it is in the same unit as
     * the program timestamps. A value of 0 means the schedule is positioned by the server's
     * current time instead.
     */
    public long seekTime;                                   // 快进时间

    /**
     * Runs when the device list changes and does nothing while casting or when no device UDN is
     * saved. On mobile data or with no network it shows a warning with a "more" arrow whose row
     * opens the device selector. On Wi-Fi it shows "cast to <device>", but only once the list has
     * loaded.
     */
    public DlnaController.ListChangeListener deviceListListener = new DlnaController.ListChangeListener() {
        @Override
        public void onListChange(boolean loaded) {
            if (DlnaPlayMgr.getInstance().isCasting() || TextUtils.isEmpty(OneClickCastUtils.getDeviceUdn2())) {
                return;
            }
            if (NetworkUtil.isNetworkReady()) {
                if (NetworkUtil.isMobileNetworkType(getContext())) {
                    setCastStateText(R.string.phone_no_wifi, R.string.dlna_cast_more, R.drawable.one_click_cast_second_line_more, null);
                    setStateClickListener(true);
                    showNotInUseState();
                } else if (NetworkUtil.isWifi()) {
                    // On Wi-Fi with the list not yet loaded, the row is left exactly as it was.
                    if (loaded) {
                        setCastStateText(R.string.dlna_cast_to, 0, 0, OneClickCastUtils.getDeviceDisplayName());
                        setStateClickListener(false);
                        showNotInUseState();
                    }
                }
            } else {
                setCastStateText(R.string.phone_no_network, R.string.dlna_cast_more, R.drawable.one_click_cast_second_line_more, null);
                setStateClickListener(true);
                showNotInUseState();
            }
        }
    };

    // 屏幕样式监听器（横竖屏切换）
    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {

        // Shows the entrance in the small-window portrait style unless another video is being
        // cast. If the card is expanded, the state is 4 (the log's "playing" state) and the circle
        // poster is visible, it hides stateLayout so the spinning poster stands alone.
        @Override
        public void enterPortraitSW(Context context) {
            if (DlnaPlayMgr.getInstance().isCasting() && !OneClickCastUtils.isCastingCurrentVideo()) {
                return;
            }
            handleVisibilityChange(VISIBLE);
            if (isExpanded && castService.getPlayState() == 4 && channelIcon.getVisibility() == VISIBLE) {
                UIHelper.setViewVisibility(stateLayout, GONE);
            }
        }

        // Both of the other screen styles hide the entrance and close any open close-confirmation
        // dialog.
        @Override
        public void enterPortraitLW(Context context) {
            handleVisibilityChange(GONE);
            dismissConfirmDialog();
        }

        @Override
        public void enterLandscapeLW(Context context) {
            handleVisibilityChange(GONE);
            dismissConfirmDialog();
        }
    };

    /**
     * Runs when the next program is due to start. It bails out if there is no list or the index is
     * already past the end, then advances the index. When fewer than three programs remain from
     * the new index, it refetches the schedule, which re-locates the index and reschedules itself.
     * For example, with 10 programs, moving from 6 to 7 refreshes the rows, while moving from 7 to
     * 8 triggers a refetch.
     */
    public Runnable programSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (programs == null || programs.size() == 0 || currentProgramIndex >= programs.size()) {
                return;
            }
            currentProgramIndex++;
            if (currentProgramIndex + 2 >= programs.size()) {
                VideoInfo videoInfo = OneClickCastUtils.getSavedVideoInfo();
                if (videoInfo != null) {
                    fetchTimeShiftPrograms(videoInfo.getPid());
                }
            } else {
                refreshProgramTexts();
                // Moving from -1 (schedule not yet started) gives 0 here, and then no further run
                // is posted. The else branch guarantees that index + 1 is inside the list.
                if (currentProgramIndex > 0) {
                    // The delay is the length of the new current program: the next start minus the
                    // current start, times 1000. For example, starts 3600 apart give a delay of
                    // 3,600,000 ms.
                    mainHandler.postDelayed(this, (programs.get(currentProgramIndex + 1).start_time_stamp - programs.get(currentProgramIndex).start_time_stamp) * ONE_SECOND_MS);
                }
            }
        }
    };

    /**
     * Posted by expandInfoCard once the card has shrunk, and removed by startCasting. It starts
     * the flip animation and the endless rotation for the last DlnaVideoInfo seen in
     * onPlayStateChange.
     */
    public Runnable castRestartTask = new Runnable() {
        @Override
        public void run() {
            startFlipAnimation(currentDlnaInfo, true);
        }
    };


    public OneClickCastVideoShortCutView(@NonNull Context context) {
        this(context, null);
    }

    public OneClickCastVideoShortCutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with attachToRoot true, so every findViewById call below searches
     * this view's own subtree. The order of setup matters: initInfoLayout must create infoLayout
     * before the lookups into it, initProgramPopup needs channelAndProgramText, and castService
     * must exist before setData.
     */
    public OneClickCastVideoShortCutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.one_click_cast_shortcut_layout, this, true);

        loadingBar = findViewById(R.id.progress_btn_loading);
        castButtonText = findViewById(R.id.tv_btn_cast);
        stateText = findViewById(R.id.tv_btn_state);
        stateLayout = findViewById(R.id.ll_btn_state);
        rotateLayout = findViewById(R.id.fl_rotate);
        stateIcon = findViewById(R.id.btn_state_icon);
        castIconCard = findViewById(R.id.card_view_cast_icon);
        channelIcon = findViewById(R.id.circle_channel_icon_iv);

        castLottie = findViewById(R.id.cast_lottie);
        // Points Lottie at the image assets folder used by cast.json, which setCastLottie loads.
        castLottie.setImageAssetsFolder("images/");
        infoFlipper = findViewById(R.id.one_click_cast_info_vf);
        initInfoLayout();
        infoChannelIcon = infoLayout.findViewById(R.id.channel_icon);
        channelAndProgramText = infoLayout.findViewById(R.id.channel_and_program_name);
        channelAndProgramText.setCompoundDrawablePadding(AppUIUtils.dip2px(3));
        castStateLayout = infoLayout.findViewById(R.id.cast_state_ll);
        castStateLeftText = infoLayout.findViewById(R.id.cast_state_left);
        castStateRightText = infoLayout.findViewById(R.id.cast_state_right);

        infoCardContainer = findViewById(R.id.one_click_cast_info_ll);
        infoCard = findViewById(R.id.one_click_cast_info_card_view);
        infoCardContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tap with the "bar" source; the cast icon reports the same event with
                // "ball".
                OneClickCastReporter.reportEvent("oneclick_cast_entrance", "clck",
                        isExpanded, "bar", OneClickCastUtils.castState,
                        OneClickCastUtils.getCastStatusMessage(), OneClickCastUtils.getSavedPid());
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        bindCloseButton();
        bindFoldButton();
        initProgramPopup(context);
        castService = ServiceRegistry.getInstance(DlnaController.class);
        // Called with false, so the info layout (flipper child 0) is displayed rather than the
        // bind-success layout.
        setData(false);

    }

    /**
     * The close button only opens the confirmation dialog; the entrance is disabled only if the
     * user presses the dialog's positive button.
     */
    private void bindCloseButton() {
        closeButton = findViewById(R.id.iv_close_one_click_cast);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showCloseDialog();
                OneClickCastReporter.reportClick("close_oneclick_cast_entrance", isExpanded,
                        OneClickCastUtils.getSavedPid(), OneClickCastUtils.castState);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Passes the current casting flag as scheduleFlip, so the delayed flip and rotation are queued
     * only when a cast is active.
     */
    private void bindFoldButton() {
        foldButton = findViewById(R.id.iv_fold_info);
        foldButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses currentDlnaInfo, which is null until onPlayStateChange has run at least
                // once; applyCastPoster ignores a null value.
                expandInfoCard(currentDlnaInfo, castService.isCasting());
                DLNAReport.reportFoldOneClickCastEntrance(OneClickCastUtils.castState);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Builds the program popup from a separate layout and wires up three kinds of touch handling:
     * the bottom-edge pass-through, taps on empty space inside the popup, and the title toggle.
     */
    private void initProgramPopup(Context context) {
        final ProgramListLinearLayout programLayout = (ProgramListLinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.one_click_cast_popup_program_list, this, false);
        channelNameText = programLayout.findViewById(R.id.popup_channel_name);
        firstTimeText = programLayout.findViewById(R.id.tv_time_program1);
        secondTimeText = programLayout.findViewById(R.id.tv_time_program2);
        thirdTimeText = programLayout.findViewById(R.id.tv_time_program3);
        firstProgramText = programLayout.findViewById(R.id.tv_program1);
        secondProgramText = programLayout.findViewById(R.id.tv_program2);
        thirdProgramText = programLayout.findViewById(R.id.tv_program3);
        divider1 = programLayout.findViewById(R.id.divide_view1);
        divider2 = programLayout.findViewById(R.id.divide_view2);
        firstProgramRow = programLayout.findViewById(R.id.rl_program1);
        secondProgramRow = programLayout.findViewById(R.id.rl_program2);
        thirdProgramRow = programLayout.findViewById(R.id.rl_program3);

        // The last constructor argument makes the popup focusable, and MATCH_PARENT makes it span
        // the full width under its anchor.
        programPopup = new RelativePopupWindow(programLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with setOutsideTouchable lets touches outside the
        // popup dismiss it, while the popup draws nothing behind its content.
        programPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        programPopup.setOutsideTouchable(true);
        programPopup.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a touch-down within the bottom 48 dp of the screen, it closes the popup and
                // reposts the event wrapped in TouchEventHolder so something else can handle it.
                // It returns false so the popup's normal touch handling still runs.
                int screenHeight = AppUIUtils.getScreenHeight();
                // 点击屏幕底部 48dp 区域时收起弹窗并转发触摸事件
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && event.getRawY() > screenHeight - AppUIUtils.dip2px(48)) {
                    setPopupWindowAndArrowState(GONE);
                    EventBus.getDefault().post(new TouchEventHolder(event));
                }
                return false;
            }
        });

        // Child bounds are relative to programLayout, the same frame as getX and getY, so the
        // comparison needs no offset. A touch-down inside any child is consumed; a touch-down on
        // empty space closes the popup. The strict comparisons treat a touch exactly on an edge as
        // outside.
        programLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                for (int i = 0; i < programLayout.getChildCount(); i++) {
                    View child = programLayout.getChildAt(i);
                    int left = child.getLeft();
                    int top = child.getTop();
                    int right = child.getRight();
                    int bottom = child.getBottom();

                    if (x > left && x < right && y > top && y < bottom) {
                        return true;
                    }
                }
                setPopupWindowAndArrowState(GONE);
                v.performClick();
            }
            return false;
        });

        // Toggles the popup; the program-list report is sent only when the popup is being opened.
        channelAndProgramText.setOnClickListener(view -> {
            if (programPopup.isShowing()) {
                setPopupWindowAndArrowState(GONE);
            } else {
                setPopupWindowAndArrowState(VISIBLE);
                OneClickCastReporter.reportProgramListClick(OneClickCastUtils.getSavedPid(), OneClickCastUtils.castState);
            }
            EventCollector.getInstance().onViewClicked(view);
        });

        //当屏幕被点击时，PopupWindow自动消失时触发
        programPopup.setOnDismissListener(() -> setPopupWindowAndArrowState(GONE));
    }

    /**
     * The order of the addView calls fixes the flipper indices 0 and 1. The bind-success label
     * starts with the saved channel name and is refreshed in showBindSuccessState.
     */
    private void initInfoLayout() {
        infoLayout = LayoutInflater.from(getContext()).inflate(R.layout.one_click_cast_info_layout, infoFlipper, false);
        infoFlipper.addView(infoLayout);
        bindSuccessLayout = LayoutInflater.from(getContext()).inflate(R.layout.one_click_cast_bind_success_layout, infoFlipper, false);
        bindSuccessText = bindSuccessLayout.findViewById(R.id.cast_state_right);
        bindSuccessText.setText(OneClickCastUtils.getChannelName());
        infoFlipper.addView(bindSuccessLayout);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Returns true only when the definition config for the video's key exists and both the
     * high-bitrate id and the config's button word are non-empty; a null video returns false.
     */
    private boolean hasHighBitrateDefinition(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }
        DefinitionConfigBean bean = DefinitionConfigMgr.getInstance().getDefinitionConfig(videoInfo.getDefinitionNameKey());
        if (bean == null) {
            return false;
        }
        String highBitrateId = videoInfo.getHighBitrateId();
        if (TextUtils.isEmpty(highBitrateId) || TextUtils.isEmpty(bean.getButton_word())) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing before the first flip has run. Resetting the rotation to 0 makes the next
     * rotation start upright rather than from whatever angle the cancel left it at.
     */
    private void stopRotation() {
        if (rotationAnimSet != null) {
            rotationAnimSet.cancel();
            channelIcon.setRotation(0);
        }
    }

    /**
     * Builds the entrance animation: the cast icon scales from 0 to 1 over 300 ms, then after 180
     * ms the card width grows. It does not start the set; the caller must do that. It also resets
     * isExpanded to false.
     */
    public AnimatorSet getAnimSet() {
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(castIconCard,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1));
        scaleAnim.setDuration(SCALE_ANIM_DURATION_MS);
        ValueAnimator widthAnim = createWidthAnimator(true);
        widthAnim.setStartDelay(ANIM_START_DELAY_MS);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(scaleAnim, widthAnim);
        isExpanded = false;
        return animSet;
    }

    // 信息卡片宽度从 0 展开到目标宽度
    @NonNull
    private ValueAnimator createWidthAnimator(boolean fromEntrance) {
        // The navigation-bar-height helper's result minus 70 dp is converted to dp, so the
        // animator runs in dp and each frame converts back to pixels. For example, a value of 1080
        // px at density 3 minus 210 px gives 870 px, which is 290 dp.
        int nav = UIHelper.getNavigationBarHeight(ActivityMonitor.getTopActivity());
        int margin = AppUIUtils.dip2px(SLIDE_MARGIN_DP);
        int navPx = AppUIUtils.px2dip(nav - margin);
        ValueAnimator anim = ValueAnimator.ofInt(0, navPx);
        anim.setDuration(SLIDE_ANIM_DURATION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) infoCard.getLayoutParams();
                // Weight 0 makes the LinearLayout use the explicit width; setSettingOpenState sets
                // the weight back to 1 to let the card fill the remaining space.
                lp.weight = 0;
                lp.width = AppUIUtils.dip2px(value);
                infoCard.setLayoutParams(lp);
            }
        });
        return anim;
    }

    /**
     * Returns false until OneClickCastUtils.castDialogShown is set, or when there is no host
     * lifecycle manager or player. Otherwise it asks castService whether jumping to the TV live
     * list page for the player's pid is allowed.
     */
    private boolean isTvLiveCastable() {
        if (!OneClickCastUtils.castDialogShown) {
            return false;
        }
        boolean ret = false;
        if (FeedHostLifecycleMgr.getInstance() != null) {
            Player player = FeedHostLifecycleMgr.getInstance().getPlayer();
            if (player != null && player.getPlayerContext() != null) {
                ret = castService.isJumpAllowed(new DlnaController.PageJumpInfo(
                        2,
                        TVLiveListView.class,
                        player.getPlayerContext().getPid()));
            }
        }
        return ret;
    }

    /**
     * Handles the one-tap cast, which is triggered by the icon, the retry row, the shortcut event
     * or a device-change event. Failures go through resetPendingCast, so a pending shortcut prompt
     * is cleared on every exit path except a successful hand-off to castVideoToDevice.
     */
    private void startCasting(boolean forceUpdate) {
        // Cancels the previous rotation and any pending flip first, so neither fires against the
        // state of the new cast.
        stopRotation();
        HandlerUtils.removeCallbacks(castRestartTask);

        if (isExpanded) {
            collapseCastState();
        }
        // Without Wi-Fi it shows the failed state; the toast appears only when there is no network
        // at all, not when the phone is on mobile data.
        if (!NetworkUtil.isWifi()) {
            resetPendingCast();
            showCastError(R.drawable.one_click_cast_btn_state_fail, R.string.dlna_cast_fail);
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(getContext(), "当前网络不可用");
            }
            return;
        }
        // If this video is already playing (state 4), the tap unbinds the device unless
        // isTvLiveCastable allows the jump, and then returns without casting again.
        if (OneClickCastUtils.isCastingCurrentVideo() && castService.getPlayState() == 4) {
            if (!isTvLiveCastable()) {
                castService.unbind(ActivityMonitor.getTopActivity());
            }
            resetPendingCast();
            return;
        }
        // shouldSwitchDevice returns false, so the ChangeCastDeviceClickEvent branch is not taken
        // and the direct cast path runs.
        if (shouldSwitchDevice()) {
            EventBus.getDefault().post(new ChangeCastDeviceClickEvent(true));
        } else {
            // Quits an existing cast before starting the new one.
            if (DlnaPlayMgr.getInstance().isCasting()) {
                PortraitLiveHelper.sendQuitCast(getContext());
            }
            String deviceUdn = OneClickCastUtils.getDeviceUdn2();
            // Clears the stored DLNA definition on the saved VideoInfo before it is cast again.
            currentVideoInfo = OneClickCastUtils.getSavedVideoInfo();
            if (currentVideoInfo != null) {
                currentVideoInfo.setCurrentDlnaDefinition(null);
            }

            // Keeps the current targetDevice only while casting or when forceUpdate is true, as
            // onProjectChangeDeviceEvent passes after setting it. Otherwise it resolves the device
            // again from the saved UDN, which can give null.
            if (targetDevice == null || !(DlnaPlayMgr.getInstance().isCasting() || forceUpdate)) {
                targetDevice = findDeviceByUdn(deviceUdn);
            }
            // A true result means no usable device was found. The code then checks Wi-Fi again and
            // falls back to the first device in castService's list, or shows the no-device state
            // when that list is empty.
            if (ensureTargetDevice()) {
                if (!NetworkUtil.isWifi()) {
                    showCastError(R.drawable.one_click_cast_btn_state_fail, R.string.dlna_cast_fail);
                    resetPendingCast();
                    return;
                }
                if (castService.getDeviceListFor(getContext()).isEmpty()) {
                    showNoDeviceState();
                    resetPendingCast();
                    return;
                } else {
                    targetDevice = (AbsDlnaDevice) castService.getDeviceListFor(getContext()).get(0);
                }
            }
            // Reached only with a non-null device: either ensureTargetDevice returned false, which
            // implies targetDevice is set, or the fallback picked the first entry of a non-empty
            // list.
            castVideoToDevice(targetDevice, currentVideoInfo, true);
        }
    }

    /**
     * Searches DlnaDeviceManager's raw device list. On a match it saves that device's host through
     * saveDeviceIp and wraps it in a new DlnaDeviceAdapter. It returns null for an empty UDN, an
     * empty list or no match.
     */
    private AbsDlnaDevice findDeviceByUdn(String udn) {
        if (TextUtils.isEmpty(udn)) {
            return null;
        }
        ArrayList<DeviceInfo> devices = DlnaDeviceManager.getInstance().getDeviceList();
        if (devices.isEmpty()) {
            return null;
        }
        for (DeviceInfo device : devices) {
            if (udn.equals(device.getUdn())) {
                OneClickCastUtils.saveDeviceIp(OneClickCastUtils.getDeviceHost(device));
                return new DlnaDeviceAdapter(device);
            }
        }
        return null;
    }

    /**
     * Despite the parameter name, matching is by the host string from getAbsDeviceHost, the same
     * value that saveDeviceIp stores, against castService's device list.
     */
    private AbsDlnaDevice findDeviceById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        for (AbsDlnaDevice device : castService.getDeviceListFor(getContext())) {
            if (deviceId.equals(OneClickCastUtils.getAbsDeviceHost(device))) {
                return device;
            }
        }
        return null;
    }

    /**
     * The synchronized method already serializes callers, and the inner check repeats the test
     * under the class lock. The application context keeps the shared view from holding on to an
     * Activity.
     */
    public static synchronized OneClickCastVideoShortCutView getInstance() {
        if (sInstance == null) {
            synchronized (OneClickCastVideoShortCutView.class) {
                if (sInstance == null) {
                    sInstance = new OneClickCastVideoShortCutView(AppContextHolder.get().getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Counts as showing only when the instance exists, has a parent and is VISIBLE; this check
     * never creates the instance.
     */
    public static boolean isOneClickCastShowing() {
        return sInstance != null && sInstance.getParent() != null && sInstance.getVisibility() == VISIBLE;
    }

    // PlayStateListener 接口实现 - 处理播放状态变化
    @Override
    public void onPlayStateChange(final DlnaVideoInfo videoInfo, final int playState, final DlnaController.PlayStateInfo info) {
        // Stores the info and the play device before any filtering, so later clicks and
        // showDeviceNameText see the latest values. Cloud devices are ignored entirely, and
        // lastCastState is not updated for them.
        currentDlnaInfo = videoInfo;
        targetDevice = DlnaPlayMgr.getInstance().getPlayDevice();
        if (targetDevice != null && targetDevice.isCloudDevice()) return;

        LogTools.logDebug2(LOG_TAG, "onPlayStateChange: 投屏状态 " + playState);

        // 非一键投 pid 开始投屏时重置状态
        if (!OneClickCastUtils.isCurrentPid(videoInfo.pid) && playState == 1) {
            // Another pid starting to cast (state 1) ends this entrance's reporting: reportShown
            // is cleared and ReportBase is posted.
            OneClickCastUtils.reportShown = false;
            EventBus.getDefault().post(new ReportBase());
            return;
        }
        // 非TV直播或非当前一键投pid不处理
        if (!videoInfo.isTvLive || (!OneClickCastUtils.isCurrentPid(videoInfo.pid) && !OneClickCastUtils.reportShown)) {
            // Stops here for non-TV-live videos, and for other pids when reportShown is false.
            // ensureTargetDevice sets reportShown when this view resolves a device, so a cast this
            // view started keeps updating the entrance.
            return;
        }
        // The seek time is captured only on state 1 when DlnaPlayMgr reports a non-zero seek on a
        // TV-live video; otherwise seekTime keeps its previous value.
        if (playState == 1
                && DlnaPlayMgr.getInstance().getCurrentSeekTime() != 0
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && DlnaPlayMgr.getInstance().getCurVideoInfo().isTvLive()) {
            seekTime = DlnaPlayMgr.getInstance().getCurrentSeekTime();
        }
        // 状态处理
        if (playState == 1 || playState == 2 || playState == 3) {
            // For states 1 to 3, which the log calls "start", it shows the cast text with the
            // spinner, hides the circle poster and refreshes the title, icon, schedule and jump
            // page. It also shows "connecting" with the target device's name.
            LogTools.logDebug2(LOG_TAG, "onPlayStateChange: 投屏状态 开始" + playState);
            setStateViewVisibility(VISIBLE, VISIBLE, GONE);
            UIHelper.setViewVisibility(channelIcon, GONE);
            OneClickCastUtils.loadChannelIcon(infoChannelIcon, videoInfo.posterUrl, ICON_CORNER_RADIUS_DP);
            channelAndProgramText.setText(videoInfo.tvTitle);
            fetchTimeShiftPrograms(videoInfo.pid);
            channelNameText.setText(videoInfo.tvTitle);
            setCastPage(videoInfo);
            castStateLeftText.setText(R.string.dlna_connecting);
            showDeviceNameText();
        } else if (playState == 10) {
            // State 10 is logged as exit. Clearing reportShown first makes setSecondLineName fall
            // back to the saved display name.
            LogTools.logDebug2(LOG_TAG, "onPlayStateChange: 投屏状态 退出" + playState);
            OneClickCastUtils.reportShown = false;
            setSecondLineName(playState);
            showNotInUseState();
            stopRotation();
        } else if (isErrorState(playState)) {
            // For error states 6, 8 and 9: once the list has loaded, it quietly returns to "cast
            // to". Otherwise it shows the fail icon off Wi-Fi and the retry icon on Wi-Fi, except
            // directly after state 1, when nothing is shown.
            LogTools.logDebug2(LOG_TAG, "onPlayStateChange: 投屏状态 错误" + playState);
            if (OneClickCastUtils.listLoaded) {
                OneClickCastUtils.reportShown = false;
                setCastStateText(R.string.dlna_cast_to, 0, 0, OneClickCastUtils.getDeviceDisplayName());
                setStateClickListener(false);
                showNotInUseState();
            } else if (lastCastState != 1) {
                setSecondLineName(playState);
                if (!NetworkUtil.isWifi()) {
                    showCastError(R.drawable.one_click_cast_btn_state_fail, R.string.dlna_cast_fail);
                } else {
                    showCastError(R.drawable.one_click_cast_btn_state_retry, R.string.dlna_cannot_connect);
                }
                stopRotation();
            }
        } else if (playState == 4) {
            // State 4 is logged as playing. The "already connected" text is shown only when
            // castService has a last device.
            LogTools.logDebug2(LOG_TAG, "onPlayStateChange: 投屏状态 播放");
            showCastingState();
            if (castService.getLastDevice() != null) {
                showAlreadyConnected();
            }
        }
        // Only states that got past the early returns above are recorded here.
        lastCastState = playState;
    }

    /**
     * Uses the target device's renamed name if one is set, otherwise its own name. For state 10
     * with reportShown false, or when targetDevice is null, it uses the saved display name
     * instead.
     */
    private void setSecondLineName(int playState) {
        if (OneClickCastUtils.reportShown || playState != 10) {
            if (targetDevice != null) {
                if (TextUtils.isEmpty(DeviceInfo.getRenameDeviceName(targetDevice, getContext()))) {
                    updateSecondLine(targetDevice.getDeviceName(), playState);
                } else {
                    updateSecondLine(DeviceInfo.getRenameDeviceName(targetDevice, getContext()), playState);
                }
                return;
            }
        }
        updateSecondLine(OneClickCastUtils.getDeviceDisplayName(), playState);
    }

    /**
     * These three states are the ones the log labels as errors; updateSecondLine uses the same
     * test.
     */
    private boolean isErrorState(int playState) {
        return playState == 8
                || playState == 9
                || playState == 6;
    }

    // 投屏状态展示：投屏中
    private void showCastingState() {
        // castState becomes "casting" even when the method returns early. The early return keeps
        // the spinning circle poster in place of the status layout while the card is expanded and
        // playing.
        OneClickCastUtils.castState = "casting";
        if (channelIcon.getVisibility() == VISIBLE && castService.getPlayState() == 4 && isExpanded) {
            return;
        }
        setStateViewVisibility(GONE, GONE, VISIBLE);
        showLiveStateIcon();
        stateText.setText(R.string.dlna_casting);
    }

    // 投屏状态展示：未使用
    private void showNotInUseState() {
        // castState is set after setStateViewVisibility, which only writes "connecting" when the
        // loading spinner is made visible; the spinner is hidden here.
        setStateViewVisibility(VISIBLE, GONE, GONE);
        UIHelper.setViewVisibility(channelIcon, GONE);
        OneClickCastUtils.castState = "not_in_use";
    }

    // 设置状态相关视图可见性 - castText, loading, stateLayout
    private void setStateViewVisibility(int castTextVisible, int loadingVisible, int stateLayoutVisible) {
        // The cast text and the Lottie animation always share one visibility. A visible spinner
        // marks castState "connecting", so callers that want another label must set castState
        // after this call, as showNotInUseState does.
        UIHelper.setViewVisibility(castButtonText, castTextVisible);
        setCastLottie(castTextVisible);
        UIHelper.setViewVisibility(loadingBar, loadingVisible);
        if (loadingVisible == VISIBLE) {
            OneClickCastUtils.castState = "connecting";
        }
        UIHelper.setViewVisibility(stateLayout, stateLayoutVisible);
    }

    // 加载/隐藏频道图标
    private void applyCastPoster(DlnaVideoInfo videoInfo, boolean show) {
        // A null info leaves both views unchanged. Showing loads the circular poster with a
        // placeholder and an error image, then swaps it in for the status layout; hiding does the
        // reverse.
        if (videoInfo == null) {
            return;
        }
        if (show) {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(channelIcon, videoInfo.circlePosterUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleCrop()
                    .execute();
            channelIcon.setVisibility(VISIBLE);
            stateLayout.setVisibility(GONE);
        } else {
            channelIcon.setVisibility(GONE);
            stateLayout.setVisibility(VISIBLE);
        }
    }

    // 查找当前节目 - 返回首个 <= currentTime && nextStartTime > currentTime 的节目
    private void findCurrentProgram(long currentTime) {
        // 二分查找
        int start = 0, end = programs.size() - 1;
        // Starts at 0 in case the search finds nothing. Example with starts [100, 200, 300]: for
        // time 250, mid 1 matches because 200 <= 250 < 300, giving index 1. For time 50, the
        // search narrows to nothing and leaves 0, which the first check below turns into -1.
        currentProgramIndex = 0;
        while (start <= end) {
            int mid = start + (end - start) / 2;
            TVProgram current = programs.get(mid);
            TVProgram next = mid + 1 < programs.size() ? programs.get(mid + 1) : null;
            // A null entry, or one that starts after the reference time, sends the search to the
            // left half.
            if (current != null && current.start_time_stamp <= currentTime && (next == null || next.start_time_stamp > currentTime)) {
                currentProgramIndex = mid;
                break;
            }
            if (current != null && current.start_time_stamp <= currentTime) {
                start = mid + 1;
            } else {
                end = mid - 1;
            }
        }
        // Requires a non-empty list, since index 0 is read unconditionally; fetchTimeShiftPrograms
        // only calls this method after rejecting empty lists.
        if (currentProgramIndex == 0 && programs.get(0).start_time_stamp > currentTime) {
            currentProgramIndex = -1;
        }
        // Marks the schedule as finished when the last program's start plus its duration is before
        // the reference time. For example, a last start of 300 with duration 100 and time 500
        // gives index 3, equal to the list size, for three programs.
        if (currentProgramIndex == programs.size() - 1 && programs.get(currentProgramIndex).start_time_stamp + programs.get(currentProgramIndex).duration < currentTime) {
            currentProgramIndex = programs.size();
        }
    }

    /**
     * Returns false, so startCasting always takes the direct cast path.
     */
    private boolean shouldSwitchDevice() {
        return false;
    }

    // 更新第二行数据
    private void setSecondLineDataUnderWifi(String deviceName) {
        // An empty name means the no-device state. For the current video, states 4 or 5 show
        // "already connected", states 1 to 3 show "connecting" with the spinner, and anything else
        // shows "cast to".
        if (!TextUtils.isEmpty(deviceName)) {
            if (OneClickCastUtils.isCastingCurrentVideo() && (castService.getPlayState() == 4 || castService.getPlayState() == 5)) {
                setCastStateText(R.string.dlna_already_connected, 0, 0, deviceName);
                showCastingState();
            } else if (OneClickCastUtils.isCastingCurrentVideo() && (castService.getPlayState() == 1 || castService.getPlayState() == 2 || castService.getPlayState() == 3)) {
                setCastStateText(R.string.dlna_connecting, 0, 0, deviceName);
                setStateViewVisibility(VISIBLE, VISIBLE, GONE);
            } else {
                setCastStateText(R.string.dlna_cast_to, 0, 0, deviceName);
                showNotInUseState();
            }
            setStateClickListener(false);
        } else {
            showNoDeviceState();
        }
    }

    // 设置状态行点击：true 时打开设备选择器，否则清除并重新绑定投屏按钮
    private void setStateClickListener(boolean clicked) {
        // With false, the row's click listener is removed and the cast icon is rebound to
        // startCasting, replacing any selector listener set by showCastError. With true, the row
        // opens the device selector and the icon's listener is left untouched.
        if (!clicked) {
            castStateLayout.setOnClickListener(null);
            bindCastButtonClick();
        } else {
            castStateLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDeviceSelector();
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
        }
    }

    // 清除节目名称显示
    private void clearProgramName() {
        // Posts to the UI thread because it is called from network callbacks. It restores the bare
        // channel name and removes the arrow, and makes the title unclickable so the empty popup
        // cannot be opened.
        ThreadUtils.runOnUiThread(() -> {
            if (channelAndProgramText != null) {
                channelAndProgramText.setText(channelName);
                channelAndProgramText.setClickable(false);
                channelAndProgramText.setCompoundDrawables(null, null, null, null);
            }
        });
    }

    // 投屏失败状态处理
    private void showCastError(int icon, int message) {
        // The fail icon also sets castState to "connecting_error". The retry icon sets castMessage
        // to "stopped" and keeps the icon's current listener, while every other icon makes the
        // cast icon open the device selector.
        if (icon == R.drawable.one_click_cast_btn_state_fail) {
            OneClickCastUtils.castState = "connecting_error";
        }
        if (icon == R.drawable.one_click_cast_btn_state_retry) {
            OneClickCastUtils.castMessage = "stopped";
        } else {
            castIconCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDeviceSelector();
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
        }
        setStateViewVisibility(GONE, GONE, VISIBLE);
        UIHelper.setViewVisibility(channelIcon, GONE);
        stateIcon.setImageResource(icon);
        stateText.setText(message);
    }

    // 打开设备选择器
    private void openDeviceSelector() {
        // Reports the click as collapsed with the "bar" source, whatever the real expanded state
        // is.
        castService.showDeviceDialog(getContext(), null, true, true, false);
        OneClickCastReporter.reportEvent("oneclick_cast_entrance", "clck",
                false, "bar", OneClickCastUtils.castState, OneClickCastUtils.getCastStatusMessage(), OneClickCastUtils.getSavedPid());
    }

    /**
     * Requires a video with a stream id. It sets the play device and chooses the high-bitrate
     * mode, then aborts if the device is offline. If the host player is already showing this pid,
     * it posts StartCastVideoEvent and returns without loading here, so needStop has no effect on
     * that path.
     */
    private void castVideoToDevice(AbsDlnaDevice device, VideoInfo videoInfo, boolean needStop) {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getStreamId())) {
            LogTools.dispatchAction("SimpleTracer", LOG_TAG, "castVideo", "streamId is null");
            resetPendingCast();
            return;
        }
        if (device != null) {
            // The previous mode is read before setPlayDevice, so the else branch writes the prior
            // value back unchanged.
            boolean useHighBitrateMode = DlnaPlayMgr.getInstance().isUseHighBitraceMode();
            DlnaPlayMgr.getInstance().setPlayDevice(device);
            if (hasHighBitrateDefinition(videoInfo) && device.isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
                DlnaPlayMgr.getInstance().setUseHighBitraceMode(true);
            } else {
                DlnaPlayMgr.getInstance().setUseHighBitraceMode(useHighBitrateMode);
            }
            if (isDeviceOffline(device)) {
                resetPendingCast();
                return;
            }
        }
        if (FeedHostLifecycleMgr.getInstance() != null) {
            Player player = FeedHostLifecycleMgr.getInstance().getPlayer();
            if (player != null && player.getPlayerContext() != null
                    && OneClickCastUtils.isCurrentPid(player.getPlayerContext().getPid())) {
                EventBus.getDefault().post(new StartCastVideoEvent(3));
                return;
            }
        }
        if (needStop) {
            DlnaPlayMgr.getInstance().clearContinueCastData();
        }
        DlnaPlayMgr.getInstance().loadVideo(getContext(), videoInfo, 1);
    }

    // 设置投屏按钮点击事件
    private void bindCastButtonClick() {
        // Each call replaces the icon's listener, including the device-selector listener that
        // showCastError may have set.
        castIconCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                OneClickCastReporter.reportEvent("oneclick_cast_entrance", "clck", isExpanded,
                        "ball", OneClickCastUtils.castState, OneClickCastUtils.getCastStatusMessage(), OneClickCastUtils.getSavedPid());
                startCasting(false);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    private void dismissConfirmDialog() {
        if (closeDialog != null) {
            closeDialog.dismiss();
        }
    }

    // 获取节目列表
    private void fetchTimeShiftPrograms(String pid) {
        // Sends the schedule request for the given pid. Its callbacks update the title and rows
        // through helpers that post to the UI thread themselves.
        final TVTimeShiftProgramRequest request = new TVTimeShiftProgramRequest();
        request.pid = pid;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int taskId, RequestData requestData, ResponseData responseData) {
                        TVTimeShiftProgramResponse data = (TVTimeShiftProgramResponse) responseData.getResult();
                        // An error code, a null body or an empty list clears the title's program
                        // part, while the previously loaded programs list is kept.
                        if (data == null || data.errcode != 0 || data.programs == null || data.programs.isEmpty()) {
                            clearProgramName();
                            return;
                        }
                        channelAndProgramText.setClickable(true);
                        programs = data.programs;

                        // 当前有投屏节目, 根据seekTime/currentServerTime获取当前节目
                        if (seekTime != 0) {
                            findCurrentProgram(seekTime);
                        } else {
                            findCurrentProgram(data.currentServerTime);
                        }
                        // Removes any pending switch so that only one chain of programSwitchTask
                        // runs at a time.
                        mainHandler.removeCallbacks(programSwitchTask);
                        // A switch is scheduled only when a next program exists. For an index of
                        // -1 the next program is the first one, and the seekTime branch is skipped
                        // because it requires index >= 0.
                        if (currentProgramIndex + 1 < programs.size()) {
                            if (seekTime != 0 && currentProgramIndex >= 0) {
                                // With a seek position, the delay is the full length of the
                                // current program, since the playback offset within it is not
                                // tracked.
                                mainHandler.postDelayed(programSwitchTask, (programs.get(currentProgramIndex + 1).start_time_stamp - programs.get(currentProgramIndex).start_time_stamp) * ONE_SECOND_MS);
                            } else {
                                // With server time, the delay runs until the next program starts;
                                // for example, a next start of 7200 and a server time of 7000 give
                                // 200,000 ms.
                                mainHandler.postDelayed(programSwitchTask, (programs.get(currentProgramIndex + 1).start_time_stamp - data.currentServerTime) * ONE_SECOND_MS);
                            }
                        }
                        refreshProgramTexts();
                    }

                    @Override
                    public void onFailure(int taskId, RequestData requestData, ResponseData responseData, Throwable error) {
                        super.onFailure(taskId, requestData, responseData, error);
                        clearProgramName();
                    }
                }).getRequestType();
    }

    // 显示或隐藏节目列表弹窗并更新箭头
    private void setPopupWindowAndArrowState(int state) {
        // GONE removes the window dim, dismisses the popup and shows the up arrow. VISIBLE dims
        // the top activity, shows the popup anchored to the info card and shows the down arrow.
        // The arrow is updated only when programs are loaded.
        Drawable arrowDrawable = null;
        if (state == GONE) {
            if (ActivityMonitor.getTopActivity() != null) {
                ActivityMonitor.getTopActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            programPopup.dismiss();
            arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.one_cast_up_arrow, null);
        } else if (state == VISIBLE) {
            if (ActivityMonitor.getTopActivity() != null) {
                ActivityMonitor.getTopActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            programPopup.showOnAnchor(infoCardContainer, 1, 1);
            arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.one_cast_down_arrow, null);
        }
        if (arrowDrawable != null && programs != null && !programs.isEmpty()) {
            arrowDrawable.setBounds(0, 0, AppUIUtils.dip2px(16), AppUIUtils.dip2px(16));
            channelAndProgramText.setCompoundDrawables(null, null, arrowDrawable, null);
        }
    }

    // 展开投屏状态信息
    private void collapseCastState() {
        // Grows the card width from 0 again and hides the circle poster. While casting with the
        // list not loaded it shows the status layout; otherwise it shows the cast text and
        // animation. It does not cancel the rotation itself; startCasting calls stopRotation
        // before collapsing.
        createWidthAnimator(false).start();
        channelIcon.setVisibility(GONE);
        if (DlnaPlayMgr.getInstance().isCasting() && !OneClickCastUtils.listLoaded) {
            stateLayout.setVisibility(VISIBLE);
            castButtonText.setVisibility(GONE);
            setCastLottie(GONE);
        } else {
            stateLayout.setVisibility(GONE);
            castButtonText.setVisibility(VISIBLE);
            setCastLottie(VISIBLE);
        }
        isExpanded = false;
    }

    // 设置投屏页面
    private void setCastPage(DlnaVideoInfo videoInfo) {
        // Stores the jump target on the shared DlnaController with the pid and a TV home link
        // built from the channel id and pid, so it applies beyond this view.
        DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(2, TVLiveListView.class, videoInfo.pid);
        pageJumpInfo.setUrl(TvHomeLinkBuilder.buildTvHomeLink(videoInfo.channelId, videoInfo.pid));
        ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
    }

    private void handleVisibilityChange(int visibility) {
        // Showing is skipped while WelsaRenPlayerMgr has a player API. Both directions act only
        // when one-click cast is available and a device name is saved. Showing asks
        // FloatViewControl to show the float view; hiding sets this view GONE and closes the
        // popup.
        if (visibility == VISIBLE && WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            return;
        }
        if (OneClickCastUtils.isOneClickCastAvailable() && !TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) {
            if (visibility == VISIBLE) {
                ServiceRegistry.getInstance(FloatViewControl.class).showFloatView();
            } else if (visibility == GONE) {
                setVisibility(GONE);
                setPopupWindowAndArrowState(GONE);
            }
        }
    }

    /**
     * Holds the last dialog that showCloseDialog built; dismissConfirmDialog closes it when the
     * screen style or picture-in-picture hides the entrance.
     */
    public CommonDialog closeDialog;


    // 设置数据
    public void setData(boolean hideInfoCard) {
        // Reloads the channel name and icon, the seek position, the schedule, the second line and
        // the cast icon's click listener.
        channelName = OneClickCastUtils.getChannelName();
        String iconUrl = OneClickCastUtils.getChannelIcon();
        OneClickCastUtils.loadChannelIcon(infoChannelIcon, iconUrl, ICON_CORNER_RADIUS_DP);
        channelAndProgramText.setText(channelName);
        channelNameText.setText(channelName);

        // seekTime is reset to 0 unless a TV-live cast with a non-zero seek is active, so a fresh
        // entrance positions the schedule by server time.
        if (DlnaPlayMgr.getInstance().isCasting()
                && DlnaPlayMgr.getInstance().getCurrentSeekTime() != 0
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && DlnaPlayMgr.getInstance().getCurVideoInfo().isTvLive()) {
            seekTime = DlnaPlayMgr.getInstance().getCurrentSeekTime();
        } else {
            seekTime = 0;
        }
        VideoInfo videoInfo = OneClickCastUtils.getSavedVideoInfo();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPid())) {
            fetchTimeShiftPrograms(videoInfo.getPid());
        }
        updateSecondLine(OneClickCastUtils.getDeviceDisplayName(), castService.getPlayState());
        bindCastButtonClick();
        // true re-enables one-click cast and switches to the bind-success child with the card
        // width set to 0; false shows the info child.
        if (hideInfoCard) {
            OneClickCastUtils.oneClickCastEnabled = true;
            showBindSuccessState();
        } else {
            infoFlipper.setDisplayedChild(0);
        }
    }

    // 显示信息卡片
    public void showInfoCard() {
        if (infoFlipper != null) {
            infoFlipper.setDisplayedChild(0);
        }
    }

    /**
     * Set in onPlayStateChange; read by the fold button and castRestartTask.
     */
    public DlnaVideoInfo currentDlnaInfo;

    /**
     * Refreshed from the saved video on each direct cast in startCasting.
     */
    public VideoInfo currentVideoInfo;
    /**
     * Assigned by onPlayStateChange, startCasting, ensureTargetDevice and
     * onProjectChangeDeviceEvent; it is the device whose name the status row shows.
     */
    public AbsDlnaDevice targetDevice;                 // 目标投屏设备

    /**
     * Reverses createWidthAnimator, shrinking the card from full width to 0. isExpanded becomes
     * true at once rather than when the animation ends. When scheduleFlip is set and the value
     * reaches 0, castRestartTask is posted to run 3 s later.
     */
    private void expandInfoCard(DlnaVideoInfo videoInfo, boolean scheduleFlip) {
        int nav = UIHelper.getNavigationBarHeight(ActivityMonitor.getTopActivity());
        int margin = AppUIUtils.dip2px(SLIDE_MARGIN_DP);
        int targetNav = AppUIUtils.px2dip(nav - margin);

        ValueAnimator anim = ValueAnimator.ofInt(targetNav, 0);
        anim.setDuration(SLIDE_ANIM_DURATION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) infoCard.getLayoutParams();
                lp.weight = 0;
                lp.width = AppUIUtils.dip2px(value);
                infoCard.setLayoutParams(lp);
                if (value == 0 && scheduleFlip) {
                    HandlerUtils.postDelayed(castRestartTask, POST_DELAY_MS);
                }
            }
        });
        anim.start();
        isExpanded = true;
    }

    private void startFlipAnimation(DlnaVideoInfo info, boolean toCircle) {
        // Returns without animating unless the card is expanded and the play state is 4; a null
        // castService skips only the state check.
        if (!isExpanded || (castService != null && castService.getPlayState() != 4)) {
            return;
        }
        // 水平翻转0->90，poster与logo切换，再-90->0
        ObjectAnimator up = ObjectAnimator.ofFloat(rotateLayout, "rotationY", 0f, HALF_TURN_DEG);
        // The first half turns the layout edge-on. down also has a 170 ms start delay, which the
        // sequential set applies after up ends, before it swings from -90 back to 0.
        up.setDuration(170);
        ObjectAnimator down = ObjectAnimator.ofFloat(rotateLayout, "rotationY", -HALF_TURN_DEG, 0f);
        down.setStartDelay(170);
        down.setDuration(170);
        up.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the edge-on point the poster and the status layout swap, so each flip toggles
                // between them.
                if (channelIcon.getVisibility() == VISIBLE) {
                    applyCastPoster(info, false);
                } else {
                    applyCastPoster(info, true);
                }
            }
        });
        // 旋转图标
        ObjectAnimator rotate = ObjectAnimator.ofFloat(channelIcon, "rotation", 0f, FULL_TURN_DEG);
        rotate.setDuration(ROTATION_PERIOD_MS);
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimSet = new AnimatorSet();
        // With toCircle, the endless rotation follows the flip, so the set never finishes by
        // itself; only stopRotation ends it.
        if (toCircle) {
            rotationAnimSet.playSequentially(up, down, rotate);
        } else {
            rotationAnimSet.playSequentially(up, down);
        }
        rotationAnimSet.start();
    }

    private void setCastLottie(int visibility) {
        if (visibility == VISIBLE) {
            UIHelper.setViewVisibility(castLottie, VISIBLE);
            // cast.json is loaded again on every visible call and looped indefinitely, with its
            // outline rounded at a 38 dp radius.
            castLottie.setAnimation("cast.json");
            // 配置 Outline
            UIHelper.setRoundRectOutline(castLottie, AppUIUtils.dip2px(38));
            castLottie.setRepeatCount(LottieDrawable.INFINITE);
            castLottie.playAnimation();
        } else {
            castLottie.clearAnimation();
            castLottie.setVisibility(GONE);
        }
    }

    private void showBindSuccessState() {
        // Shows the bind-success child and collapses the card to zero width with weight 0, then
        // refreshes the label and the state views.
        infoFlipper.setDisplayedChild(1);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) infoCard.getLayoutParams();
        lp.weight = 0;
        lp.width = 0;
        infoCard.setLayoutParams(lp);
        bindSuccessText.setText(OneClickCastUtils.getChannelName());
        updateCastStateViews();
    }

    public void setSettingOpenState() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) infoCard.getLayoutParams();
        // Weight 1 lets the card fill the remaining row width; the explicit width set by the
        // animators is left as it is.
        lp.weight = 1;
        infoCard.setLayoutParams(lp);
        isExpanded = false;
        updateCastStateViews();
    }

    private void updateCastStateViews() {
        UIHelper.setViewVisibility(channelIcon, GONE);
        // The status layout is shown only while this video is being cast and the list has not
        // loaded; otherwise the cast text and animation are shown.
        if (OneClickCastUtils.isCastingCurrentVideo() && !OneClickCastUtils.listLoaded) {
            UIHelper.setViewVisibility(stateLayout, VISIBLE);
            UIHelper.setViewVisibility(castButtonText, GONE);
            setCastLottie(GONE);
        } else {
            UIHelper.setViewVisibility(stateLayout, GONE);
            UIHelper.setViewVisibility(castButtonText, VISIBLE);
            setCastLottie(VISIBLE);
        }
    }

    private void showNoDeviceState() {
        // Marks castMessage as "device_not_found". The row opens the selector, and so does the
        // icon through the fail branch of showCastError.
        setCastStateText(R.string.dlna_no_cast_device, R.string.dlna_cast_more, R.drawable.one_click_cast_second_line_more, null);
        OneClickCastUtils.castMessage = "device_not_found";
        setStateClickListener(true);
        showCastError(R.drawable.one_click_cast_btn_state_fail, R.string.dlna_no_device);
    }

    private void showDeviceNameText() {
        // Prefers the renamed device name and removes the arrow. setStateClickListener(false)
        // rebinds the icon to startCasting.
        if (TextUtils.isEmpty(DeviceInfo.getRenameDeviceName(targetDevice, getContext()))) {
            castStateRightText.setText(targetDevice.getDeviceName());
        } else {
            castStateRightText.setText(DeviceInfo.getRenameDeviceName(targetDevice, getContext()));
        }
        setStateClickListener(false);
        castStateRightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    private void showAlreadyConnected() {
        castStateLeftText.setText(R.string.dlna_already_connected);
        showDeviceNameText();
    }

    private void updateSecondLine(String deviceName, int castState) {
        // Checked in order: no network, then mobile data, then Wi-Fi. A ready network that is
        // neither mobile nor Wi-Fi leaves the row unchanged.
        if (!NetworkUtil.isNetworkReady()) {
            setCastStateText(R.string.phone_no_network, R.string.dlna_cast_more, R.drawable.one_click_cast_second_line_more, null);
            setStateClickListener(true);
        } else if (NetworkUtil.isMobileNetworkType(getContext())) {
            setCastStateText(R.string.phone_no_wifi, R.string.dlna_cast_more, R.drawable.one_click_cast_second_line_more, null);
            setStateClickListener(true);
        } else if (NetworkUtil.isWifi()) {
            // An error state with an unloaded list shows "unconnected" and "re-search" and sets
            // castState to "casting_error"; tapping the row retries startCasting.
            if (isErrorState(castState) && !OneClickCastUtils.listLoaded) {
                setCastStateText(R.string.dlna_unconnect, R.string.dlna_re_search, 0, "");
                OneClickCastUtils.castState = "casting_error";
                castStateLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startCasting(false);
                        OneClickCastReporter.reportEvent("oneclick_cast_entrance", "clck", false,
                                "bar", OneClickCastUtils.castState, OneClickCastUtils.getCastStatusMessage(), OneClickCastUtils.getSavedPid());
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
                if (!NetworkUtil.isWifi()) {
                    showCastError(R.drawable.one_click_cast_btn_state_fail, R.string.dlna_cast_fail);
                } else {
                    showCastError(R.drawable.one_click_cast_btn_state_retry, R.string.dlna_cannot_connect);
                }
            } else {
                setSecondLineDataUnderWifi(deviceName);
            }
        }
    }

    // 返回 true 表示未找到可用的目标设备
    private boolean ensureTargetDevice() {
        // With no target, it looks up the saved IP in castService's list. With an offline target,
        // it looks up that target's own host again. In both cases a miss returns true.
        if (targetDevice == null) {
            targetDevice = findDeviceById(OneClickCastUtils.getDeviceIp());
            if (targetDevice == null) {
                return true;
            }
        } else {
            if (isDeviceOffline(targetDevice)) {
                targetDevice = findDeviceById(OneClickCastUtils.getAbsDeviceHost(targetDevice));
                if (targetDevice == null) {
                    return true;
                }
            } else {
                OneClickCastUtils.reportShown = false;
            }
            // Saves the host of the device now targeted, so the next lookup by saved IP finds it.
            OneClickCastUtils.saveDeviceIp(OneClickCastUtils.getAbsDeviceHost(targetDevice));
        }
        // Whenever the method returns false, reportShown ends up true, whatever the branch above
        // set.
        OneClickCastUtils.reportShown = true;
        return false;
    }

    private boolean isDeviceOffline(AbsDlnaDevice device) {
        // A null device counts as offline.
        return device == null || device.isOffLine();
    }

    private void resetPendingCast() {
        // Acts only when a shortcut prompt is pending: it clears the flag and posts ReportNoop
        // once.
        if (OneClickCastUtils.shortcutPrompted) {
            OneClickCastUtils.shortcutPrompted = false;
            EventBus.getDefault().post(new ReportNoop());
        }
    }

    private void setCastStateText(int labelRes, int buttonRes, int arrowRes, String deviceName) {
        // Only the no-Wi-Fi and no-network labels set castMessage; other labels leave the previous
        // message.
        if (labelRes == R.string.phone_no_wifi) {
            OneClickCastUtils.castMessage = "not_wifi";
        } else if (labelRes == R.string.phone_no_network) {
            OneClickCastUtils.castMessage = "no_network";
        }
        castStateLeftText.setText(labelRes);
        // A non-empty device name takes precedence over buttonRes and also rebinds the icon click.
        // With an empty name and buttonRes 0, the right text keeps its old value.
        if (!TextUtils.isEmpty(deviceName)) {
            castStateRightText.setText(deviceName);
            setStateClickListener(false);
        } else if (buttonRes != 0) {
            castStateRightText.setText(buttonRes);
        }
        // An arrowRes of 0 removes the end drawable; any other value shows it.
        if (arrowRes == 0) {
            castStateRightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            castStateRightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(arrowRes), null);
        }
    }

    private void showLiveStateIcon() {
        Uri uri = Uri.parse("res:///" + R.drawable.one_click_cast_state_live);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        stateIcon.setController(controller);
    }

    private void showCloseDialog() {
        // 添加关闭弹窗
        Activity activity = ActivityMonitor.getTopActivity();
        // The dialog is built only when the top activity is alive. The negative button reports
        // "1"; the positive button disables the entrance, posts ReportBase and reports "0". The
        // impression is reported after show.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            closeDialog = new CommonDialog.Builder(activity)
                    .setPriority(6)
                    .setMessage("关闭后本次App使用期间将不再为您展示一键投屏入口，是否确认关闭？")
                    .setContentGravity(Gravity.CENTER)
                    .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OneClickCastReporter.reportClickEvent("dialog_close_oneclick_cast_entrance", "clck", "1");
                        }
                    })
                    .setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OneClickCastUtils.oneClickCastEnabled = false;
                            EventBus.getDefault().post(new ReportBase());
                            OneClickCastReporter.reportClickEvent("dialog_close_oneclick_cast_entrance", "clck", "0");
                        }
                    })
                    .setWindowAnimations(1)
                    .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                    .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                    .setCancelableFlag(true)
                    .show();
            OneClickCastReporter.reportClickEvent("dialog_close_oneclick_cast_entrance", "imp", "");
        }

    }

    @Subscribe
    public void onOneClickCastChangeChannelEvent(ReportItem2 event) {
        if (event == null) {
            return;
        }
        // The event's name is used as the channel name, its data as the pid for the schedule and
        // its type as the icon URL. If another video is being cast, it posts ReportBase and
        // OneClickCastOperationEvent.
        channelName = event.getEventName();
        channelAndProgramText.setText(event.getEventName());
        fetchTimeShiftPrograms(event.getEventData());
        channelNameText.setText(event.getEventName());
        OneClickCastUtils.loadChannelIcon(infoChannelIcon, event.getEventType(), ICON_CORNER_RADIUS_DP);
        showNotInUseState();
        if (DlnaPlayMgr.getInstance().isCasting() && !OneClickCastUtils.isCastingCurrentVideo()) {
            EventBus.getDefault().post(new ReportBase());
            EventBus.getDefault().post(new OneClickCastOperationEvent(true));
        }
    }

    @Subscribe
    public void onOneClickCastChangeDeviceEvent(ReportKey event) {
        if (event == null) {
            return;
        }
        // The new device name is shown only when nothing is being cast, so an active cast keeps
        // its device label.
        if (!DlnaPlayMgr.getInstance().isCasting()) {
            castStateRightText.setText(event.getKey());
        }
    }

    @Subscribe
    public void onStartOneClickCastEvent(ShortCutStartOneClickCastEvent event) {
        LogTools.logDebug2(LOG_TAG, "onStartOneClickCastEvent: 快捷方式投屏  开始投");
        // Collapses first, then opens the saved video page before casting; startCasting's own
        // collapse is then skipped because isExpanded is already false.
        if (isExpanded) {
            collapseCastState();
        }
        OneClickCastUtils.openSavedVideo(getContext());
        startCasting(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister calls in onDetachedFromWindow. EventBus throws if the same
        // subscriber registers twice, so each attach needs a detach before it.
        EventBus.getDefault().register(this);
        PlayerScreenStyleObserver.getInstance().register(screenStyleListener);
        castService.addStateListener(this);
        castService.addListChangeListener(deviceListListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops flipping before unregistering, then calls super last.
        if (infoFlipper != null) {
            infoFlipper.stopFlipping();
            infoFlipper.clearAnimation();
        }
        EventBus.getDefault().unregister(this);
        PlayerScreenStyleObserver.getInstance().unregister(screenStyleListener);
        castService.removeStateListener(this);
        castService.removeListChangeListener(deviceListListener);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onDlnaDeviceRenameEvent(DlnaDeviceRenameEvent dlnaDeviceRenameEvent) {
        if (dlnaDeviceRenameEvent == null || TextUtils.isEmpty(dlnaDeviceRenameEvent.newName)) {
            return;
        }
        // Updates the row only for the current target device and only while the state is not 6.
        if (targetDevice != null && targetDevice.getDeviceUdn().equals(dlnaDeviceRenameEvent.deviceUdn) && castService.getPlayState() != 6) {
            castStateRightText.setText(dlnaDeviceRenameEvent.newName);
        }
    }

    @Subscribe
    public void onQuitToResetEvent(QuitToResetEvent event) {
        // Resets the entrance as on exit state 10, and clears seekTime so the refetched schedule
        // is positioned by server time.
        OneClickCastUtils.reportShown = false;
        setSecondLineName(10);
        showNotInUseState();
        seekTime = 0;
        VideoInfo videoInfo = OneClickCastUtils.getSavedVideoInfo();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPid())) {
            fetchTimeShiftPrograms(videoInfo.getPid());
        }
    }

    @Subscribe
    public void onProjectChangeDeviceEvent(ProjectPlaceholder event) {
        // Shows the last device's renamed or original name, makes it the target, and casts with
        // forceUpdate true so startCasting keeps this device.
        if (!TextUtils.isEmpty(DeviceInfo.getRenameDeviceName(castService.getLastDevice(), getContext()))) {
            castStateRightText.setText(DeviceInfo.getRenameDeviceName(castService.getLastDevice(), getContext()));
        } else {
            castStateRightText.setText(castService.getLastDevice().getDeviceName());
        }
        targetDevice = castService.getLastDevice();
        startCasting(true);
    }


    @Subscribe
    public void onEnterPipCloseDialogEvent(EnterPipCloseDialogEvent event) {
        // Entering picture-in-picture hides the entrance; leaving it shows the entrance with the
        // same rules as enterPortraitSW.
        if (event.isInPictureInPictureMode()) {
            handleVisibilityChange(GONE);
            dismissConfirmDialog();
        } else if (!DlnaPlayMgr.getInstance().isCasting() || OneClickCastUtils.isCastingCurrentVideo()) {
            handleVisibilityChange(VISIBLE);
            if (isExpanded && castService.getPlayState() == 4 && channelIcon.getVisibility() == VISIBLE) {
                UIHelper.setViewVisibility(stateLayout, GONE);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding also dismisses the program popup so it cannot float without its anchor.
        super.setVisibility(visibility);
        if (visibility == GONE) {
            programPopup.dismiss();
        }
    }

    private void refreshProgramTexts() {
        // Runs on the UI thread and reads programs, so the list must already be set. Each of the
        // three rows is hidden, along with its divider, when its program is out of range. Times
        // show the first space-separated token of epg_time; for example, "a b" shows "a".
        ThreadUtils.runOnUiThread(() -> {
            if (currentProgramIndex < 0 || currentProgramIndex >= programs.size()
                    || channelAndProgramText == null
                    || firstProgramText == null
                    || firstTimeText == null) {
                UIHelper.setViewVisibility(firstProgramRow, GONE);
                clearProgramName();
            } else {
                TVProgram currentProgram = programs.get(currentProgramIndex);
                String programName = channelName + SEPARATOR + currentProgram.name;
                channelAndProgramText.setText(programName);
                Drawable arrowDrawable;
                // The arrow direction follows the popup: down while it is open, up while it is
                // closed.
                if (programPopup != null && programPopup.isShowing()) {
                    arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.one_cast_down_arrow, null);
                } else {
                    arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.one_cast_up_arrow, null);
                }
                if (arrowDrawable != null) {
                    arrowDrawable.setBounds(0, 0, AppUIUtils.dip2px(16), AppUIUtils.dip2px(16));
                }
                channelAndProgramText.setCompoundDrawables(null, null, arrowDrawable, null);
                firstProgramText.setText(currentProgram.name);
                firstTimeText.setText(currentProgram.epg_time.split(" ")[0]);
                UIHelper.setViewVisibility(firstProgramRow, VISIBLE);
            }
            // 添加第二个节目（带null保护）
            if (currentProgramIndex < 0
                    || currentProgramIndex + 1 >= programs.size()
                    || secondProgramText == null
                    || secondTimeText == null) {
                UIHelper.setViewVisibility(secondProgramRow, GONE);
                UIHelper.setViewVisibility(divider1, GONE);
            } else {
                TVProgram secondProgram = programs.get(currentProgramIndex + 1);
                secondProgramText.setText(secondProgram.name);
                secondTimeText.setText(secondProgram.epg_time.split(" ")[0]);
                UIHelper.setViewVisibility(secondProgramRow, VISIBLE);
                UIHelper.setViewVisibility(divider1, VISIBLE);
            }
            // 添加第三个节目（带null保护）
            if (currentProgramIndex < 0
                    || currentProgramIndex + 2 >= programs.size()
                    || thirdProgramText == null
                    || thirdTimeText == null) {
                UIHelper.setViewVisibility(thirdProgramRow, GONE);
                UIHelper.setViewVisibility(divider2, GONE);
            } else {
                TVProgram thirdProgram = programs.get(currentProgramIndex + 2);
                thirdProgramText.setText(thirdProgram.name);
                thirdTimeText.setText(thirdProgram.epg_time.split(" ")[0]);
                UIHelper.setViewVisibility(thirdProgramRow, VISIBLE);
                UIHelper.setViewVisibility(divider2, VISIBLE);
            }
        });
    }
}
