/*
 * Runs a full-window dialog-style screen for WeChat QR-code login: onCreate registers a login
 * callback and a QR-image callback, then asks LoginServer to start WeChat auto-login, which shows
 * a loading state. Image callbacks drive handlePageState, which switches visibility between
 * loading, QR shown, scanned, expired and failed layouts and logs an "imp" report each time. The
 * shared pageState field decides whether onResume requests a fresh code. A five-minute
 * CountDownTimer expires a shown code. A successful login may trigger a phone-binding check whose
 * result routes to a binding page or just closes the screen.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.modules.login.wxlogin.WXQRCodeLoginManager;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.AccountRead.KeyInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.CutVideoForwardBean;
import com.tencent.videolite.android.datamodel.model.WxQrCodeLoginBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.cloudconfig.CloudConfig;
import app.activity.util.ActivityMonitor;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginCallback;
import login.callback.LoginUiHelper;
import app.route.SchemeRouter;
import app.login.ImageObservable;
import app.login.LoginManager2;
import app.login.LoginObservable;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.home.cache.FullScreenHelper;

/**
 * Callers must keep the register/unregister pairing: observers are added in initViewAndListener
 * and removed only in onDestroy, along with the timer, animation, loading dialog and posted
 * runnable.
 */
public class WxQrCodeLoginDialogActivity extends CommonActivity implements View.OnClickListener {

    public static final String TAG = "WxQrCodeLoginDialogActivity";
    /**
     * The five state codes are stored in pageState and also sent as the "state" value in every
     * report. Because an int field starts at 0, a fresh instance begins in QR_CODE_INVALID.
     */
    public static final int QR_CODE_INVALID = 0;
    public static final int SHOW_QR_CODE = 1;
    public static final int QR_CODE_SCANNED = 2;
    public static final int QR_CODE_FAILED = 3;
    public static final int SHOW_LOADING = 4;
    public TextView refreshTitle;

    public int pageState;
    public ImageView wxQrCode;
    public ViewGroup rlSuccess;
    public ViewGroup rlRefresh;
    public TextView subTitle;
    public ImageView wxIcon;
    public LottieAnimationView lottieAnimationView;
    public CutVideoForwardBean cutVideoForwardBean;
    public WxQrCodeLoginBundleBean mBundleBean;
    public boolean isLoginSuccess;
    public CountDownTimer countDownTimer;
    /**
     * 1000 * 60 * 5 = 300000 ms, so a displayed code expires after five minutes of one-second
     * ticks.
     */
    public static final long COUNT_TIME = 1000 * 60 * 5;

    private void showQrCode() {
        handlePageState(SHOW_LOADING);
        // The state is set to loading before the request, so the image callback that arrives later
        // replaces it with SHOW_QR_CODE or QR_CODE_FAILED.
        LoginServer.getInstance().loginAuto(this, 1, LoginType.WX);
    }

    private void initViewAndListener() {
        // Both observers are registered before showQrCode runs in onCreate, so the QR bitmap and
        // login result are not missed.
        LoginObservable.getInstance().registerObserver(mLoginCallback);
        ImageObservable.getInstance().registerObserver(wechatQrCodeCallBack);
        ImageView iv_back = findViewById(R.id.back);
        ImageView iv_close = findViewById(R.id.close);
        ViewGroup rlQQlogin = findViewById(R.id.switch_qq_qrcode_login);
        ViewGroup mRlContent = findViewById(R.id.mRlContent);
        ViewGroup outLayerRl = findViewById(R.id.out_layer_rl);

        wxQrCode = findViewById(R.id.wx_qr_code);
        rlSuccess = findViewById(R.id.rl_success);
        rlRefresh = findViewById(R.id.rl_refresh);
        subTitle = findViewById(R.id.sub_title);
        wxIcon = findViewById(R.id.wx_icon);
        refreshTitle = findViewById(R.id.refresh_title);
        lottieAnimationView = findViewById(R.id.loading);
        // REVERSE with INFINITE makes the loading animation play back and forth until
        // cancelAnimation is called by a later state.
        lottieAnimationView.setRepeatMode(ValueAnimator.REVERSE);
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);

