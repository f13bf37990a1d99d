/*
 * Player panel shown when content needs a VIP membership or a single-point purchase. show() loads
 * a blurred poster background, picks either the membership button or one or two product buttons
 * from the video's CheckVidInfo, places the login entry and sends impression reports. Clicks lead
 * to the membership URL, the single-pay dialog or the login dialog, each with a click report built
 * by report(). The constructor registers the panel with the player event bus, PayResultNotifier,
 * LoginServer and AccountUserInfoObservable, and release() undoes all four. A successful payment,
 * or a login followed by an account-info change through VipPanel$10, ends in buyVipSuccess, which
 * restarts the video at its trial point or posts GetVipSuccessEvent.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.viplayer;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissVipLayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVipSuccessEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.VipPanelView;
import com.tencent.videolite.android.component.player.common.ui.util.ConditionJudgeHelper;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.loginimpl.SelectLoginManager;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.result.PayResultNotifier;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.ai.digest.markdown.PageIdProvider;
import app.pay.ui.PayManager;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.Subscribe;

public class VipPanel extends BasePanel {

    public VipPanelView mVipPanelView;
    public TextView tvBuyVip;
    public LinearLayout llBuySinglePoint;
    public LinearLayout llBuySinglePointLeft;
    public TextView tvBuySinglePoint;
    public TextView tvBuySinglePointOriginal;
    public LinearLayout llVipBuySinglePoint;
    public TextView tvVipBuySinglePoint;
    public TextView tvVipBuySinglePointOriginal;
    public TextView tvPlayerTextTip;
    public ImageView mBackView;
    public ImageView ivBackground;
    public EasyImageView lwMore;
    public BitmapBlurModel bitmapBlurModel;
    public LinearLayout llBuyVip;
    public LinearLayout llVipLogin;
    public TextView tvVipLoginFirst;
    public TextView tvVipLoginSecond;
    public TextView tvPlayerTimeOut;

    public String TAG = "VipPanel";
    /**
     * This is true only while the smooth page environment is Detail. Only
     * onSmoothPageEnvChangedEvent changes it.
     */
    public boolean isFeedDetails = false;

    /**
     * Receives the blurred poster requested by the constructor and by show(). The null check
     * covers an iv_vip_background id that findViewById did not find.
     */
    public BitmapBlurModel.BlurCallback bitmapBlurListener = new BitmapBlurModel.BlurCallback() {
        @Override
        public void onGetBlurBitmap(Bitmap bitmap) {
            if (ivBackground != null) {
                ivBackground.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * mLoginCallback sets this on a login with error code 0, and VipPanel$10 clears it on the next
     * account-info change. As a result, only the account change that follows a real login
     * refreshes the panel.
     */
    public boolean isLoginNeedRefresh = false;
    /**
     * Any payment published through PayResultNotifier with result code 0 is treated as a purchase
     * here, whatever screen started it. Other codes and a null bean are ignored.
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean data) {
            if (data != null && data.getResultCode() == 0) {
                buyVipSuccess();
            }
        }
    };

    /**
     * This only records that a login succeeded, and logout is ignored. The panel acts later, when
     * the account info that follows reaches accountListener.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int errorCode, String errMsg) {
            if (errorCode == 0) {
                isLoginNeedRefresh = true;
            }
        }

        @Override
        public void onLogout(LoginType type, int errorCode) {
        }
    };

    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new VipPanel$10(this);

    /**
     * Guards the product impression reports in show(). It is reset by hide, STOP_PLAY,
     * DismissVipLayerEvent and release, so a new showing can report again.
     */
    public boolean isReport = false;

    @Override
    public void show() {
        super.show();
        List<BaseUnit> mUnits = this.mUnits;
        if (mUnits != null) {
            for (Unit unit : mUnits) {
                unit.show();
            }
        }
        // For a portrait live stream, a 200dp bottom padding lifts the buy buttons. The login
        // entry is later placed below this padded block with a matching negative margin.
        if (isPortraitLiveStyle()) {
            llBuyVip.setPadding(0, 0, 0, AppUtils.dip2px(200));
        } else {
            llBuyVip.setPadding(0, 0, 0, 0);
        }
        // The poster is blurred again on each show, so the background follows the current video
        // rather than the one seen at construction.
        if (mPlayerContext.getVideoInfo() != null) {
            bitmapBlurModel.loadBlurBitmap(mPlayerContext.getVideoInfo().getPosterUrl());
        }
        AppUIUtils.setVisibility(mPanelView, true);
        refreshBackBtnVisibleState(true);
        refreshVipLoginVisibleState();
        refreshMoreVisibleState(isFeedDetails);
        HashMap<String, Object> commonReportMap = new HashMap<>();
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            // Single-point mode hides the membership button and the trial-timeout text and uses
            // the CheckVidInfo title as the tip.
            if (isSinglePointVipVideo()) {
                CheckVidInfo checkVidInfo = mPlayerContext.getVideoInfo().getCheckVidInfo();
                UIHelper.setViewVisibility(llBuySinglePoint, View.VISIBLE);
                UIHelper.setViewVisibility(tvBuyVip, View.GONE);
                UIHelper.setViewVisibility(tvPlayerTimeOut, View.GONE);
                tvPlayerTextTip.setText(checkVidInfo.getTitle());
                // Both product buttons start hidden and are turned on below according to the
                // product count. A null or empty product list leaves only the title with no buy
                // button.
                UIHelper.setViewVisibility(llBuySinglePointLeft, View.GONE);
                UIHelper.setViewVisibility(llVipBuySinglePoint, View.GONE);
                if (checkVidInfo.getProducts() != null && checkVidInfo.getProducts().size() > 0) {
                    // With exactly one product it goes on the right-hand llVipBuySinglePoint
                    // button. That button's click handler also picks index 0 in this case.
                    if (checkVidInfo.getProducts().size() == 1) {
                        UIHelper.setViewVisibility(llBuySinglePointLeft, View.GONE);
                        UIHelper.setViewVisibility(llVipBuySinglePoint, View.VISIBLE);
                        tvVipBuySinglePoint.setText(checkVidInfo.getProducts().get(0).getDescription());
                        if (!TextUtils.isEmpty(checkVidInfo.getProducts().get(0).getSub_description())) {
                            tvVipBuySinglePointOriginal.setText(checkVidInfo.getProducts().get(0).getSub_description());
                            tvVipBuySinglePointOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        // Deduplication applies only in PORTRAIT_LW. There the first show sets
                        // isReport and later shows skip the impression until a reset. In any other
                        // style the condition is true, so every show reports again.
                        if (!isReport || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
                            isReport = true;
                            // An item type of "vip" reports as pay_view_vip and anything else as
                            // pay_view. The same rule is used for clicks in buySingleVip.
                            if ("vip".equals(checkVidInfo.getProducts().get(0).getItem_type())) {
                                reportBuy("pay_view_vip", "imp", checkVidInfo.getProducts().get(0).getItem_type());
                            } else {
                                reportBuy("pay_view", "imp", checkVidInfo.getProducts().get(0).getItem_type());
                            }
                        }
                    } else {
                        // With two or more products, product 0 fills the left button and product 1
                        // the right. Entries beyond index 1 are never shown.
                        if (checkVidInfo.getProducts().get(0) != null) {
                            UIHelper.setViewVisibility(llBuySinglePointLeft, View.VISIBLE);
                            tvBuySinglePoint.setText(checkVidInfo.getProducts().get(0).getDescription());
                            if (!TextUtils.isEmpty(checkVidInfo.getProducts().get(0).getSub_description())) {
                                tvBuySinglePointOriginal.setText(checkVidInfo.getProducts().get(0).getSub_description());
                                tvBuySinglePointOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        }
                        if (checkVidInfo.getProducts().get(1) != null) {
                            UIHelper.setViewVisibility(llVipBuySinglePoint, View.VISIBLE);
                            tvVipBuySinglePoint.setText(checkVidInfo.getProducts().get(1).getDescription());
                            if (!TextUtils.isEmpty(checkVidInfo.getProducts().get(1).getSub_description())) {
                                tvVipBuySinglePointOriginal.setText(checkVidInfo.getProducts().get(1).getSub_description());
                                tvVipBuySinglePointOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            // Impressions for both products are sent together inside the product-1
                            // block, so neither is reported when product 1 is null.
                            if (!isReport || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
                                isReport = true;
                                if ("vip".equals(checkVidInfo.getProducts().get(0).getItem_type())) {
                                    reportBuy("pay_view_vip", "imp", checkVidInfo.getProducts().get(0).getItem_type());
                                } else {
                                    reportBuy("pay_view", "imp", checkVidInfo.getProducts().get(0).getItem_type());
                                }
                                if ("vip".equals(checkVidInfo.getProducts().get(1).getItem_type())) {
                                    reportBuy("pay_view_vip", "imp", checkVidInfo.getProducts().get(1).getItem_type());
                                } else {
                                    reportBuy("pay_view", "imp", checkVidInfo.getProducts().get(1).getItem_type());
                                }
                            }
                        }
                    }
                }

            } else {
                // Regular VIP content shows the membership button in place of the product row.
                UIHelper.setViewVisibility(llBuySinglePoint, View.GONE);
                UIHelper.setViewVisibility(tvBuyVip, View.VISIBLE);
                // The timeout case names this film in the tip and keys the report by vid. It shows
                // the "watched N minutes" line only when prePlayTime is above 0. Otherwise the
                // report is keyed by pid and sid.
                if (videoInfo.isShowTimeout()) {
                    UIHelper.setViewVisibility(tvPlayerTimeOut, View.VISIBLE);
                    if (videoInfo.getPrePlayTime() <= 0L) {
                        //如果直接进入是vip内容，则不显示试看完xx分钟
                        UIHelper.setViewVisibility(tvPlayerTimeOut, View.GONE);
                    }
                    tvPlayerTextTip.setText("本片是星河影音VIP会员专享内容");
                    commonReportMap.put("vid", videoInfo.getVid());
                } else {
                    tvPlayerTextTip.setText("该内容是星河影音VIP会员专享内容");
                    UIHelper.setViewVisibility(tvPlayerTimeOut, View.GONE);
                    commonReportMap.put("pid", videoInfo.getPid());
                    commonReportMap.put("sid", videoInfo.getStreamId());
                }
            }
        }

        // vuid becomes an empty string when AccountManager has no instance, and every report in
        // this class uses the same fallback. In single-point mode this map carries only vuid.
        commonReportMap.put("vuid", AccountManager.getInstance() != null ? AccountManager.getInstance().getInnerId() : "");
        report("imp", "trial_played", commonReportMap);
        // checkVip only acts while isShowing() is true and the video is marked logged in, so it
        // runs after all the visibility work above.
        checkVip();
        // Layout is recomputed on every show because single-point mode and screen style can differ
        // between showings.
        initViewSize();
    }

    public VipPanel(PlayerContext playerContext, int panelId, Layer parentLayer) {
        super(playerContext, panelId, parentLayer);
        // Each of these registrations is undone in release(). The notifier singletons keep these
        // observer objects, and through them this panel, until then.
        getEventBus().register(this);

        PayResultNotifier.getInstance().addObserver(result);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);

        // Some views are looked up in mPanelView and others in mVipPanelView. findViewById returns
        // null when an id is absent from the tree searched, and several of these fields are used
        // below without a null check.
        mVipPanelView = mPanelView.findViewById(R.id.vip_panelView);
        mVipPanelView.setPlayerContext(playerContext);
        tvBuyVip = mPanelView.findViewById(R.id.tv_buy_vip);
        llBuySinglePoint = mPanelView.findViewById(R.id.ll_buy_single_point);
        llBuySinglePointLeft = mPanelView.findViewById(R.id.ll_buy_single_point_left);
        tvBuySinglePoint = mPanelView.findViewById(R.id.tv_buy_single_point);
        tvBuySinglePointOriginal = mPanelView.findViewById(R.id.tv_buy_single_point_original);
        llVipBuySinglePoint = mPanelView.findViewById(R.id.ll_vip_buy_single_point);
        tvVipBuySinglePoint = mPanelView.findViewById(R.id.tv_vip_buy_single_point);
        tvVipBuySinglePointOriginal = mPanelView.findViewById(R.id.tv_vip_buy_single_point_original);
        tvPlayerTextTip = mPanelView.findViewById(R.id.tvPlayerTextTip);
        mBackView = mPanelView.findViewById(R.id.vip_back);
        ivBackground = mVipPanelView.findViewById(R.id.iv_vip_background);
        lwMore = mVipPanelView.findViewById(R.id.vip_more);
        llBuyVip = mVipPanelView.findViewById(R.id.ll_buy_vip);
        llVipLogin = mPanelView.findViewById(R.id.ll_vip_login);
        tvVipLoginFirst = mVipPanelView.findViewById(R.id.tv_vip_login_first);
        tvVipLoginSecond = mVipPanelView.findViewById(R.id.tv_vip_login_second);
        tvPlayerTimeOut = mPanelView.findViewById(R.id.tvPlayerTimeOut);

        // The callback is set before the first load so that the first blurred result reaches
        // ivBackground.
        bitmapBlurModel = new BitmapBlurModel();
        bitmapBlurModel.setCallback(bitmapBlurListener);

        if (mPlayerContext.getVideoInfo() != null) {
            bitmapBlurModel.loadBlurBitmap(mPlayerContext.getVideoInfo().getPosterUrl());
        }


        // initClick attaches listeners to the view fields directly, so it must run after they are
        // found.
        initClick();
        isReport = false;
        updateTopBarMargin();
    }

    /**
     * Only PORTRAIT_LW moves the back and more buttons below the status bar. Other styles go
     * through UIHelper.setMargins with 0 in the second position. Nothing changes when FullScreens
     * is disabled.
     */
    private void updateTopBarMargin() {
        if (!FullScreens.isEnabled()) {
            return;
        }
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            FullScreens.setTopMarginEqualStatusBar(mBackView);
            FullScreens.setTopMarginEqualStatusBar(lwMore);
        } else {
            UIHelper.setMargins(mBackView, -100, 0, -100, -100);
            UIHelper.setMargins(lwMore, -100, 0, -100, -100);
        }
    }


    /**
     * In portrait live, show() puts 200dp of bottom padding on the buy block, and the entry sits
     * below that block. So -184dp places it 200 - 184 = 16dp under the content, the same gap as
     * the 16dp used in other layouts.
     */
    private int getVipLoginTopMargin() {
        if (isPortraitLiveStyle()) {
            return AppUtils.dip2px(-184);
        }
        return AppUtils.dip2px(16);
    }

    /**
     * 根据是否单点视频及屏幕样式调整提示文字和登录入口的位置
     */
    private void initViewSize() {
        // The same LayoutParams object is reused on every show. Each branch removes the rule the
        // other adds, because RelativeLayout keeps any rule that is not removed, and BELOW with
        // ALIGN_PARENT_BOTTOM would pin both edges.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llVipLogin.getLayoutParams();
        // Single-point mode allows a two-line, 15sp, normal-weight tip for product titles. Regular
        // content uses a single bold 14sp line.
        if (isSinglePointVipVideo()) {
            tvPlayerTextTip.setMaxLines(2);
            tvPlayerTextTip.setTextSize(15);
            tvPlayerTextTip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (isPortraitLiveStyle()) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_buy_vip);
                // -164dp against the 200dp padding from show() leaves the entry 36dp below the
                // content, which matches the 36dp of the last branch.
                layoutParams.topMargin = AppUtils.dip2px(-164);
            } else if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
                // The portrait small window anchors the entry 16dp above the panel bottom instead
                // of under the buttons.
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = AppUIUtils.dip2px(16);
            } else {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_buy_vip);
                layoutParams.topMargin = AppUtils.dip2px(36);
            }
        } else {
            tvPlayerTextTip.setSingleLine(true);
            tvPlayerTextTip.setTextSize(14);
            tvPlayerTextTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_buy_vip);
            layoutParams.topMargin = getVipLoginTopMargin();
        }
        llVipLogin.setLayoutParams(layoutParams);
    }


    private void initClick() {
        tvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buyVip opens the membership page. The rest of this handler builds the click
                // report.
                buyVip();
                VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                Map<String, String> params = new HashMap<>();
                if (videoInfo != null) {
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
                }
                params.put("page_source", "vod");
                String vipActionUrl = KvConfig.vipActionUrl.getValue();
                String url = SchemeRouter.appendParams(vipActionUrl, params);
                ActionUtils.openUrl(mPlayerContext.getActivity(), url);

                HashMap<String, Object> commonReportMap = new HashMap<>();
                if (videoInfo != null) {
                    // Live content is keyed by pid and sid. Everything else uses cid, falling back
                    // to lid when cid is empty, plus vid.
                    if (mPlayerContext.isLive()) {
                        commonReportMap.put("pid", videoInfo.getPid());
                        commonReportMap.put("sid", videoInfo.getStreamId());
                    } else {
                        if (TextUtils.isEmpty(videoInfo.getCid())) {
                            commonReportMap.put("cid", videoInfo.getLid());
                        } else {
                            commonReportMap.put("cid", videoInfo.getCid());
                        }
                        commonReportMap.put("vid", videoInfo.getVid());
                    }
                    // is_after_trial is 1 when a trial time above 0 was played, otherwise 0.
                    commonReportMap.put("is_after_trial", videoInfo.getPrePlayTime() > 0 ? 1 : 0);
                }

                commonReportMap.put("vuid", AccountManager.getInstance() != null ? AccountManager.getInstance().getInnerId() : "");

                report("clck", "trial_played_open", commonReportMap);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        llVipLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        llBuySinglePointLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buySingleVip(0);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // This mirrors show(): with one product the right button carries product 0, otherwise
        // product 1. With no product list it only records the click.
        llVipBuySinglePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts() != null) {
                    if (mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts().size() == 1) {
                        buySingleVip(0);
                    } else {
                        buySingleVip(1);
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void login() {
        // The result callback just defers to its default. The panel reacts to the login through
        // mLoginCallback and accountListener instead.
        LoginServer.getInstance().login(mPlayerContext.getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
            @Override
            public void onSuccess(LoginType loginType) {
                super.onSuccess(loginType);
            }
        });

        // Single-point videos report as pay_view_login. Regular content reports
        // trial_played_login, keyed by vid in the timeout case and by pid and sid otherwise.
        if (isSinglePointVipVideo()) {
            loginReport("clck");
        } else {
            HashMap<String, Object> commonReportMap = new HashMap<>();
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
                if (videoInfo.isShowTimeout()) {
                    commonReportMap.put("vid", videoInfo.getVid());
                } else {
                    commonReportMap.put("pid", videoInfo.getPid());
                    commonReportMap.put("sid", videoInfo.getStreamId());
                }
            }
            commonReportMap.put("vuid", AccountManager.getInstance() != null ? AccountManager.getInstance().getInnerId() : "");

            report("clck", "trial_played_login", commonReportMap);
        }
    }

    /**
     * item_type is checked in this order: TV live gives 8 with pid, live gives 2 with pid, and VOD
     * gives 1 with vid, so TV live wins even if isLive is also true. With no video info, or none
     * of the three, only page_source is sent, and it is always "vod".
     */
    private void buyVip() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();

        Map<String, String> params = new HashMap<>();
        if (videoInfo != null) {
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
        }
        params.put("page_source", "vod");
        String vipActionUrl = KvConfig.vipActionUrl.getValue();
        String url = SchemeRouter.appendParams(vipActionUrl, params);
        ActionUtils.openUrl(mPlayerContext.getActivity(), url);
    }

    /**
     * index must be below the product count. For example, index 1 with a one-product list does
     * nothing at all, not even a report.
     */
    private void buySingleVip(int index) {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts().size() > index) {
            CheckVidInfo.SingleProduct product = mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts().get(index);
            // A "vip" product leads to the membership page rather than the single-pay dialog.
            if ("vip".equals(product.getItem_type())) {
                reportBuy("pay_view_vip", "clck", product.getItem_type());
                buyVip();
            } else {
                reportBuy("pay_view", "clck", product.getItem_type());
                // A logged-out user gets only the login dialog, and its callback does nothing, so
                // the pay dialog does not open afterwards. The login then reaches accountListener,
                // which for a single-point video runs buyVipSuccess.
                if (LoginServer.getInstance().isLoggedIn()) {
                    loginBuySingleVip(index);
                } else {
                    LoginServer.getInstance().login(mPlayerContext.getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                        }
                    });
                }
            }
        }
    }

    private void loginBuySingleVip(int index) {
        // The bounds check is repeated because this method reads the product list again itself.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts().size() > index) {
            CheckVidInfo.SingleProduct product = mPlayerContext.getVideoInfo().getCheckVidInfo().getProducts().get(index);
            // In LANDSCAPE_LW a back-click event is posted before the dialog opens. It carries
            // true when KvConfig.scratchFlag is set.
            if (mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                if (KvConfig.scratchFlag) {
                    getEventBus().post(new BackClickEvent(true));
                } else {
                    getEventBus().post(new BackClickEvent());
                }
            }
            // The activity must be a FragmentActivity, or this cast throws ClassCastException.
            PayManager.create().showSinglePayDialog((FragmentActivity) mPlayerContext.getActivity(), new SinglePayData(product.getProduct_id(), product.getItem_type(), product.getItem_id()));

        }
    }


    @Subscribe
    public void onLoadEvent(LoadVideoEvent event) {
        refreshBackBtnVisibleState(false);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Screen style drives the back button, the top margins and the more button, so all three
        // are refreshed.
        refreshBackBtnVisibleState(false);
        updateTopBarMargin();
        PlayerScreenStyle newPlayerScreenStyle = event.newPlayerScreenStyle;
        // Both LW styles always show the more button. Other styles use the rule in
        // refreshMoreVisibleState.
        if (newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW || newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            UIHelper.setViewVisibility(lwMore, View.VISIBLE);
        } else {
            refreshMoreVisibleState(isFeedDetails);
        }

        // The panel view is laid out again only when the player is in the trial-timeout state with
        // all context pieces present.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getMediaPlayerApi() != null && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getState() == PlayerState.TRY_PLAY_TIMEOUT) {
            mVipPanelView.requestLayout();
        }
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        if (event.newSmoothPageEnvType == SmoothPageEnvType.Detail) {
            isFeedDetails = true;
            refreshMoreVisibleState(isFeedDetails);
        } else {
            isFeedDetails = false;
            refreshMoreVisibleState(isFeedDetails);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // On STOP_PLAY the panel view is hidden and isReport is reset, so the next show reports
        // product impressions again.
        if (event.getPlayerState() == PlayerState.STOP_PLAY) {
            isReport = false;
            AppUIUtils.setVisibility(mPanelView, false);
        }
    }

    @Subscribe
    public void onDismissVipLayerEvent(DismissVipLayerEvent event) {
        // A dismiss hides the panel view but does not call hide(), so the base panel's own hide
        // logic is not run.
        isReport = false;
        if (mPanelView != null) {
            AppUIUtils.setVisibility(mPanelView, false);
        }
    }

    @Override
    public void hide() {
        // Resetting isReport here ends the PORTRAIT_LW impression deduplication for this showing.
        if (mPanelView != null) {
            AppUIUtils.setVisibility(mPanelView, false);
        }
        isReport = false;
        super.hide();
    }

    public void refreshBackBtnVisibleState(boolean isShow) {
        if (mBackView != null) {
            // The back button is visible only in full screen, as ConditionJudgeHelper reports it.
            // isShow only appears in the logs below.
            mBackView.setVisibility(ConditionJudgeHelper.isFullScreen(mPlayerContext) ? View.VISIBLE : View.GONE);
        }
        if (mPlayerContext == null) {
            LogTools.logVerbose2(TAG, "mPlayerContext is null isShow " + isShow);
        } else {
            if (mPlayerContext.getVideoInfo() == null) {
                LogTools.logVerbose2(TAG, "mPlayerContext.getVideoInfo() is null isShow " + isShow);
            } else {
                LogTools.logVerbose2(TAG, "isShow " + isShow + " isFullScreen " + ConditionJudgeHelper.isFullScreen(mPlayerContext) + " getPlayerScreenStyle " + mPlayerContext.getPlayerInfo().getPlayerScreenStyle() + " vid " + mPlayerContext.getVideoInfo().getVid());
            }
        }

    }

    public void refreshMoreVisibleState(boolean isShow) {
        // The more button is shown only when the player is portrait LW and the video shows the
        // trial timeout. It is gone in every other case.
        UIHelper.setViewVisibility(lwMore, ConditionJudgeHelper.isPortraitLw(mPlayerContext) && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isShowTimeout() ? View.VISIBLE : View.GONE);
    }


    public void refreshVipLoginVisibleState() {
        if (mPlayerContext.getVideoInfo() != null) {
            if (isSinglePointVipVideo()) {
                CheckVidInfo checkVidInfo = mPlayerContext.getVideoInfo().getCheckVidInfo();
                // Single-point videos read the login state from CheckVidInfo.isIs_login, and
                // regular content reads it from VideoInfo.isLogin, which VipPanel$10 sets after a
                // login.
                UIHelper.setViewVisibility(llVipLogin, !checkVidInfo.isIs_login() ? View.VISIBLE : View.GONE);
                // Pay type "1464" promises a member price after login, and the other single-point
                // type promises free viewing.
                if ("1464".equals(checkVidInfo.getPay_type())) {
                    tvVipLoginFirst.setText("已是会员？登录享受优惠价");
                } else {
                    tvVipLoginFirst.setText("已是会员？登录免费看");
                }
                tvVipLoginSecond.setText("去登录>");

            } else {
                UIHelper.setViewVisibility(llVipLogin, !mPlayerContext.getVideoInfo().isLogin() ? View.VISIBLE : View.GONE);
                tvVipLoginFirst.setText("已是会员？");
                tvVipLoginSecond.setText("登录观看");
            }

            // An impression is sent on every call that leaves the entry visible, including calls
            // from show() and from VipPanel$10.
            if (llVipLogin.getVisibility() == View.VISIBLE) {
                loginReport("imp");
            }
        }
    }


    /**
     * 购买成功视频业务逻辑处理
     */
    final void buyVipSuccess() {
        // The first branch covers a pending handled-login flag, a missing context piece, or a
        // timed-out trial. It clears the flag and reloads only when every piece is present and the
        // state is TRY_PLAY_TIMEOUT.
        if (mPlayerContext.isHandleLogin() || (mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getMediaPlayerApi() == null || mPlayerContext.getPlayerInfo() == null || mPlayerContext.getPlayerInfo().getState() == PlayerState.TRY_PLAY_TIMEOUT)) {
            mPlayerContext.setHandleLogin(false);
            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getMediaPlayerApi() != null && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getState() == PlayerState.TRY_PLAY_TIMEOUT) {
                reload();
            }
        } else {
            // During normal playback the flag is cleared. A stream switch and reload follow only
            // for a VIP on Wi-Fi with vipUserPlayVipVideoHigher off. The same VIP on mobile data
            // gets nothing beyond the flag reset.
            mPlayerContext.setHandleLogin(false);
            if (AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {
                if (NetworkUtil.isWifi() && !KvConfig.vipUserPlayVipVideoHigher.getValue()) {
                    mPlayerContext.getGlobalEventBus().post(new SwitchStreamEvent());
                    reload();
                }
            }
        }
    }


    /**
     * 已登录但VipPanel仍在显示时，提示切换到VIP账号登录
     */
    final void checkVip() {
        // Any exception from these checks or from checkVipBind is caught and dropped, so a failure
        // leaves no trace.
        try {
            // Nothing happens while the host is paused, stopped or destroyed, or when the host
            // activity is not a FragmentActivity.
            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                    && mPlayerContext.getVideoInfo().isLogin()
                    && mPlayerContext.getHost() != null
                    && mPlayerContext.getHostLifeCycleState() != PlayerHostLifeCycleState.ON_PAUSE
                    && mPlayerContext.getHostLifeCycleState() != PlayerHostLifeCycleState.ON_STOP
                    && mPlayerContext.getHostLifeCycleState() != PlayerHostLifeCycleState.ON_DESTROY
                    && mPlayerContext.getHost().getActivity() instanceof FragmentActivity && this.isShowing()) {
                SelectLoginManager.getInstance().checkVipBind((FragmentActivity) mPlayerContext.getHost().getActivity(), "当前内容为VIP会员专享，您登录过的以下账号是VIP会员，是否需要切换登录？");
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 重新加载视频/直播
     */
    private void reload() {
        if (mPlayerContext.getVideoInfo().isVod()) {
            // Trial-timeout and single-point VOD restart in this player. Other VOD and all non-VOD
            // content post GetVipSuccessEvent for other listeners to handle.
            if (isSinglePointVipVideo() || mPlayerContext.getVideoInfo().isShowTimeout()) {
                long prePlayTime = mPlayerContext.getVideoInfo().getPrePlayTime();
                VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                // prePlayTime is handled in seconds here and multiplied by 1000 for every position
                // and for the duration comparison. For example, a schema position of 90500 becomes
                // 90, that is 90000.
                if (videoInfo.isAllowSeekToSchemaPosition()) {
                    prePlayTime = videoInfo.getSchemaPosition() / 1000L;
                }
                // If that exceeds getDuration, for example 90000 against 60000, playback starts
                // from 0.
                if (prePlayTime * 1000 > mPlayerContext.getMediaPlayerApi().getDuration()) {
                    prePlayTime = 0L;//如果从schema seek 试看时间超过总时长，则从0开始播放
                }
                // A negative trial time leaves all three positions untouched.
                if (prePlayTime >= 0) {
                    // Portrait video moves only the current position. Other styles also set the
                    // jump start and the watch-record start.
                    if (mPlayerContext.getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
                        mPlayerContext.getVideoInfo().setJumpStart(prePlayTime * 1000);
                        mPlayerContext.getVideoInfo().setWatchRecordStart(prePlayTime * 1000);
                    }
                    mPlayerContext.getVideoInfo().setCurrentPosition(prePlayTime * 1000);
                }
                // This is set before loadVideo so the load it starts carries the flag.
                mPlayerContext.getVideoInfo().setNeedImmediatelyShowTryTimeOut(true);
                mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
                // After loading, portrait video gets its speed ratio back and, outside
                // LANDSCAPE_LW, its loopback setting, starting at 0 with -1 as the end argument.
                if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                    mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(mPlayerContext.getPlayerInfo().getSpeedPlayRatio());
                    if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
                        mPlayerContext.getMediaPlayerApi().setLoopback(mPlayerContext.isLoopback(), 0, -1);
                    }
                }
            } else {
                mPlayerContext.getGlobalEventBus().post(new GetVipSuccessEvent());
            }
        } else {
            mPlayerContext.getGlobalEventBus().post(new GetVipSuccessEvent());
        }
    }


    private boolean isPortraitLiveStyle() {
        // All three must hold: player info exists, the activity is a portrait live one, and the
        // stream is portrait.
        return mPlayerContext.getPlayerInfo() != null && PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext);

    }

