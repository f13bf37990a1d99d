/*
 * Runs a full-window phone-number login dialog with an optional hand-off to one-key login.
 * onCreate parses the launch intent into a bundle bean and finishes at once if that fails;
 * otherwise it binds the views and wires their listeners. Typing in either input re-checks the
 * login button. Pressing "send code" validates the number and posts a code request. If the server
 * asks for a human check, an H5 captcha view is inflated, and its ticket and random string ride on
 * the retried request. Login results come back through a callback registered on the shared
 * LoginObservable, and onDestroy unregisters it together with the keyboard listener.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.ui.util.CutUtils;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.CellphoneLoginBundleBean;
import com.tencent.videolite.android.datamodel.model.CutVideoForwardBean;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.LoginTopTipsView;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;
import com.tencent.videolite.android.loginimpl.widget.OneKeyLoginView;

import java.util.HashMap;

import app.route.SchemeRouter;
import login.callback.LoginCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.config.flags.AppContextHolder;
import app.home.cache.LoginConfigHelper;
import app.ui.util.DebounceClickListener;
import app.ui.util.DeviceUtils;
import app.ui.util.KeyboardUtil;
import app.login.LoginManager2;
import app.login.LoginObservable;
import app.login.exposure.ExposureReporter;
import app.ai.digest.markdown.PageReporter2;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.route2.ActionUtils;

/**
 * 说明：这是应用级登录框
 */
public class CellphoneLoginDialogActivity extends SafeActivity implements View.OnClickListener {
    public static final String TAG = "CellphoneLoginDialogActivity";

    /**
     * Loaded into the H5 captcha view each time getPicAuthCode runs; it is static and not final,
     * so whatever value it holds at that moment is used.
     */
    public static String AUTH_CODE_URL = "https://m.video-app.example/static/captcha.html";

    /**
     * Set to this in onCreate and cleared first thing in onDestroy; the login callback checks it
     * so results arriving after teardown are dropped.
     */
    public Activity activity;
    /**
     * onCreate finishes before any view setup when this is null, so the later methods read its
     * fields without null checks.
     */
    public CellphoneLoginBundleBean mBundleBean;
    public ViewGroup inputLl;
    public ViewGroup oneKeyLl;
    public View mOutSideView;
    public MobileInputWidget mMobileInput;
    public AuthCodeInputWidget mAuthCodeInput;
    public ViewStub picAuthCodeStub;
    /**
     * Stays null until the first captcha is needed, then holds the view inflated from
     * picAuthCodeStub for reuse.
     */
    public H5AuthCodeView h5AuthCodeView;
    public Button mBtnLogin;
    public ImageView mImgClose;
    // 图形验证码返回的ticket和随机字符串randStr
    public String ticket;
    /**
     * Set together with ticket by the captcha callback and consumed by the next getAuthCode, which
     * clears both right after copying them into the request.
     */
    public String randStr;
    // 是否输入法打开
    public boolean isKeyBoardShow;
    // 是否登录成功
    public boolean isLoginSuccess;


    /*switch一键登录和普通登录*/
    public ViewGroup switchDefaultLl;

    /**
     * Made visible only when initUI's three conditions all hold; otherwise GONE.
     */
    public View switchOneKeyTv;

    public OneKeyLoginView oneKeyLoginView;
    // 是否展示一键登录
    public boolean loginShowOneKey = false;
    // 拉起一键登录的接口调用成功
    public boolean getOneKeySuccess = false;

    /**
     * Non-null only when the bundle carried a non-empty JSON string; a successful DISMISS login
     * then forwards it to publishing.
     */
    public CutVideoForwardBean cutVideoForwardBean;
    public LoginTopTipsView loginTipsView;