        iv_back.setOnClickListener(this);
        // The content container and QR image have listeners but no matching branch in onClick, so
        // their taps only reach the click collector at the end of onClick.
        mRlContent.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rlQQlogin.setOnClickListener(this);
        outLayerRl.setOnClickListener(this);
        wxQrCode.setOnClickListener(this);
        rlRefresh.setOnClickListener(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginimpl_module_activity_wx_qr_code_login);
        initStatusBar();
        // -1 is MATCH_PARENT for both width and height, stretching the dialog-themed window to the
        // full screen so the outer layer can catch taps outside the content.
        getWindow().setLayout(-1, -1);
        if (getIntent() != null) {
            // The optional cutVideoForwardBean JSON is parsed before any clicks can happen,
            // because back handling uses its presence to skip reopening the login dialog.
            mBundleBean = SchemeRouter.parseIntent(getIntent(), WxQrCodeLoginBundleBean.class);
            if (mBundleBean != null && !TextUtils.isEmpty(mBundleBean.cutVideoForwardBean)) {
                cutVideoForwardBean = new Gson().fromJson(mBundleBean.cutVideoForwardBean, CutVideoForwardBean.class);
            }
        }
        initViewAndListener();
        // This first call sets pageState to SHOW_LOADING, so the onResume that follows onCreate
        // does not start a second request.
        showQrCode();
    }

    private void initStatusBar() {
        try {
            // Only landscape gets a transparent status bar; any exception from the helper is
            // logged at verbose level and otherwise ignored.
            if (UIHelper.isLandscape(this)) {
                FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
            }
        } catch (Exception e) {
            LogTools.logVerbose(TAG, e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reached after expiry: if the five-minute timer or the QQ-switch runnable set the state
        // to invalid while the screen was hidden, returning to it fetches a new code
        // automatically.
        if (pageState == QR_CODE_INVALID) {
            showQrCode();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish path, including those from the login callback and bind check, so
        // the screen always slides out at the bottom.
        overridePendingTransition(R.anim.no_anim, R.anim.push_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // Without a login and without a forwarded cut-video bean, going back reopens the general
        // login dialog instead of leaving the user with no login screen.
        if (!isLoginSuccess && cutVideoForwardBean == null) {
            LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Listeners are told the login screen is gone before the callbacks are unregistered; the
        // WeChat auth is cancelled so no later image or login event targets this destroyed screen.
        LoginObservable.getInstance().notifyLoginActivityDestroy();
        LoginObservable.getInstance().unregisterObserver(mLoginCallback);
        ImageObservable.getInstance().unregisterObserver(wechatQrCodeCallBack);
        WXQRCodeLoginManager.getInstance().cancelWXQRCodeAuth();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Removes a pending QQ-switch runnable so it cannot call handlePageState after
        // destruction.
        HandlerUtils.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and taps on the outer layer both cancel the pending LoginManager2 request before
        // finishing.
        if (id == R.id.close || id == R.id.out_layer_rl) {
            report("clck", "close");
            LoginManager2.getInstance().cancel();
            finish();
        } else if (id == R.id.back) {
            report("clck", "back");
            // Same rule as onBackPressed, except that the back button reopens the login dialog
            // even if login already succeeded.
            if (cutVideoForwardBean == null) {
                LoginServer.getInstance().login(this, "", 0, LoginPageType.LOGIN_DIALOG, null);
            }
            finish();
        } else if (id == R.id.switch_qq_qrcode_login) {
            // QQ auto-login is started first, then the WeChat auth is cancelled. After 200 ms the
            // runnable marks this screen's code invalid, so returning here through onResume
            // requests a new WeChat code. Removing the runnable first keeps repeated taps from
            // queuing several.
            LoginServer.getInstance().loginAuto(this, 1, LoginType.QQ);
            report("clck", "go2qq");
            WXQRCodeLoginManager.getInstance().cancelWXQRCodeAuth();
            HandlerUtils.removeCallbacks(runnable);
            HandlerUtils.postDelayed(runnable, 200);

        } else if (id == R.id.rl_refresh) {
            // Retry from the expired or failed layouts simply restarts the request through the
            // loading state.
            showQrCode();
            report("clck", "retry");

        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Holds the loading dialog from checkUidCellPhoneBindState so onDestroy can dismiss it if the
     * request is still running.
     */
    public Dialog dialog = null;

    /**
     * Asks the account service whether the logged-in user id has a phone bound, sending only the
     * ST_PHONE field type. A loading dialog is shown on the top activity while the request runs.
     */
    private void checkUidCellPhoneBindState() {
        CheckBindReadForwardRequest checkBindReadForwardRequest = new CheckBindReadForwardRequest();
        CommInfo commInfo = new CommInfo();
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.strKey = LoginServer.getInstance().getUserId();
        ArrayList<Integer> fieldTypeList = new ArrayList<>();
        fieldTypeList.add(FIELD_TYPE.ST_PHONE.value());
        keyInfo.vecFieldType = fieldTypeList;
        checkBindReadForwardRequest.stCommInfo = commInfo;
        checkBindReadForwardRequest.stKey = keyInfo;
        // The dialog is shown on whatever activity is on top, which may not be this one, and is
        // also closed by DialogHelper.dismissLoadingOnMainThread in both callbacks.
        dialog = DialogHelper.showLoading(ActivityMonitor.getTopActivity(), "", true);

        HttpEngine.createRequest(JceHttpPostTask.class).setTag(checkBindReadForwardRequest).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                DialogHelper.dismissLoadingOnMainThread();
                CheckBindReadForwardResponse bindReadForwardResponse = (CheckBindReadForwardResponse) responseData.getResult();
                // A null result returns without calling cellPhoneBindState, so the screen stays
                // open after the loading dialog closes.
                if (bindReadForwardResponse == null) {
                    return;
                }
                // iCode 0 means the lookup worked: a true ST_PHONE entry maps to 1 (bound), and a
                // false or missing entry maps to 2 (not bound). Any other code maps to 0.
                if (bindReadForwardResponse.iCode == 0) {
                    Boolean bindCellphone = bindReadForwardResponse.mapFieldBind.get(FIELD_TYPE.ST_PHONE.value());
                    if (bindCellphone != null && bindCellphone) {
                        cellPhoneBindState(1);
                    } else {
                        cellPhoneBindState(2);
                    }
                } else {
                    cellPhoneBindState(0);
                }
            }

            @Override
            public void onFailure(int errorType, RequestData requestData, ResponseData responseData, Throwable exception) {
                DialogHelper.dismissLoadingOnMainThread();
                // A network failure is treated like a service error (0), which closes the screen
                // without asking for binding.
                cellPhoneBindState(0);
            }
        }).getRequestType();
    }

    /**
     * Codes 0 and 1 just finish. Only 2 opens BindCellPhoneActivity with showJump=true before
     * finishing. Any other value does nothing.
     */
    public void cellPhoneBindState(int code) {
        if (code == 0) {
            finish();
        } else if (code == 1) {
            finish();
        } else if (code == 2) {
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("showJump", true).build();
            ActionUtils.dispatchAction(this, action);
            finish();
        }
    }

    /**
     * Receives login results broadcast through LoginObservable, including results for logins this
     * screen did not start, such as the QQ switch.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errorCode, String errorMsg) {
            super.onLogin(loginType, errorCode, errorMsg);
            // Results that arrive while the activity is finishing or destroyed are dropped, so
            // LoginManager2 is not notified from a dead screen.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (errorCode == 0) {
                isLoginSuccess = true;
                LoginManager2.getInstance().notifySuccess(loginType);
                // The cloud switch turns on the binding check only for QQ, WX and WEIBO logins.
                // Every other type, or a disabled switch, closes the screen right after success.
                if (CloudConfig.BIND_CELLPHONE_OPEN.getBoolean()) {
                    switch (loginType) {
                        case QQ:
                        case WX:
                        case WEIBO:
                            checkUidCellPhoneBindState();
                            break;
                        default:
                            finish();
                            break;
                    }
                } else {
                    finish();
                }
            } else {
                // On failure the screen stays open in its current state; only LoginManager2 is
                // told.
                LoginManager2.getInstance().notifyFailed(loginType, errorCode, errorMsg);
            }
        }
    };

    /**
     * pageState is stored before reporting so the "imp" report carries the new state. Each branch
     * then sets every layout view, so the result does not depend on the previous state.
     */
    private void handlePageState(int state) {
        pageState = state;
        report("imp", "");
        switch (state) {
            case SHOW_QR_CODE:
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                UIHelper.setViewVisibility(lottieAnimationView, View.GONE);
                UIHelper.setViewVisibility(rlSuccess, View.GONE);
                UIHelper.setViewVisibility(rlRefresh, View.GONE);
                UIHelper.setViewVisibility(wxQrCode, View.VISIBLE);
                UIHelper.setViewVisibility(subTitle, View.VISIBLE);
                UIHelper.setViewVisibility(wxIcon, View.VISIBLE);
                // Any earlier timer is cancelled before a new one is made, so a refreshed code
                // gets a full five minutes and an old timer cannot expire it early.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(COUNT_TIME, 1000) {
                    @Override
                    public void onTick(long l) {
                        LogTools.logDebug2(TAG, "onTick: " + l);
                    }

                    @Override
                    public void onFinish() {
                        LogTools.logDebug2(TAG, "onTick: onFinish");
                        // Expiry goes back through handlePageState, which also records the state
                        // that onResume checks.
                        handlePageState(QR_CODE_INVALID);
                    }
                };
                countDownTimer.start();
                break;
            case QR_CODE_SCANNED:
                // Stopping the timer here keeps a scanned code from being flipped to invalid while
                // the user confirms on the phone.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                UIHelper.setViewVisibility(lottieAnimationView, View.GONE);
                UIHelper.setViewVisibility(rlSuccess, View.VISIBLE);
                UIHelper.setViewVisibility(subTitle, View.GONE);
                UIHelper.setViewVisibility(rlRefresh, View.GONE);
                UIHelper.setViewVisibility(wxQrCode, View.GONE);
                UIHelper.setViewVisibility(wxIcon, View.GONE);
                break;
            case QR_CODE_INVALID:
                // Unlike the other branches, this one only guards the view changes. pageState and
                // the report are already updated even when the activity is finishing, so a late
                // timer or runnable still leaves the state invalid.
                if (!isFinishing() && !isDestroyed()) {
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                    }
                    UIHelper.setViewVisibility(lottieAnimationView, View.GONE);
                    UIHelper.setViewVisibility(rlSuccess, View.GONE);
                    UIHelper.setViewVisibility(rlRefresh, View.VISIBLE);
                    UIHelper.setViewVisibility(wxQrCode, View.VISIBLE);
                    UIHelper.setViewVisibility(wxIcon, View.VISIBLE);
                    UIHelper.setViewVisibility(subTitle, View.VISIBLE);
                    if (refreshTitle != null) {
                        // Shown text for an expired code; the failed branch uses a different
                        // load-failure prompt on the same retry view.
                        refreshTitle.setText("二维码失效，点击重试");
                    }
                }
                break;
            case QR_CODE_FAILED:
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                UIHelper.setViewVisibility(lottieAnimationView, View.GONE);
                UIHelper.setViewVisibility(rlSuccess, View.GONE);
                UIHelper.setViewVisibility(rlRefresh, View.VISIBLE);
                UIHelper.setViewVisibility(wxQrCode, View.VISIBLE);
                UIHelper.setViewVisibility(wxIcon, View.VISIBLE);
                UIHelper.setViewVisibility(subTitle, View.VISIBLE);
                if (refreshTitle != null) {
                    refreshTitle.setText("加载失败，点击重试");
                }
                break;
            case SHOW_LOADING:
                // The QR image is hidden but the subtitle stays visible under the spinner while a
                // code is being fetched.
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
                UIHelper.setViewVisibility(rlSuccess, View.GONE);
                UIHelper.setViewVisibility(rlRefresh, View.GONE);
                UIHelper.setViewVisibility(wxQrCode, View.GONE);
                UIHelper.setViewVisibility(wxIcon, View.GONE);
                UIHelper.setViewVisibility(subTitle, View.VISIBLE);
                UIHelper.setViewVisibility(lottieAnimationView, View.VISIBLE);
                break;
        }
    }

    /**
     * Maps QR-login events to page states: showQrCode loads the bitmap and starts the countdown,
     * refresh shows the scanned layout, stopTimer shows expiry, and startTimer shows the
     * load-failure layout.
     */
    public LoginUiHelper wechatQrCodeCallBack = new LoginUiHelper() {

        @Override
        public void showQrCode(Bitmap bitmap) {
            super.showQrCode(bitmap);
            // The bitmap is set before the state changes, so the image view is already filled when
            // it becomes visible.
            wxQrCode.setImageBitmap(bitmap);
            handlePageState(SHOW_QR_CODE);
        }

        @Override
        public void refresh() {
            super.refresh();
            handlePageState(QR_CODE_SCANNED);
        }

        @Override
        public void stopTimer() {
            super.stopTimer();
            handlePageState(QR_CODE_INVALID);
        }

        @Override
        public void startTimer() {
            super.startTimer();
            handlePageState(QR_CODE_FAILED);
        }
    };

    /**
     * Builds a nested event map. For example, a close tap gives udf_kv = {eid: login_QRcode,
     * cur_pg: {ref_pg: {pgid: ""}, pg_stp, pgid}, state, location: close}, plus the common params
     * merged into the top level.
     */
    public void report(String type, String content) {
        Map<String, Object> reportMap = new HashMap<>();
        // 上报数据
        Map<String, Object> udfKv = new HashMap<>();

        udfKv.put("eid", "login_QRcode");

        Map<String, Object> mapCur = new HashMap<>();


        Map<String, Object> mapRef = new HashMap<>();
        mapRef.put("pgid", "");
        mapCur.put("ref_pg", mapRef);
        mapCur.put("pg_stp", "" + ReportCenter.getPageDepth());
        mapCur.put("pgid", "" + ReportCenter.getCurPageId());

        udfKv.put("cur_pg", mapCur);
        reportMap.put("udf_kv", udfKv);
        // State is added after udfKv is placed in reportMap. This still works because the same map
        // object is referenced, not a copy.
        udfKv.put("state", pageState);
        // Only click events get a location; "imp" events from handlePageState pass an empty
        // content that is ignored.
        if (type.equals("clck")) {
            udfKv.put("location", content);
        }

        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(type, reportMap, "");
    }

    /**
     * Posted with a 200 ms delay by the QQ-switch branch and removed in onDestroy. It only records
     * the expired state, which onResume later uses to request a new code.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handlePageState(QR_CODE_INVALID);
        }
    };
}
