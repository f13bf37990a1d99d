/*
 * Shows a video ad inside this panel and relays the ad's lifecycle to a caller-supplied
 * AdCallBack. Each showAd call first tears down the previous controller, then builds a new one
 * from the placement id, a timeout and zAdListener, bound to the inflated VideoAd view. Ad events
 * are posted through HandlerUtils, then forwarded to the callback and reported. Observers for pay
 * results, account info and login are registered at construction and stay registered until
 * unRegisterListener. Together they keep two flags: a pending VIP refresh, and whether the login
 * screen was closed on the TV page.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.VideoAd;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.HashMap;
import java.util.Map;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import app.pay.result.PayResultNotifier;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;

public class ADPanelView extends RelativeLayout {
    public static final String TAG = "ADPanelView";
    /**
     * Fallback wait time in seconds, used when the remote value is zero or negative.
     */
    public static final int DEFAULT_AD_OVER_TIME = 1; // 默认广告等待时长
    public AbstractAdController ad; // 广告组件
    public VideoAd videoAd; // 广告视频组件

    public AdCallBack adCallBack; //广告回调
    /**
     * Set by a successful payment or login, and cleared by the account observer or onDestroy; it
     * makes the next account change check VIP status.
     */
    public boolean isLoginNeedRefresh; // 登录或支付成功后,是否需要刷新
    public int adOverTime = DEFAULT_AD_OVER_TIME; // 广告等待时长(秒)
    public String curActivitySimpleName; // 当前宿主界面 简单名称
    /**
     * Set by every login outcome callback and reset by the read-once getter
     * isLoginActivityCloseInTvView() or by onLoginActivityDestroy on another page.
     */
    public boolean isLoginActivityCloseInTvView; //记录tv直播中当前登录对话框是否关闭,true 为 关闭了
    public String pid;//记录正在播放的节目Id
    public String postId;//广告id
    public interface AdCallBack {
        /**
         * 正在加载视频
         */
        void loadVideo();

        /**
         * 广告加载时回调
         */
        void onAdPreIng();

        /**
         * 广告超时
         */
        void loadTimeOut();

        /**
         * 广告正在播放
         */
        void onAdPlaying();

        /**
         * 没有广告
         */
        void onNoAD();

        /**
         * 用户购买成功
         */
        void buyVip();

        /**
         * 是否TV直播
         */
        boolean isTvLive();
    }

    public ADPanelView(Context context) {
        this(context, null);
    }

    public ADPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the layout directly into this panel and keeps the VideoAd child that each
        // controller is built on.
        videoAd = LayoutInflater.from(context).inflate(R.layout.player_module_player_ad_pannel_view, this).findViewById(R.id.video_ad);
        initAdOverTime();
        // The singleton observers keep references to this view until unRegisterListener is called.
        PayResultNotifier.getInstance().addObserver(result);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    private void initAdOverTime() {
        try {
            // Default is 1 second; for example, a remote value of 5 gives a 5000 ms timeout, while
            // 0 or -3 falls back to 1.
            adOverTime = RemoteConfig.getInt("ad_wait_time", "tv", 1);
            if (adOverTime <= 0) {
                adOverTime = DEFAULT_AD_OVER_TIME;
            }
        } catch (Exception e) {
            // On an exception the field keeps its previous value, which is the default at
            // construction.
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    /**
     * 当前是否是电视直播状态
     */
    private boolean isTVLive() {
        return adCallBack != null && adCallBack.isTvLive();
    }


    /**
     * 播放广告
     */
    public void showAd(String postId, AdCallBack adCallBack, PlayerContext playerContext) {
        // Must run before the new callback is assigned, because onDestroy nulls adCallBack and
        // clears isLoginNeedRefresh; reversing the order would drop the new callback.
        onDestroy();
        this.adCallBack = adCallBack;
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            this.pid = playerContext.getVideoInfo().getPid();
        }
        getPlayerInfo(playerContext);
        // Seconds to milliseconds in long arithmetic, for example 3 becomes 3000L.
        ad = AdFactory.createDefault()
                .setTimeoutMs(adOverTime * 1000L)
                .setPlacementId(postId)
                .setConfig(zAdListener)
                .createVideoController(videoAd);
        LogTools.logDebug2(TAG, "loadAd: ");
        // Stored for timeout, no-ad and VIP-click reports, which read this field rather than an id
        // from the event.
        this.postId = postId;
        if (adCallBack != null) {
            adCallBack.onAdPreIng();
        }
    }

    /**
     * 获取播放器信息,记录播放器所在的页面
     */
    private void getPlayerInfo(PlayerContext playerContext) {
        if (playerContext == null) {
            return;
        }
        if (playerContext.getActivity() != null && playerContext.getActivity().getClass() != null) {
            // Recorded host page name, compared later with the top activity when the login screen
            // is destroyed.
            curActivitySimpleName = playerContext.getActivity().getClass().getSimpleName();
        }
    }


    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean bean) {
            // Result code 0 counts as success; VIP status is not checked here but on the next
            // account info change.
            if (bean != null && bean.getResultCode() == 0) {
                isLoginNeedRefresh = true;
            }
        }
    };

    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
            if (isLoginNeedRefresh) {
                // The flag is consumed by the first account change after a success, even if the
                // user turns out not to be VIP.
                isLoginNeedRefresh = false;
                if (AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {
                    if (adCallBack != null) {
                        adCallBack.buyVip();
                    }
                    // Stops the ad but keeps the controller and callback; only onDestroy releases
                    // them.
                    onStop();
                }
            }
        }
    };

    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errorCode, String userDesc) {
            if (errorCode == 0) {
                isLoginNeedRefresh = true;
            }
            // Set for every login result, success or error, so the TV page learns the dialog is
            // gone.
            isLoginActivityCloseInTvView = true;
        }

        @Override
        public void onCancel(LoginType loginType) {
            super.onCancel(loginType);
            isLoginActivityCloseInTvView = true;
        }

        @Override
        public void onLoginActivityClose() {
            super.onLoginActivityClose();
            isLoginActivityCloseInTvView = true;
        }

        @Override
        public void onLoginActivityDestroy() {
            super.onLoginActivityDestroy();
            // Without a top activity the method returns early, leaving the flag as earlier
            // callbacks set it.
            if (ActivityMonitor.getTopActivity() == null || ActivityMonitor.getTopActivity().getClass() == null) {
                return;
            }
            String simpleName = ActivityMonitor.getTopActivity().getClass().getSimpleName();
            boolean isTvLive = isTVLive();
            LogTools.logDebug2("TV_AD_LOAD_PROCESS", " 当前登录界面: " + simpleName + " 宿主界面: " + curActivitySimpleName + " 是否在电视直播中打开对话框: " + isTvLive);
            // The flag is cleared only when both names are non-empty and differ and the view is
            // not in TV live; on the host page or in TV live it stays true.
            if (!TextUtils.isEmpty(simpleName) && !TextUtils.isEmpty(curActivitySimpleName) && !simpleName.equals(curActivitySimpleName) && !isTvLive) {
                isLoginActivityCloseInTvView = false;
                LogTools.logDebug2("TV_AD_LOAD_PROCESS", "不是在当前电视页面关闭的登录对话框，isLoginActivityCloseInTvView= fasle");

            }
        }

        @Override
        public void onLogout(LoginType loginType, int errorCode) {
        }
    };

    /**
     * 取消注册监听
     */
    public void unRegisterListener() {
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        PayResultNotifier.getInstance().removeObserver(result);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
    }

    /**
     * 广告是否正在加载
     */
    public boolean isAdLoading() {
        // Without a controller, that is before the first showAd, the ad counts as not loading.
        if (ad == null) {
            return false;
        }
        return ad.isLoading();
    }

    /**
     * 广告是否已关闭
     */
    public boolean isAdHasDismiss() {
        if (ad == null) {
            return false;
        }
        // Without a controller, the ad counts as not dismissed.
        return ad.getState() == AbstractAdController.STATE_CLOSED;

    }

    /**
     * 获取广告登录界面,在电视直播界面是否关闭
     */
    public boolean isLoginActivityCloseInTvView() {
        // Read-once: returns true a single time, then false until a login callback sets the flag
        // again.
        if (isLoginActivityCloseInTvView) {
            isLoginActivityCloseInTvView = false;
            return true;
        }
        return false;
    }


    // 广告事件监听
    public AdEventListener zAdListener = new AdEventListener() {


        // 广告关闭事件
        @Override
        public void onADDismissed() {
            // Each event is posted through HandlerUtils, and the callback is checked when the
            // runnable runs, so events arriving after onDestroy are dropped.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (adCallBack == null) {
                        return;
                    }
                    adCallBack.loadVideo();
                }
            });
        }

        // 广告超时事件
        @Override
        public void onADTimeOut() {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (adCallBack == null) {
                        return;
                    }
                    adCallBack.loadTimeOut();
                    // Reports failure with the stored postId.
                    reportAdOnResult(false, postId);
                }
            });
        }

        // 广告加载成功事件
        @Override
        public void onADLoaded(String id) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (adCallBack == null) {
                        return;
                    }
                    adCallBack.onAdPlaying();
                    if (videoAd != null) {
                        // The VideoAd view is shown after the callback learns that the ad is
                        // playing.
                        videoAd.showAd();
                    }
                    // Success is reported with the id supplied by the loaded event.
                    reportAdOnResult(true, id);
                }
            });
        }

        // 广告加载失败事件
        @Override
        public void onNoAD() {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (adCallBack == null) {
                        return;
                    }
                    adCallBack.onNoAD();
                    reportAdOnResult(false, postId);
                }
            });
        }


        // 广告点击事件
        @Override
        public void onADClicked(CallbackBean callbackBean) {
            // 退出PIP
            PipControllerUtils.exitPip();
            // Picture-in-picture is exited before default handling and opening the clicked link.
            super.onADClicked(callbackBean);
            if (callbackBean != null) {
                // 点击广告, 打开对应链接
                ActionUtils.openUrl(getContext(), callbackBean.linkUrl);
            }
        }

        @Override
        public void onVipSkipClick() {
            // 上报广告 VIP 点击
            reportAdVipClick();
            // 点击VIP跳过
            Map<String, String> params = new HashMap<>();
            params.put("page_source", "ads");
            // Appends page_source=ads to the configured VIP action URL through SchemeRouter before
            // opening it.
            String url = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.getValue(), params);
            ActionUtils.openUrl(getContext(), url);
        }
    };


    /**
     * 上报广告结果
     */
    final void reportAdOnResult(boolean isSuccess, String adId) {
        // Ad fields are nested under udf_kv and common params are merged at top level; for
        // example, a failure produces ad_succeed 0 and the event type imp.
        Map<String, Object> ext = new HashMap<>();
        ext.put("eid", "tvcard_play");
        ext.put("ad_succeed", isSuccess ? 1 : 0);
        // Ad id as given by the caller: the stored postId on timeout or no ad, the event id on
        // load.
        ext.put("ad_id", adId);

        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", ext);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("imp", params);
    }

    /**
     * 上报广告 VIP 点击
     */
    final void reportAdVipClick() {
        Map<String, Object> ext = new HashMap<>();
        ext.put("eid", "ads_free");
        ext.put("vuid", KvConfig.userId.getValue());
        ext.put("ad_id", postId);
        // 构建 cur_pg, 其中包含 ref_pg
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getReportProvider().getPrePageId());
        curPg.put("ref_pg", refPg);
        // Page depth and current page id are turned into strings by concatenation with an empty
        // string.
        curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPg.put("pgid", "" + ReportCenter.getCurPageId());
        ext.put("cur_pg", curPg);
        // pid comes from the PlayerContext video info at the last showAd and may be null if none
        // was given.
        ext.put("pid", pid);
        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", ext);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        // Sent as a clck event, unlike the imp event used for load results.
        ReportCenter.getReportProvider().reportSimpleEvent("clck", params);
    }


    public void onResume() {
        if (ad != null) {
            ad.onResume();
        }
    }

    public void onPause() {
        if (ad != null) {
            ad.onPause();
        }
    }

    public void onStop() {
        if (ad != null) {
            // Stops playback only; the controller stays usable through onResume.
            ad.onStop();
        }
    }

    public void onDestroy() {
        if (ad != null) {
            // Stops, then destroys; the ad field itself is not cleared here but replaced by the
            // next showAd.
            ad.onStop();
            ad.onDestroy();
            LogTools.logDebug2(TAG, "onDestroy: ");
        }
        if (adCallBack != null) {
            adCallBack = null;
        }
        // Resets any pending refresh, so a payment or login from an earlier ad does not trigger
        // buyVip for the next one.
        isLoginNeedRefresh = false;
    }

    public void onAdKeyDown(int keyCode, KeyEvent event) {
        if (ad != null) {
            // Key events reach the ad only after showAd has created a controller.
            ad.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
