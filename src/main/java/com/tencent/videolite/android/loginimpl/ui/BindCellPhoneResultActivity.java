/*
 * Shows the outcome of binding or rebinding a phone number: an image, an HTML tip and up to two
 * buttons, all driven by the BindCellphoneResultBundleBean parsed from the intent. Button clicks
 * and the still-bind dialog's button post BindCellphoneResultEvent on EventBus, and this activity,
 * subscribed to that bus, handles them on the main thread in onMsgEvent. Depending on the event,
 * it shows a dialog, logs back into the original account, or sends a bind request. When the bean
 * is not a one-key bind, login and bind first re-check the phone number and auth code with the
 * server, and a rejected code opens the expired-code dialog. The login observer and the event
 * subscription are added in onCreate and removed in onDestroy, and a successful login or bind
 * posts BindCellPhoneSuccessEvent and dispatches back to the bind entry page.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneRequest;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneResponse;
import com.tencent.videolite.android.datamodel.CAccountWritePro.STField;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.datamodel.model.BindCellphoneResultBundleBean;
import com.tencent.videolite.android.loginimpl.event.BindCellphoneResultEvent;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import app.login.exposure.ExposureReporter;
import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import login.callback.LoginCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: 绑定或更换手机号后的结果Activity
 */
public class BindCellPhoneResultActivity extends TitleBarActivity implements View.OnClickListener {

    // 内容图片
    private LiteImageView mImgContent;
    // HTML内容
    private WebView mWebviewContent;
    // 底部按钮提示
    private TextView mTvTip;
    // 底部按钮：登录原账号
    private Button mBtnLoginOriginAccount;
    // 底部按钮：继续绑定/更换
    private Button mBtnLoginNewAccount;

    // Activity传参
    private BindCellphoneResultBundleBean mBundleBean;
    // 继续绑定提示弹窗
    private CommonDialog mStillBindTipDialog;
    // 授权码失效提示弹窗
    private CommonDialog mAuthCodeExpiredTipDialog;
    // 登录新账号失败提示弹窗
    private CommonDialog mLoginFailedTipDialog;

