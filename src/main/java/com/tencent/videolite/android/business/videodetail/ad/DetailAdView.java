/*
 * Hosts the ad area of a detail page: a FrameLayout that inflates normal, vertical and pro ad
 * views, hands playback to an AdPlayMgr and reports outcomes to a DetailAdListener. loadAd or
 * loadAdById picks an ad id and a player, then registers login, pay, key and account observers;
 * AdPlayMgr answers through adPlayListener, which shows or hides the view, sends impression and
 * click reports and forwards events to the host. A successful login or payment arms isWaitingLogin
 * so that the next account update can stop the ad for a VIP user and switch to the video. showAd
 * collapses and hideAd expands the area with height animations, guarded by isHidden and
 * isAnimating. release drops the observers and the AdPlayMgr, after which the playback methods do
 * nothing.
 */
package com.tencent.videolite.android.business.videodetail.ad;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.ads.video.pro.ProVideoAd;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.ui.ViewWrapper;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.activity.KeyEventDispatcher;
import login.callback.LoginCallback;
import app.route.SchemeRouter;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.route2.ActionUtils;
import app.pay.result.PayResultNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情页广告区域
 */
public class DetailAdView extends FrameLayout {

    // 播放视频样式
    public static final int STYLE_VIDEO = 0;
    // 播放直播样式
    public static final int STYLE_LIVE = 1;
    // 垂直直播样式
    public static final int STYLE_VERTICAL_LIVE = 2;

    /**
     * Style values are compared by identity in setStyleType and the report methods; any value
     * other than the three above counts as a non-vertical style there.
     */
    public static final int DEFAULT_STYLE = STYLE_LIVE;

    public static final String TAG = "DetailAdView";

    public static final int ANIM_DURATION = 300;

    public static final AccelerateDecelerateInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Static and overwritten by every initView with 52 dp in pixels for that view's context, so
     * all instances share the last value computed; it stays 0 until the first view is built.
     */
    public static int COLLAPSED_HEIGHT = 0;

    /**
     * Chooses the impression eid, the id fields sent with clicks and which ad view is visible;
     * loadAd forces it to STYLE_VIDEO.
     */
    public int styleType;
    public Context context;
    // 整个广告区域
    public View adContainer;
    // 普通样式广告
    public VideoAd videoAdView;
    // 竖屏样式广告
    public VerticalVideoAd verticalVideoAdView;
    // 视频广告折叠后的区域
    public View hideModeView;

    public ViewWrapper viewWrapper;
    //是否处于折叠模式
    public boolean isHideMode;
    /**
     * Starts true and stays true while the area is at full height; showAd sets it false and hideAd
     * sets it back, so each method returns early when the area is already in its target state.
     */
    public boolean isHidden = true;
    /**
     * Set when a collapse or expand animation starts and cleared only in its end callback, so a
     * second showAd or hideAd during the 300 ms run is ignored.
     */
    public boolean isAnimating = false;
    //展开的高度
    public int expandedHeight;
    //是否正在等待登录或支付后的账号信息更新
    public boolean isWaitingLogin = false;
    public ObjectAnimator collapseAnimator;
    public ObjectAnimator collapseAlphaAnimator;
    public ObjectAnimator expandAnimator;
    public ObjectAnimator expandAlphaAnimator;
    public String vid;
    public String pid;
    //返回按钮
    public ImageView backButton;
    public View verticalBackLayout;
    //广告播放逻辑处理
    public AdPlayMgr adPlayMgr;
    // 广告区域和外层的回调接口
    public DetailAdListener detailAdListener;
    // 直播等待时间
    public int liveWaitTime = 1;
    // 点播等待时间
    public int videoWaitTime = 1;

