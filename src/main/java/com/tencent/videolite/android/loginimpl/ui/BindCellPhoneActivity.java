/*
 * Runs the page where a logged-in user binds a mobile number, either by typing a number and an SMS
 * code or through a one-key panel that shows a number from LoginConfigHelper. Clicks and network
 * results are turned into BindCellphoneEventWrapper posts on the default EventBus, and onMsgEvent
 * routes each event type to a request method, so every step of the flow goes through that switch.
 * The usual path is send code, then check the number's bind state with PhoneBindRequest, then an
 * optional conflict page or confirm dialog, then BindCellphoneRequest. State shared between steps
 * lives in fields: captcha ticket, unbind account id and codeType.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.common.ui.util.CutUtils;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadReverseRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadReverseResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.Field;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneRequest;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneResponse;
import com.tencent.videolite.android.datamodel.CAccountWritePro.STField;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeResponse;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.PhoneBindRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PhoneBindResponse;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.datamodel.event.OnDestroyCellPhoneActivityEvent;
import com.tencent.videolite.android.datamodel.model.BindCellphoneBundleBean;
import com.tencent.videolite.android.datamodel.model.CutVideoForwardBean;
import com.tencent.videolite.android.loginimpl.event.BindCellphoneEventType;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginBean;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckTips;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.ai.digest.markdown.PageReporter2;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.home.cache.LoginConfigHelper;
import app.login.event.BindCellphoneEventWrapper;
import app.login.exposure.ExposureReporter;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.config.ActionInfo;
import app.ui.util.DebounceClickListener;
import app.ui.util.KeyboardUtil;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * 绑定手机号页面
 */
