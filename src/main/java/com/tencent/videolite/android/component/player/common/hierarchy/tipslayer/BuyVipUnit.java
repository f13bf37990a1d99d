/*
 * Shows a tip bar along the bottom of the player that invites the user to buy a membership, buy a
 * single item or log in, and handles taps on it by opening a pay dialog, a login dialog or a
 * configured URL. Player event-bus events decide where the bar sits and when its text is
 * recomputed through updateTipMessage. The constructor registers login, account-info and
 * pay-result observers, and release removes them. A successful login only sets isLoginNeedRefresh;
 * the next account-info change consumes that flag and then hides the bar, reloads the video or
 * switches definition. The flags isNeedLoad, isNeedUpdateDefinition and
 * isNeedShowBuySinglePointToast carry what happened in a tap or payment into those later
 * callbacks.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestRotationEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.ui.util.TimeUtils;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.pay.result.PayResultNotifier;
import app.pay.ui.PayManager;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import portrait.player.PortraitPlayerHelper;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 播放器的vip付费提示浮层
 */
public class BuyVipUnit extends BaseUnit {

    /**
     * True once the main controller is shown (or audio is playing), false after it is hidden or a
     * rotation is requested. onPlayerScreenStyleChangedEvent reads it to lift the bar above the
     * controller in landscape.
     */
    public boolean isMainShow = false;
    /**
     * Set by mLoginCallback when a login returns code 0. accountListener reads it and clears it,
     * so it handles one account change per login. hide and release also clear it, which drops a
     * refresh that is still pending.
     */
    public boolean isLoginNeedRefresh = false;
    /**
     * Delay in milliseconds before one-time tips hide themselves: 10 * 1000 = 10000 ms, ten
     * seconds.
     */
    public long showTime = 10 * 1000;
    /**
     * Set on every tap with video info present, so accountListener still acts after a login even
     * if the bar has become GONE meanwhile. It is cleared once that refresh passes its visibility
     * check.
     */
    public boolean isNeedLoad = false;
    /**
     * Set only when the tap came from the higher-definition prompt on a non-VIP video. If the user
     * is then a member, accountListener switches to a VIP definition instead of reloading the
     * video.
     */
    public boolean isNeedUpdateDefinition = false;
    /**
     * Set by a successful pay result and cleared on each tap. updateTipMessage shows the
     * purchase-success text only while it is set, then clears it.
     */
    public boolean isNeedShowBuySinglePointToast = false;

    public static final int LOGIN_NO_VIP = 1;
    public static final int UN_LOGIN_NO_VIP = 2;
    public View vipTipView;
    public TextView vipTipFirst, vipTipSecond;
    public int type;

    /**
     * Each registration here keeps this unit referenced by a shared notifier or the event bus
     * until release() undoes it.
     */
    public BuyVipUnit(@NonNull PlayerContext playerContext, int... resIds) {
        super(playerContext, resIds);
        getEventBus().register(this);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        PayResultNotifier.getInstance().addObserver(result);
    }

    /**
     * resIds[0] must be the id of the tip's root view in the panel. The layout must contain
     * vip_tip_first and vip_tip_second, because setTextInfo and updateTipMessage write to them.
     */
    @Override
    public void initView(Panel panel, int... resIds) {
        vipTipView = panel.getUnitView(resIds[0]);
        vipTipFirst = vipTipView.findViewById(R.id.vip_tip_first);
        vipTipSecond = vipTipView.findViewById(R.id.vip_tip_second);
        initClick();
    }