    /**
     * Single callback given to every AdPlayMgr play call; it turns player events into visibility
     * changes, reports and DetailAdListener calls.
     */
    public AdPlayMgr.AdPlayCallback adPlayListener = new AdPlayMgr.AdPlayCallback() {

        @Override
        public void onAdReady(String adId) {

            // The view is made visible only once an ad is ready, and loadVideo sets it GONE again
            // when the ad gives way to the video.
            setVisibility(VISIBLE);

            if (detailAdListener != null) {
                detailAdListener.onAdShown();
            }
            // Impressions go out for both outcomes, with ad_succeed 1 here and 0 in onNoAd, so the
            // two paths share one report shape.
            reportImpression(true, adId);

            //加vuid参数
            addVuidParam();

        }

        @Override
        public void onNoAd(String adId) {
            if (detailAdListener != null) {
                detailAdListener.onError();
            }
            reportImpression(false, adId);
        }


        /**
         * 打开会员页面
         */
        @Override
        public void onVipSkipClick() {
            // 上报VIP广告点击
            reportClick();
            // The vip URL from KvConfig gets page_source=ads appended through SchemeRouter before
            // it is opened.
            Map<String, String> params = new HashMap<>();
            params.put("page_source", "ads");

            String url = SchemeRouter.appendParams(KvConfig.vipActionUrl.getValue(), params);
            ActionUtils.openUrl(context, url);

        }

        @Override
        public void loadVideo() {
            // Hidden even when no listener is attached; only the onLoadVideo call depends on one.
            setVisibility(View.GONE);
            if (detailAdListener == null) {
                return;
            }

            detailAdListener.onLoadVideo();
        }

        //广告点击跳转
        @Override
        public void onADClicked(CallbackBean bean) {
            // A null bean from the ad SDK is ignored, so no URL is opened.
            if (bean != null) {
                ActionUtils.openUrl(context, bean.linkUrl);
            }

        }

        @Override
        public void onADDismissed() {
            if (detailAdListener != null) {
                detailAdListener.onAdDismissed();
            }
        }

        @Override
        public void onVerticalADDismiss() {
            if (detailAdListener != null) {
                detailAdListener.onVerticalAdDismissed();
            }
        }
    };
    // 请求广告id
    public String adId;
    // 是否是pro类型广告
    public boolean isProType;

    public ProVideoAd proVideoAd;
    public ProVerticalVideoAd proVerticalVideoAd;