////////////////////////////////////////////单点视频逻辑///////////////////////////////////////////////////////

    /**
     * 判断是单点视频
     */
    final boolean isSinglePointVipVideo() {
        // Any missing link from context to CheckVidInfo gives false. Only pay types "1465" and
        // "1464" count.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo() != null) {
            CheckVidInfo checkVidInfo = mPlayerContext.getVideoInfo().getCheckVidInfo();
            if ("1465".equals(checkVidInfo.getPay_type()) || "1464".equals(checkVidInfo.getPay_type())) {
                return true;
            }
        }
        return false;
    }

    private void reportBuy(String ref_url, String eid, String type) {
        // Content keys work as follows: a non-empty pid selects pid plus chid, the stream id.
        // Otherwise cid is used, falling back to lid when cid is empty, plus vid. purchase_type
        // carries the product's item type.
        HashMap<String, Object> commonReportMap = new HashMap<>();
        if (mPlayerContext.getVideoInfo() != null) {
            if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getPid())) {
                commonReportMap.put("pid", mPlayerContext.getVideoInfo().getPid());
                commonReportMap.put("chid", mPlayerContext.getVideoInfo().getStreamId());
            } else {
                if (TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid())) {
                    commonReportMap.put("cid", mPlayerContext.getVideoInfo().getLid());
                } else {
                    commonReportMap.put("cid", mPlayerContext.getVideoInfo().getCid());
                }
                commonReportMap.put("vid", mPlayerContext.getVideoInfo().getVid());
            }
            commonReportMap.put("is_after_trial", mPlayerContext.getVideoInfo().getPrePlayTime() > 0 ? 1 : 0);
        }

        commonReportMap.put("vuid", AccountManager.getInstance() != null ? AccountManager.getInstance().getInnerId() : "");
        commonReportMap.put("purchase_type", type);
        report(eid, ref_url, commonReportMap);
    }

    private void loginReport(String eid) {
        // This uses the same keys as reportBuy without purchase_type, always under the
        // pay_view_login name.
        HashMap<String, Object> commonReportMap = new HashMap<>();
        if (mPlayerContext.getVideoInfo() != null) {
            if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getPid())) {
                commonReportMap.put("pid", mPlayerContext.getVideoInfo().getPid());
                commonReportMap.put("chid", mPlayerContext.getVideoInfo().getStreamId());
            } else {
                if (TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid())) {
                    commonReportMap.put("cid", mPlayerContext.getVideoInfo().getLid());
                } else {
                    commonReportMap.put("cid", mPlayerContext.getVideoInfo().getCid());
                }
                commonReportMap.put("vid", mPlayerContext.getVideoInfo().getVid());
            }
            commonReportMap.put("is_after_trial", mPlayerContext.getVideoInfo().getPrePlayTime() > 0 ? 1 : 0);
        }

        commonReportMap.put("vuid", AccountManager.getInstance() != null ? AccountManager.getInstance().getInnerId() : "");
        report(eid, "pay_view_login", commonReportMap);
    }

    /**
     * The eid argument becomes the reported event id, and ref_url becomes udf_kv's own eid. For
     * example, report("imp", "trial_played", map) sends event "imp" whose udf_kv holds eid
     * "trial_played", cur_pg, and the map's entries.
     */
    private void report(String eid, String ref_url, HashMap<String, Object> params) {
        Map<String, Object> udfKV = new HashMap<>();
        Map<String, Object> curPg = new HashMap<>();
        curPg.put("eid", ref_url);
        Map<String, Object> udfKVTem = new HashMap<>();
        Map<String, String> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        udfKVTem.put("ref_pg", refPg);
        // The page depth and page id are stored as strings by appending "".
        udfKVTem.put("pg_stp", ReportCenter.getPageDepth() + "");
        udfKVTem.put("pgid", PageIdProvider.getPageId() + "");
        curPg.put("cur_pg", udfKVTem);
        // params are merged after eid and cur_pg, so a params entry with either key would replace
        // them.
        curPg.putAll(params);
        udfKV.put("udf_kv", curPg);
        // Common parameters sit at the top level beside udf_kv, not inside it.
        udfKV.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eid, udfKV, "");
    }

    @Override
    public void release() {
        // These four calls must match the registrations in the constructor. Otherwise the
        // singletons keep calling a released panel.
        getEventBus().unregister(this);
        PayResultNotifier.getInstance().removeObserver(result);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        // show() calls bitmapBlurModel.loadBlurBitmap, so it must not run after release.
        bitmapBlurModel = null;
        isReport = false;
        super.release();
    }

    // 供同包的账号信息监听读取播放器上下文
    PlayerContext getPanelPlayerContext() {
        return mPlayerContext;
    }
}
