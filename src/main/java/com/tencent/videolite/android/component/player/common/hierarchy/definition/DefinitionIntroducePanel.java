/*
 * Drives a panel that offers the first supported definition flagged isHDRAudioVivid. The close
 * icon dismisses the overlay and resumes playback. The open button switches to that definition or,
 * for a VIP definition the user lacks, opens the purchase page and saves the definition in
 * definitionBean. The constructor binds three views and registers pay-result, login and
 * account-info listeners, which release() unregisters. A successful payment, or a successful login
 * followed by an account change showing VIP, calls buyVipSuccess to apply the saved definition.
 * Every method first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LiveCutRestartPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.account.AccountUserInfoObservable.AccountUserInfoObserver;
import login.callback.LoginCallback;
import app.route.SchemeRouter;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.pay.result.PayResultNotifier;
import app.pay.result.PayResultNotifier.PayResultObserver;

/**
 * 清晰度介绍面板
 */
public class DefinitionIntroducePanel extends BasePanel implements View.OnClickListener {

    public RelativeLayout rootView;
    public ImageView ivClose;
    public Button btnOpen;
    /**
     * Set only by the open button when it picks a VIP definition the user lacks. Until then it is
     * null, so buyVipSuccess does nothing.
     */
    public DefinitionBean definitionBean;
    /**
     * Raised by onLogin on result code 0 and cleared by the next account-info change. This ensures
     * only a change that follows a login triggers the VIP check.
     */
    public boolean isLoginNeedRefresh;
    public PayResultObserver result;
    public LoginCallback mLoginCallback;

    public AccountUserInfoObserver accountListener;

