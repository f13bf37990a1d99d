/*
 * Title bar for a user home page that shows a blurred header background, the user's name and
 * avatar, a share button and a follow button. setUserHomePageInfo stores the given
 * CommunityPersonHomeHeaderItem in headerItem and shareItem, then loads the background, sets share
 * visibility, the name and the follow button from it. A follow tap checks the network and, if
 * needed, logs in through a dialog before a request goes to CacheHolder's cache. The outcome comes
 * back through followObserver, which is registered only while the view is attached and redraws the
 * button. The displayed follow state is the header's value, overridden by any cached value other
 * than -1.
 */
package com.tencent.videolite.android.userpage.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.circlepage.ui.widget.CircleRadiusView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.Map;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import login.callback.LoginResultCallback;
import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.share2.ShareManager;

public class UserHomePageToolBar extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "CircleHomePageToolBar";
    /**
     * Passed by setUserHomePageInfo as the width and height arguments of loadBackground, which
     * feed the box-blur postprocessor.
     */
    public static final int BG_IMAGE_WIDTH = 20;
    public static final int BG_IMAGE_HEIGHT = 20;

    public LiteImageView backgroundView;
    public ImageView backView;
    public ImageView shareView;
    public TextView nameView;
    public ViewGroup followView;
    public TextView followText;
    public ViewGroup userLayout;
    public CircleRadiusView avatarView;

    public FrameLayout topView;
    public ViewGroup titleBar;

    /**
     * Last background URL requested; loadBackground uses it to skip reloading the same image.
     */
    public String bgUrl;
    public ShareItem shareItem;
    public JoinStateBean joinState = new JoinStateBean();
    public CommunityPersonHomeHeaderItem headerItem;


    public UserHomePageToolBar(Context context) {
        this(context, null);
    }

    public UserHomePageToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHomePageToolBar(Context context, @Nullable AttributeSet attrs, int deflyStyleAttr) {
        super(context, attrs, deflyStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with this view as its root, so every lookup below searches this
        // toolbar's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_home_tool_bar, this);
        backgroundView = view.findViewById(R.id.tool_bar_view_bg);
        backView = view.findViewById(R.id.back);
        shareView = view.findViewById(R.id.share);
        nameView = view.findViewById(R.id.name);
        followView = findViewById(R.id.follow);
        followText = findViewById(R.id.follow_tv);
        userLayout = findViewById(R.id.user_layout);
        avatarView = view.findViewById(R.id.circle_radius_view);

        topView = view.findViewById(R.id.tool_bar_top_view);
        titleBar = view.findViewById(R.id.cl_title_bar);

        // The listeners are bound before the title width is set, so findViewById must already have
        // filled every field used here.
        bindListeners();
        updateTitleMaxWidth(context);

        // In full-screen mode the title bar is pushed down by the status bar height so it is not
        // drawn under it.
        if (FullScreens.isEnabled()) {
            FullScreens.setTopMarginEqualStatusBar(titleBar);
        }
    }

    private void bindListeners() {
        shareView.setOnClickListener(this);
        // Share clicks go straight to onClick, while follow clicks are wrapped in
        // DebounceClickListener with 1000; both paths end in onClick below.
        followView.setOnClickListener(new DebounceClickListener(this, 1000));
    }

    public void setTopViewHeight(int height) {
        // The cast requires topView's layout params to be FrameLayout.MarginLayoutParams; any
        // other type throws ClassCastException.
        FrameLayout.MarginLayoutParams topViewLp = (FrameLayout.MarginLayoutParams) topView.getLayoutParams();
        topViewLp.height = height;
        topView.setLayoutParams(topViewLp);
    }

    /**
     * 设置点击返回键
     */
    public void setBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setBgAlpha(float alpha) {
        if (backgroundView != null) {
            backgroundView.setAlpha(alpha);
        }
    }

    /**
     * 加载背景图
     */
    public void loadBackground(String url, int width, int height) {
        // Setting the same URL again returns here, so neither the controller nor the avatar bitmap
        // is rebuilt.
        if (url.equals(bgUrl)) {
            return;
        }
        this.bgUrl = url;
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setPostprocessor(new IterativeBoxBlurPostProcessor(width, height))
                        .build();
        // The old controller is handed over so Fresco can reuse it when swapping the image on
        // backgroundView.
        AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(backgroundView.getController())
                .setImageRequest(request)
                .build();
        backgroundView.setController(controller);
        // The same blurred request is also fetched as a decoded bitmap and passed to avatarView;
        // CallerThreadExecutor delivers the result on whichever thread completes the fetch.
        avatarView.setChange(true);
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                .fetchDecodedImage(request, null)
                .subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        avatarView.setBitmap(bitmap);
                    }

                    @Override
                    public void onFailureImpl(com.facebook.datasource.DataSource dataSource) {

                    }
                }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * 隐藏title栏的个人信息
     */
    public void hideUserInfo() {
        UIHelper.setViewVisibility(userLayout, View.GONE);
        UIHelper.setViewVisibility(avatarView, View.GONE);
    }

    /**
     * 显示title栏的个人信息
     */
    public void showUserInfo() {
        UIHelper.setViewVisibility(userLayout, View.VISIBLE);
        UIHelper.setViewVisibility(avatarView, View.VISIBLE);
    }

    public void setUserHomePageInfo(CommunityPersonHomeHeaderItem infoBean) {
        if (infoBean == null) {
            return;
        }
        headerItem = infoBean;
        shareItem = infoBean.shareItem;

        loadBackground(infoBean.bgImg, BG_IMAGE_WIDTH, BG_IMAGE_HEIGHT);
        // Share shows only when sharing is enabled, shareItem exists, its shareId is non-empty and
        // canShare is true; otherwise it becomes INVISIBLE, which keeps its layout space.
        if (ShareManager.getShareApi().isShareEnabled() && shareItem != null && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare) {
            UIHelper.setViewVisibility(shareView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(shareView, View.INVISIBLE);
        }
        nameView.setText(infoBean.nickName);

        // With personHomeState 1 the follow button is hidden and the header's followState is not
        // applied.
        if (isPersonHome()) {
            followView.setVisibility(View.GONE);
        } else {
            setFollowState(infoBean.followState);
        }
        reportShareElement();
    }

    private boolean isPersonHome() {
        return headerItem != null && isPersonHomeState(headerItem.personHomeState);
    }

    private boolean isPersonHomeState(int personHomeState) {
        return personHomeState == 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share) {
            // Sharing needs an Activity context; with any other context, or no shareItem, the tap
            // is only reported.
            if (shareItem != null && getContext() instanceof Activity) {
                ShareUtils.shareWithChannels(((Activity) getContext()), null, shareItem, null);
            }
        } else if (v.getId() == R.id.follow) {
            onFollowClick();
        }
        // Every click reaching this method is reported to EventCollector, whatever its id.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void updateTitleMaxWidth(Context context) {
        // Example: a 1080 px shortest side with dip2px(185) giving 555 px leaves the name at most
        // 525 px wide.
        int minScreenSide = UIHelper.getScreenMinSide(context);
        int paddingWidth = AppUIUtils.dip2px(185);
        int maxWidth = minScreenSide - paddingWidth;
        nameView.setMaxWidth(maxWidth);
    }

    private void onFollowClick() {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "当前网络不可用");
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            // After a successful login the network is checked again and the follow request is
            // sent; cancel and failure do nothing, so the tap is dropped.
            LoginResultCallback loginResultCallback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    if (!NetworkUtil.isNetworkReady()) {
                        return;
                    }
                    doFollowAction(UserHomePageToolBar.this);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFailed(LoginType loginType, int errorCode, String errorMsg) {

                }
            };
            LoginServer.getInstance()
                    .login(getContext(),
                            "",
                            0,
                            LoginPageType.LOGIN_DIALOG,
                            loginResultCallback);
        } else {

            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(getContext(), "当前网络不可用");
                return;
            }
            doFollow();

        }

    }


    private void reportShareElement() {
        Map<String, Object> pgParams = new HashMap<>();
        pgParams.put("profile_owner", getUserId());
        pgParams.put("share_page_type", "3");
        ReportCenter.getReportProvider().setElementId(shareView, "share");
        ReportCenter.getReportProvider().setElementParams(shareView, pgParams);
    }


    private String getUserId() {
        if (headerItem != null) {
            return headerItem.personId;
        }
        return "";
    }


    private void doFollow() {
        // The request carries the state shown now, taken from getFollowState, and the person id;
        // the result arrives later through followObserver, not here.
        CacheHolder.getCache().requestFollow(new FollowStateBean(getPersonId(), getFollowState(), false), 2);
    }


    private int getFollowState() {
        // Starts from the header's value, or 0 without a header. Example: header says 0 and the
        // cache holds 1 for this person, so 1 is returned; a cached -1 keeps 0.
        int followState = 0;
        if (headerItem != null) {
            followState = headerItem.followState;
        }

        String personId = getPersonId();
        if (!TextUtils.isEmpty(personId)) {
            int cacheFollow = CacheHolder.getCache().getFollowState(personId);

            if (cacheFollow != -1) {
                followState = cacheFollow;
            }
        }
        return followState;
    }

    private String getPersonId() {
        if (headerItem != null) {
            return headerItem.personId;
        }
        return "";
    }


    /**
     * Success and failure are handled the same way: if the event is for this bar's person, the
     * button is redrawn from the current state.
     */
    public FollowListenerAdapter followObserver = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String personId, int followState, int count) {
            if (personId != null && personId.equals(getBarPersonId(UserHomePageToolBar.this))) {
                onFollowChanged(UserHomePageToolBar.this);
            }
        }

        @Override
        public void followFail(int errorCode, String msg, String personId) {
            if (personId != null && personId.equals(getBarPersonId(UserHomePageToolBar.this))) {
                onFollowChanged(UserHomePageToolBar.this);
            }
        }
    };


    private void setFollowState(int followState) {
        // Only 0, 1, -2 and 3 change the button; any other value leaves its previous look and
        // visibility in place.
        if (followState == 0) {
            followView.setVisibility(View.VISIBLE);
            followView.setBackground(getResources().getDrawable(R.drawable.bg_corner4_ffffff_circle));
            followText.setText("关注");
            followText.setTextColor(getResources().getColor(R.color.color_1d1b28));
        } else if (followState == 1) {
            followView.setVisibility(View.VISIBLE);
            followView.setBackground(getResources().getDrawable(R.drawable.bg_corner4_4dffffff_circle));
            followText.setText("已关注");
            followText.setTextColor(getResources().getColor(R.color.white));
        } else if (followState == -2) {
            followView.setVisibility(View.GONE);
        } else if (followState == 3) {
            followView.setVisibility(View.VISIBLE);
            followView.setBackground(getResources().getDrawable(R.drawable.bg_corner4_4dffffff_circle));
            followText.setText("相互关注");
            followText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void refreshFollowState() {
        // Returns early for personHomeState 1 so the follow button, hidden in setUserHomePageInfo,
        // stays hidden.
        if (headerItem != null && isPersonHomeState(headerItem.personHomeState)) {
            return;
        }
        String personId = getPersonId();
        int followState = getFollowState();
        // With no person id the button is left unchanged.
        if (!TextUtils.isEmpty(personId)) {
            int cacheFollow = CacheHolder.getCache().getFollowState(personId);
            followState = cacheFollow != -1 ? cacheFollow : followState;
            setFollowState(followState);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The state is refreshed before registering, so changes made while the view was detached
        // show on reattach.
        refreshFollowState();
        FollowObserver.getInstance().registerObserver(followObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops follow events from reaching a bar that is no longer on screen.
        FollowObserver.getInstance().unregisterObserver(followObserver);
    }

    /**
     * These static helpers take the bar as an argument; the anonymous follow and login callbacks
     * use them to reach this instance's private methods.
     */
    public static CircleRadiusView getAvatarView(UserHomePageToolBar toolBar) {
        return toolBar.avatarView;
    }

    public static String getBarPersonId(UserHomePageToolBar bar) {
        return bar.getPersonId();
    }

    public static void onFollowChanged(UserHomePageToolBar bar) {
        bar.refreshFollowState();
    }

    public static void doFollowAction(UserHomePageToolBar bar) {
        bar.doFollow();
    }
}
