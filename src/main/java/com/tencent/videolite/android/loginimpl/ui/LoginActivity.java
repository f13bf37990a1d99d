/*
 * Shows a login page that offers WeChat, QQ, Weibo, phone and visitor entry, all gated by a
 * privacy-agreement checkbox. onCreate inflates the layout, wires the views through
 * initViewAndListener and registers mLoginCallback with LoginObservable; onDestroy clears the
 * activity reference and unregisters the callback. Clicks arrive at onClick, which routes login
 * buttons to doLoginWithCheck, where the checkbox must be selected before LoginServer starts a
 * login. Results come back through mLoginCallback, which reports to LoginManager2 and, when the
 * phone-binding cloud switch is on and the login was social, queries the account's phone bind
 * state before leaving. Leaving goes through exitPage, which cancels the pending login unless
 * isLoginSuccess was set.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.tauth.Tencent;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.AccountRead.KeyInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.loginimpl.widget.LoginCheckWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import login.callback.LoginCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.ui.util.DebounceClickListener;
import app.cloudconfig.CloudConfig;
import app.login.LoginManager2;
import app.login.LoginObservable;
import app.login.exposure.ExposureReporter;
import app.config.flags.KvConfig;
import app.span.SpanTextAdapter;
import ui.action.ActionListener;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.config.ActionInfo;

/**
 * Acts as its own click handler: every clickable view gets a DebounceClickListener that calls back
 * into onClick.
 */
public class LoginActivity extends CommonActivity implements View.OnClickListener {

    public ImageView mImgClose;

    public RelativeLayout mRlLoginWX;
    public RelativeLayout mRlLoginQQ;
    public TextView mTvLoginWeiBo;
    public TextView mTvLoginMobile;
    public TextView mTvLoginVisitor;
    public SpanTextView    mTvLoginTip;
    public LoginCheckWidget mTvLoginCheck;
    public RelativeLayout mRlLoginCheck;
    /**
     * Set in onCreate and cleared in onDestroy, so the login callback can tell whether this page
     * is still alive.
     */
    public Activity activity;
    /**
     * Registered with LoginObservable in onCreate and unregistered in onDestroy, so it only
     * receives results while the page exists.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int ret, String msg) {

            // Drops results that arrive after destroy or during finishing, because the follow-up
            // steps would show dialogs on, or finish, a page that is already gone.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // A non-zero ret is a failure: it is forwarded with its code and message, and the page
            // stays open so the user can try another method.
            if (ret != 0) {
                LoginManager2.getInstance().notifyFailed(type, ret, msg);
                return;
            }

            // Must be set before any exit path runs, otherwise exitPage would cancel the login
            // that just succeeded.
            isLoginSuccess = true;
            LoginManager2.getInstance().notifySuccess(type);

            // With the switch on, QQ, WX and WEIBO logins need a phone bind check, MOBILE leaves
            // directly, and any other type leaves the page open; with the switch off every
            // successful login exits.
            if (CloudConfig.BIND_CELLPHONE_OPEN.getBoolean()) {
                switch (type) {
                    case QQ:
                    case WX:
                    case WEIBO:
                        checkUidCellPhoneBindState();
                        break;
                    case MOBILE:
                        loginSuccess();
                        break;
                    default:
                        break;
                }
            } else {
                loginSuccess();
            }
        }
    };

    /**
     * False until a successful callback; exitPage reads it to decide whether to cancel.
     */
    public boolean isLoginSuccess;

    /**
     * Asks the account service which fields are bound for the current user id, requesting only the
     * phone field, and decides from the answer whether to open the bind page.
     */
    private void checkUidCellPhoneBindState() {
        CheckBindReadForwardRequest request = new CheckBindReadForwardRequest();
        CommInfo commInfo = new CommInfo();
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);
        KeyInfo keyInfo = new KeyInfo();
        // Read after notifySuccess, so the key is the id of the account that just logged in.
        keyInfo.strKey = LoginServer.getInstance().getUserId();
        ArrayList<Integer> vecFieldType = new ArrayList<>();
        vecFieldType.add(FIELD_TYPE.ST_PHONE.value());
        keyInfo.vecFieldType = vecFieldType;

