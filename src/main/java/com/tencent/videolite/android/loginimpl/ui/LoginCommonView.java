/*
 * Builds the login popup panel, wires each login entry to a debounced click handler and routes
 * taps to WX, QQ, WEIBO, phone, one-key or QR-code login. During inflation one of two layouts is
 * chosen from LoginConfigHelper, and that layout sets the report state used by the exposure
 * reporting that follows. While attached, the view listens through loginObserver; after a
 * successful login it tells OnLoginListener2 whether phone binding is needed and, for third-party
 * logins, asks the account service whether a phone is already bound. The flags phoneVerifyRequired
 * and oneKeySuccess carry state from the click handlers into the one-key result check and
 * canProceedLogin.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.tauth.Tencent;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.AccountRead.KeyInfo;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginBean;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;
import com.tencent.videolite.android.loginimpl.widget.LoginBottomIconWidget;
import com.tencent.videolite.android.loginimpl.widget.LoginTopTipsView;
import com.tencent.videolite.android.loginimpl.widget.OneKeyLoginView;
import com.tencent.videolite.android.loginimpl.widget.VipUserInfoWidget;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.home.cache.LoginConfigHelper;
import app.ui.util.DeviceUtils;
import app.ui.util.DebounceClickListener;
import app.config.flags.RemoteConfig;
import app.login.exposure.ExposureReporter;
import app.login.LoginObservable;
import app.login.LoginManager2;
import n.z.h0.a.v2.report.ReportCenter;
import app.cloudconfig.CloudConfig;

public class LoginCommonView extends RelativeLayout implements View.OnClickListener {

    /**
     * Read once when the class loads. A remote value of 1, which is also the default, shows the
     * QR-code button; any other value hides it and sets the weibo button's last margin to 0 in
     * both layout methods.
     */
    public static boolean qrCodeLoginEnabled;

    /**
     * Set by inflateView. getActivity prefers it when it is a FragmentActivity.
     */
    public Context           context;
    public LoginTopTipsView  tipsView;
    public ImageView         closeImage;
    public ViewGroup         loginPanel;
    public View              outsideView;
    public RelativeLayout    wxButton;
    public RelativeLayout    qqButton;
    public ViewGroup         weiboButton;
    public ViewGroup         mobileButton;
    public ViewGroup         qrCodeButton;
    public VipUserInfoWidget vipUserInfoWidget;
    public ViewGroup         wxQqLayout;
    public View              wxTips;
    public View              qqTips;
    public ViewGroup         qqSmallButton;
    public ViewGroup         wxSmallButton;
    /**
     * May stay null. Every call site checks it before calling.
     */
    public OnLoginListener2  loginListener;
    /**
     * Report state put into the exposure params. It is "vip_reminder" for the VIP layout and a
     * "favourite_*" value for show type 1 with a known common login type. Otherwise it stays null,
     * and null is what the params carry.
     */
    public String            reportState;
    public OneKeyLoginView   oneKeyView;
    /**
     * Set by validateOneKeyBean when the fetched bean has a non-empty number. Reset to false at
     * the start of every loginByPhone.
     */
    public boolean           oneKeySuccess;
    /**
     * Set to true only on the VIP mobile path when the panel's number is not local; the mobile
     * button clears it. When true, validateOneKeyBean demands a match with the stored phone, and
     * canProceedLogin checks the stored number instead of the one-key state.
     */
    public boolean           phoneVerifyRequired;
    public LoadingFlashView  loadingView;

    static {
        qrCodeLoginEnabled = RemoteConfig.getInt("qr_code_login", "switch", 1) == 1;
    }

    /**
     * Every constructor ends in inflateView, so the views, click listeners and exposure bindings
     * are ready once construction returns.
     */
    public LoginCommonView(Context context) {
        super(context);
        inflateView(context);
    }

    public LoginCommonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public LoginCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    public LoginCommonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context);
    }

    /**
     * Shown by queryCellPhoneBind. onDetachedFromWindow dismisses and clears it, so the dialog
     * does not stay up after the view is gone.
     */
    public Dialog loadingDialog = null;

    // Asks the account service whether the logged-in account already has a bound phone number
    private void queryCellPhoneBind() {
        // The request is keyed by the current user id and asks about the phone field only. The
        // response map is read back with the same field value.
        CheckBindReadForwardRequest request = new CheckBindReadForwardRequest();

        CommInfo commInfo = new CommInfo();
        // The version and the two app ids are fixed values sent with every request.
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);

        KeyInfo keyInfo = new KeyInfo();
        keyInfo.strKey = LoginServer.getInstance().getUserId();
        ArrayList<Integer> fields = new ArrayList<>();
        fields.add(FIELD_TYPE.ST_PHONE.value());
        keyInfo.vecFieldType = fields;

        request.stCommInfo = commInfo;
        request.stKey = keyInfo;

        // The loading dialog attaches to the top activity. Both callbacks close it through the
        // main-thread helper before they inspect the result.
        loadingDialog = DialogHelper.showLoading(ActivityMonitor.getTopActivity(), "", true);

        // The request object travels to the task as its tag. The outcome reaches the host only
        // through cellPhoneBindState.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int flowType,
                            RequestData requestData,
                            ResponseData responseData,
                            Throwable error) {
                        // A transport failure reports state 0, the same state used for a non-zero
                        // iCode.
                        DialogHelper.dismissLoadingOnMainThread();
                        if (loginListener != null) {
                            loginListener.cellPhoneBindState(0);
                        }
                    }

                    @Override
                    public void onSuccess(int flowType, RequestData requestData, ResponseData responseData) {
                        DialogHelper.dismissLoadingOnMainThread();
                        CheckBindReadForwardResponse body = (CheckBindReadForwardResponse) responseData.getResult();
                        // A null body returns without calling the listener, so no bind state is
                        // reported in that case.
                        if (body == null) {
                            return;
                        }

                        if (body.iCode != 0) {
                            if (loginListener != null) {
                                loginListener.cellPhoneBindState(0);
                            }
                            return;
                        }

                        // A Boolean true for the phone field gives state 1. A false or missing
                        // entry gives state 2; for example, an empty mapFieldBind yields 2.
                        Boolean bindPhone = body.mapFieldBind.get(FIELD_TYPE.ST_PHONE.value());
                        if (bindPhone != null && bindPhone) {
                            if (loginListener != null) {
                                loginListener.cellPhoneBindState(1);
                            }
                        } else {
                            if (loginListener != null) {
                                loginListener.cellPhoneBindState(2);
                            }
                        }
                    }
                })
                .getRequestType();
    }


    public void setOnLoginListener(OnLoginListener2 listener) {
        this.loginListener = listener;
    }

    /**
     * Callbacks to the hosting page. cellPhoneBindState receives 0 (query failed or non-zero
     * code), 1 (phone bound) or 2 (not bound).
     */
    public interface OnLoginListener2 {
        void closePage();

        void doOnLoginPhone(boolean checkPassed, boolean checkedState);

        void doWxQrCode();

        void cellPhoneBindState(int state);

        void needBindPhone(boolean bind);
    }

    /**
     * Uses the view's own context first, then the top non-picture-in-picture activity. Returns
     * null when neither is a FragmentActivity, so callers must tolerate null.
     */
    private FragmentActivity getActivity() {
        if (context != null && context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (CommonLifeCycle.getTopNonPipActivity() instanceof FragmentActivity) {
            return (FragmentActivity) CommonLifeCycle.getTopNonPipActivity();
        } else {
            return null;
        }
    }

    private void inflateView(Context context) {
        this.context = context;
        // The layout is inflated with this view as its root. That is why findViewById on the
        // returned view and on this view find the same children in bindViews.
        View view = LayoutInflater.from(context).inflate(R.layout.loginimpl_module_view_popup_login, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        loginPanel = (ViewGroup) view.findViewById(R.id.rlLoginPanel);
        outsideView = view.findViewById(R.id.mOutSideView);
        closeImage = (ImageView) view.findViewById(R.id.mImgClose);
        wxButton = (RelativeLayout) view.findViewById(R.id.mRlLoginWX);
        qqButton = (RelativeLayout) view.findViewById(R.id.mRlLoginQQ);
        weiboButton = (ViewGroup) view.findViewById(R.id.mIvLoginWeiBo);
        mobileButton = (ViewGroup) view.findViewById(R.id.mIvLoginMobile);
        qrCodeButton = (ViewGroup) view.findViewById(R.id.mIvLoginQrCode);
        vipUserInfoWidget = (VipUserInfoWidget) view.findViewById(R.id.vip_user_info);
        qqSmallButton = (ViewGroup) view.findViewById(R.id.mRlLoginQQSmall);
        wxSmallButton = (ViewGroup) view.findViewById(R.id.mRlLoginWXSmall);
        wxQqLayout = (ViewGroup) view.findViewById(R.id.wx_qq_ll);
        wxTips = view.findViewById(R.id.wx_tips);
        qqTips = view.findViewById(R.id.qq_tips);
        oneKeyView = (OneKeyLoginView) view.findViewById(R.id.one_key_login_view);
        tipsView = (LoginTopTipsView) findViewById(R.id.login_tips_view);
        loadingView = (LoadingFlashView) findViewById(R.id.phone_loading);

        // The panel, outside area, close icon and one-key view use the default debounce. The login
        // buttons pass 500 as the second debounce argument.
        oneKeyView.setClickListener(new DebounceClickListener(this));
        loginPanel.setOnClickListener(new DebounceClickListener(this));
        outsideView.setOnClickListener(new DebounceClickListener(this));
        closeImage.setOnClickListener(new DebounceClickListener(this));
        wxButton.setOnClickListener(new DebounceClickListener(this, 500));
        qqButton.setOnClickListener(new DebounceClickListener(this, 500));
        weiboButton.setOnClickListener(new DebounceClickListener(this, 500));
        mobileButton.setOnClickListener(new DebounceClickListener(this, 500));
        qrCodeButton.setOnClickListener(new DebounceClickListener(this, 500));
        vipUserInfoWidget.setOnClickListener(new DebounceClickListener(this, 500));
        qqSmallButton.setOnClickListener(new DebounceClickListener(this, 500));
        wxSmallButton.setOnClickListener(new DebounceClickListener(this, 500));
        // refreshLayout runs before the params map is built, so reportState already holds the
        // chosen layout's value when it is put into the map.
        refreshLayout();
        // Applied after the layout methods, which never change the QR button's visibility
        // themselves.
        UIHelper.setViewVisibility(qrCodeButton, qrCodeLoginEnabled ? VISIBLE : GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", reportState);
        if (getActivity() != null) {
            params.put("is_fullscr", UIHelper.isLandscape(getActivity()) ? 1 : 0);
        }
        // Both layout paths hide oneKeyView before this point, so here is_oneclck follows
        // vipUserInfoWidget.isLocalNumber.
        params.put("is_oneclck", UIHelper.isVisible(oneKeyView) || vipUserInfoWidget.isLocalNumber() ? 1 : 0);
        // One params map is shared by all bindings. The large and small WX and QQ buttons share
        // element ids, so either one reports as the same element.
        ExposureReporter.getInstance().exposeViewWithParams(wxButton, "login_wechat_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(wxSmallButton, "login_wechat_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(qqButton, "login_qq_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(qqSmallButton, "login_qq_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(weiboButton, "login_weibo_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(mobileButton, "login_phone_btn", params);
        // The close icon is bound for click reporting only, not for exposure.
        ExposureReporter.getInstance().bindClickElementWithParams(closeImage, "login_close_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(vipUserInfoWidget, "login_vip_btn", params);
        ExposureReporter.getInstance().exposeViewWithParams(qrCodeButton, "login_scan_btn", params);
        // Starts an exposure pass only after all the bindings above are registered.
        ReportCenter.getReportProvider().traverseExposure();
    }

    // Login style 2 shows the last-account panel, otherwise the regular button layout is used
    private void refreshLayout() {
        // Needs show type 2 and a device that fails the device check. For example, type 2 on a
        // device that passes the check falls back to the default layout, which then hides the
        // WX/QQ row and the weibo button.
        if (LoginConfigHelper.getShowType() == 2 && !DeviceUtils.isYingYongBaoDevice()) {
            showVipLayout();
        } else {
            showDefaultLayout();
        }
    }

    /**
     * True only when the panel holds a MOBILE login and reports a local number.
     */
    private boolean isVipMobileLogin() {
        return vipUserInfoWidget != null && vipUserInfoWidget.getLoginType() == LoginType.MOBILE && vipUserInfoWidget.isLocalNumber();
    }

    /**
     * Returns true when the bean has a number and, if phoneVerifyRequired is set, that number
     * passes isCurrentPhone. oneKeySuccess records only the first check, so it can be true while
     * this returns false.
     */
    private boolean validateOneKeyBean(OneKeyLoginBean bean) {
        oneKeySuccess = bean != null && !TextUtils.isEmpty(bean.getNumber());
        if (!oneKeySuccess) {
            return false;
        }
        if (phoneVerifyRequired) {
            return LoginConfigHelper.isCurrentPhone(bean.getNumber());
        }
        return true;
    }

    private void showDefaultLayout() {
        // Button spacing is 16 dp in landscape and 24 dp in portrait. The weibo button gets
        // spacing only when QR-code login is enabled.
        if (UIHelper.isLandscape(getActivity())) {
            UIHelper.setMargins(wxSmallButton, 0, 0, AppUIUtils.dip2px(16.0F), 0);
            UIHelper.setMargins(qqSmallButton, 0, 0, AppUIUtils.dip2px(16.0F), 0);
            UIHelper.setMargins(mobileButton, 0, 0, AppUIUtils.dip2px(16.0F), 0);
            UIHelper.setMargins(weiboButton, 0, 0, qrCodeLoginEnabled ? AppUIUtils.dip2px(16.0F) : 0, 0);
        } else {
            UIHelper.setMargins(wxSmallButton, 0, 0, AppUIUtils.dip2px(24.0F), 0);
            UIHelper.setMargins(qqSmallButton, 0, 0, AppUIUtils.dip2px(24.0F), 0);
            UIHelper.setMargins(mobileButton, 0, 0, AppUIUtils.dip2px(24.0F), 0);
            UIHelper.setMargins(weiboButton, 0, 0, qrCodeLoginEnabled ? AppUIUtils.dip2px(24.0F) : 0, 0);
        }

        // The default layout hides the VIP panel, the one-key view, both small buttons and the
        // tips bar. The large WX/QQ row is shown unless the device check passes.
        UIHelper.setViewVisibility(vipUserInfoWidget, GONE);
        if (DeviceUtils.isYingYongBaoDevice()) {
            UIHelper.setViewVisibility(wxQqLayout, GONE);
            UIHelper.setViewVisibility(weiboButton, GONE);
            // On such a device in landscape, the one-key view's container is hidden as well. The
            // instanceof test guards the cast because getParent returns a ViewParent.
            if (UIHelper.isLandscape(getActivity()) && oneKeyView.getParent() instanceof View) {
                UIHelper.setViewVisibility((View) oneKeyView.getParent(), GONE);
            }
        } else {
            UIHelper.setViewVisibility(wxQqLayout, VISIBLE);
        }
        UIHelper.setViewVisibility(oneKeyView, GONE);
        tipsView.onVisibilityChanged(GONE);
        UIHelper.setViewVisibility(qqSmallButton, GONE);
        UIHelper.setViewVisibility(wxSmallButton, GONE);

        // Only show type 1 highlights a favourite. Common login type 4 is mobile, 3 weibo, 2 QQ
        // and 1 WX; any other value leaves reportState unchanged.
        if (LoginConfigHelper.getShowType() == 1) {
            int favouriteType = LoginConfigHelper.getCommonLoginType();
            switch (favouriteType) {
                case 4:
                    reportState = "favourite_mobile";
                    // The subtitle and tips calls apply only when the button really is a
                    // LoginBottomIconWidget; otherwise just reportState changes.
                    if (mobileButton instanceof LoginBottomIconWidget) {
                        ((LoginBottomIconWidget) mobileButton).setSubTitle("手机");
                        ((LoginBottomIconWidget) mobileButton).showTips();
                    }
                    break;
                case 3:
                    reportState = "favourite_weibo";
                    if (weiboButton instanceof LoginBottomIconWidget) {
                        ((LoginBottomIconWidget) weiboButton).showTips();
                    }
                    break;
                case 2:
                    reportState = "favourite_qq";
                    // For QQ and WX, both the separate tip view and the small button's tips are
                    // switched on.
                    UIHelper.setViewVisibility(qqTips, VISIBLE);
                    if (qqSmallButton instanceof LoginBottomIconWidget) {
                        ((LoginBottomIconWidget) qqSmallButton).showTips();
                    }
                    break;
                case 1:
                    reportState = "favourite_wx";
                    UIHelper.setViewVisibility(wxTips, VISIBLE);
                    if (wxSmallButton instanceof LoginBottomIconWidget) {
                        ((LoginBottomIconWidget) wxSmallButton).showTips();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showVipLayout() {
        // This layout always reports "vip_reminder", whatever account type the panel shows.
        reportState = "vip_reminder";
        if (UIHelper.isLandscape(getActivity())) {
            UIHelper.setMargins(wxSmallButton, 0, 0, AppUIUtils.dip2px(16.0F), 0);
            UIHelper.setMargins(qqSmallButton, 0, 0, AppUIUtils.dip2px(16.0F), 0);
            UIHelper.setMargins(mobileButton, 0, 0, AppUIUtils.dip2px(16.0F), 0);
            UIHelper.setMargins(weiboButton, 0, 0, qrCodeLoginEnabled ? AppUIUtils.dip2px(16.0F) : 0, 0);
        } else {
            UIHelper.setMargins(wxSmallButton, 0, 0, AppUIUtils.dip2px(24.0F), 0);
            UIHelper.setMargins(qqSmallButton, 0, 0, AppUIUtils.dip2px(24.0F), 0);
            UIHelper.setMargins(mobileButton, 0, 0, AppUIUtils.dip2px(24.0F), 0);
            UIHelper.setMargins(weiboButton, 0, 0, qrCodeLoginEnabled ? AppUIUtils.dip2px(24.0F) : 0, 0);
        }
        // Shows the VIP panel together with the small WX and QQ buttons, and hides the large WX/QQ
        // row and the one-key view.
        UIHelper.setViewVisibility(vipUserInfoWidget, VISIBLE);
        UIHelper.setViewVisibility(qqSmallButton, VISIBLE);
        UIHelper.setViewVisibility(wxSmallButton, VISIBLE);
        UIHelper.setViewVisibility(oneKeyView, GONE);
        UIHelper.setViewVisibility(wxQqLayout, GONE);
        // The stored local number is handed to the panel only when all four conditions hold.
        // Otherwise it gets an empty number, and the tips bar follows isLocalNumber in both
        // branches.
        if (LoginConfigHelper.getUserInfo() != null
                && LoginConfigHelper.getUserInfo().loginType == 4
                && LoginConfigHelper.getNewClickLoginEnabled()
                && LoginConfigHelper.isPriorityClickLoginEnabled()) {
            vipUserInfoWidget.setUserInfo(LoginConfigHelper.getUserInfo(), LoginConfigHelper.getPhoneNumber());
            tipsView.onVisibilityChanged(vipUserInfoWidget.isLocalNumber() ? VISIBLE : GONE);
        } else {
            vipUserInfoWidget.setUserInfo(LoginConfigHelper.getUserInfo(), "");
            tipsView.onVisibilityChanged(vipUserInfoWidget.isLocalNumber() ? VISIBLE : GONE);
        }
    }

    /**
     * Returns true when the tips view is selected. Otherwise it shows a toast and returns false,
     * and callers skip the login. The toast uses the one-key wording with
     * tipsView.getOneKeyString() when that tip is visible, and the string resource otherwise.
     */
    public boolean isAgreementChecked() {
        if (tipsView.isSelected()) {
            return true;
        } else {
            String toastMessage;
            if (tipsView.isOneKeyTipVisible()) {
                toastMessage = "请阅读并同意《星河应用隐私保护政策》 " + tipsView.getOneKeyString() + "后登录";
            } else {
                toastMessage = getResources().getString(R.string.loginimpl_module_login_dialog_uncheck);
            }
            ToastHelper.showShortToast(context, toastMessage);
        }
        return false;
    }

    public boolean getOneKeySuccess() {
        return oneKeySuccess;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed in onDetachedFromWindow, so login results are handled
        // only while the view is attached.
        LoginObservable.getInstance().registerObserver(loginObserver);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close icon and the outside area both cancel the pending login through LoginManager2,
        // broadcast the close, and then ask the host to close the page.
        if (id == R.id.mImgClose || id == R.id.mOutSideView) {
            LoginManager2.getInstance().cancel();
            LoginObservable.getInstance().notifyLoginActivityClose();
            if (loginListener != null) {
                loginListener.closePage();
            }
        } else if (id != R.id.rlLoginPanel) {
            handleClickAction(id);
        }
        // Every click is reported here, including close and panel taps.
        EventCollector.getInstance().onViewClicked(view);
    }

    private void handleClickAction(int id) {
        // The SDK permission flag is set before any branch runs, even for phone login or ids that
        // match no branch.
        Tencent.setIsPermissionGranted(true);
        if (id == R.id.mRlLoginWX || id == R.id.mRlLoginWXSmall) {
            if (isAgreementChecked()) {
                loginByWx();
            }
        } else if (id == R.id.mRlLoginQQ || id == R.id.mRlLoginQQSmall) {
            if (isAgreementChecked()) {
                loginByQq();
            }
        } else if (id == R.id.mIvLoginWeiBo) {
            if (isAgreementChecked()) {
                loginByWeibo();
            }
        } else if (id == R.id.mIvLoginMobile) {
            // The mobile button skips the agreement check and clears phoneVerifyRequired, so the
            // fetched number is not matched against the stored phone.
            phoneVerifyRequired = false;
            loginByPhone();
        } else if (id == R.id.mIvLoginQrCode) {
            if (isAgreementChecked()) {
                loginByWxQrCode();
            }
        } else if (id == R.id.vip_user_info) {
            LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.WX);
            // On the VIP panel, NONE does nothing. A local MOBILE number with a stored phone opens
            // the one-key page directly, with no agreement check. Any other MOBILE case goes
            // through loginByPhone with verification, and other types need an activity and the
            // agreement.
            if (vipUserInfoWidget.getLoginType() != LoginType.NONE) {
                if (vipUserInfoWidget.getLoginType() == LoginType.MOBILE) {
                    if (vipUserInfoWidget.isLocalNumber() && LoginConfigHelper.hasPhoneNumber()) {
                        OneKeyLoginServer.getInstance().openAuthPage(null);
                        if (loginListener != null) {
                            loginListener.closePage();
                        }
                    } else {
                        phoneVerifyRequired = true;
                        loginByPhone();
                    }
                } else {
                    if (getActivity() != null && isAgreementChecked()) {
                        LoginServer.getInstance().loginWithType(getActivity(), "mPageId", 1, vipUserInfoWidget.getLoginType());
                    }
                }
            }
        } else if (id == R.id.one_key_button) {
            if (isAgreementChecked()) {
                OneKeyLoginServer.getInstance().openAuthPage(null);
            }
        }
    }

    // Tries the one-key phone login first, falls back to the regular phone login page
    private void loginByPhone() {
        // Reset first, so a fetch that never calls back leaves it false.
        oneKeySuccess = false;
        // Goes to the regular phone page when the new click login is off or no phone number is
        // stored. Otherwise it shows the loading animation and fetches the phone info.
        if (!LoginConfigHelper.getNewClickLoginEnabled() || !LoginConfigHelper.hasPhoneNumber()) {
            if (loginListener != null) {
                loginListener.doOnLoginPhone(tipsView.checkPassed, tipsView.checkedState);
            }
        } else {
            loadingView.playAnimation();
            UIHelper.setViewVisibility(loadingView, VISIBLE);
            // Only the success callback is handled. The loading view is hidden first; a valid bean
            // then opens the auth page and closes this page, and anything else falls back to the
            // regular phone page with the current tips state.
            OneKeyLoginServer.getInstance().fetchPhoneInfo(new OneKeyLoginServer.LoginResultCallback() {
                @Override
                public void onSuccess(OneKeyLoginBean bean) {
                    loadingView.cancelAnimation();
                    UIHelper.setViewVisibility(loadingView, GONE);
                    if (validateOneKeyBean(bean)) {
                        OneKeyLoginServer.getInstance().openAuthPage(null);
                        if (loginListener != null) {
                            loginListener.closePage();
                        }
                    } else {
                        if (loginListener != null && tipsView != null) {
                            loginListener.doOnLoginPhone(tipsView.checkPassed, tipsView.checkedState);
                        }
                    }
                }
            });
        }
    }

    /**
     * Like the WX and WEIBO methods, this logs and calls loginWithType with the same page id and
     * 1. The result comes back through loginObserver, and getActivity may pass null.
     */
    private void loginByQq() {
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.QQ);

        LoginServer.getInstance().loginWithType(getActivity(), "mPageId", 1, LoginType.QQ);
    }

    private void loginByWx() {
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.WX);

        LoginServer.getInstance().loginWithType(getActivity(), "mPageId", 1, LoginType.WX);
    }

    private void loginByWeibo() {
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.WEIBO);
        LoginServer.getInstance().loginWithType(getActivity(), "mPageId", 1, LoginType.WEIBO);
    }

    /**
     * QR-code login is handled entirely by the host; nothing happens without a listener.
     */
    private void loginByWxQrCode() {
        if (loginListener != null) {
            loginListener.doWxQrCode();
        }
    }

    /**
     * A non-zero retCode is forwarded as a failure. Zero is forwarded as a success, and then the
     * code decides whether phone binding applies.
     */
    public LoginCallback loginObserver = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int retCode, String message) {
            super.onLogin(loginType, retCode, message);
            if (retCode != 0) {
                LoginManager2.getInstance().notifyFailed(loginType, retCode, message);
            } else {
                LoginManager2.getInstance().notifySuccess(loginType);

                // With binding enabled, the listener first receives needBindPhone(true). WX, QQ
                // and WEIBO then start the bind query, while any other type gets
                // needBindPhone(false) right after; for example, a MOBILE login sees true and then
                // false.
                if (CloudConfig.BIND_CELLPHONE_OPEN.getBoolean()) {
                    if (loginListener != null) {
                        loginListener.needBindPhone(true);
                    }

                    switch (loginType) {
                        case WX:
                        case QQ:
                        case WEIBO:
                            queryCellPhoneBind();
                            break;
                        default:
                            if (loginListener != null) {
                                loginListener.needBindPhone(false);
                            }
                            break;
                    }
                } else {
                    if (loginListener != null) {
                        loginListener.needBindPhone(false);
                    }
                }
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        // Closes any bind-query dialog and stops listening for login results before the base class
        // detaches.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        LoginObservable.getInstance().unregisterObserver(loginObserver);
        super.onDetachedFromWindow();
    }

    /**
     * With phoneVerifyRequired set, this is true only when the stored number fails isCurrentPhone.
     * Otherwise it is true when the one-key view is visible or the panel number is local.
     */
    public boolean canProceedLogin() {
        if (phoneVerifyRequired) {
            String number = LoginConfigHelper.getPhoneNumber();
            return !LoginConfigHelper.isCurrentPhone(number);
        }
        return UIHelper.isVisible(oneKeyView) || vipUserInfoWidget.isLocalNumber();
    }
}