    private void initClick() {
        // The branches run in order: a definition prompt (which can combine with either later
        // branch), then a single-item purchase, then login for a VIP video, and finally opening
        // the configured membership URL.
        vipTipView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                            // Marks that a tap happened, so a login started from here refreshes
                            // the player even if the bar is no longer visible.
                            isNeedLoad = true;
                            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                            // Both flags are reset on each tap so that a choice from an earlier
                            // tap does not leak into this one.
                            isNeedUpdateDefinition = false;
                            isNeedShowBuySinglePointToast = false;
                            // Higher-definition prompt on a non-VIP video: the bar is hidden and
                            // isNeedUpdateDefinition is recorded. Execution then falls through to
                            // the branches below, which usually open the membership URL.
                            if (!videoInfo.isVipVideo() && (videoInfo.isShowVipBottomPop() == 1 || videoInfo.isShowVipBottomPop() == 2)) {
                                reportFHDRights("fhd_rights", "clck");
                                UIHelper.setViewVisibility(vipTipView, View.GONE);
                                isNeedUpdateDefinition = true;
                            }
                            // isSinglePointVipVideo guarantees that check info is non-null here.
                            // The purchase path is taken only when that info reports the user as
                            // logged in; otherwise a VIP video goes to login or the URL.
                            if (isSinglePointVipVideo() && videoInfo.getCheckVidInfo().isIs_login()) {
                                // In landscape full screen a back event is posted first, so the
                                // pay dialog opens after leaving full screen.
                                if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null &&
                                        mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                                    //横屏时先退出全屏
                                    if (KvConfig.scratchFlag) {
                                        // The scratchFlag config value chooses which
                                        // BackClickEvent constructor is used.
                                        getEventBus().post(new BackClickEvent(true));
                                    } else {
                                        getEventBus().post(new BackClickEvent());
                                    }
                                }
                                // Only the first product is offered. With a null or empty product
                                // list no dialog opens, but the click is still reported.
                                if (videoInfo.getCheckVidInfo() != null && videoInfo.getCheckVidInfo().getProducts() != null && videoInfo.getCheckVidInfo().getProducts().size() > 0) {
                                    CheckVidInfo.SingleProduct singleProduct = videoInfo.getCheckVidInfo().getProducts().get(0);
                                    // The activity must be a FragmentActivity, or the cast throws
                                    // ClassCastException.
                                    PayManager.create().showSinglePayDialog((FragmentActivity) mPlayerContext.getActivity(), new SinglePayData(singleProduct.getProduct_id(), singleProduct.getItem_type(), singleProduct.getItem_id()));
                                }
                                reportVip("pay_view", "clck");
                            } else if (videoInfo.isVipVideo() && !videoInfo.isLogin()) {
                                // The result callback passed below does nothing. The player
                                // refresh after login arrives through mLoginCallback and then
                                // accountListener.
                                mPlayerContext.setHandleLogin(true);
                                LoginResultCallback loginCallback = new LoginResultCallback() {

                                    @Override
                                    public void onSuccess(LoginType currentType) {

                                    }
                                };
                                LoginServer.getInstance()
                                        .login(mPlayerContext.getActivity(),
                                                "",
                                                0,
                                                LoginPageType.LOGIN_DIALOG,
                                                loginCallback);
                                reportVip("vip", "clck");
                            } else {
                                // item_type and item_id depend on the video kind: TV live gives 8
                                // with the pid, live gives 2 with the pid, VOD gives 1 with the
                                // vid. If no kind matches, only page_source is sent. For example,
                                // a VOD with vid v1 appends item_type=1, item_id=v1 and
                                // page_source=vod to the configured URL.
                                Map<String, String> params = new HashMap<>();
                                //按视频类型填充item参数
                                if (videoInfo.isTvLive()) {
                                    params.put("item_type", "8");
                                    params.put("item_id", videoInfo.getPid());
                                } else if (videoInfo.isLive()) {
                                    params.put("item_type", "2");
                                    params.put("item_id", videoInfo.getPid());
                                } else if (videoInfo.isVod()) {
                                    params.put("item_type", "1");
                                    params.put("item_id", videoInfo.getVid());
                                }
                                params.put("page_source", "vod");

                                String url = KvConfig.vipActionUrl.get();
                                url = SchemeRouter.appendParams(url, params);

                                ActionUtils.openUrl(mPlayerContext.getActivity(), url);
                                reportVip("vip", "clck");
                            }
                        }
                        // Every tap is passed to the collector, including taps when the context or
                        // video info is null.
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
    }

    /**
     * Used so that, while audio is playing, any controller visibility event is treated as
     * "controller shown".
     */
    private boolean isAudio() {
        return mPlayerContext != null
                && mPlayerContext.getPlayerInfo() != null
                && mPlayerContext.getPlayerInfo().isAudioPlaying();
    }

    /**
     * Puts the bar back at its default spot: 28dp high, bottom-left, with 16dp margins and no
     * full-screen padding.
     */
    @Override
    public void hide() {
        super.hide();
        isLoginNeedRefresh = false;
        if (vipTipView != null) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUIUtils.dip2px(28));
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = AppUtils.dip2px(16);
            layoutParams.leftMargin = AppUIUtils.dip2px(16);
            vipTipView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void reset() {

    }

    /**
     * Undoes each registration made in the constructor before the base release runs, so the
     * notifiers stop calling into this unit.
     */
    @Override
    public void release() {
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        PayResultNotifier.getInstance().removeObserver(result);
        getEventBus().unregister(this);
        isLoginNeedRefresh = false;
        super.release();
    }

    /**
     * 是否为单点付费视频
     */
    final boolean isSinglePointVipVideo() {
        // Returns false whenever the context, video info or check info is null.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo() != null) {
            CheckVidInfo checkVidInfo = mPlayerContext.getVideoInfo().getCheckVidInfo();
            // Calling equals on the literal means a null pay type gives false instead of throwing.
            // Only these two literal codes count as single-item purchase videos.
            if ("1465".equals(checkVidInfo.getPay_type())
                    || "1464".equals(checkVidInfo.getPay_type())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Any of the three conditions counts as "controller shown". needHide is checked only when
        // none of them holds.
        if (event.needKeepShow() || event.needShow() || isAudio()) {
            isMainShow = true;
            // The layout change is posted rather than applied directly, so it runs after the
            // current event has been handled.
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            LayoutParams layoutParams =
                                    new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUIUtils.dip2px(28));
                            layoutParams.gravity = Gravity.BOTTOM;
                            // Bottom margin rules: live in landscape full screen uses 124dp for TV
                            // live and 80dp for other live. The next condition uses 16dp, and
                            // everything else uses 56dp.
                            if (mPlayerContext.isLive()
                                    && mPlayerContext.getPlayerInfo() != null
                                    && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                                if (mPlayerContext.isTvLive()) {
                                    layoutParams.bottomMargin = AppUtils.dip2px(124);
                                } else {
                                    layoutParams.bottomMargin = AppUtils.dip2px(80);
                                }
                            } else if (mPlayerContext.isLive()
                                    && mPlayerContext.getPlayerStyle() != null
                                    && mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                                    || mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO &&
                                    mPlayerContext.getPlayerInfo().getSmoothPageEnvType() != SmoothPageEnvType.Detail &&
                                    mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW && AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
                                // Because && binds tighter than ||, this is reached for
                                // portrait-live style, or for a feed video outside the detail page
                                // in portrait small window with new autoplay.
                                layoutParams.bottomMargin = AppUtils.dip2px(16);
                            } else {
                                layoutParams.bottomMargin = AppUtils.dip2px(56);
                            }
                            // In landscape the full-screen padding is added to 16dp. For example,
                            // a padding of 40px gives 40px plus dip2px(16).
                            layoutParams.leftMargin =
                                    (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? PlayerScreenUtils.getFullScreenPadding() : 0)
                                            + AppUIUtils.dip2px(16);
                            vipTipView.setLayoutParams(layoutParams);
                        }
                    });
        } else if (event.needHide()) {
            // The move back down waits 200 ms. The null check covers a view that initView never
            // set.
            isMainShow = false;
            HandlerUtils.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (vipTipView != null) {
                                LayoutParams layoutParams =
                                        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUIUtils.dip2px(28));
                                layoutParams.gravity = Gravity.BOTTOM;
                                layoutParams.bottomMargin = AppUtils.dip2px(16);
                                layoutParams.leftMargin =
                                        (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? PlayerScreenUtils.getFullScreenPadding() : 0)
                                                + AppUIUtils.dip2px(16);
                                vipTipView.setLayoutParams(layoutParams);
                            }
                        }
                    },
                    200L);
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // This reads the player's current screen style rather than the event's new style. Portrait
        // large window or a showing VIP layer hides the bar and skips any re-layout.
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW || mPlayerContext.isVipLayer()) {
            UIHelper.setViewVisibility(vipTipView, View.GONE);
            return;
        }
        // Portrait small window uses the default 16dp position with no full-screen padding.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUIUtils.dip2px(28));
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = AppUtils.dip2px(16);
            layoutParams.leftMargin = AppUIUtils.dip2px(16);
            vipTipView.setLayoutParams(layoutParams);
        } else if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            // Refreshes the text with an immediate impression report. The margin then depends on
            // isMainShow: it is lifted for a shown controller and 16dp otherwise.
            updateTipMessage(false);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUIUtils.dip2px(28));
            layoutParams.gravity = Gravity.BOTTOM;
            if (isMainShow) {
                if (mPlayerContext.isLive() && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                    if (mPlayerContext.isTvLive()) {
                        layoutParams.bottomMargin = AppUtils.dip2px(124);
                    } else {
                        layoutParams.bottomMargin = AppUtils.dip2px(80);
                    }
                } else if (mPlayerContext.isLive() && mPlayerContext.getPlayerStyle() != null && mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO) {
                    layoutParams.bottomMargin = AppUtils.dip2px(16);
                } else {
                    layoutParams.bottomMargin = AppUtils.dip2px(56);
                }
            } else {
                layoutParams.bottomMargin = AppUtils.dip2px(16);
            }
            // Landscape always adds the full-screen padding to the left margin.
            layoutParams.leftMargin =
                    PlayerScreenUtils.getFullScreenPadding() + AppUIUtils.dip2px(16);
            vipTipView.setLayoutParams(layoutParams);
        }
    }

    @Subscribe
    public void onRequestRotationEvent(RequestRotationEvent event) {
        // Cleared so that the landscape layout after rotation starts in the low position until a
        // controller event says otherwise.
        isMainShow = false;
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Loading hides the bar and playing refreshes its text. Pausing states keep the current
        // bar, and every other state hides it.
        if (event.getPlayerState() == PlayerState.LOADING_VIDEO) {
            UIHelper.setViewVisibility(vipTipView, View.GONE);
        } else if (event.getPlayerState() == PlayerState.PLAYING) {
            updateTipMessage(false);
        } else if (!PlayerState.isPausingState(event.getPlayerState())) {
            UIHelper.setViewVisibility(vipTipView, View.GONE);
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent loadVideoEvent) {

    }

    /**
     * 登录成功后标记需要刷新
     */
    public LoginCallback mLoginCallback =
            new LoginCallback() {
                @Override
                public void onLogin(LoginType currentType, int code, String errMsg) {
                    // Only code 0 counts as success. Failed logins and logouts leave the flag
                    // unchanged.
                    if (code == 0) {
                        isLoginNeedRefresh = true;
                    }
                }

                @Override
                public void onLogout(LoginType currentType, int code) {
                }
            };

    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper userInfo) {
            // Acts only on the first account change after a successful login.
            if (isLoginNeedRefresh) {
                isLoginNeedRefresh = false;
                // The refresh proceeds when the bar exists and was tapped or is still showing. It
                // also proceeds in portrait large window when there is no video info or the video
                // is not VIP.
                if ((vipTipView != null && (isNeedLoad || vipTipView.getVisibility() != View.GONE)) ||
                        (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW &&
                                (mPlayerContext.getVideoInfo() == null || !mPlayerContext.getVideoInfo().isVipVideo()))) {
                    isNeedLoad = false;
                    if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                        // Member: the bar is hidden. If a definition switch is pending and
                        // definitions exist, the list is scanned backwards for a VIP entry;
                        // otherwise the video reloads. Nothing reloads while a VIP layer is shown.
                        if (AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {
                            UIHelper.setViewVisibility(vipTipView, View.GONE);
                            if (mPlayerContext.getMediaPlayerApi() != null && mPlayerContext.getPlayerInfo() != null &&
                                    !mPlayerContext.isVipLayer()) {
                                if (isNeedUpdateDefinition && !Utils.isEmpty(videoInfo.getSupportedDefinitions())) {
                                    isNeedUpdateDefinition = false;
                                    //切换到列表中最靠后的vip清晰度
                                    List<DefinitionBean> tempList = mPlayerContext.getVideoInfo().getSupportedDefinitions();
                                    DefinitionBean temp;
                                    // Picks the VIP definition nearest the end of the list. For
                                    // [sd, hd, fhd(vip), 4k(vip)] it checks index 3 first and
                                    // switches to 4k. If no entry is VIP, the loop ends with no
                                    // switch and no reload.
                                    for (int i = tempList.size() - 1; i >= 0; i--) {
                                        temp = tempList.get(i);
                                        if (temp.isVip()) {
                                            mPlayerContext.getMediaPlayerApi().switchDefinition(tempList.get(i), true);
                                            // Returning stops the scan at the first match from the
                                            // end.
                                            return;
                                        }
                                    }
                                } else {
                                    loadVideo();
                                }
                            }
                        } else if (mPlayerContext.getPlayerInfo() != null) {
                            //登录状态
                            videoInfo.setLogin(true);
                            //单点付费视频重新加载
                            if (isSinglePointVipVideo() && mPlayerContext.getMediaPlayerApi() != null && mPlayerContext.getPlayerInfo() != null &&
                                    !mPlayerContext.isVipLayer()) {
                                // Single-item videos reload so that the server re-checks purchase
                                // rights for the logged-in user.
                                loadVideo();
                                return;
                            }
                            // When not playing, the bar is hidden. When playing, the text is
                            // rebuilt and the single-item impression is delayed by 300 ms.
                            if (mPlayerContext.getPlayerInfo().getState() != PlayerState.PLAYING) {
                                UIHelper.setViewVisibility(vipTipView, View.GONE);
                            } else {
                                updateTipMessage(true);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 支付结果监听，支付成功后重新加载点播视频
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean resultBean) {
            // Result code 0 counts as a successful payment. The success-text flag is set even when
            // no reload happens below.
            if (resultBean != null && resultBean.getResultCode() == 0) {
                isNeedShowBuySinglePointToast = true;
                // Only VOD videos reload, and only when no VIP layer is shown and the player API
                // and info exist.
                if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getMediaPlayerApi() != null && mPlayerContext.getPlayerInfo() != null &&
                        !mPlayerContext.isVipLayer() && mPlayerContext.getVideoInfo().isVod()) {
                    loadVideo();
                }
            }
        }

    };

    private void loadVideo() {
        // Callers check that the media player API is non-null. This method dereferences it without
        // a check.
        mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
        // Portrait video restores the speed ratio after reloading. Outside landscape full screen
        // it also restores loopback, and it starts fragment play only while the player is active.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(mPlayerContext.getPlayerInfo().getSpeedPlayRatio());
            //非横屏全屏时
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
                mPlayerContext.getMediaPlayerApi().setLoopback(mPlayerContext.isLoopback(), 0, -1);
                if (mPlayerContext.getPlayerInfo().isActive()) {
                    PortraitPlayerHelper.startFragmentPlay(mPlayerContext);
                }
            }
        }
    }

    final void reportFHDRights(String eid, String mtaEvent) {
        // Nothing is reported without a context.
        if (mPlayerContext == null) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        PlayerInfo playerInfo = mPlayerContext.getPlayerInfo();
        if (playerInfo != null) {
            // is_fullscr is 0 only in portrait small window; every other style, including portrait
            // large window, reports 1.
            params.put("is_fullscr", mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW ?
                    0 : 1);
        }
        // location is "playontv" while casting, otherwise an empty string.
        params.put("location", mPlayerContext.isCasting() ? "playontv" : "");
        params.put("owner_id", AccountManager.getInstance().getInnerId());
        if (mPlayerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo.isTvLive()) {
                // hasSeekBack uses 1 for yes and 2 for no. For live it is yes when the progress
                // bar is on or the live status value is 5.
                params.put("hasSeekBack", mPlayerContext.isSeekBackStatus() ? 1 : 2);
                params.put("column_id", videoInfo.getStreamId());
                params.put("item_id", videoInfo.getPid());
                params.put("item_type", "2");
            } else if (videoInfo.isLive()) {
                params.put("hasSeekBack", (mPlayerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5) ? 1 : 2);
                params.put("pid", videoInfo.getPid());
                params.put("stream_id", videoInfo.getStreamId());
                params.put("item_id", videoInfo.getPid());
                params.put("item_type", "2");
            } else {
                params.put("item_id", videoInfo.getVid());
                params.put("item_type", "1");
            }
        }


        // The same params map is stored here, so cur_pg, which is added to params below, ends up
        // nested inside udf_kv. The common params are merged at the top level of event.
        event.put("udf_kv", params);

        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        // pg_stp is sent as a string by concatenating the page depth with an empty string.
        curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPg.put("pgid", ReportCenter.getCurPageId());
        params.put("cur_pg", curPg);
        event.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(mtaEvent, event, "");
    }

    final void reportVip(String state, String mtaEvent) {
        // Because && binds tighter than ||, impressions are sent only while the bar is VISIBLE,
        // and clicks are always sent. Any other mtaEvent sends nothing.
        if (vipTipView.getVisibility() == View.VISIBLE && "imp".equals(mtaEvent)
                || "clck".equals(mtaEvent)) {
            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                //上报唯一包含的参数
                Map<String, Object> params = new HashMap<>();
                params.put("pgid", ReportCenter.getCurPageId());
                // An empty or null pid marks on-demand content, reported by vid and cid. Otherwise
                // the content is reported by pid and stream id as chid.
                if (TextUtils.isEmpty(mPlayerContext.getVideoInfo().getPid())) {
                    params.put("vid", mPlayerContext.getVideoInfo().getVid());
                    params.put("cid", mPlayerContext.getVideoInfo().getCid());
                } else {
                    params.put("pid", mPlayerContext.getVideoInfo().getPid());
                    params.put("chid", mPlayerContext.getVideoInfo().getStreamId());
                }
                params.put("state", state);
                // vuid falls back to an empty string when no account manager instance exists.
                params.put("vuid", AccountManager.getInstance() != null ? AccountManager.getInstance().getInnerId() : "");
                //上报格式
                Map<String, Object> event = new HashMap<>();
                Map<String, Object> reportInfo = new HashMap<>();
                reportInfo.put("eid", "trial_playing");
                reportInfo.putAll(params);
                //上报公共预留字段
                Map<String, Object> curPg = new HashMap<>();
                Map<String, Object> refPg = new HashMap<>();
                refPg.put("pgid", ReportCenter.getPrePageId());
                curPg.put("ref_pg", refPg);
                curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
                // The cur_pg pgid here comes from PageIdProvider, while ref_pg still comes from
                // ReportCenter.
                curPg.put("pgid", "" + PageIdProvider.getPageId());
                reportInfo.put("cur_pg", curPg);
                event.put("udf_kv", reportInfo);
                event.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(mtaEvent, event, "");
            }
        }
    }

    private void setTextInfo(VideoInfo videoInfo, String firstText, String secondText) {
        // Both text views must exist; otherwise nothing changes, including visibility.
        if (vipTipFirst != null && vipTipSecond != null) {
            UIHelper.setViewVisibility(vipTipView, View.VISIBLE);
            // With no pre-play time, firstText is shown unchanged. Otherwise it is prefixed with
            // the formatted trial duration and a full-width comma. Single-item videos use the 试听
            // or 试看 prefix, other videos use 可试听 or 可试看, and audio playback picks the listening
            // form.
            if (videoInfo.getPrePlayTime() == 0) {
                vipTipFirst.setText(firstText);
            } else if (isSinglePointVipVideo()) {
                if (mPlayerContext.getPlayerInfo().isAudioPlaying()) {
                    vipTipFirst.setText("试听" + TimeUtils.formatDurationText(videoInfo.getPrePlayTime()) + "，" + firstText);
                } else {
                    vipTipFirst.setText("试看" + TimeUtils.formatDurationText(videoInfo.getPrePlayTime()) + "，" + firstText);
                }
            } else {
                if (mPlayerContext.getPlayerInfo().isAudioPlaying()) {
                    vipTipFirst.setText("可试听" + TimeUtils.formatDurationText(videoInfo.getPrePlayTime()) + "，" + firstText);
                } else {
                    vipTipFirst.setText("可试看" + TimeUtils.formatDurationText(videoInfo.getPrePlayTime()) + "，" + firstText);
                }
            }
            // The second line is always replaced, even when firstText was used without a prefix.
            vipTipSecond.setText(secondText);
        }
    }

    /**
     * 竖屏大窗或vip浮层展示时隐藏，否则按视频类型更新提示
     */
    private void updateTipMessage(boolean isNeedReport) {
        // isNeedReport only delays the single-item impression by 300 ms; every other branch
        // reports at once. The cases are checked in order: single-item purchase, VIP video,
        // higher-definition prompt, and otherwise hide.
        if (mPlayerContext == null) {
            return;
        }
        // This uses getPlayerInfo without a null check, so callers need player info present.
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW || mPlayerContext.isVipLayer()) {
            UIHelper.setViewVisibility(vipTipView, View.GONE);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            if (isSinglePointVipVideo()) {
                CheckVidInfo checkVidInfo = videoInfo.getCheckVidInfo();
                // The user is logged in according to the check info. Logged-out users always get
                // the purchase prompt.
                if (checkVidInfo.isIs_login()) {
                    //该标记在支付成功回调时设置，仅在刚支付完成时提示
                    if (isNeedShowBuySinglePointToast) {
                        isNeedShowBuySinglePointToast = false;
                        // The success text shows only if the check reports rights, time left
                        // greater than zero, and a VOD. It hides itself after showTime. Otherwise
                        // the purchase prompt is shown.
                        if (checkVidInfo.isResult() && checkVidInfo.getLeft_duration() > 0 && mPlayerContext.isVod()) {
                            UIHelper.setViewVisibility(vipTipView, View.VISIBLE);
                            vipTipFirst.setText("购买成功，请在" + TimeUtils.formatDurationMinutes(checkVidInfo.getLeft_duration()) + "内观看");
                            vipTipSecond.setText("");
                            HandlerUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UIHelper.setViewVisibility(vipTipView, View.GONE);
                                }
                            }, showTime);
                        } else {
                            setTextInfo(videoInfo, "完整版需", " 付费购买");
                        }
                    } else {
                        // With no recent payment, the bar shows the purchase prompt when there are
                        // no rights and hides when rights exist.
                        if (!checkVidInfo.isResult()) {
                            setTextInfo(videoInfo, "完整版需", " 付费购买");
                        } else {
                            UIHelper.setViewVisibility(vipTipView, View.GONE);
                        }
                    }
                } else {
                    setTextInfo(videoInfo, "完整版需", " 付费购买");
                }
                // An impression is reported for every single-item refresh. reportVip drops it if
                // the bar is not VISIBLE when it runs.
                if (isNeedReport) {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reportVip("pay_view", "imp");
                        }
                    }, 300);
                } else {
                    reportVip("pay_view", "imp");
                }
            } else if (videoInfo.isVipVideo()) {
                // A logged-in member sees no bar. A logged-in non-member sees only the second
                // line, worded for listening or watching depending on audio playback.
                if (videoInfo.isLogin()) {
                    if (videoInfo.isVip()) {
                        UIHelper.setViewVisibility(vipTipView, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(vipTipView, View.VISIBLE);
                        setTextInfo(videoInfo, "", mPlayerContext.getPlayerInfo().isAudioPlaying() ? "开通会员听完整版" : "开通会员看完整版");
                    }
                } else {
                    // The video's login flag says logged out. If the login server already reports
                    // a login, a refresh is requested so the video state can catch up.
                    setTextInfo(videoInfo, "已是会员？", "登录观看");
                    if (LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().refresh();
                    }
                }
                reportVip("vip", "imp");
            } else if (videoInfo.isShowVipBottomPop() == 1 || videoInfo.isShowVipBottomPop() == 2) {
                // Value 1 shows the prompt once per content key. The keys shown so far are
                // persisted in config.
                if (videoInfo.isShowVipBottomPop() == 1) {
                    ArrayList<String> tempArray = KvConfig.normalUserPlayVipVideo.get();
                    String cid;
                    // Live and TV live are keyed by pid, everything else by cid. For example, if
                    // "c1" is not yet in the list, the tip is shown and "c1" is stored, so the
                    // next playback of c1 shows nothing.
                    if (mPlayerContext.isLive() || mPlayerContext.isTvLive()) {
                        cid = videoInfo.getPid();
                    } else {
                        cid = videoInfo.getCid();
                    }
                    // When the key is already stored, the bar's visibility is left as it is.
                    if (!tempArray.contains(cid)) {
                        reportFHDRights("fhd_rights", "imp");
                        tempArray.add(cid);
                        KvConfig.normalUserPlayVipVideo.set(tempArray);
                        UIHelper.setViewVisibility(vipTipView, View.VISIBLE);
                        vipTipFirst.setText(mPlayerContext.getPlayerInfo().isAudioPlaying() ? "享受更高播放清晰度？" : "享受更高播放清晰度？");
                        vipTipSecond.setText("立即开通会员");
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.setViewVisibility(vipTipView, View.GONE);
                            }
                        }, showTime);
                    }
                } else if (videoInfo.isShowVipBottomPop() == 2) {
                    // Value 2 uses one global persisted flag, so this prompt is shown at most once
                    // overall rather than once per video.
                    Boolean hasShown = KvConfig.normalUserPlayVipVideoLower.get();
                    if (!hasShown) {
                        reportFHDRights("fhd_rights", "imp");
                        KvConfig.normalUserPlayVipVideoLower.set(true);
                        UIHelper.setViewVisibility(vipTipView, View.VISIBLE);
                        vipTipFirst.setText(mPlayerContext.getPlayerInfo().isAudioPlaying() ? "享受更高播放清晰度？" : "享受更高播放清晰度？");
                        vipTipSecond.setText("立即开通会员");
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.setViewVisibility(vipTipView, View.GONE);
                            }
                        }, showTime);
                    }
                }
            } else {
                UIHelper.setViewVisibility(vipTipView, View.GONE);
            }
        } else {
            // No video info means no tip.
            UIHelper.setViewVisibility(vipTipView, View.GONE);
        }
    }

    public boolean isVipShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both return false, as does a view
        // that was never set.
        return vipTipView != null && vipTipView.getVisibility() == View.VISIBLE;
    }

}