        request.stCommInfo = commInfo;
        request.stKey = keyInfo;
        // Shown before the request is built; both the success and failure callbacks dismiss it.
        DialogHelper.showLoading(this, "", true);
        // The request is tied to this activity's lifecycle.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int errorCode, RequestData reqData, ResponseData rspData) {
                        DialogHelper.dismissLoadingOnMainThread();
                        // The cast assumes the post task yields a CheckBindReadForwardResponse for
                        // this request type.
                        CheckBindReadForwardResponse response = (CheckBindReadForwardResponse) rspData.getResult();
                        if (response == null) {
                            return;
                        }
                        // iCode 0 means the query was answered. The map is looked up with the same
                        // ST_PHONE value that was requested, and a missing entry counts as
                        // unbound: for an empty map, ret is null, so the bind page opens with
                        // showJump true and then this page exits.
                        if (response.iCode == 0) {
                            Boolean ret = response.mapFieldBind.get(FIELD_TYPE.ST_PHONE.value());
                            if (ret == null || !ret) {
                                Action action = new Action();
                                action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity")
                                        .addParam("showJump", Boolean.TRUE)
                                        .build();
                                ActionUtils.dispatchAction(LoginActivity.this, action);
                                // isLoginSuccess is already true here, so exiting keeps the login
                                // instead of cancelling it.
                                exitPage();
                            } else {
                                loginSuccess();
                            }
                        } else {
                            // A non-zero iCode leaves without the bind page; the login is kept.
                            exitPage();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, RequestData reqData, ResponseData rspData, Throwable errorDetail) {
                        DialogHelper.dismissLoadingOnMainThread();
                        exitPage();
                    }
                })
                .getRequestType();
    }

    /**
     * Takes the clicked view id. An unselected checkbox shows a toast and starts nothing, and an
     * id that matches no button does nothing.
     */
    private void doLoginWithCheck(int viewId) {

        if (!mTvLoginCheck.isSelected()) {
            ToastHelper.showShortToast(this, getResources().getString(R.string.loginimpl_module_login_dialog_uncheck));
            return;
        }
        // Reached only after the agreement is checked, so the QQ SDK permission flag is set only
        // once the user has agreed.
        Tencent.setIsPermissionGranted(true);

        if (viewId == R.id.mRlLoginWX) {
            doWXLogin();
        } else if (viewId == R.id.mRlLoginQQ) {
            doQQLogin();
        } else if (viewId == R.id.mIvLoginWeiBo) {
            doWeiBoLogin();
        } else if (viewId == R.id.mIvLoginMobile) {
            doMobileLogin();
        }
    }

    /**
     * Phone login runs on a separate page; this page stays open and keeps its registered callback.
     */
    private void doMobileLogin() {
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity").getUrl();
        ActionUtils.dispatchAction(this, action);
    }

    private void doQQLogin() {
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.QQ);
        LoginServer.getInstance().loginWithType(LoginActivity.this, "mPageId", 1, LoginType.QQ);
    }

    /**
     * Visitor entry just leaves; with no success recorded, exitPage cancels the pending login.
     */
    private void doVisitorLogin() {
        exitPage();
    }

    private void doWXLogin() {
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.WX);
        LoginServer.getInstance().loginWithType(LoginActivity.this, "mPageId", 1, LoginType.WX);
    }

    private void doWeiBoLogin() {
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + LoginType.WEIBO);
        LoginServer.getInstance().loginWithType(LoginActivity.this, "mPageId", 1, LoginType.WEIBO);
    }

    /**
     * The single exit path: it cancels through LoginManager2 only when no login has succeeded,
     * then finishes.
     */
    private void exitPage() {
        if (!isLoginSuccess) {
            LoginManager2.getInstance().cancel();
        }
        finish();
    }

    // 以下部分为服务协议相关的逻辑代码

    private void initSpanTextView() {
        // Makes the guide label inside the agreement text a link that opens the privacy URL as an
        // H5 action; the adapter receives the full text plus the label list to mark.
        mTvLoginTip.setSpanForegroundColor(getResources().getColor(R.color.c6_80));
        ArrayList<ActionInfo> actionInfos = new ArrayList<>();
        ActionInfo guideActionInfo = new ActionInfo();
        String guideStr = getResources().getString(R.string.loginimpl_module_login_guide);
        guideActionInfo.label = guideStr;
        guideActionInfo.action = ActionUtils.buildH5InteractAction(KvConfig.privacyProtectUrl);
        actionInfos.add(guideActionInfo);
        String allStr = getResources().getString(R.string.loginimpl_module_login_dialog_check);

        SpanTextAdapter spanTextAdapter = new SpanTextAdapter(allStr, actionInfos);
        spanTextAdapter.setListener(new ActionListener() {

            @Override
            public void onAction(Action action, View view, Object extra) {
                // Null actions are ignored; otherwise the click is bound and reported under
                // login_privacy_linkbtn before the page is opened.
                if (action != null) {
                    ExposureReporter.getInstance().bindClickElementWithParams(mTvLoginTip, "login_privacy_linkbtn", ExposureReporter.defaultParams);
                    ReportCenter.getReportProvider().reportEvent("clck", mTvLoginTip, ExposureReporter.defaultParams);
                    ActionUtils.dispatchAction(LoginActivity.this, action);
                }
            }
        });
        mTvLoginTip.setAdapter(spanTextAdapter);
    }
    // 以上部分为服务协议相关的逻辑代码

    private void initViewAndListener() {
        mImgClose = findViewById(R.id.mImgClose);
        mRlLoginWX = findViewById(R.id.mRlLoginWX);
        mRlLoginQQ = findViewById(R.id.mRlLoginQQ);
        mTvLoginWeiBo = findViewById(R.id.mIvLoginWeiBo);
        mTvLoginMobile = findViewById(R.id.mIvLoginMobile);
        mTvLoginVisitor = findViewById(R.id.mTvLoginVisitor);
        mTvLoginTip = findViewById(R.id.mTvCheckTip);
        mTvLoginCheck = findViewById(R.id.mTvCheck);//勾选框.

        mRlLoginCheck = findViewById(R.id.RlCheck);//整个布局的点击
        // The checkbox starts unchecked on each creation, so the user must agree again every time
        // the page opens.
        mTvLoginCheck.setChecked(false);
        initSpanTextView();

        //点击退出.
        mImgClose.setOnClickListener(new DebounceClickListener(this));
        //微信登录.
        mRlLoginWX.setOnClickListener(new DebounceClickListener(this, 500));
        //qq登录.
        mRlLoginQQ.setOnClickListener(new DebounceClickListener(this, 500));
        //微博登录.
        mTvLoginWeiBo.setOnClickListener(new DebounceClickListener(this, 500));
        // 手机登录.
        mTvLoginMobile.setOnClickListener(new DebounceClickListener(this, 500));
        //游客登录.
        mTvLoginVisitor.setOnClickListener(new DebounceClickListener(this, 500));
        //点击同意.
        mRlLoginCheck.setOnClickListener(new DebounceClickListener(this));

        // Exposure tracking for each login button, plus click binding for the close button.
        ExposureReporter.getInstance().exposeViewWithParams(mRlLoginWX, "login_wechat_btn", ExposureReporter.defaultParams);
        ExposureReporter.getInstance().exposeViewWithParams(mRlLoginQQ, "login_qq_btn", ExposureReporter.defaultParams);
        ExposureReporter.getInstance().exposeViewWithParams(mTvLoginWeiBo, "login_weibo_btn", ExposureReporter.defaultParams);
        ExposureReporter.getInstance().exposeViewWithParams(mTvLoginMobile, "login_phone_btn", ExposureReporter.defaultParams);
        ExposureReporter.getInstance().exposeViewWithParams(mTvLoginVisitor, "login_guest_btn", ExposureReporter.defaultParams);
        ExposureReporter.getInstance().bindClickElementWithParams(mImgClose, "login_close_btn", ExposureReporter.defaultParams);
    }

    private void loginSuccess() {
        exitPage();
    }

    /**
     * Called after the toggle, so click_type reflects the new state: clicking an unchecked box
     * reports "check". Page data is nested as cur_pg holding ref_pg, the depth is a string, and
     * common params are merged at the top level beside udf_kv.
     */
    private void reportCheckClick() {
        Map<String, Object> curPage = new HashMap<>();
        HashMap<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPage.put("pgid", ReportCenter.getCurPageId());

        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "login_privacy_checkbox");
        udf_kv.put("click_type", mTvLoginCheck.isSelected() ? "check" : "uncheck");
        udf_kv.put("cur_pg", curPage);

        Map<String, Object> out = new HashMap<>();
        out.put("udf_kv", udf_kv);
        out.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", out);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Close cancels the login explicitly before exitPage, which cancels again unless a login
        // has succeeded.
        if (viewId == R.id.mImgClose || viewId == R.id.mOutSideView) {
            //点击退出按钮时，取消登录任务.
            LoginManager2.getInstance().cancel();
            exitPage();
        } else if (viewId == R.id.mTvLoginVisitor) {
            //游客登录.
            doVisitorLogin();
        } else if (viewId == R.id.RlCheck) {
            //同意用户协议.
            mTvLoginCheck.setChecked(!mTvLoginCheck.isSelected());
            reportCheckClick();
        } else {
            // Every other id, including the four login buttons, goes through the agreement check.
            doLoginWithCheck(viewId);
        }
        // Runs after every branch, so each click is passed to EventCollector whatever it did.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before initViewAndListener, because that method looks up every
        // view by id.
        setContentView(R.layout.loginimpl_module_activity_login);
        initViewAndListener();
        // Registered last, once the views and listeners exist.
        LoginObservable.getInstance().registerObserver(mLoginCallback);
    }

    @Override
    public void onDestroy() {
        activity = null;
        // Observers are told about the destroy while this callback is still registered, then it is
        // removed.
        LoginObservable.getInstance().notifyLoginActivityDestroy();
        LoginObservable.getInstance().unregisterObserver(mLoginCallback);
        super.onDestroy();
    }
}