    public LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String errMsg) {
            if (errCode == 0) {
                // Only errCode 0 arms the wait; the VIP check happens later in accountListener,
                // once the account data has been refreshed.
                isWaitingLogin = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int errCode) {

        }

    };

    public PayResultNotifier.PayResultObserver payListener = new PayResultNotifier.PayResultObserver() {

        @Override
        public void result(PayResultBean payResultBean) {
            // Same rule as loginListener: only result code 0 arms the wait, and a null bean is
            // ignored.
            if (payResultBean != null && payResultBean.getResultCode() == 0) {
                isWaitingLogin = true;
            }
        }
    };

    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper wrapper) {

            // The flag is cleared before the VIP check, so one login or payment allows a single
            // check; a non-VIP result leaves the ad playing.
            if (isWaitingLogin) {
                isWaitingLogin = false;
                if (AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {
                    // Stops the ad and removes the login, pay and account observers before the
                    // video is loaded, so later account changes do not trigger a second switch.
                    unregisterListeners();

                    // Waits 500 ms on the handler before calling loadVideo, which sets the view
                    // GONE and calls onLoadVideo on the host.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adPlayListener != null) {
                                adPlayListener.loadVideo();
                            }
                        }
                    }, 500);
                }
            }
        }
    };

    /**
     * Registered by loadAd and loadAdById but removed only in release; unregisterListeners leaves
     * it in place.
     */
    public KeyEventDispatcher.KeyObserver keyListener = new KeyEventDispatcher.KeyObserver() {
        @Override
        public boolean onDispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent event) {
            // Both callbacks always return false; key-down is only forwarded to the player.
            return false;
        }

        @Override
        public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
            dispatchKeyDown(keyCode, event);
            return false;
        }
    };

    private void dispatchKeyDown(int keyCode, KeyEvent event) {

        // After release adPlayMgr is null and key events are dropped.
        if (adPlayMgr != null) {
            adPlayMgr.dispatchKeyEvent(keyCode, event);
        }
    }

    public DetailAdView(Context context) {
        this(context, null);
    }

    public DetailAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * No-op after release; showAd calls this on each invocation, before its early-return checks.
     */
    public void pauseAd() {
        if (adPlayMgr != null) {
            adPlayMgr.pauseAd();
        }
    }

    public void onResume() {
        LogTools.logInfo2(TAG, "onResume isHideMode = " + isHideMode);
        // While collapsed, resuming is skipped so the ad stays paused; hideAd clears isHideMode
        // before calling here.
        if (isHideMode) return;
        if (adPlayMgr != null) {
            adPlayMgr.resumeAd();
        }
    }

    /**
     * Used on the VIP path: stops playback and removes the login, pay and account observers but
     * keeps keyListener and adPlayMgr, unlike release.
     */
    public void unregisterListeners() {
        if (adPlayMgr != null) {
            adPlayMgr.stopAd();
        }

        LoginServer.getInstance().unregisterObserver2(loginListener);
        PayResultNotifier.getInstance().removeObserver(payListener);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        isWaitingLogin = false;
    }

    //加vuid参数
    public void addVuidParam() {
        Map params = new HashMap();
        if (AccountManager.getInstance() != null) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getInnerId())) {
                params.put("vuid", AccountManager.getInstance().getInnerId());
            }
        }
    }

    /**
     * Builds the imp event: eid is playwindow for video and liveplay_window for both live styles,
     * with pid added only for vertical live, then nests referring page id, page depth and current
     * page id under cur_pg.
     */
    private void reportImpression(boolean isSuccess, String adId) {
        Map<String, Object> udfKv = new HashMap<>();
        if (styleType == STYLE_VIDEO) {
            udfKv.put("eid", "playwindow");
        } else if (styleType == STYLE_LIVE) {
            udfKv.put("eid", "liveplay_window");
        } else if (styleType == STYLE_VERTICAL_LIVE) {
            udfKv.put("eid", "liveplay_window");
            udfKv.put("pid", pid);
        }

        udfKv.put("ad_succeed", isSuccess ? 1 : 0);

        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> regPg1 = new HashMap();
        regPg1.put("pgid", ReportCenter.getReportProvider().getPrePageId());
        curPg.put("ref_pg", regPg1);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPg);


        udfKv.put("ad_id", adId);

        Map<String, Object> eventData = new HashMap<>();
        eventData.put("udf_kv", udfKv);
        // Common report params are merged at top level next to udf_kv, so a common key named
        // udf_kv would replace the map built above.
        eventData.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("imp", eventData);
    }

    /**
     * Reports a click on the ads_free element with the stored user id, sending pid for either live
     * style and vid for video style.
     */
    private void reportClick() {
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "ads_free");
        udfKv.put("vuid", KvConfig.userId.getValue());

        Map<String, Object> eventData = new HashMap();
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> regPg1 = new HashMap();
        regPg1.put("pgid", ReportCenter.getReportProvider().getPrePageId());
        curPg.put("ref_pg", regPg1);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPg);

        if (styleType == STYLE_LIVE || styleType == STYLE_VERTICAL_LIVE) {
            udfKv.put("pid", pid);
        } else if (styleType == STYLE_VIDEO) {
            udfKv.put("vid", vid);
        }
        eventData.put("udf_kv", udfKv);
        eventData.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", eventData);
    }

    /**
     * 为竖屏返回按钮设置上报参数并上报
     */
    private void reportBackClick() {
        // Uses the adId and pid fields, so it reflects the values loadAdById has just stored.
        Map<String, Object> udfKv = new HashMap();
        udfKv.put("ad_id", adId);
        udfKv.put("pid", pid);
        ReportCenter.getReportProvider().setElementId(verticalBackLayout, "live_vertical_ad_back");
        ReportCenter.getReportProvider().setElementParams(verticalBackLayout, udfKv);
        ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, verticalBackLayout, udfKv);
    }

    /**
     * Inflates the layout into this view, looks up the child views, creates the AdPlayMgr and
     * wires the back and collapsed-bar clicks; every later method assumes these lookups succeeded.
     */
    private void initView(Context context) {
        this.context = context;
        adContainer = LayoutInflater.from(context).inflate(R.layout.view_detail_ad, this, true);
        videoAdView = adContainer.findViewById(R.id.video_ad);
        verticalVideoAdView = adContainer.findViewById(R.id.vertical_video_ad);
        proVideoAd = adContainer.findViewById(R.id.pro_video_id);
        backButton = adContainer.findViewById(R.id.back);
        verticalBackLayout = adContainer.findViewById(R.id.vertical_back_layout);

        adPlayMgr = new AdPlayMgr();

        // Runs once per construction, so remote config changes apply only to views created
        // afterwards.
        loadWaitTimes();

        // Both back controls only notify the host via onBack before the click is passed to the
        // event collector.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailAdListener != null) {
                    detailAdListener.onBack();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        verticalBackLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailAdListener != null) {
                    detailAdListener.onBack();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        COLLAPSED_HEIGHT = AppUIUtils.dpToPx(context, 52);

        // Height animations act on viewWrapper's "height" property; WRAP_CONTENT lets the ad size
        // itself until the first collapse.
        viewWrapper = new ViewWrapper(this);
        viewWrapper.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        hideModeView = adContainer.findViewById(R.id.hide_mode_view);
        // Tapping the collapsed bar runs hideAd, which restores full height and resumes the ad.
        hideModeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAd();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        hideModeView.setVisibility(GONE);

        if (detailAdListener != null) {
            isHideMode = false;
            detailAdListener.onHideModeChanged(false);
        }
    }

    /**
     * Reads the live and video wait times from remote config with default 1, and replaces any
     * value of 0 or less with 1; an exception keeps whatever values were already set.
     */
    private void loadWaitTimes() {
        try {
            liveWaitTime = RemoteConfig.getInt4("ad_wait_time", "live_bottom", 1);

            if (liveWaitTime <= 0) {
                liveWaitTime = 1;
            }

            videoWaitTime = RemoteConfig.getInt4("ad_wait_time", "video_bottom", 1);
            if (videoWaitTime <= 0) {
                videoWaitTime = 1;
            }
        } catch (Exception e) {

        }
    }


    /**
     * 退出折叠模式，恢复广告高度
     */
    public void hideAd() {

        // Cleared and resumed before the guards, so the ad resumes even if the area is already
        // expanded or still animating.
        isHideMode = false;
        onResume();

        if (isHidden) {
            return;
        }

        if (isAnimating) {
            return;
        }

        if (detailAdListener != null) {
            detailAdListener.onHideModeChanged(false);
        }

        // Target height is 9/16 of the shorter screen side plus 1, truncated: for a 1080 px side,
        // 1080 × 9 / 16 = 607.5, plus 1 gives 608.5, stored as 608.
        expandedHeight = (int) (UIHelper.getScreenMinSide(context) * 9.f / 16 + 1);

        isHidden = true;

        // With the animation path, height runs from the current height to expandedHeight while the
        // collapsed bar fades from 1 to 0; otherwise the height goes back to WRAP_CONTENT at once.
        if (AndroidUtils.hasHoneycomb()) {
            if (collapseAnimator != null) {
                collapseAnimator.cancel();
            }

            if (collapseAlphaAnimator != null) {
                collapseAlphaAnimator.cancel();
            }

            expandAnimator = ObjectAnimatorUtils.ofInt(viewWrapper, "height", getHeight(), expandedHeight);
            expandAnimator.setDuration(ANIM_DURATION);
            expandAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bar is hidden and the height fixed at expandedHeight only when the
                    // animation ends, and the animator fields are cleared so the next call builds
                    // new ones.
                    hideModeView.setVisibility(GONE);
                    isAnimating = false;
                    viewWrapper.setHeight(expandedHeight);
                    expandAnimator = null;
                    expandAlphaAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            expandAnimator.setInterpolator(INTERPOLATOR);
            expandAlphaAnimator = ObjectAnimatorUtils.ofFloat(hideModeView, "alpha", 1.f, 0f);
            expandAlphaAnimator.setDuration(ANIM_DURATION);
            expandAlphaAnimator.setInterpolator(INTERPOLATOR);
            ObjectAnimatorUtils.start(expandAnimator);
            ObjectAnimatorUtils.start(expandAlphaAnimator);
            isAnimating = true;
        } else {
            viewWrapper.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            hideModeView.setVisibility(GONE);
        }


    }

    public void showBackView() {
        verticalBackLayout.setVisibility(VISIBLE);
    }

    public void setBackMargin(int margin) {
        // Only the top margin is set from the argument; the other three places get -100.
        UIHelper.setMargins(verticalBackLayout, -100, margin, -100, -100);
    }

    /**
     * Returns the first ad id AdPlayMgr picks for this video data, or an empty string after
     * release.
     */
    public String getAdUrl(VideoData videoData) {
        if (adPlayMgr == null) {
            return "";
        }
        return adPlayMgr.getFirstAdId(videoData);
    }

    /**
     * 折叠广告
     */
    public void showAd() {
        // Pauses on each call, even when the area is already collapsed or animating.
        pauseAd();
        if (!isHidden) {
            return;
        }

        if (isAnimating) {
            return;
        }

        // isHideMode becomes true only when a listener is attached, so without one onResume can
        // still resume the ad while collapsed.
        if (detailAdListener != null) {
            isHideMode = true;
            detailAdListener.onHideModeChanged(true);
        }

        isHidden = false;

        if (AndroidUtils.hasHoneycomb()) {
            if (expandAnimator != null) {
                expandAnimator.cancel();
            }

            if (expandAlphaAnimator != null) {
                expandAlphaAnimator.cancel();
            }

            // On the first collapse the current height is taken as the expanded height, capped at
            // 9/16 of the short side plus 1: with a 1080 px side and a 700 px view, 700 > 607.5,
            // so 608 is used.
            if (expandedHeight == 0) {
                expandedHeight = getHeight();
                if (expandedHeight > UIHelper.getScreenMinSide(context) * 9.f / 16) {
                    expandedHeight = (int) (UIHelper.getScreenMinSide(context) * 9.f / 16 + 1);
                }
            }

            // Collapses from expandedHeight to COLLAPSED_HEIGHT while the bar, made visible first,
            // fades from 0 to 1; the fallback branch jumps straight to the collapsed height.
            collapseAnimator = ObjectAnimatorUtils.ofInt(viewWrapper, "height", expandedHeight, COLLAPSED_HEIGHT);

            collapseAnimator.setDuration(ANIM_DURATION);
            collapseAnimator.setInterpolator(INTERPOLATOR);
            collapseAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Unlike the expand end, this leaves the height as the animator set it, and
                    // clears the animators and the busy flag.
                    isAnimating = false;
                    collapseAnimator = null;
                    collapseAlphaAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hideModeView.setVisibility(VISIBLE);
            collapseAlphaAnimator = ObjectAnimatorUtils.ofFloat(hideModeView, "alpha", 0.f, 1.f);
            collapseAlphaAnimator.setDuration(ANIM_DURATION);
            collapseAlphaAnimator.setInterpolator(INTERPOLATOR);

            ObjectAnimatorUtils.start(collapseAnimator);
            ObjectAnimatorUtils.start(collapseAlphaAnimator);
            isAnimating = true;
        } else {
            viewWrapper.setHeight(COLLAPSED_HEIGHT);
            hideModeView.setVisibility(VISIBLE);
        }

    }

    public void hideBackView() {
        backButton.setVisibility(GONE);
    }

    public void setDetailAdListener(DetailAdListener listener) {
        detailAdListener = listener;
    }

    public void setIsProType(boolean isProType) {
        this.isProType = isProType;
    }

    public void setProVerticalVideoAd(ProVerticalVideoAd proVerticalVideoAd, View view) {
        this.proVerticalVideoAd = proVerticalVideoAd;

        // The host counts as portrait when the context is not a VideoDetailActivity; there the
        // back view's top margin is status bar height plus 8 dp, elsewhere 8 dp and the pro
        // vertical ad is taken out of full screen.
        boolean isPortrait = !(getContext() instanceof VideoDetailActivity);
        if (!isPortrait) {
            proVerticalVideoAd.setFullScreen(false);
        }
        UIHelper.setMargins(view, -100,
                isPortrait ? (UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()) + AppUtils.dip2px(8.0F)) : AppUtils.dip2px(8.0F),
                -100, -100);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailAdListener != null) {
                    detailAdListener.onBack();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Shows exactly one of the two ad views: the vertical one for STYLE_VERTICAL_LIVE, the normal
     * one for every other value.
     */
    public void setStyleType(int style) {
        this.styleType = style;
        if (style == STYLE_VERTICAL_LIVE) {
            verticalVideoAdView.setVisibility(VISIBLE);
            videoAdView.setVisibility(GONE);
        } else {
            videoAdView.setVisibility(VISIBLE);
            verticalVideoAdView.setVisibility(GONE);
        }
    }

    /**
     * False after release, as adPlayMgr is then null.
     */
    public boolean isProAd(VideoData videoData) {
        return adPlayMgr != null && adPlayMgr.hasProAd(videoData);
    }

    public void loadAd(VideoData videoData) {
        // Style is set to video before the null check, so it changes even when the view has been
        // released.
        styleType = STYLE_VIDEO;
        if (adPlayMgr == null) {
            return;
        }
        if (detailAdListener != null) {
            detailAdListener.onAdLoading();
        }

        if (videoData != null) {
            vid = videoData.vid;
        }


        // The local adId leaves the adId field unchanged; pro ads use liveWaitTime with position
        // {0, 0}, other ads use videoWaitTime.
        String adId = adPlayMgr.getFirstAdId(videoData);
        isProType = adPlayMgr.hasProAd(videoData);
        if (isProType) {
            adPlayMgr.playProAd(proVerticalVideoAd, proVideoAd, adId, adPlayListener, liveWaitTime, new int[]{0, 0});
        } else {
            adPlayMgr.playVideoAd(videoAdView, adId, adPlayListener, videoWaitTime);
        }

        // Observers are registered after playback starts; unregisterListeners or release must run
        // to remove them.
        LoginServer.getInstance().registerObserver2(loginListener);
        PayResultNotifier.getInstance().addObserver(payListener);
        KeyEventDispatcher.getInstance().registerObserver(keyListener);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    /**
     * Live entry point: stores adId and pid for later reports, then plays with liveWaitTime in
     * every branch.
     */
    public void loadAdById(String adId, String pid) {
        if (adPlayMgr == null) {
            return;
        }

        if (detailAdListener != null) {
            detailAdListener.onAdLoading();
        }

        this.adId = adId;
        this.pid = pid;

        // isProType here comes from setIsProType or an earlier loadAd; pro ads get this view's
        // window position, others pick the player from styleType.
        if (isProType) {
            int[] pos = new int[2];
            getLocationInWindow(pos);
            adPlayMgr.playProAd(proVerticalVideoAd, proVideoAd, adId, adPlayListener, liveWaitTime, pos);
        } else {

            if (styleType == STYLE_VERTICAL_LIVE) {
                adPlayMgr.playVerticalAd(verticalVideoAdView, adId, adPlayListener, liveWaitTime);
            } else {
                adPlayMgr.playVideoAd(videoAdView, adId, adPlayListener, liveWaitTime);
            }
        }

        LoginServer.getInstance().registerObserver2(loginListener);
        PayResultNotifier.getInstance().addObserver(payListener);
        KeyEventDispatcher.getInstance().registerObserver(keyListener);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);

        // Sets element id and params on the vertical back layout and sends a click event for it
        // each time an ad is loaded by id.
        reportBackClick();
    }

    /**
     * Removes all four observers and discards the AdPlayMgr; later load, pause, resume and key
     * calls return without effect.
     */
    public void release() {
        KeyEventDispatcher.getInstance().removeKeyObserver(keyListener);
        LoginServer.getInstance().unregisterObserver2(loginListener);
        PayResultNotifier.getInstance().removeObserver(payListener);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        isWaitingLogin = false;
        if (adPlayMgr != null) {
            adPlayMgr.release();
            adPlayMgr = null;
        }
    }

    /**
     * Callbacks from the ad area to its host, all made on the paths above.
     */
    public static interface DetailAdListener {

        /**
         * 广告播放成功
         */
        void onAdShown();


        /**
         * 广告消失
         */
        void onAdDismissed();

        /**
         * 竖屏广告消失
         */
        void onVerticalAdDismissed();

        /**
         * 开始加载视频
         */
        void onLoadVideo();

        /**
         * Called when AdPlayMgr reports no ad, after the onAdLoading of the same load.
         */
        void onError();

        /**
         * backbtn回调给HOST
         */
        void onBack();

        /**
         * 广告开始加载
         */
        void onAdLoading();

        /**
         * 折叠模式变化的回调
         */
        void onHideModeChanged(boolean hideMode);


    }

}
