/*
 * A toolbar view for a circle's home page that shows the circle background, name, back, share and
 * post buttons and a join button, and fires tip bubbles. setCircleHomePageInfo copies the server
 * item into fields and into joinStateBean, loads the background, sets button visibility, then
 * defers loadBubbleConfig to a later main-thread message. Join results come back through
 * joinListener, which is registered with JoinManager on attach and removed on detach. Post taps go
 * through the forbidden-type, network, login and draft checks before goToPublish opens the publish
 * page. The join listener, the runnables and the tip logic all read the shared fields
 * joinStateBean, forbiddenType and bubbleBean.
 */
package com.tencent.videolite.android.business.circlepage.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.circlepage.ui.CircleBubbleBean;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.imgpreview.LocalPublishBean;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.liveplayer.event.TargetPublishEvent;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.ui.popup.BubblePopupWindow;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;
import app.common.GsonUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.TimeUtils;
import app.net.util.NetworkUtil;

/**
 * A single onClick serves the share, post and join buttons and tells them apart by view id; back
 * clicks go to whatever listener the host passes to setBackClickListener.
 */
public class CircleHomePageToolBar extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "CircleHomePageToolBar";

    /**
     * Passed by setCircleHomePageInfo as the requested decode size of the background, so both the
     * drawee and the bitmap given to radiusView come from the same small image request.
     */
    public static final int BG_WIDTH = 20;
    public static final int BG_HEIGHT = 20;

    /**
     * Compared against data.isForbidden: MUTED still shows the post button but a tap only shows a
     * toast, HIDE_POST keeps the button invisible and suppresses post tips, and CAN_POST allows
     * the publish flow. Any other value shows the button, but a tap only updates the report.
     */
    public static final int FORBIDDEN_MUTED = -2;      // 禁言
    public static final int FORBIDDEN_HIDE_POST = -1;  // 不展示发帖按钮
    public static final int FORBIDDEN_CAN_POST = 1;    // 发帖

    // tips 操作类型
    public static final int TIPS_NEW_USER = 100;
    public static final int TIPS_POST = 101;
    public static final int TIPS_JOIN = 102;
    public static final int TIPS_HIDE = 103;

    public LiteImageView bgImageView;
    public ImageView blackBgView;
    public ImageView backView;
    public ImageView shareView;
    public ImageView postView;
    public TextView circleNameView;
    public String circleName;
    public TextView joinView;
    public ViewGroup titleBar;
    /**
     * Stays 0 until data is set; 0 is none of the FORBIDDEN_ values, so updatePostButton shows the
     * button and a post tap does nothing.
     */
    public int forbiddenType;
    public String forbiddenToast;
    public String circleId;
    public ShareItem shareItem;
    public CircleRadiusView radiusView;
    public ImageView radiusBgView;
    public FrameLayout topView;
    public String bgUrl;
    /**
     * Stays empty until the user picks the positive draft-dialog button; it is then "1" for every
     * later publish from this instance, because no shown code resets it.
     */
    public String needKvData = "";
    /**
     * The same object is handed to JoinManager's updateState and startJoin. Its id, set in
     * setCircleHomePageInfo, decides which join events this toolbar accepts.
     */
    public JoinStateBean joinStateBean = new JoinStateBean();
    // 点击了加入按钮，等待同步结果
    public boolean isJoinClicked = false;
    public BubblePopupWindow bubbleWindow;
    public TextView tipsView;
    public CircleBubbleBean bubbleBean;
    public String tipsScenesId;

    /**
     * Hides any bubble when the player enters portrait; registered in init and unregistered in
     * onDetachedFromWindow.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitLW(Context context) {
            handleTips(TIPS_HIDE);
        }
    };

    /**
     * Posted with a 1000 ms delay by loadBubbleConfig; TIPS_HIDE and onDetachedFromWindow both
     * cancel it.
     */
    public Runnable showNewUserTipsRunnable = new Runnable() {
        @Override
        public void run() {
            handleTips(TIPS_NEW_USER);
        }
    };

    /**
     * Posted by showTips after the configured hide seconds so each bubble dismisses itself.
     */
    public Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            handleTips(TIPS_HIDE);
        }
    };

    /**
     * JoinManager reports events for every circle, so each callback first filters with
     * isCurrentCircle.
     */
    public JoinListener joinListener = new JoinListener() {
        @Override
        public void syncUpdateUI(String circleId, int joinState) {
            if (!isCurrentCircle(circleId) || !isJoinClicked) {
                return;
            }
            joinStateBean.state = joinState;
            onJoinStateChanged(joinState);
            isJoinClicked = false;
        }

        @Override
        public void joinSuccess(String circleId, int circleState) {
            if (!isCurrentCircle(circleId)) {
                return;
            }
            joinStateBean.state = circleState;
        }

        @Override
        public void joinFail(String circleId, int errorCode) {
            if (!isCurrentCircle(circleId)) {
                return;
            }
            // The error code is stored as the state and passed to onJoinStateChanged, which reacts
            // only to 1 or 2. For code 0 the join button gets back its white style and the pending
            // shrink animation is cancelled.
            joinStateBean.state = errorCode;
            onJoinStateChanged(errorCode);
            if (errorCode == 0) {
                joinView.setText("");
                joinView.setBackground(getResources().getDrawable(R.drawable.bg_white_radius6));
                joinView.setTextColor(getResources().getColor(R.color.c1));
                HandlerUtils.removeCallbacks(joinAnimRunnable);
            }
        }
    };

    /**
     * This is the object added to and removed from JoinManager. The field joinListener keeps the
     * wrapped listener reachable for as long as this view is.
     */
    public WeakJoinListener weakJoinListener = new WeakJoinListener(joinListener);

    /**
     * Shrinks the join button to scale 0 over 300 ms, then makes it INVISIBLE, which keeps its
     * layout space. The scale goes back to 1 so the button appears full size if it is shown again,
     * and the post button visibility is recomputed.
     */
    public Runnable joinAnimRunnable = new Runnable() {
        @Override
        public void run() {
            ViewCompat.animate(joinView)
                    .scaleX(0)
                    .scaleY(0)
                    .setDuration(300)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            joinView.setVisibility(INVISIBLE);
                            joinView.setScaleX(1.0f);
                            joinView.setScaleY(1.0f);
                            updatePostButton();
                        }
                    }).start();
        }
    };

    /**
     * 判断当前接收到的加入圈子的事件，是不是自己圈子的
     */
    private boolean isCurrentCircle(String circleId) {
        // The field is public and can be reassigned, so it is checked for null before id is read.
        if (joinStateBean == null) {
            return false;
        }
        // An empty id means no circle data has been set yet, so every event is rejected until
        // setCircleHomePageInfo runs.
        if (!TextUtils.isEmpty(joinStateBean.id) && joinStateBean.id.equals(circleId)) {
            return true;
        }
        return false;
    }

    /**
     * 加入圈子的回调
     */
    private void onJoinStateChanged(int joinState) {
        // State 2 hides the join button at once. State 1 restyles it and shrinks it away after
        // 1000 ms through joinAnimRunnable. Any other value leaves the button as it is.
        if (joinState == 2) {
            joinView.setVisibility(GONE);
            updatePostButton();
        } else if (joinState == 1) {
            joinView.setText("");
            joinView.setBackground(getResources().getDrawable(R.drawable.circle_white_30_indicator_6dip_radius));
            joinView.setTextColor(getResources().getColor(R.color.white));
            HandlerUtils.postDelayed(joinAnimRunnable, 1000);
        }
    }

    public LoginResultCallback loginCallback = new LoginResultCallback() {

        @Override
        public void onSuccess(LoginType type) {
            checkDraftAndPublish();
        }
    };

    public CircleHomePageToolBar(Context context) {
        this(context, null);
    }

    public CircleHomePageToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once for every way the view is
     * created.
     */
    public CircleHomePageToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with this view as the attached root, so the returned view is this
        // toolbar and every lookup below searches its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_circle_home_tool_bar, this);
        bgImageView = (LiteImageView) view.findViewById(R.id.tool_bar_view_bg);
        blackBgView = (ImageView) view.findViewById(R.id.circle_home_bg_black);
        backView = (ImageView) view.findViewById(R.id.circle_back);
        shareView = (ImageView) view.findViewById(R.id.circle_share);
        postView = (ImageView) view.findViewById(R.id.circle_photo);
        circleNameView = (TextView) view.findViewById(R.id.circle_name);
        joinView = (TextView) view.findViewById(R.id.join_circle);
        radiusView = (CircleRadiusView) view.findViewById(R.id.circle_radius_view);
        radiusBgView = (ImageView) view.findViewById(R.id.circle_radius_view_bg);
        topView = view.findViewById(R.id.tool_bar_top_view);
        titleBar = view.findViewById(R.id.cl_title_bar);
        // The radius views start fully transparent and only appear as setBgAlpha raises the alpha
        // together with the background.
        radiusBgView.setAlpha(0);
        radiusView.setAlpha(0);
        // One popup is created and reused; each showTips call only swaps its content view.
        bubbleWindow = new BubblePopupWindow(context);
        initListeners();
        PlayerScreenStyleObserver.getInstance().register(screenStyleListener);
        if (FullScreens.needAdapt()) {
            FullScreens.adaptStatusBar(titleBar);
        }
    }

    private void initListeners() {
        shareView.setOnClickListener(this);
        // Only join clicks are wrapped in DebounceClickListener before reaching onClick; share and
        // post clicks arrive directly.
        joinView.setOnClickListener(new DebounceClickListener(this));
        postView.setOnClickListener(this);
    }

    /**
     * The same alpha goes to all four background layers; for example, 0.5 makes each of them half
     * transparent.
     */
    public void setBgAlpha(float alpha) {
        if (bgImageView != null) {
            bgImageView.setAlpha(alpha);
            blackBgView.setAlpha(alpha);
            radiusBgView.setAlpha(alpha);
            radiusView.setAlpha(alpha);
        }
    }

    public void setBackViewVisible() {
        UIHelper.setViewVisibility(backView, VISIBLE);
    }

    public void setBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * The order matters here. joinStateBean.id must be set before findEntry and refreshJoinState,
     * and forbiddenType before updatePostButton and the deferred loadBubbleConfig, because each
     * reads those fields. A null item leaves everything unchanged.
     */
    public void setCircleHomePageInfo(CircleHomeInfoItem data) {
        if (data == null) {
            return;
        }
        shareItem = data.shareItem;
        circleId = data.circleId;
        forbiddenType = data.isForbidden;
        circleName = data.name;
        circleNameView.setText(circleName);
        joinView.setText("");

        joinStateBean.id = data.circleId;
        joinStateBean.state = data.circleState;
        joinStateBean.name = data.name;
        joinStateBean.icon = data.iconUrl;
        // A cached join entry supplies the icon action; without one, a deep link to this circle's
        // home page is built from the circle id.
        JoinCacheBean joinCache = JoinManager.getJoinService().findEntry(joinStateBean.id);
        if (joinCache != null) {
            joinStateBean.iconAction = joinCache.action;
        } else {
            Action item = new Action();
            item.url = "zalnetia://pelvania.com/CircleHomePageActivity?circle_id=" + data.circleId;
            joinStateBean.iconAction = item;
        }
        joinStateBean.joinTimestampNum = 0L;
        forbiddenToast = data.forbiddenToast;
        updateBackground(data.circleBgImg, BG_WIDTH, BG_HEIGHT);
        UIHelper.setViewVisibility(backView, VISIBLE);
        // The share button shows only when the share API is available and the item allows sharing.
        if (ShareManager.getShareApi().isAvailable() && shareItem.canShare) {
            UIHelper.setViewVisibility(shareView, VISIBLE);
        } else {
            UIHelper.setViewVisibility(shareView, GONE);
        }
        refreshJoinState();
        updatePostButton();
        // Posting through postView runs loadBubbleConfig in a later main-thread message instead of
        // during this setup call.
        postView.post(new Runnable() {
            @Override
            public void run() {
                loadBubbleConfig();
            }
        });

        // The empty maps are placeholders: setElementReport and setShareReport then replace the
        // params for join, post and share with maps holding the circle id.
        ReportCenter.getReportProvider().setElementParams(joinView, new java.util.HashMap<String, Object>());
        setElementReport("circle_join", joinView);

        ReportCenter.getReportProvider().setElementParams(postView, new java.util.HashMap<String, Object>());
        setElementReport("circle_post", postView);

        ReportCenter.getReportProvider().setElementParams(shareView, new java.util.HashMap<String, Object>());

        setShareReport();
    }

    /**
     * 更新圈子背景，如果url未改变，则不加载
     *
     * @param url    圈子背景的url
     * @param width  加载图片的宽度
     * @param height 加载图片的高度
     */
    public void updateBackground(String url, int width, int height) {
        // If the URL matches the last one loaded, both the drawee reload and the radiusView bitmap
        // refresh are skipped.
        if (url.equals(bgUrl)) {
            return;
        }
        bgUrl = url;
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(
                        width,
                        height))
                .build();
        // setOldController lets Fresco reuse the existing controller of bgImageView instead of
        // building a new one.
        com.facebook.drawee.controller.AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setOldController(bgImageView.getController())).setImageRequest(imageRequest).build();
        bgImageView.setController(controller);
        radiusView.setChange(true);
        // A second fetch of the same request gives radiusView a Bitmap of its own.
        // CallerThreadExecutor runs the callback on whichever thread delivers the result, and on
        // failure the previous bitmap stays.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                radiusView.setBitmap(bitmap);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // 加载失败时保持原状
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Called from a logged-in post tap and from loginCallback. A non-empty saved draft opens the
     * draft dialog; otherwise the publish page opens directly.
     */
    private void checkDraftAndPublish() {
        String lastJsonData = KvConfig.circlePublishLastContent.getValue();
        if (!TextUtils.isEmpty(lastJsonData)) {
            Gson gson = new Gson();
            LocalPublishBean dataLocal = gson.fromJson(lastJsonData, LocalPublishBean.class);
            showDraftDialog(dataLocal, gson);
        } else {
            goToPublish();
        }
    }

    /**
     * Both buttons dismiss and then publish. Positive sets needKvData to "1" so the publish URL
     * asks for the stored draft; negative clears the stored draft first, so the next post tap
     * skips the dialog.
     */
    private void showDraftDialog(final LocalPublishBean dataLocal, final Gson gson) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setMessage("你有未发布的帖子，是否继续?")
                .setButton(DialogInterface.BUTTON_POSITIVE, "", new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dataLocal.circleId = circleId;
                        dataLocal.circleName = circleName;
                        needKvData = "1";
                        goToPublish();
                    }
                })
                .setButton(android.content.DialogInterface.BUTTON_NEGATIVE, "", new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        KvConfig.circlePublishLastContent.setValue("");
                        goToPublish();
                    }
                }).show();
    }

    /**
     * An empty config returns with bubbleBean left null, which turns off every tip in handleTips
     * and showTipsOnPage. Malformed JSON falls back to a default bean, so tips stay enabled.
     */
    private void loadBubbleConfig() {
        try {
            String value = KvConfig.pageCircleMainTips.getValue();
            if (TextUtils.isEmpty(value)) {
                return;
            }
            bubbleBean = GsonUtil.getGson().fromJson(value, CircleBubbleBean.class);
        } catch (JsonSyntaxException e) {
            bubbleBean = new CircleBubbleBean();
        }
        // The first-time flag is saved as soon as the tip is scheduled, so it is not scheduled
        // again even if TIPS_HIDE or detach cancels it before it shows.
        if (!KvConfig.circleBubbleShow.getValue() && forbiddenType != FORBIDDEN_HIDE_POST) {
            HandlerUtils.postDelayed(showNewUserTipsRunnable, 1000);
            KvConfig.circleBubbleShow.setValue(true);
        }
    }

    /**
     * 前往发帖页
     */
    private void goToPublish() {
        if (getContext() != null) {
            // The sticky event is posted before the page opens, so the publish screen can still
            // receive it when it registers later.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new TargetPublishEvent("PublishActivity"));
            String url = String.format("zalnetia://pelvania.com/PublishActivity?circle_id=%s&circle_name=%s&need_kv_data=%s&source=%s", circleId, circleName, needKvData, "2");
            ActionUtils.openUrl(getContext(), url);
        }
    }

    /**
     * 通知更新导航状态
     */
    public void updateNavigationState() {
        // State 0 shows join and hides post. State 1 hides join and lets updatePostButton decide
        // about post. Any other state hides both, with post kept INVISIBLE so its space stays.
        UIHelper.setViewVisibility(circleNameView, VISIBLE);
        handleTips(TIPS_HIDE);
        int state = joinStateBean.state;
        if (state == 0) {
            UIHelper.setViewVisibility(postView, INVISIBLE);
            UIHelper.setViewVisibility(joinView, VISIBLE);
        } else if (state == 1) {
            updatePostButton();
            UIHelper.setViewVisibility(joinView, GONE);
        } else {
            UIHelper.setViewVisibility(joinView, GONE);
            UIHelper.setViewVisibility(postView, INVISIBLE);
        }
    }

    /**
     * A tip appears only when bubbleBean exists, the page index matches, enough hours have passed
     * since the last tip, and the stored count is below the limit. For example, with showTimes 3
     * and a count of 2 the tip shows, the count becomes 3, and later calls show nothing.
     */
    public void showTipsOnPage(int currentPage) {
        if (bubbleBean == null) {
            return;
        }
        if (currentPage == bubbleBean.getTempPage() &&
                TimeUtils.isOlderThanHours(KvConfig.circleBubbleShowTime.getValue(), bubbleBean.getTimeSpanHour()) &&
                KvConfig.circleBubbleShowTimes.getValue() < bubbleBean.getShowTimes()) {
            int joinState = joinStateBean.state;
            if (joinState == 0) {
                handleTips(TIPS_JOIN);
            } else if (joinState == 1 && forbiddenType != FORBIDDEN_HIDE_POST) {
                handleTips(TIPS_POST);
            }
        }
    }

    /**
     * 更新发帖按钮的显示状态
     */
    private void updatePostButton() {
        // Only HIDE_POST hides the button; a muted user still sees it so a tap can explain the
        // restriction.
        if (forbiddenType == FORBIDDEN_HIDE_POST) {
            UIHelper.setViewVisibility(postView, INVISIBLE);
        } else {
            UIHelper.setViewVisibility(postView, VISIBLE);
        }
    }

    /**
     * 刷新申请加入状态
     */
    public void refreshJoinState() {
        // Does nothing until an id is set. Otherwise JoinManager receives the bean, and the state
        // it holds afterwards drives the join button.
        if (!TextUtils.isEmpty(joinStateBean.id)) {
            JoinManager.getJoinService().updateState(joinStateBean);
            onJoinStateChanged(joinStateBean.state);
        }
    }

    /**
     * 重置工具栏高度
     */
    public void setTopViewHeight(int offset) {
        // Requires topView's parent to give it MarginLayoutParams; only the height is changed.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
        params.height = offset;
        topView.setLayoutParams(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on every attach and refreshing at once picks up join changes made while the
        // view was detached.
        JoinManager.getJoinService().addListener(weakJoinListener);
        refreshJoinState();
    }

    /**
     * 展示tips, 使用次数自增
     */
    public void showTips(String tips, View anchor) {
        // A fresh TextView is built for each tip and replaces the previous bubble content.
        tipsView = new TextView(getContext());
        tipsView.setTextSize(14.0f);
        tipsView.setText(tips);
        tipsView.setPadding(AppUIUtils.dip2px(8.0f), AppUIUtils.dip2px(6.0f), AppUIUtils.dip2px(8.0f), AppUIUtils.dip2px(6.0f));
        tipsView.setTextColor(Color.WHITE);
        bubbleWindow.setYOffset(AppUIUtils.dip2px(8.0f));
        bubbleWindow.setContent(tipsView);
        bubbleWindow.showBubble(anchor, 1);

        // 多次展示提示计数器 +1
        KvConfig.circleBubbleShowTimes.setValue(KvConfig.circleBubbleShowTimes.getValue() + 1);
        // 展示提示的时间
        KvConfig.circleBubbleShowTime.setValue(System.currentTimeMillis());

        // 上报
        reportTipsExposure();
        // The config value is in seconds; for example, 5 schedules the hide after 5000 ms.
        HandlerUtils.postDelayed(hideTipsRunnable, bubbleBean.getHideSeconds() * 1000);
    }

    /**
     * tips 展示的埋点上报
     */
    private void reportTipsExposure() {
        // Any exception while building or sending the report is logged and swallowed, so a
        // reporting failure never stops the tip from showing.
        try {
            Map<String, Object> doneTypeForBody = new HashMap<>();
            doneTypeForBody.put("", "tips");

            Map<String, Object> curPg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            String pgid = ReportCenter.getPrePageId();
            ref_pg.put("pgid", pgid);
            curPg.put("ref_pg", ref_pg);
            curPg.put("", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", ReportCenter.getCurPageId() + "");

            Map<String, Object> params = new HashMap<>();
            doneTypeForBody.put("cur_pg", curPg);
            params.put("", doneTypeForBody);
            doneTypeForBody.put("item_id", circleId);
            doneTypeForBody.put("item_type", "circle_id");
            doneTypeForBody.put("tips_scenes_id", tipsScenesId);

            // Common params are merged last at the top level, so they overwrite any top-level key
            // of the same name.
            params.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportUserEvent("", params, "");
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    /**
     * Run again on every join or post click, so is_tips_show reports whether the bubble is on
     * screen at the moment of the click: "yes" or an empty string.
     */
    private void setElementReport(String elementId, View view) {
        ReportCenter.getReportProvider().setElementId(view, elementId);
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("", elementId);
        reportParams.put("circle_id", joinStateBean.id);
        if (bubbleWindow != null) {
            String isTipsShow = "";
            if (bubbleWindow.isShowing()) {
                isTipsShow = "yes";
            }
            reportParams.put("is_tips_show", isTipsShow);
        }
        ReportCenter.getReportProvider().setElementParams(view, reportParams);
    }

    private void setShareReport() {
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("circle_id", joinStateBean.id);
        reportParams.put("share_page_type", "1");
        ReportCenter.getReportProvider().setElementId(shareView, "share");
        ReportCenter.getReportProvider().setElementParams(shareView, reportParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the join listener and all three pending runnables so none of them runs on a
        // detached view, then unregisters the screen style listener that init registered.
        JoinManager.getJoinService().removeListener(weakJoinListener);
        HandlerUtils.removeCallbacks(joinAnimRunnable);
        HandlerUtils.removeCallbacks(hideTipsRunnable);
        HandlerUtils.removeCallbacks(showNewUserTipsRunnable);
        PlayerScreenStyleObserver.getInstance().unregister(screenStyleListener);
    }

    /**
     * Only join and name are hidden; post visibility still follows forbiddenType.
     */
    public void hideJoinAndName() {
        UIHelper.setViewVisibility(joinView, GONE);
        UIHelper.setViewVisibility(circleNameView, GONE);
        updatePostButton();
    }

    /**
     * With no bubbleBean even TIPS_HIDE does nothing. tipsScenesId is set before showTips because
     * reportTipsExposure reads it during that call.
     */
    private void handleTips(int what) {
        if (bubbleBean == null) {
            return;
        }
        switch (what) {
            case TIPS_NEW_USER:
                tipsScenesId = bubbleBean.getReportNewUserTips();
                showTips(bubbleBean.getFirsInstallTips(), postView);
                break;
            case TIPS_POST:
                tipsScenesId = bubbleBean.getReportPostTips();
                showTips(bubbleBean.getPostTips(), postView);
                break;
            case TIPS_JOIN:
                tipsScenesId = bubbleBean.getReportOInCircleTips();
                showTips(bubbleBean.getJoinCircleTips(), joinView);
                break;
            case TIPS_HIDE:
                // hideTipsRunnable is not cancelled here; when it runs later it calls TIPS_HIDE
                // again, which only dismisses a bubble if one is still showing.
                HandlerUtils.removeCallbacks(showNewUserTipsRunnable);
                if (bubbleWindow != null && bubbleWindow.isShowing()) {
                    bubbleWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The report params are refreshed before acting. isJoinClicked is set before startJoin so
        // the following syncUpdateUI for this circle is accepted.
        if (view.getId() == R.id.join_circle) { // 申请加入
            setElementReport("circle_join", joinView);
            isJoinClicked = true;
            JoinManager.getJoinService().startJoin(getContext(), joinStateBean);
        } else if (view.getId() == R.id.circle_photo) { // 去发帖
            setElementReport("circle_post", postView);
            // Muted users get the server's toast text, or a default message when it is empty. For
            // CAN_POST the checks run in order: network, then login, then draft.
            if (forbiddenType == FORBIDDEN_MUTED) {
                ToastHelper.showShortToast(getContext(), TextUtils.isEmpty(forbiddenToast) ? "你已被圈主禁言，可前往我的-用户反馈进行申诉" : forbiddenToast);
            } else if (forbiddenType == FORBIDDEN_CAN_POST) {
                // 检查网络
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastHelper.showShortToast(getContext(), "当前网络不可用");
                } else if (LoginServer.getInstance().isLoggedIn()) {
                    checkDraftAndPublish();
                } else {
                    // 未登录提醒登录
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, loginCallback);
                }
            }
        } else if (view.getId() == R.id.circle_share) { // 分享
            // Sharing needs both a share item and an Activity context; otherwise the tap only
            // reaches the click collector below.
            if (shareItem != null) {
                if (getContext() instanceof Activity) {
                    ShareUtils.shareWithChannels((Activity) getContext(), null, shareItem, null);
                }
            }
        }
        // Every click handled here, whatever branch ran, is passed to the event collector.
        EventCollector.getInstance().onViewClicked(view);
    }

}