    /**
     * Registered in initViewAndListener and removed in onDestroy. errCode 0 marks success, so a
     * later back press no longer cancels, notifies LoginManager2 and runs the post-login action.
     * Any other code reopens the keyboard on the code input and forwards the failure.
     */
    public LoginCallback mLoginCallback=new LoginCallback(){
        @Override
        public void onLogin(LoginType loginType, int errCode, String errMsg) {
            super.onLogin(loginType, errCode, errMsg);
            // activity is null after onDestroy, so late results never touch released views.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (errCode == 0) {
                isLoginSuccess = true;
                LoginManager2.getInstance().notifySuccess(loginType);
                doAfterLoginAction();
            } else {
                showKeyBoard(mAuthCodeInput.getEdt());
                LoginManager2.getInstance().notifyFailed(loginType,errCode,errMsg);
            }
        }
    };
    public KeyboardUtil.SoftKeyboardListener softKeyboardChangeListener = new KeyboardUtil.SoftKeyboardListener() {
        @Override
        public void onSoftKeyBoardChange(int keyboardHeight) {
            // Counts the keyboard as shown only above 20% of screen height; on a 2000 px screen a
            // 600 px keyboard counts (600 > 400), but a 300 px inset does not.
            isKeyBoardShow = keyboardHeight > AppUIUtils.getScreenHeight() * 0.2;
        }
    };

    /**
     * Filled once in report() and reused by the impression reports that fire after switching.
     */
    public HashMap<String, Object> defaultParamMap = new HashMap<>();
    public HashMap<String, Object> oneKeyParamMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the callback is registered, so the callback's liveness check passes from
        // the start.
        activity = this;

        // 解析传递值
        try {
            // A parse exception is only logged and leaves mBundleBean null, which the next check
            // turns into an immediate finish.
            mBundleBean = SchemeRouter.parseIntent(getIntent(), CellphoneLoginBundleBean.class);
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
        if (mBundleBean == null) {
            finish();
            return;
        }
        // 解析视频转发内容
        if (mBundleBean != null && !TextUtils.isEmpty(mBundleBean.cutVideoForwardBean)) {
            cutVideoForwardBean = new Gson().fromJson(mBundleBean.cutVideoForwardBean, CutVideoForwardBean.class);
        }

        try {
            // Locks portrait on every platform level except 26 (Android 8.0).
            if (android.os.Build.VERSION.SDK_INT != 26) {
                // 强制竖屏，Android 8.0除外
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            // A failure to set the orientation is only logged, so the layout is still inflated.
            LogTools.logVerbose2(TAG, e.getMessage());
        }

        setContentView(R.layout.loginimpl_module_activity_cellphone_login);

        // Overrides the window's theme size so the dialog window fills the screen in both
        // directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // 初始化界面
        initViewAndListener(savedInstanceState);
    }

    /**
     * 初始化界面控件和监听事件
     */
    private void initViewAndListener(Bundle savedInstanceState) {
        // 注册监听
        LoginObservable.getInstance().registerObserver(mLoginCallback);

        //软键盘监听
        KeyboardUtil.registerKeyboardHeightListener(getWindow(), softKeyboardChangeListener);

        // 初始化控件
        mOutSideView = findViewById(R.id.mOutSideView);
        // These lookups must follow setContentView, which is why this method is called only at the
        // end of onCreate.
        mImgClose = findViewById(R.id.mImgClose);
        mMobileInput = findViewById(R.id.mMobileInput);
        mAuthCodeInput = findViewById(R.id.mAuthCodeInput);
        mBtnLogin = findViewById(R.id.mBtnLogin);
        picAuthCodeStub = findViewById(R.id.pic_auth_code_stub);
        oneKeyLoginView = findViewById(R.id.one_key_login_view);
        inputLl = findViewById(R.id.input_ll);
        oneKeyLl = findViewById(R.id.one_key_ll);
        switchDefaultLl = findViewById(R.id.switch_default_ll);
        switchOneKeyTv = findViewById(R.id.switch_one_key_tv);
        loginTipsView = findViewById(R.id.login_tips_view);

        //一键登录初始化
        oneKeyLoginView.setClickListener(new DebounceClickListener(this));

        // The switch views and the login button go through DebounceClickListener wrapping this
        // same onClick, while the close icon and outside view use onClick directly.
        switchDefaultLl.setOnClickListener(new DebounceClickListener(this));
        switchOneKeyTv.setOnClickListener(new DebounceClickListener(this));

        // 设置手机号
        if (!TextUtils.isEmpty(mBundleBean.tel)) {
            // Normalizes before filling, e.g. "+8613812345678" becomes "13812345678", an
            // 11-character number is kept, and anything else becomes empty.
            mMobileInput.getEdt().setText(getOriginPhoneNum(mBundleBean.tel));
        }
        // 监听点击事件
        mOutSideView.setOnClickListener(this);
        // Both the close icon and the outside area end up in onBackPressed, so they share its
        // keyboard-first and cancel behaviour.
        mImgClose.setOnClickListener(this);
        mBtnLogin.setOnClickListener(new DebounceClickListener(this));
        // 监听输入事件
        mMobileInput.setPhoneChangeListener(new MobileInputWidget.PhoneChangeListener() {
            @Override
            public void onPhoneChanged(String num) {
                // Both input listeners recompute the button from both fields, so it is enabled
                // only with a valid number and a complete code.
                changeBtnState();
            }
        });
        mAuthCodeInput.setListener(new AuthCodeInputWidget.AuthCodeListener() {
            @Override
            public void onCodeChanged(String code) {
                changeBtnState();
            }

            @Override
            public void onSendCodeClicked() {
                // An invalid number only shows a toast; no request is sent.
                checkPhoneNum();
            }
        });
        /*在VideoReport里面注册按钮曝光上报*/
        ExposureReporter.getInstance().bindClickElementWithParams(mBtnLogin, "login_phone_login", ExposureReporter.defaultParams);

        // Copies the agreement and operator flags from the bundle into the tips view before
        // doLogin checks loginTipsView.isSelected().
        loginTipsView.checkedState = mBundleBean.privacyPolicy;
        loginTipsView.checkPassed = mBundleBean.operator;

        loginShowOneKey = mBundleBean.isShowOneKeyLogin;

        // This flag, not loginShowOneKey, is what initUI uses to decide whether the one-key switch
        // is offered.
        getOneKeySuccess = mBundleBean.getOneKeySuccess;

        initUI();
        // Runs after the views are bound because it attaches exposure reporting to switchDefaultLl
        // and switchOneKeyTv.
        report();
    }

    private void initUI() {
        //是否展示切换一键登录的入口
        if (LoginConfigHelper.getNewClickLoginEnabled() && getOneKeySuccess && LoginConfigHelper.hasPhoneNumber(
        )) {
            // Both branches start on the phone-and-code form. The one-key switch appears only when
            // getNewClickLoginEnabled is on, getOneKeySuccess is true and hasPhoneNumber reports a
            // number.
            switchDefaultUI();
            UIHelper.setViewVisibility(switchOneKeyTv, View.VISIBLE);
        } else {
            switchDefaultUI();
            UIHelper.setViewVisibility(switchOneKeyTv, View.GONE);
        }
    }

    private void isToCutPublish() {
        // Does nothing unless a forward bean was parsed; otherwise it passes the bean's pid, vid,
        // image URL and video path along with a literal "0" and this class name.
        if (cutVideoForwardBean != null) {
            CutUtils.createCircleInfoRequest(this,
                    cutVideoForwardBean.getPid(),
                    cutVideoForwardBean.getVid(),
                    "0",
                    cutVideoForwardBean.getImageUrl(),
                    cutVideoForwardBean.getVideoPath(),
                    "CellphoneLoginDialogActivity");
        }
    }

    /**
     * 改变按钮状态
     */
    private void changeBtnState() {
        mBtnLogin.setEnabled(mMobileInput.isPhoneNumValid() && mAuthCodeInput.isAuthCodeComplete());
    }

    /**
     * 验证手机号
     */
    private void checkPhoneNum() {
        if (mMobileInput.isPhoneNumValid()) {
            getAuthCode();
        } else {
            ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_tip_cellphonenum_illegal_str);
        }
    }

    /**
     * 获取验证码
     */
    final void getAuthCode() {
        // The response decides the next step. error_code 0 starts the countdown and focuses the
        // code input. 2015, marked in the code as a human-verification case, opens the captcha
        // view. Any other code shows the server's error_msg. A null result or a transport failure
        // shows a generic network toast.
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.app_id = ServiceRegistry.getInstance(AppInfoProvider.class).getManufacturer();
        getCodeRequest.id = mMobileInput.getPhoneNum();
        getCodeRequest.type = "ONE";
        getCodeRequest.ext = "";
        getCodeRequest.area_code = "86";
        getCodeRequest.captcha_ticket = ticket;
        getCodeRequest.rand_str = randStr;

        // The captcha values are single-use: they are copied into the request, then cleared to
        // empty strings before sending, so a later resend without a new captcha carries empty
        // values.
        resetTicket("", "");
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(getCodeRequest).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int flag, RequestData requestData, ResponseData responseData) {
                GetCodeResponse getCodeResponse = (GetCodeResponse) responseData.getResult();
                if (getCodeResponse != null) {
                    if (getCodeResponse.error_code == 0) {
                        mAuthCodeInput.startCountDown();
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                mAuthCodeInput.requestFocus();
                            }
                        });
                        ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_authcode_send_success_str);
                    }
                    // 获取验证码出现人机验证问题
                    else if (getCodeResponse.error_code == 2015) {
                        // Captcha view work is posted through HandlerUtils instead of being done
                        // inside the network callback.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                getPicAuthCode();
                            }
                        });
                    }
                    // 获取验证码出现其他问题
                    else {
                        ToastHelper.showShortToast(AppContextHolder.getAppContext(), getCodeResponse.error_msg);
                    }
                } else {
                    ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_error_net_request_error_str);
                }
            }

            @Override
            public void onFailure(int flag, RequestData requestData, ResponseData responseData, Throwable error) {
                error.printStackTrace();
                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_error_net_connect_error_str);
            }
        }).send();
    }

    /**
     * 获取图形验证码
     */
    final void getPicAuthCode() {
        // A ViewStub can be inflated only once, so the h5AuthCodeView null check makes later
        // captcha rounds reuse the inflated view.
        if (picAuthCodeStub != null && h5AuthCodeView == null) {
            h5AuthCodeView = (H5AuthCodeView) picAuthCodeStub.inflate();
        }
        if (h5AuthCodeView != null) {
            UIHelper.setViewVisibility(h5AuthCodeView, View.VISIBLE);
            // Hides the keyboard so it does not cover the captcha page while it loads.
            hideKeyBoard();
            h5AuthCodeView.loadUrl(AUTH_CODE_URL);
            h5AuthCodeView.setFocusable(true);
            h5AuthCodeView.setFocusableInTouchMode(true);
            // The callback is replaced on every round. Each solved captcha stores its values and
            // immediately re-requests the code, so captcha and request can alternate until the
            // server answers with something other than 2015.
            h5AuthCodeView.setCallBack(new H5AuthCodeView.AuthCodeCallback() {
                @Override
                public void onAuthCode(String ticket, String randStr) {
                    // Goes through runOnUiThread so the keyboard call runs on the main thread
                    // whichever thread delivers the captcha result.
                    CellphoneLoginDialogActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showKeyBoard(mAuthCodeInput.getEdt());
                        }
                    });
                    resetTicket(ticket, randStr);
                    getAuthCode();
                }
            });
        }
    }

    final void resetTicket(String ticket, String randStr) {
        this.ticket = ticket;
        this.randStr = randStr;
    }

    /**
     * 一些登录后的操作
     */
    private void doAfterLoginAction() {
        // DISMISS hides the keyboard if it is up, starts clip publishing and closes the dialog.
        // Any other action dispatches to HomeActivity's personal tab without finishing this
        // activity.
        if (mBundleBean.afterLoginSuccessAction == CellphoneLoginBundleBean.AfterLoginSuccessAction.DISMISS) {
            // 关闭键盘
            if (isKeyBoardShow) {
                hideKeyBoard();
            }
            // 视频剪切至发布
            isToCutPublish();
            this.finish();
        } else {
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("HomeActivity").addParam("switch_tab", "personal").build();
            ActionUtils.dispatchAction(this, action);
        }

    }

    /**
     * 登录处理逻辑
     *
     * @param mIsOneKeyLogin 是否一键登录
     */
    private void doLogin(boolean mIsOneKeyLogin) {
        //检查是否勾选用户协议复选框
        if (!loginTipsView.isSelected()) {
            // Login is blocked until the tips view reports selected. The toast names the one-key
            // agreement string when that tip is visible and uses the resource text otherwise.
            ToastHelper.showShortToast(this,  loginTipsView.isOneKeyTipVisible() ? "请阅读并同意《星河影音隐私保护政策》 " + loginTipsView.getOneKeyString() + "后登录" : getResources().getString(R.string.loginimpl_module_login_dialog_uncheck));
            return;
        }

        // 进行登录请求
        if (mIsOneKeyLogin) {
            // The one-key path opens the one-key authorization page; no request is sent from this
            // class.
            OneKeyLoginServer.getInstance().openAuthPage(null);
        } else {
            // 进行登录请求
            LoginServer.getInstance().loginWithMobile(this,
                    1,
                    mMobileInput.getPhoneNum(),
                    mAuthCodeInput.getAuthCode(),
                    true,
                    mBundleBean != null && mBundleBean.isSwitch,
                    ""
            );
        }
    }

    /**
     * Puts the keyboard on the phone field, hides the one-key panel, tells the tips view it is
     * gone and shows the input panel.
     */
    private void switchDefaultUI() {
        //展示键盘
        showKeyBoard(mMobileInput.getEdt());
        UIHelper.setViewVisibility(oneKeyLl, View.GONE);
        loginTipsView.onVisibilityChanged(View.GONE);
        UIHelper.setViewVisibility(inputLl, View.VISIBLE);
    }

    private void switchOneKeyUI() {
        // Does not swap panels here: it opens the one-key authorization page and finishes this
        // dialog, so onClick's impression report runs on a finishing activity.
        OneKeyLoginServer.getInstance().openAuthPage(null);
        finish();
    }
    /**
     * 延迟显示输入法
     */
    final void showKeyBoard(final EditText ed) {
        // For devices matching isMi9Transparent the soft input is shown after a fixed 200 ms
        // delay; elsewhere it is posted to the EditText's queue and runs after the current call
        // returns.
        if (DeviceUtils.isMi9Transparent()) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showSoftInput2(ed);
                }
            }, 200);
        } else {
            ed.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showSoftInput2(ed);
                }
            });
        }
    }

    /**
     * 关闭键盘
     */
    private void hideKeyBoard() {
        KeyboardUtil.hideSoftInput(this);

    }

    /**
     * 获取原始手机号，并去除+86前缀
     */
    private String getOriginPhoneNum(String phone) {
        // replace drops every "+86" occurrence and skips the length check, e.g. "+8613812345678"
        // gives "13812345678". A number without the prefix must be exactly 11 characters, e.g.
        // "12345" gives "".
        if (phone.startsWith("+86")) {
            phone = phone.replace("+86", "");
        } else if (phone.length() != 11) {
            // 不合法的手机号就赋值为空
            phone = "";
        }
        return phone;
    }

    @Override
    public void onBackPressed() {
        // With the keyboard up, the first back press only hides it and a second one closes the
        // dialog.
        if (isKeyBoardShow) {
            hideKeyBoard();
        } else {
            if (!isLoginSuccess) {
                // Closing without a successful login reports a cancellation to LoginManager2.
                LoginManager2.getInstance().cancel();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so every close, including those from switchOneKeyUI and
        // doAfterLoginAction, uses R.anim.push_bottom_out as its exit animation.
        this.overridePendingTransition(R.anim.no_anim, R.anim.push_bottom_out);
    }

    @Override
    public void onDestroy() {
        // Cleared first so any login result delivered during teardown is ignored by the callback's
        // check.
        activity = null;
        // 删除监听
        LoginObservable.getInstance().unregisterObserver(mLoginCallback);

        //清除屏幕键盘监听
        KeyboardUtil.removeKeyboardListener(getWindow());

        // 一些Widget处理
        if (mAuthCodeInput != null) {
            // Null when onCreate finished early because the bundle could not be parsed, since the
            // views were never bound.
            mAuthCodeInput.stopCountDown();
        }

        // 其他页面销毁操作
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Handles one id per click and then falls through to the collector call below.
        int viewId = v.getId();
        if (viewId == R.id.mImgClose || viewId == R.id.mOutSideView) {
            // 关闭窗口
            onBackPressed();
        } else if (viewId == R.id.switch_default_ll) {
            //切换到手机号登录
            switchDefaultUI();
            // The impression is reported after the panels are switched.
            reportDefaultImp();
        } else if (viewId == R.id.switch_one_key_tv) {
            //切换到一键登录登录
            switchOneKeyUI();
            reportOneKeyImp();
        } else if (viewId == R.id.one_key_button) {
            //登录
            doLogin(true);
        } else if (viewId == R.id.mBtnLogin) {
            // 登录
            doLogin(false);
        }
        // Runs for every click, including ids that match no branch.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * 在VideoReport里面注册按钮曝光上报
     */
    private void report() {
        //默认登录页
        defaultParamMap.put("is_fullscr", getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0);
        // is_fullscr is 1 only in landscape, which the portrait lock rules out except on platform
        // level 26. is_oneclck is 1 for the phone-login switch and 0 for the one-key switch.
        defaultParamMap.put("is_oneclck", 1);
        ExposureReporter.getInstance().exposeViewWithParams(switchDefaultLl, "login_alternative_phone", defaultParamMap);

        //一键登录页
        oneKeyParamMap.put("is_fullscr", getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0);
        oneKeyParamMap.put("is_oneclck", 0);
        ExposureReporter.getInstance().exposeViewWithParams(switchOneKeyTv, "login_alternative_phone", oneKeyParamMap);
    }

    private void reportDefaultImp() {
        // Reuses the map filled in report(), so is_fullscr reflects the orientation at creation
        // time, not at the moment of the switch.
        PageReporter2.reportImpressionWithParams("login_alternative_phone", getPageId(), defaultParamMap);
    }

    private void reportOneKeyImp() {
        // Builds a fresh is_fullscr map for the one-key button impression, then reports the
        // alternative-phone element with oneKeyParamMap.
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_fullscr", getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0);
        PageReporter2.reportImpressionWithParams("login_oneclck_btn", getPageId(), params);
        PageReporter2.reportImpressionWithParams("login_alternative_phone", getPageId(), oneKeyParamMap);
    }
}