    // 登录观察者
    private LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int loginResult, String failReason) {
            super.onLogin(loginType, loginResult, failReason);
            // Login results that arrive while the activity is finishing are dropped, so no event
            // is posted and no dialog opens on a closing window.
            if (isFinishing()) {
                return;
            }

            // Only result 0 counts as success; any other value opens the login-failed dialog,
            // whose single button also leads back to the entry page.
            if (loginResult == 0) {
                // 绑定/换绑成功，发消息
                EventBus.getDefault().post(new BindCellPhoneSuccessEvent());

                returnToBindEntryPage();

            } else {
                // 登录失败
                showLoginFailedTip();
            }
        }
    };

    // 加载本地的Html
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    @HookPoint("loadDataWithBaseURL")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    public static void setSafeWebViewClientWhenLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
            String mimeType, String encoding, String failUrl) {
        // The annotations name WebView.loadDataWithBaseURL as the hook point; this wrapper sets
        // the safe client through WebViewHooker and then delegates to the second wrapper, which
        // sets it again before loading.
        WebViewHooker.setSafeWebViewClient(webView);
        setX5SafeWebViewClientWhenLoadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, failUrl);
    }

    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    @HookPoint("loadDataWithBaseURL")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    public static void setX5SafeWebViewClientWhenLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
            String mimeType, String encoding, String failUrl) {
        WebViewHooker.setSafeWebViewClient(webView);
        // Both wrappers end here, so the client is installed before any HTML is loaded.
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
    }

    @Override
    public String getPageName() {
        return "手机号绑定";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageId() {
        // The same id is attached to the still-bind dialog in initViewAndListener, so that dialog
        // reports under this page.
        return "page_changeNumber";
    }

    @Override
    public int getLayoutId() {
        return R.layout.loginimpl_module_activity_bind_moblie_result;
    }

    @Override
    public void onClick(View v) {
        // Neither button acts directly: each reports its exposure and posts an event, so
        // onMsgEvent is the one place where the actual work happens.
        int vid = v.getId();
        if (vid == R.id.mBtnLoginOriginAccount) {
            ExposureReporter.getInstance().exposeView(v, "login_old_account");
            //登录原账号
            EventBus.getDefault().post(
                    new BindCellphoneResultEvent(BindCellphoneResultEvent.BindCellphoneResultEventType.LOGIN_ORIGIN_ACCOUNT));
        } else if (vid == R.id.mBtnContinueBind) {
            ExposureReporter.getInstance().exposeView(v, "continue_connect");
            //展示继续绑定弹窗
            EventBus.getDefault().post(
                    new BindCellphoneResultEvent(BindCellphoneResultEvent.BindCellphoneResultEventType.SHOW_STILL_BIND_TIP));
        }

        // Runs for every click, including views whose id matches neither button.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // The secure flag is added before this call, so the window blocks screenshots from the
        // moment its content is created.
        super.onCreate(arg0);

        // Both registrations must exist before any click, or posted events and login results would
        // go unhandled; onDestroy removes them.
        EventBus.getDefault().register(this);
        LoginServer.getInstance().registerObserver2(mLoginCallback);

        //获取Activity传参
        mBundleBean = SchemeRouter.parseIntent(getIntent(), BindCellphoneResultBundleBean.class);

        // Must run after the bean is parsed, because the HTML, image, button visibility and later
        // requests all read mBundleBean.
        initViewAndListener();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events and login results from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(final BindCellphoneResultEvent event) {
        // Events come from this activity's own buttons, its dialogs and checkAuthCode; any other
        // type is ignored.
        switch (event.type) {
            case SHOW_STILL_BIND_TIP:
                showStillBindTip();
                break;
            case SHOW_AUTH_CODE_EXPIRED_TIP:
                showAuthCodeExpiredTip();
                break;
            case LOGIN_ORIGIN_ACCOUNT:
                // A one-key bind skips the server code check. Otherwise checkAuthCode verifies the
                // phone number and auth code first, and a rejected code shows the expired-code
                // dialog instead of logging in.
                if (mBundleBean.isOneKeyBind()) {
                    loginOriginAccount();
                } else {
                    checkAuthCode(new AuthCodeCallback() {
                        @Override
                        public void onSuccess() {
                            // The login is posted through HandlerUtils rather than run inside the
                            // request callback; the STILL_BIND branch calls stillBind directly.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    loginOriginAccount();
                                }
                            });
                        }
                    });
                }
                break;
            // In this file, STILL_BIND is posted only by the still-bind dialog's negative button.
            case STILL_BIND:
                if (mBundleBean.isOneKeyBind()) {
                    stillBind();
                } else {
                    checkAuthCode(new AuthCodeCallback() {
                        @Override
                        public void onSuccess() {
                            stillBind();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 添加初始化控件、通过设置文字和监听事件。
     */
    private void initViewAndListener() {
        mImgContent = findViewById(R.id.mImgContent);
        mWebviewContent = findViewById(R.id.mWebviewContent);
        mTvTip = findViewById(R.id.mTvTip);
        mBtnLoginOriginAccount = findViewById(R.id.mBtnLoginOriginAccount);
        mBtnLoginNewAccount = findViewById(R.id.mBtnContinueBind);

        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        mBtnLoginNewAccount.setOnClickListener(this);
        mBtnLoginOriginAccount.setOnClickListener(this);

        //添加继续绑定提示弹窗
        mStillBindTipDialog = new CommonDialog.Builder(this).setMessageRes(R.string.loginimpl_module_login_bind_cellphone_dialog_tip)
                .setButton(DialogInterface.BUTTON_POSITIVE, R.string.loginimpl_module_login_cancle_bind_str,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The pressed button is looked up on the dialog by which, so the
                                // exposure report names the real view before the dialog closes.
                                ExposureReporter.getInstance().exposeView(mStillBindTipDialog.getButton(which),
                                        "popups_cancel");
                                dialog.dismiss();
                            }
                        }).setButton(DialogInterface.BUTTON_NEGATIVE, R.string.loginimpl_module_login_still_bind_str,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This handler does not dismiss the dialog; after a
                                        // successful bind, requestBindCellPhone closes it through
                                        // dismissStillBindTip.
                                        ExposureReporter.getInstance().exposeView(mStillBindTipDialog.getButton(which),
                                                "popups_continue_connect");
                                        EventBus.getDefault()
                                                .post(new BindCellphoneResultEvent(
                                                        BindCellphoneResultEvent.BindCellphoneResultEventType.STILL_BIND));
                                    }
                                })
                .create();

        // Gives the dialog the same page id as getPageId so its reports are grouped with this
        // page.
        ReportCenter.getReportProvider().setPageId(mStillBindTipDialog, "page_changeNumber");

        //添加授权码失效提示弹窗
        mAuthCodeExpiredTipDialog = new CommonDialog.Builder(this)
                .setMessageRes(R.string.loginimpl_module_login_bind_cellphone_dialog_auth_code_expired_tip)
                .setButton(DialogInterface.BUTTON_POSITIVE,
                        R.string.loginimpl_module_login_bind_cellphone_dialog_auth_code_reauth_str,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the dialog first, then opens the bind page with its
                                // auth-code input cleared so the user can verify again.
                                dialog.dismiss();
                                // 跳转到重新去认证
                                goToRecertify();
                            }
                        })
                .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.loginimpl_module_login_cancle_str,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();

        //添加换绑后登录新账号失败提示弹窗
        mLoginFailedTipDialog = new CommonDialog.Builder(this)
                .setMessageRes(R.string.loginimpl_module_login_bind_cellphone_dialog_login_expired_tip)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Login failed after the rebind, so the user is sent back to the entry
                        // page rather than left on this result.
                        returnToBindEntryPage();
                    }
                }).setWindowAnimations(1).create();

        // The first four characters of the tip are bold; the string must be at least four
        // characters long or setSpan throws. INCLUSIVE_EXCLUSIVE lets text inserted at index 0
        // become bold but not text inserted at index 4.
        SpannableString ss = new SpannableString(getResources()
                .getString(R.string.loginimpl_module_login_bind_cellphone_result_tip));
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTip.setText(ss);

        //隐藏滚动条
        mWebviewContent.setHorizontalScrollBarEnabled(false);
        // Scroll bars and the over-scroll glow are turned off so the HTML tip looks like static
        // text.
        mWebviewContent.setVerticalScrollBarEnabled(false);
        mWebviewContent.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //  加载页面提示Html
        setSafeWebViewClientWhenLoadDataWithBaseURL(mWebviewContent, null, mBundleBean.pageTip, "text/html",
                "UTF-8", null);

        //  底部按钮是否展示
        UIHelper.setViewVisibility(mBtnLoginOriginAccount,
                mBundleBean.isOriginButtonDisplay() ? View.VISIBLE : View.GONE);
        // Each button is shown or removed (GONE, taking no space) according to its own flag in the
        // bean, so zero, one or both may appear.
        UIHelper.setViewVisibility(mBtnLoginNewAccount,
                mBundleBean.isBindButtonDisplay() ? View.VISIBLE : View.GONE);

        // The bean's pageIcon string is loaded with caching; the same phone drawable, centered,
        // serves as placeholder and error image.
        ImageRequestBuilder2.create()
                .loadString(mImgContent, mBundleBean.pageIcon)
                .setCacheEnabled(true)
                .setError(R.drawable.pic_phone_ph, ImageView.ScaleType.CENTER)
                .setPlaceholder(R.drawable.pic_phone_ph, ImageView.ScaleType.CENTER)
                .execute();
    }

    /**
     * Desc: 授权码校验
     */
    private void checkAuthCode(final AuthCodeCallback callback) {
        // The check sends the bean's phone number as id and its auth code as code, the same values
        // later used for login or binding.
        CheckCodeRequest request = new CheckCodeRequest();
        request.id = mBundleBean.phoneNum;
        request.code = mBundleBean.authCode;
        // The loading dialog is shown before the request and dismissed in both callbacks, so it
        // never stays up after a reply.
        showLoadingDialog();
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RequestData requestData, ResponseData response) {
                super.onSuccess(requestCode, requestData, response);
                dismissLoadingDialog();
                // A null result shows a request-error toast. An error_code of 0 runs the caller's
                // callback, and any other value is treated as an expired code.
                CheckCodeResponse mBindCellPhoneResponse = (CheckCodeResponse) response.getResult();
                if (mBindCellPhoneResponse == null) {
                    ToastHelper.showShortToastRes(BindCellPhoneResultActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                } else {
                    if (mBindCellPhoneResponse.error_code == 0) {
                        callback.onSuccess();
                    } else {
                        // 授权码失效提示
                        EventBus.getDefault().post(new BindCellphoneResultEvent(
                                BindCellphoneResultEvent.BindCellphoneResultEventType.SHOW_AUTH_CODE_EXPIRED_TIP));
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, RequestData requestData, ResponseData response, Throwable throwable) {
                dismissLoadingDialog();
                // A transport failure only shows a connect-error toast; no event is posted, so the
                // user stays on this page and can try again.
                throwable.printStackTrace();
                ToastHelper.showShortToastRes(BindCellPhoneResultActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
            }
        }).getRequestType();
    }

    /**
     * Desc: 授权码校验通过
     */
    private interface AuthCodeCallback {

        /**
         * Called only when the server accepts the code; rejection and failure are handled inside
         * checkAuthCode.
         */
        void onSuccess();
    }

    private void showLoadingDialog() {
        // Both loading helpers wrap the dialog call in a Runnable posted with HandlerUtils instead
        // of calling it inline, so they can be called from request callbacks.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showLoading(BindCellPhoneResultActivity.this, "", true);
            }
        });
    }

    private void dismissLoadingDialog() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.dismissLoadingOnMainThread();
            }
        });
    }

    /**
     * Desc: 跳转到重新认证页
     */
    private void goToRecertify() {
        Action action = new Action();
        // Sets cleanAuthCodeInput to true so the bind page is opened with its auth-code input
        // cleared.
        action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("cleanAuthCodeInput", Boolean.TRUE).build();
        ActionUtils.dispatchAction(this, action);
    }

    /**
     * Desc: 显示换绑/继续绑定提示
     */
    private void showStillBindTip() {
        // The guard prevents a second show, and the exposure element is bound only when the dialog
        // actually opens.
        if (!mStillBindTipDialog.isShowing()) {
            mStillBindTipDialog.show();
            ExposureReporter.getInstance().bindExposeElement(mStillBindTipDialog, "connect_popups");
        }
    }

    /**
     * Desc: 登录原账号
     */
    private void loginOriginAccount() {
        // The loading dialog covers the wait: logout runs at once, and 1000 ms later the dialog
        // closes and a mobile login with the bean's phone number and auth code begins. Its result
        // returns through mLoginCallback.
        showLoadingDialog();
        // 先退出当前登录
        LoginServer.getInstance().logout();

        // 延迟1秒后登录原账号
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();

                // 登录原来的账号
                LoginServer.getInstance()
                        .loginWithMobile(BindCellPhoneResultActivity.this, 1, mBundleBean.phoneNum,
                                mBundleBean.authCode, false, false, "");
            }
        }, 1000);
    }

    /**
     * Desc: 继续绑定
     */
    private void stillBind() {
        // The request is built from the current user and the bean; the server's reply drives
        // everything after this.
        BindCellphoneRequest req = getBindCellphoneRequest();
        requestBindCellPhone(req);
    }

    /**
     * Desc: 继续绑定前的请求参数
     *
     * @return BindCellphoneRequest
     */
    @NotNull
    private BindCellphoneRequest getBindCellphoneRequest() {
        BindCellphoneRequest req = new BindCellphoneRequest();
        // lVUid is the logged-in user's id, and lUnBindVuid is the bean's oldVuid. Both are parsed
        // with Long.parseLong, which throws NumberFormatException on non-numeric text.
        req.lVUid = Long.parseLong(LoginServer.getInstance().getUserId());
        STField mField = new STField();
        // The field type is 4 and the field value is the bean's phone number; the bean's auth code
        // goes into code.
        mField.eSType = 4;
        mField.strValue = mBundleBean.phoneNum;
        req.stField = mField;
        req.code = mBundleBean.authCode;
        req.lUnBindVuid = Long.parseLong(mBundleBean.oldVuid);
        return req;
    }

    @NotNull
    private BindCellphoneRequest getOneKeyBindCellphoneRequest(String authorizationCode) {
        // Differs from getBindCellphoneRequest in three ways: the field has no phone value,
        // codeType is 1, and code is the given authorization code instead of the bean's auth code.
        BindCellphoneRequest req = new BindCellphoneRequest();
        req.lVUid = Long.parseLong(LoginServer.getInstance().getUserId());
        STField mField = new STField();
        mField.eSType = 4;
        req.stField = mField;
        req.lUnBindVuid = Long.parseLong(mBundleBean.oldVuid);
        req.codeType = 1;
        req.code = authorizationCode;
        return req;
    }

    private void dismissStillBindTip() {
        // Guarded so it can be called when the dialog is already closed.
        if (mStillBindTipDialog.isShowing()) {
            mStillBindTipDialog.dismiss();
        }
    }

    /**
     * Desc: 手机绑定的请求
     *
     * @param req 请求参数
     */
    private void requestBindCellPhone(BindCellphoneRequest req) {
        // Unlike checkAuthCode, this request shows no loading dialog.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(req).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RequestData requestData, ResponseData response) {
                super.onSuccess(requestCode, requestData, response);
                BindCellphoneResponse mBindCellPhoneResponse = (BindCellphoneResponse) response.getResult();
                if (mBindCellPhoneResponse == null) {
                    ToastHelper.showShortToastRes(BindCellPhoneResultActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                } else {
                    // An iErrCode of 0 shows a success toast, posts the success event, closes the
                    // still-bind dialog and returns to the entry page. Any other code shows the
                    // server's strErrMsg as the toast text.
                    if (mBindCellPhoneResponse.iErrCode == 0) {
                        ToastHelper.showShortToastRes(BindCellPhoneResultActivity.this, R.string.loginimpl_module_login_bind_success_str);
                        // 绑定返回成功
                        EventBus.getDefault().post(new BindCellPhoneSuccessEvent());
                        dismissStillBindTip();
                        // 返回手机号绑定入口页面
                        returnToBindEntryPage();
                    } else {
                        ToastHelper.showShortToast(BindCellPhoneResultActivity.this, mBindCellPhoneResponse.strErrMsg);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, RequestData requestData, ResponseData response, Throwable throwable) {
                // Network failure only shows a connect-error toast, and the still-bind dialog
                // stays open so the user can try again.
                throwable.printStackTrace();
                ToastHelper.showShortToastRes(BindCellPhoneResultActivity.this, R.string.loginimpl_module_login_error_net_connect_error_str);
            }
        }).getRequestType();
    }

    /**
     * Desc: 返回手机号绑定入口页面
     */
    private void returnToBindEntryPage() {
        Action action = new Action();
        // Sets exitPage to true on the bind page. This is reached after a successful bind, a
        // successful login, or from the login-failed dialog.
        action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("exitPage", Boolean.TRUE).build();
        ActionUtils.dispatchAction(this, action);
    }

    /**
     * Desc: 展示：授权码失效提示弹窗
     */
    private void showAuthCodeExpiredTip() {
        // Guarded so that repeated SHOW_AUTH_CODE_EXPIRED_TIP events do not call show on a dialog
        // that is already visible.
        if (!mAuthCodeExpiredTipDialog.isShowing()) {
            mAuthCodeExpiredTipDialog.show();
        }
    }

    /**
     * Desc: 展示：登录新账号失败提示弹窗
     */
    private void showLoginFailedTip() {
        // Guarded so that a second failed login while the dialog is up does not show it again.
        if (!mLoginFailedTipDialog.isShowing()) {
            mLoginFailedTipDialog.show();
        }
    }

}