    public DefinitionIntroducePanel(PlayerContext context, int globalInParentLayerZorder, Layer host) {
        super(context, globalInParentLayerZorder, host);
        // A redirected constructor returns here, leaving the flag, listeners and views unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, globalInParentLayerZorder, host);
            return;
        }
        isLoginNeedRefresh = false;
        // Treats result code 0 as a successful purchase and ignores null or any other code. In the
        // foreground the definition switches at once. Otherwise the switch runs 600 ms later
        // without checking foreground again.
        result = new PayResultObserver() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6873, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DefinitionIntroducePanel.this);
                }
            }

            /** 支付结果回调 */
            @Override
            public void result(PayResultBean payResultBean) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6873, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, payResultBean);
                } else if (payResultBean != null && payResultBean.getResultCode() == 0) {
                    if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                        buyVipSuccess();
                    } else {
                        // Captured only so the delayed runnable's redirector receives the
                        // enclosing observer.
                        final PayResultObserver observer = this;
                        HandlerUtils.postDelayed(new Runnable() {
                            {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 1);
                                if (redirector != null) {
                                    redirector.redirect((short) 1, this, observer);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                } else {
                                    buyVipSuccess();
                                }
                            }
                        }, 600);
                    }
                }
            }
        };
        // Only onLogin with code 0 has local effect. onLogout just defers to its redirector.
        mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6874, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DefinitionIntroducePanel.this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int i, String s) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6874, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, loginType, Integer.valueOf(i), s);
                } else if (i == 0) {
                    isLoginNeedRefresh = true;
                }
            }

            @Override
            public void onLogout(LoginType loginType, int i) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6874, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, loginType, Integer.valueOf(i));
                }
            }
        };
        // Ignores account changes unless isLoginNeedRefresh is set. The flag is cleared before
        // posting, so further changes do not queue repeat checks.
        accountListener = new AccountUserInfoObserver() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6877, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DefinitionIntroducePanel.this);
                }
            }

            /**
             * 当用户信息发生改变时将会回调
             *
             * @param accountUserInfoWrapper 用户信息对象
             */
            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6877, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, accountUserInfoWrapper);
                } else if (isLoginNeedRefresh) {
                    isLoginNeedRefresh = false;
                    final AccountUserInfoObserver listener = this;
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6876, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, listener);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6876, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                            } else if (AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {
                                if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                                    buyVipSuccess();
                                } else {
                                    final Runnable refreshTask = this;
                                    HandlerUtils.postDelayed(new Runnable() {
                                        {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6875, (short) 1);
                                            if (redirector != null) {
                                                redirector.redirect((short) 1, this, refreshTask);
                                            }
                                        }

                                        @Override
                                        public void run() {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6875, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                            } else {
                                                buyVipSuccess();
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        }
                    });
                }
            }
        };
        // Views come from mPanelView, and the casts assume these layout ids map to RelativeLayout,
        // ImageView and Button.
        rootView = (RelativeLayout) mPanelView.findViewById(R.id.overlay_panel);
        ivClose = (ImageView) mPanelView.findViewById(R.id.iv_definition_close);
        btnOpen = (Button) mPanelView.findViewById(R.id.btn_definition_open);
        // The root matches neither id checked in onClick, so a tap on it only reaches
        // EventCollector.
        rootView.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnOpen.setOnClickListener(this);
        // 添加登录监听
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        // All three listeners are registered only after every listener object has been created
        // above.
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        PayResultNotifier.getInstance().addObserver(result);
    }

    /**
     * Builds purchase-page query parameters from the video kind, checking TV live first, then
     * live, then VOD. TV live gives item_type 8 with the pid, other live gives 2 with the pid, and
     * VOD gives 1 with the vid. For a VOD with vid "abc", the params are item_type=1, item_id=abc
     * and page_source=vod. These are appended to KvConfig.vipActionUrl through
     * SchemeRouter.appendParams.
     */
    private void buyVip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        Map<String, String> extraParams = new HashMap<>();
        if (videoInfo != null) {
            if (videoInfo.isTvLive()) {
                extraParams.put("item_type", "8");
                extraParams.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isLive()) {
                extraParams.put("item_type", "2");
                extraParams.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isVod()) {
                extraParams.put("item_type", "1");
                extraParams.put("item_id", videoInfo.getVid());
            }
        }
        // page_source is "vod" for every video kind, including live, and is added even when video
        // info is null.
        extraParams.put("page_source", "vod");
        String url = (String) KvConfig.vipActionUrl.getValue();
        url = SchemeRouter.appendParams(url, extraParams);
        ActionUtils.openUrl(mPlayerContext.getActivity(), url);
    }

    /**
     * Applies the definition saved by onClick. It is a no-op when the context, media API or saved
     * definition is missing, so stray pay or account callbacks change nothing.
     */
    final void buyVipSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else if (mPlayerContext != null && mPlayerContext.getMediaPlayerApi() != null && definitionBean != null) {
            mPlayerContext.getMediaPlayerApi().switchDefinition(definitionBean);
        }
    }

    /**
     * An exposure sends "imp" without a state, and a click sends "clck" with state 0 for close or
     * 1 for open. The eid toast_double_vivid sits in udf_kv alongside cur_pg. cur_pg holds the
     * previous page id under ref_pg, the page depth as a string and the current page id.
     */
    private void report(boolean isExposure, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, Boolean.valueOf(isExposure), Integer.valueOf(state));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        String eid = "toast_double_vivid";
        udfKv.put("eid", eid);
        if (!isExposure) {
            udfKv.put("state", state);
        }
        params.put("udf_kv", udfKv);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", PageIdProvider.getPageId());
        udfKv.put("cur_pg", curPg);
        // Common params are merged last, so a common key named udf_kv would replace the map built
        // above.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(isExposure ? "imp" : "clck", params, "");
    }

    /**
     * Resumes playback by content kind. TV live in seek-back state posts a
     * GetSeekBackPosSecRequestEvent with CONTINUOUS_PLAY, and otherwise restarts directly. Other
     * live streams post LiveCutRestartPlayEvent. Time-shift restarts only while pausing. Anything
     * else seeks to the stored current position, cast to int. The non-live branches need non-null
     * video info, which both callers check before calling.
     */
    private void restartPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else if (mPlayerContext.isLive()) {
            if (mPlayerContext.isTvLive()) {
                if (mPlayerContext.isSeekBackStatus()) {
                    mPlayerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else {
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
            } else {
                mPlayerContext.getGlobalEventBus().post(new LiveCutRestartPlayEvent());
            }
        } else if (mPlayerContext.getVideoInfo().isTimeShift()) {
            if (mPlayerContext.getMediaPlayerApi().isPausing()) {
                mPlayerContext.getMediaPlayerApi().restartPlay();
            }
        } else {
            mPlayerContext.getMediaPlayerApi().seekTo((int) mPlayerContext.getVideoInfo().getCurrentPosition());
        }
    }

    /** 隐藏 */
    @Override
    public void hide() {
        // Only delegates to BasePanel when no redirector is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        } else {
            super.hide();
        }
    }

    /** 重置 */
    @Override
    public void reset() {
        // Only delegates to BasePanel when no redirector is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        } else {
            super.reset();
        }
    }

    /** 销毁 */
    @Override
    public void release() {
        // Removes the three listeners the constructor registered before the base release runs.
        // Without this, their callbacks could still fire on the released panel.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        PayResultNotifier.getInstance().removeObserver(result);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        super.release();
    }

    /** 显示 */
    @Override
    public void show() {
        // Each call reports one exposure event before the base panel becomes visible.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        report(true, 0);
        super.show();
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6878, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // Close reports state 0, hides this overlay and posts MainControllerVisibilityEvent(2). It
        // then resumes playback only when video info exists.
        if (v.getId() == R.id.iv_definition_close) {
            report(false, 0);
            mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION_INTRODUCE, false));
            mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
            if (mPlayerContext.getVideoInfo() != null) {
                restartPlay();
            }
        } else if (v.getId() == R.id.btn_definition_open) {
            // Open reports state 1 and hides both the introduction and the definition overlays
            // before any switch. If no definition qualifies, hiding is the only effect.
            if (mPlayerContext != null) {
                report(false, 1);
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION_INTRODUCE, false));
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, false));
                //添加切换清晰度
                if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getSupportedDefinitions() != null) {
                    // Scans supported definitions in list order. The break below stops after the
                    // first one flagged isHDRAudioVivid, so later flagged entries are never used.
                    for (int i = 0; i < mPlayerContext.getVideoInfo().getSupportedDefinitions().size(); i++) {
                        if (mPlayerContext.getVideoInfo().getSupportedDefinitions().get(i).isHDRAudioVivid()) {
                            // Compares fn values with the current definition. A match means the
                            // definition is already playing, so playback simply restarts.
                            if (!mPlayerContext.getVideoInfo().getSupportedDefinitions().get(i).getFn().equals(mPlayerContext.getVideoInfo().getCurrentDefinition().getFn())) {
                                //单片购买
                                if (mPlayerContext.getVideoInfo().getCheckVidInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().isSingleTypeVideo()) {
                                    // For single-purchase videos, a true check result allows the
                                    // switch, and otherwise a toast asks the user to buy.
                                    if (mPlayerContext.getVideoInfo().getCheckVidInfo().isResult()) {
                                        mPlayerContext.getMediaPlayerApi().switchDefinition(mPlayerContext.getVideoInfo().getSupportedDefinitions().get(i));
                                    } else {
                                        ToastHelper.showLongToastRes(mPlayerContext.getContext(), R.string.buy_single_vip_toast);
                                    }
                                } else {
                                    // A VIP definition for a non-VIP user is saved in
                                    // definitionBean and the purchase page opens. The switch then
                                    // happens later through the pay or account listeners calling
                                    // buyVipSuccess.
                                    if (mPlayerContext.getVideoInfo().getSupportedDefinitions().get(i).isVip() && !AccountManager.getInstance().isVip()) {
                                        definitionBean = mPlayerContext.getVideoInfo().getSupportedDefinitions().get(i);
                                        mPlayerContext.setHandleLogin(true);
                                        buyVip();
                                    } else {
                                        // Non-VIP definitions, or VIP users, switch immediately
                                        // with no purchase step.
                                        mPlayerContext.getMediaPlayerApi().switchDefinition(mPlayerContext.getVideoInfo().getSupportedDefinitions().get(i));
                                    }
                                }
                            } else {
                                restartPlay();
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Reached by every click that was not redirected, including taps on rootView and on either
        // control.
        EventCollector.getInstance().onViewClicked(v);
    }
}