public class BindCellPhoneActivity extends TitleBarActivity implements View.OnClickListener {
    public static final String TAG = "BindCellPhoneActivity";
    //弱引用，用来持有本Activity。
    public static WeakReference<BindCellPhoneActivity> bindCellPhoneActivityWeakReference;
    public ViewGroup bindInputLl;
    public ViewGroup oneKeyLl;
    public Button oneKeyButton;
    public View switchOneKeyTv;
    public ViewGroup switchDefaultLl;
    public TextView oneKeyNumber;
    public LoadingFlashView phoneLoading;
    /**
     * -1 means no account to unbind. A real id is only stored when a bind-state check answers
     * iType 2, and the bind request then carries it in lUnBindVuid.
     */
    public long lUnBindVuid = -1;
    /**
     * Confirm dialog shown for the iType 2 case; its positive button calls bindCellphone, so the
     * bind only goes ahead after the user agrees.
     */
    public CommonDialog mTipDialog;
    public MobileInputWidget mMobileInput;
    public AuthCodeInputWidget mAuthCodeInput;
    public Button mBtnLogin;
    public Button mBtnJump;
    /**
     * Parsed from the launch intent in onCreate and may be null; code reading it checks for null
     * first.
     */
    public BindCellphoneBundleBean mBundleBean;
    /**
     * Non-null only when the bundle carried a JSON string for it. After a successful bind or skip,
     * a non-null value sends the flow to isToCutPublish instead of finishing the page.
     */
    public CutVideoForwardBean cutVideoForwardBean;
    public H5AuthCodeView h5AuthCodeView;
    /**
     * Captcha result passed to the next getAuthCode call together with randStr. It is null until
     * the captcha callback first runs, and getAuthCode clears it right after copying it into a
     * request.
     */
    public String ticket;
    public String randStr;
    /**
     * Page loaded into the H5 captcha view by getPicAuthCode; it is a non-final static, so other
     * code could change it before that load.
     */
    public static String AUTH_CODE_URL = "https://m.video-portal.example/static/captcha.html";
    public ViewStub picAuthCodeStub;
    public LoginCheckTips loginCheckTips;
    /**
     * Copied from the PhoneBindRequest whose check returned iType 0 or 2; 0 for the typed-code
     * path built by getPhoneBindRequest.
     */
    public int codeType;
    public Button mOneKeyBtnJump;

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.loginimpl_module_activity_bind_moblie;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays,
        // because it shows phone numbers and codes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // May yield null. The guard below reads cutVideoForwardBean only when the bundle exists
        // and holds a non-empty JSON string.
        mBundleBean = SchemeRouter.parseIntent(getIntent(), BindCellphoneBundleBean.class);
        if(mBundleBean != null && !TextUtils.isEmpty(mBundleBean.cutVideoForwardBean)){
            cutVideoForwardBean = new Gson().fromJson(mBundleBean.cutVideoForwardBean,CutVideoForwardBean.class);
        }
        // Views must be found before registering with EventBus, because event handlers read the
        // input widgets.
        initViewAndListener();
        EventBus.getDefault().register(this);
        // Set last, after the page is registered, so finishActivity only reaches a fully created
        // page.
        bindCellPhoneActivityWeakReference = new WeakReference<>(this);
    }

    private void initViewAndListener() {
        mMobileInput = findViewById(R.id.mMobileInput);
        mAuthCodeInput = findViewById(R.id.mAuthCodeInput);
        mBtnLogin = findViewById(R.id.mBtnLogin);
        mBtnJump = findViewById(R.id.mBtnJump);
        mOneKeyBtnJump = findViewById(R.id.mOneKeyBtnJump);
        picAuthCodeStub = findViewById(R.id.pic_auth_code_stub);
        loginCheckTips = findViewById(R.id.login_check_tips);
        bindInputLl = findViewById(R.id.bind_input_ll);
        oneKeyLl = findViewById(R.id.one_key_ll);
        oneKeyButton = findViewById(R.id.one_key_button);
        switchOneKeyTv = findViewById(R.id.switch_one_key_tv);
        switchDefaultLl = findViewById(R.id.switch_default_ll);
        oneKeyNumber = findViewById(R.id.one_key_number);
        phoneLoading = findViewById(R.id.phone_loading);

        // Every click target is wrapped in DebounceClickListener with this activity as the
        // delegate, so all clicks end up in onClick.
        oneKeyButton.setOnClickListener(new DebounceClickListener(this));
        switchDefaultLl.setOnClickListener(new DebounceClickListener(this));
        switchOneKeyTv.setOnClickListener(new DebounceClickListener(this));

        // The two skip buttons, one in each panel, are shown or hidden together. They stay hidden
        // when there is no bundle.
        if (mBundleBean != null && mBundleBean.showJump) {
            mBtnJump.setVisibility(View.VISIBLE);
            mOneKeyBtnJump.setVisibility(View.VISIBLE);
        } else {
            mBtnJump.setVisibility(View.GONE);
            mOneKeyBtnJump.setVisibility(View.GONE);
        }

        // Re-evaluates the login button on each phone edit; changeBtnState needs both widgets, so
        // they must be bound first.
        mMobileInput.setPhoneChangeListener(new MobileInputWidget.PhoneChangeListener() {
            @Override
            public void onPhoneChanged(String phoneNum) {
                changeBtnState();
            }
        });

        mAuthCodeInput.setListener(new AuthCodeInputWidget.AuthCodeListener() {
            @Override
            public void onSendCodeClicked() {
                // Tapping send code validates the number locally first; only a valid number leads
                // to a GET_AUTHCODE event and a network call.
                checkPhoneNum();
            }

            @Override
            public void onCodeChanged(String code) {
                changeBtnState();
            }
        });

        mBtnLogin.setOnClickListener(new DebounceClickListener(this, 1200));
        mBtnJump.setOnClickListener(new DebounceClickListener(this));
        mOneKeyBtnJump.setOnClickListener(new DebounceClickListener(this));

        // Built once and reused. showBindTipDialog only shows it when it is not already visible,
        // so repeated SHOW_DIALOG events do not stack dialogs.
        mTipDialog = new CommonDialog.Builder(this)
                .setMessageRes(R.string.loginimpl_module_login_unbind_and_bind_cellphone_dialog_tip)
                .setButton(Dialog.BUTTON_NEGATIVE, R.string.loginimpl_module_login_cancle_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTipDialog.dismiss();
                    }
                })
                .setButton(Dialog.BUTTON_POSITIVE, R.string.loginimpl_module_confirm_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindCellphone();
                    }
                })
                .create();
        ExposureReporter.getInstance().bindClickElement(mBtnLogin, "login_phone_login");
        initSpanText();
        initUIStyle();
        initReport();
    }

    /**
     * 初始化上报
     */
    private void initReport() {
        // Counts as full screen only when every link in the chain is non-null and the orientation
        // is landscape; otherwise is_fullscr is 0.
        boolean isFullScreen = (getResources() != null && getResources().getConfiguration() != null
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        HashMap<String, Object> oneKeyLoginParams = new HashMap<>();
        oneKeyLoginParams.put("is_fullscr", isFullScreen ? 1 : 0);
        oneKeyLoginParams.put("is_oneclck", 1);
        // Both switch views report the same element id, told apart only by is_oneclck: 1 for the
        // view shown inside the one-key panel, 0 for the one inside the input panel.
        ExposureReporter.getInstance().exposeViewWithParams(switchDefaultLl, "login_alternative_phone", oneKeyLoginParams);

        HashMap<String, Object> defaultLoginParams = new HashMap<>();
        defaultLoginParams.put("is_fullscr", isFullScreen ? 1 : 0);
        defaultLoginParams.put("is_oneclck", 0);
        ExposureReporter.getInstance().exposeViewWithParams(switchOneKeyTv, "login_alternative_phone", defaultLoginParams);

        // Called after both exposures are bound, so the report provider can pick them up in one
        // pass.
        ReportCenter.getReportProvider().traverseExposure();
    }

    /**
     * 初始化UI
     */
    private void initUIStyle() {
        // The page starts on the typed-number form with the link to the one-key panel hidden. The
        // one-key panel is only reached through switchOneKeyUI.
        switchDefaultUI();
        UIHelper.setViewVisibility(switchOneKeyTv, View.GONE);
    }


    private void checkPhoneNum() {
        // isPhoneNumValid belongs to the input widget; an invalid number only shows a toast and
        // sends nothing.
        if (mMobileInput.isPhoneNumValid()) {
            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.GET_AUTHCODE));
        } else {
            ToastHelper.showShortToastRes(this, R.string.loginimpl_module_tip_cellphonenum_illegal_str);
        }
    }

    private void checkAuthCode() {
        // mAuthCodeInput is set to null in onDestroy, so a late event after destruction stops
        // here.
        if(mAuthCodeInput == null){
            return;
        }
        CheckCodeRequest req = new CheckCodeRequest();
        req.id = mMobileInput.getPhoneNum();
        req.code = mAuthCodeInput.getAuthCode();
        req.area_code = "86";
        req.app_id = ServiceRegistry.getInstance(AppInfoProvider.class).getManufacturer();
        showLoadingDialog();
        // The request is tied to this activity's lifecycle through setLifecycle. Its callback
        // dismisses the loading dialog on every path that returns a result.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(req)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData req, ResponseData resp) {
                        super.onSuccess(statusCode, req, resp);
                        dismissLoadingDialog();
                        CheckCodeResponse rsp = (CheckCodeResponse) resp.getResult();
                        if (rsp == null) {
                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }
                        // A zero error_code moves the flow on to the bind-state check through
                        // CHECK_PHONENUM_STATE; any other code shows the server message.
                        if (rsp.error_code == 0) {
                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.CHECK_PHONENUM_STATE));
                        } else {
                            ToastHelper.showShortToast(BindCellPhoneActivity.this, rsp.error_msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData req, ResponseData resp, Throwable error) {
                        dismissLoadingDialog();
                        error.printStackTrace();
                        ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
                    }
                })
                .send();
    }

    private void changeBtnState() {
        // Enabled only when both halves are ready. For example, a valid number with a partly typed
        // code leaves the button disabled.
        boolean isBtnEnable = mMobileInput.isPhoneNumValid() && mAuthCodeInput.isAuthCodeComplete();
        mBtnLogin.setEnabled(isBtnEnable);
    }

    private void getAuthCode() {
        GetCodeRequest req = new GetCodeRequest();
        req.app_id = ServiceRegistry.getInstance(AppInfoProvider.class).getManufacturer();
        req.id = mMobileInput.getPhoneNum();
        req.type = "";
        req.area_code = "86";
        // The ticket and randStr are copied into the request before resetTicket clears the fields,
        // so each captcha result is sent with at most one code request.
        req.captcha_ticket = ticket;
        req.rand_str = randStr;
        showLoadingDialog();
        resetTicket("", "");
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(req)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData req, ResponseData resp) {
                        dismissLoadingDialog();
                        GetCodeResponse rsp = (GetCodeResponse) resp.getResult();
                        if (rsp == null) {
                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }

                        // On success the countdown starts and focus moves to the code field
                        // through a posted Runnable; both null checks cover a page destroyed while
                        // the request was in flight.
                        if (rsp.error_code == 0) {
                            if (mAuthCodeInput != null) {
                                mAuthCodeInput.startCountDown();
                            }
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAuthCodeInput != null) {
                                        mAuthCodeInput.requestFocus();
                                    }
                                }
                            });
                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_authcode_send_success_str);
                        } else if (rsp.error_code == 2015) {
                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.GET_PIC_AUTHCODE));
                        } else {
                            ToastHelper.showShortToast(BindCellPhoneActivity.this, rsp.error_msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData req, ResponseData resp, Throwable error) {
                        dismissLoadingDialog();
                        error.printStackTrace();
                        ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
                    }
                })
                .send();
    }

    @NotNull
    private BindCellphoneRequest getBindCellphoneRequest() {
        BindCellphoneRequest req = new BindCellphoneRequest();
        // Long.parseLong throws NumberFormatException if the logged-in user id is not a decimal
        // number, so this must only run for a logged-in user with a numeric id.
        req.lVUid = Long.parseLong(LoginServer.getInstance().getUserId());
        STField stField = new STField();
        stField.eSType = 4;
        stField.strValue = mMobileInput.getPhoneNum();
        req.stField = stField;
        // Left at the request's default unless a conflict account was recorded. For example, a
        // prior iType 2 reply with strKey "12345" puts 12345 here.
        if (lUnBindVuid != -1) {
            req.lUnBindVuid = lUnBindVuid;
        }
        // codeType 0 pairs with the SMS code typed into the input widget, and the typed phone
        // number goes in stField.
        req.codeType = 0;
        req.code = mAuthCodeInput.getAuthCode();
        return req;
    }

    @NotNull
    private BindCellphoneRequest getOneKeyBindCellphoneRequest(String authCode) {
        // Same shape as the typed-code request but with codeType 1 and a caller-supplied code. No
        // phone number is set in stField.
        BindCellphoneRequest req = new BindCellphoneRequest();
        req.lVUid = Long.parseLong(LoginServer.getInstance().getUserId());
        STField stField = new STField();
        stField.eSType = 4;
        req.stField = stField;
        if (lUnBindVuid != -1) {
            req.lUnBindVuid = lUnBindVuid;
        }
        req.codeType = 1;
        req.code = authCode;
        return req;
    }

    /**
     * Asks the server whether the typed number is already linked to an account, and branches on
     * the reply's iType the same way requestPhoneBind does.
     */
    private void checkPhoneNumState() {
        CheckBindReadReverseRequest req = new CheckBindReadReverseRequest();
        CommInfo commInfo = new CommInfo();
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);
        req.stCommInfo = commInfo;

        Field field = new Field();
        field.iType = 7;
        field.strValue = mMobileInput.getPhoneNum();
        req.stField = field;

        showLoadingDialog();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(req)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData req, ResponseData resp) {
                        final CheckBindReadReverseResponse rsp = (CheckBindReadReverseResponse) resp.getResult();
                        if (rsp == null) {
                            dismissLoadingDialog();
                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }

                        // iCode 0 means the query worked; iType then picks the next step. Any
                        // other iCode shows strMsg.
                        if (rsp.iCode == 0) {
                            switch (rsp.iType) {
                                case 0:
                                    // The loading dialog stays up for a 1000 ms delay before
                                    // BIND_CELLPHONE is posted, so the dismiss is inside the
                                    // Runnable rather than before it.
                                    HandlerUtils.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.BIND_CELLPHONE));
                                        }
                                    }, 1000);
                                    break;
                                // iType 1 hands the conflict to the result page with the old
                                // account key, phone number and code in the URL. The null check
                                // covers a destroyed page, whose input widget is cleared.
                                case 1:
                                    if (mAuthCodeInput == null) {
                                        return;
                                    }
                                    dismissLoadingDialog();
                                    Action action = new Action();
                                    action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneResultActivity")
                                            .addParam("oldVuid", rsp.strKey)
                                            .addParam("phoneNum", mMobileInput.getPhoneNum())
                                            .addParam("authCode", mAuthCodeInput.getAuthCode())
                                            .build();
                                    ActionUtils.dispatchAction(BindCellPhoneActivity.this, action);
                                    break;
                                case 2:
                                    HandlerUtils.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            // strKey must be a decimal long here or parseLong
                                            // throws inside the delayed Runnable; the stored value
                                            // is later sent as lUnBindVuid.
                                            lUnBindVuid = Long.parseLong(rsp.strKey);
                                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.SHOW_DIALOG));
                                        }
                                    }, 1000);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            dismissLoadingDialog();
                            ToastHelper.showShortToast(BindCellPhoneActivity.this, rsp.strMsg);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, RequestData req, ResponseData resp, Throwable error) {
                        dismissLoadingDialog();
                        error.printStackTrace();
                        ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
                    }
                })
                .send();
    }

    /**
     * Shared by BIND_CELLPHONE events and the dialog's confirm button. Both always build the
     * typed-code request, which includes any stored lUnBindVuid.
     */
    private void bindCellphone() {
        if (mAuthCodeInput == null) {
            return;
        }
        requestBindCellPhone(getBindCellphoneRequest());
    }

    private void requestBindCellPhone(BindCellphoneRequest bindCellphoneRequest) {
        showLoadingDialog();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(bindCellphoneRequest)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData req, ResponseData resp) {
                        dismissLoadingDialog();
                        BindCellphoneResponse rsp = (BindCellphoneResponse) resp.getResult();
                        if (rsp == null) {
                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }

                        // On success the toast, the BindCellPhoneSuccessEvent post and the exit or
                        // cut-publish step run together in one posted Runnable, in that order.
                        if (rsp.iErrCode == 0) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_bind_success_str);
                                    EventBus.getDefault().post(new BindCellPhoneSuccessEvent());
                                    if (cutVideoForwardBean != null) {
                                        isToCutPublish();
                                    } else {
                                        exitPage();
                                    }
                                }
                            });

                        } else {
                            // For error 2003 the typed code is cleared so the user has to enter a
                            // new one; the server message is shown either way.
                            if (rsp.iErrCode == 2003) {
                                if(mAuthCodeInput != null)
                                    mAuthCodeInput.getEdt().setText("");
                            }
                            ToastHelper.showShortToast(BindCellPhoneActivity.this, rsp.strErrMsg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData req, ResponseData resp, Throwable error) {
                        dismissLoadingDialog();
                        error.printStackTrace();
                        ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
                    }
                })
                .send();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BindCellphoneEventWrapper eventWrapper) {
        switch (eventWrapper.eventType) {
            case GET_AUTHCODE:
                getAuthCode();
                break;
            case CHECK_AUTHCODE:
                checkAuthCode();
                break;
            case CHECK_PHONENUM_STATE:
                checkPhoneNumState();
                break;
            case BIND_CELLPHONE:
                bindCellphone();
                break;
            case SHOW_DIALOG:
                showBindTipDialog();
                break;
            case GET_PIC_AUTHCODE:
                getPicAuthCode();
                break;
            case CHECK_PHONE_CODE_STATE:
                checkPhoneCodeState();
                break;
            case ONE_KEY_BIND:
                checkOneKeyPhoneCodeState();
                break;
            default:
                break;
        }
    }

    private void checkOneKeyPhoneCodeState() {
    }

    /**
     * The login button's path: checks the typed number and code with a codeType 0
     * PhoneBindRequest.
     */
    private void checkPhoneCodeState() {
        requestPhoneBind(getPhoneBindRequest());
    }

    /**
     * Handles the same iType values as checkPhoneNumState plus iType 3. Delayed branches keep the
     * loading dialog for 1000 ms and dismiss it inside their Runnable.
     */
    private void requestPhoneBind(PhoneBindRequest phoneBindRequest) {
        showLoadingDialog();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(phoneBindRequest)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData req, ResponseData resp) {
                        final PhoneBindResponse rsp = (PhoneBindResponse) resp.getResult();
                        if (rsp == null) {
                            dismissLoadingDialog();
                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }

                        // errCode 0 means the check worked and iType decides the step; any other
                        // value dismisses the loading dialog and shows errMsg.
                        if (rsp.errCode == 0) {

                            switch (rsp.iType) {
                                case 0:
                                    HandlerUtils.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            // codeType is recorded from the request before
                                            // BIND_CELLPHONE triggers the final bind call.
                                            codeType = phoneBindRequest.codeType;
                                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.BIND_CELLPHONE));
                                        }
                                    }, 1000);
                                    break;
                                // iType 1 opens the conflict result page through doAction. The
                                // null guard protects doAction, which reads the auth code widget.
                                case 1:
                                    if (mAuthCodeInput == null) {
                                        return;
                                    }
                                    dismissLoadingDialog();
                                    doAction(rsp, phoneBindRequest);
                                    break;
                                case 2:
                                    HandlerUtils.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            codeType = phoneBindRequest.codeType;
                                            // Stores the account to unbind from strKey before the
                                            // confirm dialog is shown, so the confirmed bind
                                            // request carries it; a non-numeric strKey makes
                                            // parseLong throw.
                                            lUnBindVuid = Long.parseLong(rsp.strKey);
                                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.SHOW_DIALOG));
                                        }
                                    }, 1000);
                                    break;
                                // iType 3 needs no second request: it runs the same success steps
                                // as requestBindCellPhone, but does not dismiss the loading dialog
                                // on this path.
                                case 3:
                                    HandlerUtils.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_bind_success_str);
                                            EventBus.getDefault().post(new BindCellPhoneSuccessEvent());
                                            if (cutVideoForwardBean != null) {
                                                isToCutPublish();
                                            } else {
                                                exitPage();
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }

                        } else {
                            dismissLoadingDialog();
                            ToastHelper.showShortToast(BindCellPhoneActivity.this, rsp.errMsg);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, RequestData req, ResponseData resp, Throwable error) {
                        dismissLoadingDialog();
                        error.printStackTrace();
                        ToastHelper.showShortToastRes(BindCellPhoneActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
                    }
                })
                .send();
    }

    /**
     * Only acts when a forward bean is present, passing its pid, vid, image URL and video path to
     * CutUtils with this page's TAG; the page itself is not finished here.
     */
    final void isToCutPublish() {
        if (cutVideoForwardBean != null) {
            CutUtils.createCircleInfoRequest(this, cutVideoForwardBean.getPid(), cutVideoForwardBean.getVid(), "0", cutVideoForwardBean.getImageUrl(),cutVideoForwardBean.getVideoPath(), TAG);
        }
    }

    /**
     * Builds the conflict result page URL. The four display strings start empty and are only
     * filled from configData when it is non-empty.
     */
    final void doAction(PhoneBindResponse rsp, PhoneBindRequest phoneBindRequest) {
        String pageTip = "";
        String originAccountRetainButtonDisplay = "";
        String bindMobileAccountRetainButtonDisplay = "";
        String pageIcon = "";
        if (!Utils.isEmpty(rsp.configData)) {
            pageTip = rsp.configData.get("bind_conflict_page_tip");
            originAccountRetainButtonDisplay = rsp.configData.get("bind_conflict_page_login_origin_button_display");
            bindMobileAccountRetainButtonDisplay = rsp.configData.get("bind_conflict_page_still_bind_button_display");
            pageIcon = rsp.configData.get("bind_conflict_page_icon");
        }

        // bindType carries the request's codeType, so the result page can tell the typed-code path
        // (0) from the one-key path (1).
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneResultActivity")
                .addParam("oldVuid", rsp.strKey)
                .addParam("phoneNum", mMobileInput.getPhoneNum())
                .addParam("authCode", mAuthCodeInput.getAuthCode())
                .addParam("pageTip", pageTip)
                .addParam("pageIcon", pageIcon)
                .addParam("originButtonDisplay", originAccountRetainButtonDisplay)
                .addParam("bindButtonDisplay", bindMobileAccountRetainButtonDisplay)
                .addParam("bindType", phoneBindRequest.codeType)
                .build();
        ActionUtils.dispatchAction(BindCellPhoneActivity.this, action);
    }

    @NotNull
    private PhoneBindRequest getPhoneBindRequest() {
        PhoneBindRequest request = new PhoneBindRequest();
        request.code = mAuthCodeInput.getAuthCode();
        request.phone = mMobileInput.getPhoneNum();
        request.codeType = 0;
        return request;
    }

    @NotNull
    private PhoneBindRequest getOneKeyPhoneBindRequest(String authCode) {
        PhoneBindRequest request = new PhoneBindRequest();
        request.code = authCode;
        request.codeType = 1;
        return request;
    }


    private void showBindTipDialog() {
        // The isShowing check keeps a repeated SHOW_DIALOG event from calling show on an already
        // visible dialog.
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    private void getPicAuthCode() {
        // A ViewStub can only be inflated once, so the view is kept in h5AuthCodeView and reused
        // on later captcha requests.
        if (picAuthCodeStub != null && h5AuthCodeView == null) {
            h5AuthCodeView = (H5AuthCodeView) picAuthCodeStub.inflate();
        }
        if (h5AuthCodeView != null) {
            UIHelper.setViewVisibility(h5AuthCodeView, View.VISIBLE);
            hideKeyBoard();
            h5AuthCodeView.loadUrl(AUTH_CODE_URL);
            // Each call installs a new callback in place of the previous one. A finished captcha
            // stores the ticket, then re-posts GET_AUTHCODE so the code request is retried with
            // it.
            h5AuthCodeView.setCallBack(new H5AuthCodeView.AuthCodeCallback() {
                @Override
                public void onAuthCode(String ticket, String randStr) {
                    resetTicket(ticket, randStr);
                    EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.GET_AUTHCODE));
                }
            });
        }
    }

    /**
     * Sole writer of the captcha fields. It is called with empty strings by getAuthCode and with
     * real values by the H5 callback.
     */
    private void resetTicket(String ticket, String randStr) {
        this.ticket = ticket;
        this.randStr = randStr;
    }

    private void hideKeyBoard() {
        KeyboardUtil.hideSoftInput(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the parse below reads; without it
        // the old launch bundle would be parsed again.
        setIntent(intent);
        BindCellphoneBundleBean bundle = null;
        // Parse errors are caught and printed, leaving bundle null so neither flag below acts.
        try {
            bundle = SchemeRouter.parseIntent(getIntent(), BindCellphoneBundleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bundle != null) {
            // exitPage flag: the page either starts cut-publish or finishes, the same choice the
            // skip buttons make.
            if (bundle.exitPage) {
                if (cutVideoForwardBean != null) {
                    isToCutPublish();
                } else {
                    exitPage();
                }
            }
            // Clears the typed code on request. This reads mAuthCodeInput without a null check, so
            // it relies on onDestroy not having run.
            if (bundle.cleanAuthCodeInput) {
                mAuthCodeInput.getEdt().setText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the widget. The network callbacks check mAuthCodeInput for
        // null because of this.
        if (mAuthCodeInput != null) {
            mAuthCodeInput.stopCountDown();
            mAuthCodeInput = null;
        }
        // Posted before unregistering; this page has no subscriber for that event type, so only
        // other listeners receive it.
        EventBus.getDefault().post(new OnDestroyCellPhoneActivityEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the agreement line for loginCheckTips from the one-key login bean's protocol name and
     * URL, wrapping the name in 《》 and prefixing the fixed agree text.
     */
    private void initSpanText() {
        ArrayList<ActionInfo> actionInfoList = new ArrayList<>();
        ActionInfo privateInfo = new ActionInfo();
        // Without a login bean, the ActionInfo keeps its default label and action.
        if (OneKeyLoginServer.getInstance().getLoginBean() != null) {
            privateInfo.label = "《" + OneKeyLoginServer.getInstance().getLoginBean().getProtocolName() + "》";
            privateInfo.action = ActionUtils.buildH5InteractAction(OneKeyLoginServer.getInstance().getLoginBean().getProtocolUrl());
        }
        actionInfoList.add(privateInfo);
        String natureText = "阅读并同意" + privateInfo.label;
        loginCheckTips.setSpanTextView(actionInfoList, natureText);
    }

    /**
     * Shows the one-key panel with the number from LoginConfigHelper, hides the typed form,
     * reveals the link back, and reports the one-key button impression.
     */
    private void switchOneKeyUI() {
        oneKeyNumber.setText(LoginConfigHelper.getPhoneNumber());
        UIHelper.setViewVisibility(oneKeyLl, View.VISIBLE);
        UIHelper.setViewVisibility(bindInputLl, View.GONE);
        UIHelper.setViewVisibility(switchDefaultLl, View.VISIBLE);
        PageReporter2.reportImpression("login_oneclck_btn", getPageId());
        // Exceptions from rebuilding the agreement text are only logged at verbose level, so
        // switching panels does not fail on them.
        try {
            initSpanText();
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }


    /**
     * Only swaps the two panels; callers decide separately whether switchOneKeyTv is shown.
     */
    private void switchDefaultUI() {
        UIHelper.setViewVisibility(oneKeyLl, View.GONE);
        UIHelper.setViewVisibility(bindInputLl, View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mBtnLogin) {
            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.CHECK_PHONE_CODE_STATE));
        } else if (id == R.id.mBtnJump || id == R.id.mOneKeyBtnJump) {
            if (cutVideoForwardBean != null) {
                isToCutPublish();
            } else {
                exitPage();
            }
        } else if (id == R.id.switch_default_ll) {
            switchDefaultUI();
            UIHelper.setViewVisibility(switchOneKeyTv, View.VISIBLE);
        } else if (id == R.id.switch_one_key_tv) {
            switchOneKeyUI();
        } else if (id == R.id.one_key_button) {
            // One-key binding needs the agreement box selected first; otherwise the toast repeats
            // the tip text followed by the fixed suffix.
            if (!loginCheckTips.isSelected()) {
                ToastHelper.showShortToast(this, loginCheckTips.getText() + "后绑定");
            } else {
                PageReporter2.reportClick("login_oneclck_btn", getPageId());
                EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.ONE_KEY_BIND));
            }
        }
         EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * The dismiss is posted through HandlerUtils instead of called inline, like showLoadingDialog
     * below.
     */
    final void dismissLoadingDialog() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.dismissLoadingOnMainThread();
            }
        });
    }

    final void exitPage() {
        finish();
    }

    /**
     * Shows a loading dialog with an empty message; the true flag is passed through to
     * DialogHelper.
     */
    private void showLoadingDialog() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showLoading(BindCellPhoneActivity.this, "", true);
            }
        });
    }

    /**
     * Lets code outside the page finish it via the weak reference; it does nothing if no page was
     * created or it has been collected.
     */
    public static void finishActivity() {
        if (bindCellPhoneActivityWeakReference != null && bindCellPhoneActivityWeakReference.get() != null) {
            bindCellPhoneActivityWeakReference.get().finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both panels become INVISIBLE, not GONE, so they keep their layout space while the loading
     * animation plays.
     */
    public void showLoadingView() {
        phoneLoading.playAnimation();
        UIHelper.setViewVisibility(phoneLoading, View.VISIBLE);
        UIHelper.setViewVisibility(bindInputLl, View.INVISIBLE);
        UIHelper.setViewVisibility(oneKeyLl, View.INVISIBLE);
    }

    /**
     * Does not restore either panel; the caller must then pick one with switchDefaultUI or
     * switchOneKeyUI, as getPhoneInfo does.
     */
    public void hideLoadingView() {
        phoneLoading.cancelAnimation();
        UIHelper.setViewVisibility(phoneLoading, View.GONE);
        UIHelper.setViewVisibility(oneKeyNumber, View.VISIBLE);
        UIHelper.setViewVisibility(loginCheckTips, View.VISIBLE);
    }

    /**
     * Fetches the device number for one-key binding with the loading view up; the callback then
     * chooses which panel to show.
     */
    private void getPhoneInfo() {
        showLoadingView();
        OneKeyLoginServer.getInstance().fetchPhoneInfo(new OneKeyLoginServer.LoginResultCallback() {
            @Override
            public void onSuccess(OneKeyLoginBean bean) {
                hideLoadingView();
                // A null bean or an empty number falls back to the typed form and hides the
                // one-key link; otherwise the one-key panel is shown.
                if (bean == null || TextUtils.isEmpty(bean.getNumber())) {
                    switchDefaultUI();
                    UIHelper.setViewVisibility(switchOneKeyTv, View.GONE);
                } else {
                    switchOneKeyUI();
                }
            }
        });
    }
}
