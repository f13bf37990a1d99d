/*
 * Wraps a third-party one-key login SDK behind a static singleton that initializes the SDK,
 * prefetches the device's phone info into a shared loginBean, and later opens the SDK's
 * authorization page in portrait and landscape styles. Initialization runs asynchronously; only a
 * callback code equal to successCode sets initSuccess, which gates fetchPhoneInfo and
 * fetchProtocolTitle and immediately triggers the prefetch. openAuthPage installs both UI configs,
 * handles the page-open result and the login result, hands the returned token to LoginServer, and
 * relays the outcome to LoginManager2 and analytics. privacyChecked is shared state: reset per
 * open, updated by SDK action events, read by the toast and the other-number route.
 */
package com.tencent.videolite.android.loginimpl.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.zalvetia.sdk.OneKeyLoginManager;
import com.zalvetia.sdk.listener.CustomInterface;
import com.zalvetia.sdk.listener.GetPhoneInfoListener;
import com.zalvetia.sdk.listener.InitListener;
import com.zalvetia.sdk.tool.LoginUIConfig;
import com.zalvetia.sdk.view.OneKeyLoginActivity;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.common.GsonUtil;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityLifecycleNotifier.ActivityLifecycleObserver;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import app.config.flags.AppContextHolder;
import app.login.LoginManager2;
import app.login.LoginObservable;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.LoginConfigHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录服务
 */
public class OneKeyLoginServer {

    /**
     * Both methods default to no-ops so callers override only what they need; within this class
     * only onSuccess is invoked, and a null argument there means no phone info could be supplied.
     */
    public abstract static class LoginResultCallback {
        public void onSuccess(OneKeyLoginBean loginBean) {

        }

        public void onError(String msg) {

        }
    }

    /**
     * Eagerly created in the static block below, so getInstance never returns null.
     */
    public static final OneKeyLoginServer instance;
    /**
     * Read once at class load from AppInfoProvider.getLocale() and passed to the SDK's init as its
     * key.
     */
    public static final String appKey;
    /**
     * Written only by the init listener; false until the SDK reports successCode, and it stays
     * false after any other code.
     */
    public boolean initSuccess;
    /**
     * Null until fetchProtocolTitle finds a non-empty protocol name; held already wrapped in 《》
     * for appending to the privacy toast.
     */
    public String protocolTitle;
    /**
     * Cached parse of the SDK phone-info JSON, shared by the prefetch path and fetchPhoneInfo;
     * once non-null, fetchPhoneInfo returns it without querying the SDK, and a parse exception
     * leaves the previous value in place.
     */
    public OneKeyLoginBean loginBean;
    public static final String TAG = "OneKeyLoginServer";
    /**
     * The status code the init and getPhoneInfo listeners treat as success; every other code is
     * handled as a failure.
     */
    public static final int successCode = 1022;
    /**
     * Mirrors the auth page's privacy checkbox; fed into setPrivacyState when configs are built
     * and forwarded as privacyPolicy when the user switches to another number.
     */
    public boolean privacyChecked;
    /**
     * Set by the first retry so the prefetch is re-requested at most once per process.
     */
    public boolean phoneInfoRequested;

    static {
        instance = new OneKeyLoginServer();
        appKey = ServiceRegistry.getInstance(AppInfoProvider.class).getLocale();
    }

    public static OneKeyLoginServer getInstance() {
        return instance;
    }

    /**
     * Sets SDK debug mode from the app's debug flag before init so it is already in effect during
     * initialization.
     */
    public void init2() {
        OneKeyLoginManager.getInstance().setDebug(AppContextHolder.isDebug());
        initSdk();
    }

    /**
     * Asynchronous; the outcome is only known inside the listener, so callers cannot rely on
     * initSuccess right after this returns.
     */
    private void initSdk() {
        OneKeyLoginManager.getInstance().init(AppContextHolder.getAppContext(), appKey, new InitListener() {
            @Override
            public void getInitStatus(int code, String msg) {
                LogTools.logDebug2("VVV", "初始化code=" + code + "" + "result==" + msg);
                // Success chains straight into the phone-info prefetch, so loginBean may already
                // be cached before any fetchPhoneInfo call.
                if (code == successCode) {
                    initSuccess = true;
                    requestPhoneInfo();
                } else {
                    initSuccess = false;
                }
            }
        });
    }

    /**
     * Prefetch path: a successCode result is parsed into loginBean with the shared Gson, a parse
     * exception is only logged, and any other code schedules a single retry instead of notifying
     * anyone.
     */
    private void requestPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                LogTools.logVerbose2(TAG, "getPhoneInfoStatus code: " + code + " result: " + result);
                if (code == successCode) {
                    try {
                        loginBean = GsonUtil.getGson().fromJson(result, OneKeyLoginBean.class);
                    } catch (Exception e) {
                        LogTools.logVerbose2(TAG, "getPhoneInfo exception: " + e.getMessage());
                    }
                } else {
                    // The retry is queued before the log line; the log runs right away either way.
                    requestPhoneInfoDelayed();
                    LogTools.logVerbose2(TAG, "getPhoneInfo code: " + code + " result: " + result);
                }
            }
        });
    }

    /**
     * The runnable is posted through HandlerUtils with no delay; because the flag is set inside
     * it, a second failure's retry finds the flag true and stops, e.g. fail, retry, fail again,
     * done.
     */
    private void requestPhoneInfoDelayed() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!phoneInfoRequested) {
                    requestPhoneInfo();
                    phoneInfoRequested = true;
                }
            }
        });
    }

    /**
     * May be null if init failed, the prefetch failed or is still pending, or the JSON did not
     * parse.
     */
    public OneKeyLoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * Each call resets the checkbox, rebuilds both configs, opens the SDK page with two result
     * lambdas, and registers a lifecycle observer that reports page exit.
     */
    public void openAuthPage(LoginResultCallback callback) {
        // Logs the caller's full stack trace, so the log shows where the page was opened from.
        LogTools.logInfo2(TAG, "openOneKeyLoginPage, " + android.util.Log.getStackTraceString(new Throwable()));
        // Must happen before the configs are built, since both builders read privacyChecked into
        // setPrivacyState; each page therefore opens unchecked.
        privacyChecked = false;
        // Each builder calls setupCallbacks, so the SDK listeners and protocolTitle are refreshed
        // here, twice per open.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(buildAuthConfig(), buildLandscapeAuthConfig());
        // The first lambda receives the page-open result and the second the one-key login result.
        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
            LogTools.logInfo2(TAG, "openOneKeyLoginPage  getOpenLoginAuthStatus code = " + code + ",result = " + result);
            // Any open code other than 1000 falls back to CellphoneLoginDialogActivity, launched
            // from the current top activity with no URL parameters; 1000 reports page entry as
            // "pgin".
            if (code != 1000) {
                // 调起授权页失败跳到其他登录
                Action action = new Action();
                action.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity")
                        .getUrl();
                ActionUtils.dispatchAction(ActivityMonitor.getTopActivity(), action);
            } else {
                reportLoginPage(true);
            }
        }, (code, result) -> {
            LogTools.logInfo2(TAG, "openOneKeyLoginPage  getOneKeyLoginStatus code = " + code);
            // A parse error or missing "token" key raises JSONException, which is only logged, so
            // neither a login attempt nor a result report happens in that case.
            if (code == 1000) {
                try {
                    JSONObject json = new JSONObject(result);
                    String token = (String) json.get("token");
                    // 跳转登录
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // The mobile login is only started when the top activity is a
                            // FragmentActivity; the result observer below is registered in either
                            // case.
                            if (ActivityMonitor.getTopActivity() instanceof FragmentActivity) {
                                LoginServer.getInstance().loginWithMobile(
                                        (FragmentActivity) ActivityMonitor.getTopActivity(), 1, "", "", true, false, token
                                );
                            }
                            // Translates the app-wide login result: error 0 notifies success and
                            // reports state "1", any other error notifies failure with the same
                            // type, code and message and reports state "0".
                            LoginObservable.getInstance().registerObserver(new LoginCallback() {
                                @Override
                                public void onLogin(LoginType loginType, int error, String msg) {
                                    super.onLogin(loginType, error, msg);
                                    if (error != 0) {
                                        LoginManager2.getInstance().notifyFailed(loginType, error, msg);
                                        reportLoginResult(false);
                                    } else {
                                        LoginManager2.getInstance().notifySuccess(loginType);
                                        reportLoginResult(true);
                                    }
                                }
                            });
                        }
                    });

                } catch (JSONException e) {
                    LogTools.logVerbose2(TAG, "getToken exception: " + e.getMessage());
                }
            } else if (code != 1011) {
                ToastHelper.showShortToast(AppContextHolder.getAppContext(), "登录异常，稍后再试");
                LogTools.logVerbose2(TAG, "getToken code: " + code + " result: " + result);
                reportLoginResult(false);
            }
        });
        // A fresh observer is registered on every open; it reacts only to an OneKeyLoginActivity
        // being destroyed, unregisters itself first so page exit is reported once, then reports
        // "pgout" and notifies LoginObservable 2000 ms later.
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleObserver() {
            @Override
            public void onDestroy(Activity activity) {
                super.onDestroy(activity);
                if (activity instanceof OneKeyLoginActivity) {
                    ActivityLifecycleNotifier.getInstance().unregisterObserver(this);
                    reportLoginPage(false);
                    HandlerUtils.postDelayed(() -> LoginObservable.getInstance().notifyLoginActivityDestroy(), 2000);
                }
            }
        });

    }

    /**
     * Always answers through onSuccess: with the cached bean synchronously on the caller's thread,
     * otherwise via a runnable posted through HandlerUtils; null means not initialized, auth
     * disabled, SDK failure or unparseable JSON. A null callBack is tolerated on every path.
     */
    public void fetchPhoneInfo(LoginResultCallback callBack) {
        LogTools.logVerbose2(TAG, "getPhoneInfo");
        if (!initSuccess) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                }
            });
            LogTools.logVerbose2(TAG, "initSuccess false: ");
            return;
        }
        // The config switch is checked after initSuccess, so a disabled feature still yields null
        // even when the SDK is ready.
        if (!LoginConfigHelper.isAuthEnabled()) {
            HandlerUtils.post(() -> {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            });
            LogTools.logVerbose2(TAG, "checkAuthEnable fail: ");
            return;
        }
        // Cache hit: the only path that calls back synchronously.
        if (loginBean != null) {
            if (callBack != null) {
                callBack.onSuccess(loginBean);
            }
            return;
        }
        // Unlike requestPhoneInfo, a failure here gives the caller null and schedules no retry.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                if (code == successCode) {
                    try {
                        // Writes the shared cache, so later calls and getLoginBean see this
                        // result.
                        loginBean = GsonUtil.getGson().fromJson(result, OneKeyLoginBean.class);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onSuccess(loginBean);
                                }
                            }
                        });
                    } catch (Exception e) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onSuccess(null);
                                }
                            }
                        });
                        LogTools.logVerbose2(TAG, "getPhoneInfo exception: " + e.getMessage());
                    }
                } else {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onSuccess(null);
                            }
                        }
                    });
                    LogTools.logVerbose2(TAG, "getPhoneInfo code: " + code + " result: " + result);
                }
            }
        });
    }

    /**
     * Portrait config: calls setupCallbacks first, then stacks custom views on the dialog (close
     * icon at top-right with 16 dp margins, bold title 36 dp down, account notice 74 dp down,
     * "other number" row 313 dp down) above the SDK's number, slogan, button and privacy fields.
     */
    public LoginUIConfig buildAuthConfig() {
        setupCallbacks();
        Context context = AppContextHolder.getAppContext();
        Drawable btn_bg = context.getResources().getDrawable(R.drawable.loginimpl_module_login_btn_enable);
        // 授权页弹窗背景
        Drawable authBGImgPath = context.getResources().getDrawable(R.drawable.loginimpl_module_login_dialog_corner);
        Drawable checked = context.getResources().getDrawable(R.drawable.check_reval_nor_new);
        Drawable unchecked = context.getResources().getDrawable(R.drawable.check_reval_select_sigal_new);

        // Close icon; its click handler below only logs and releases the page, so no login result
        // is reported.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_gray_close_28);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AppUtils.dip2px(16), AppUtils.dip2px(16), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(layoutParams);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("登录央视频");
        tvTitle.setTextColor(ColorUtils.getColor(R.color.c1));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, AppUtils.dip2px(36), 0, 0);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTitle.setLayoutParams(layoutParams2);

        TextView tvDesc = new TextView(context);
        tvDesc.setText("微信、QQ、微博、手机号是独立账号，账号信息不互通");
        tvDesc.setTextColor(ColorUtils.getColor(R.color.c3));
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0, AppUtils.dip2px(74), 0, 0);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvDesc.setLayoutParams(layoutParams3);

        // Icon plus text row; being centered horizontally and added as clickable, it acts as the
        // switch to another phone number.
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(0, AppUtils.dip2px(313), 0, 0);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams4);
        linearLayout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setText("其他手机号码登录");
        textView.setTextColor(ColorUtils.getColor(R.color.color_747884));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ImageView imageView2 = new ImageView(context);
        imageView2.setImageResource(R.drawable.login_icon_grey_mb);
        linearLayout.addView(imageView2);
        linearLayout.addView(textView);

        // Dialog width is the screen width converted by px2dip and the login button is that minus
        // 72, e.g. 360 wide gives a 288 button; height is fixed at 400 and the checkbox starts
        // from privacyChecked, which openAuthPage has just reset.
        return new LoginUIConfig.Builder()
                // activity 进出场动画
                .setActivityTranslateAnim("login_demo_bottom_in_anim", "login_demo_bottom_out_anim")
                .setDialogTheme(
                        true,
                        AppUtils.px2dip(UIHelper.getContextScreenWidth(context)),
                        400,
                        0, 0, true)
                .setAuthBGImgPath(authBGImgPath)
                .setAuthNavHidden(true)
                .addCustomView(imageView, true, false, new CustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Releasing the page removes every SDK listener before finishing the auth
                        // activity.
                        LogTools.logInfo2(TAG, "close");
                        releaseAuthPage();
                    }
                }).addCustomView(tvTitle, false, false, null)
                .addCustomView(tvDesc, false, false, null)
                .addCustomView(linearLayout, true, false, new CustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // finishAuthActivity 销毁授权页
                        Action action = new Action();
                        // Unlike the open-failure fallback, this route carries the current
                        // checkbox state as privacyPolicy plus fixed flags, and uses build()
                        // rather than getUrl().
                        action.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity")
                                .addParam("operator", true)
                                .addParam("privacyPolicy", privacyChecked)
                                .addParam("getOneKeySuccess", true)
                                .addParam("isShowOneKeyLogin", true)
                                .build();
                        ActionUtils.dispatchAction(ActivityMonitor.getTopActivity(), action);
                        // Dispatch comes first, from whatever ActivityMonitor reports on top at
                        // that moment, and only then is the auth page finished.
                        releaseAuthPage();
                    }
                })
                // 是否隐藏授权页logo
                .setLogoHidden(true)
                .setNumFieldOffsetY(165)
                // 设置号码颜色设置
                .setNumberColor(ColorUtils.getColor(R.color.c1))
                .setNumberBold(true)
                .setNumberSize(26)
                .setSloganOffsetY(200)
                .setSloganTextSize(10)
                .setSloganTextColor(ColorUtils.parseColor("#C2C3C7"))
                .setLogBtnOffsetY(243)
                .setLogBtnWidth(AppUtils.px2dip(UIHelper.getContextScreenWidth(context)) - 72)
                .setLogBtnText("本机号码一键登录").setLogBtnTextSize(16)
                .setLogBtnImgPath(btn_bg)
                .setCheckedImgPath(checked)
                .setUncheckedImgPath(unchecked)
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 4)
                .setCheckBoxMargin(4, 4, 4, 4)
                .setPrivacyState(privacyChecked)
                .setPrivacyOffsetY(95)
                .setPrivacyTextSize(12)
                .setOperatorPrivacyAtLast(true)
                .setPrivacySmhHidden(false)
                .setAppPrivacyColor(Color.parseColor("#747884"), Color.parseColor("#1D4788"))
                .setAppPrivacyOne("央视频隐私保护政策", KvConfig.PRIVACY_PROTECT_URL)
                .setPrivacyText("阅读并同意", "\n", "", "", "")
                .setCheckBoxTipDisable(true)
                .setPrivacyGravityHorizontalCenter(true)
                .setPrivacyActivityEnabled(false)
                .build();
    }

    /**
     * Landscape counterpart of buildAuthConfig with the same listeners and click routes, but no
     * account notice, a smaller title, a landscape background and tighter offsets.
     */
    private LoginUIConfig buildLandscapeAuthConfig() {
        setupCallbacks();
        Context context = AppContextHolder.getAppContext();
        Drawable btn_bg = context.getResources().getDrawable(R.drawable.loginimpl_module_login_btn_enable);
        // 授权页弹窗背景
        Drawable authBGImgPath = context.getResources().getDrawable(R.drawable.loginimpl_module_login_dialog_corner_landscape);
        Drawable checked = context.getResources().getDrawable(R.drawable.check_reval_nor_new);
        Drawable unchecked = context.getResources().getDrawable(R.drawable.check_reval_select_sigal_new);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_gray_close_28);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AppUtils.dip2px(8), AppUtils.dip2px(16), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(layoutParams);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("登录央视频");
        tvTitle.setTextColor(ColorUtils.getColor(R.color.c1));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, AppUtils.dip2px(16), 0, 0);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTitle.setLayoutParams(layoutParams2);

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(0, AppUtils.dip2px(190), 0, 0);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams4);
        linearLayout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setText("其他手机号码登录");
        textView.setTextColor(ColorUtils.getColor(R.color.color_747884));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ImageView imageView2 = new ImageView(context);
        imageView2.setImageResource(R.drawable.login_icon_grey_mb);
        linearLayout.addView(imageView2);
        linearLayout.addView(textView);

        // Dialog size is fixed at 416 by 234 instead of following screen width, the button width
        // is a fixed 230, and the last dialog-theme flag is false where portrait passes true.
        return new LoginUIConfig.Builder()
                // activity 进出场动画
                .setActivityTranslateAnim("login_demo_bottom_in_anim", "login_demo_bottom_out_anim")
                .setDialogTheme(
                        true,
                        416,
                        234,
                        0, 0, false)
                .setAuthBGImgPath(authBGImgPath)
                .setAuthNavHidden(true)
                .addCustomView(imageView, true, false, new CustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Same close behavior as portrait: log, then release listeners and finish
                        // the page.
                        LogTools.logInfo2(TAG, "close");
                        releaseAuthPage();
                    }
                }).addCustomView(tvTitle, false, false, null)
                .addCustomView(linearLayout, true, false, new CustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // finishAuthActivity 销毁授权页
                        Action action = new Action();
                        // Same parameters as the portrait route, so the target screen cannot tell
                        // which orientation the user came from.
                        action.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity")
                                .addParam("operator", true)
                                .addParam("privacyPolicy", privacyChecked)
                                .addParam("getOneKeySuccess", true)
                                .addParam("isShowOneKeyLogin", true)
                                .build();
                        ActionUtils.dispatchAction(ActivityMonitor.getTopActivity(), action);
                        releaseAuthPage();
                    }
                })
                // 是否隐藏授权页logo
                .setLogoHidden(true)
                .setNumFieldOffsetY(84)
                // 设置号码颜色设置
                .setNumberColor(ColorUtils.getColor(R.color.c1))
                .setNumberBold(true)
                .setNumberSize(20)
                .setSloganOffsetY(110)
                .setSloganTextSize(10)
                .setSloganTextColor(ColorUtils.parseColor("#C2C3C7"))
                .setLogBtnOffsetY(132)
                .setLogBtnWidth(230)
                .setLogBtnText("本机号码一键登录").setLogBtnTextSize(16)
                .setLogBtnImgPath(btn_bg)
                .setCheckedImgPath(checked)
                .setUncheckedImgPath(unchecked)
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 4)
                .setCheckBoxMargin(4, 4, 4, 4)
                .setPrivacyState(privacyChecked)
                .setPrivacyOffsetY(38)
                .setPrivacyTextSize(12)
                .setOperatorPrivacyAtLast(true)
                .setPrivacySmhHidden(false)
                .setAppPrivacyColor(Color.parseColor("#747884"), Color.parseColor("#1D4788"))
                .setAppPrivacyOne("央视频隐私保护政策", KvConfig.PRIVACY_PROTECT_URL)
                .setPrivacyText("阅读并同意", "\n", "", "", "")
                .setCheckBoxTipDisable(true)
                .setPrivacyGravityHorizontalCenter(true)
                .setPrivacyActivityEnabled(false)
                .build();
    }

    /**
     * Parses the SDK's operator info with a fresh Gson; protocolTitle is overwritten only for a
     * non-empty protocol name, e.g. name P gives 《P》, so an earlier title survives a later empty
     * or failed read. Parse exceptions are printed and swallowed.
     */
    private void fetchProtocolTitle() {
        if (!initSuccess) {
            return;
        }
        String operatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(AppContextHolder.getAppContext());
        LogTools.logDebug2(TAG, "getOperatorInfo =" + operatorInfo);
        try {
            OneKeyOperatorInfoBean operatorInfoBean = new Gson().fromJson(operatorInfo, OneKeyOperatorInfoBean.class);
            if (operatorInfoBean != null && !TextUtils.isEmpty(operatorInfoBean.protocolName)) {
                protocolTitle = "《" + operatorInfoBean.protocolName + "》";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the privacy-link and action listeners on the SDK singleton; since releaseAuthPage
     * calls removeAllListener, building the configs again in openAuthPage is what puts them back
     * for the next page.
     */
    private void setupCallbacks() {
        fetchProtocolTitle();
        OneKeyLoginManager.getInstance().setPrivacyOnClickListener((url, name) -> {
            LogTools.logDebug2(TAG, "PrivacyOnClick url=" + url + ",name=" + name);
            // Any privacy link clicked on the auth page opens its URL in an H5 page, dispatched
            // from the application context.
            Action action = ActionUtils.buildH5InteractAction(url);
            ActionUtils.dispatchAction(AppContextHolder.getAppContext(), action);
        });

        OneKeyLoginManager.getInstance().setActionListener((type, code, message) -> {
            LogTools.logDebug2(TAG, "ActionListner type=" + type + ",code=" + code + ",message=" + message);
            // Type 2 events drive the checkbox mirror: code 1 sets it true, any other code false.
            if (type == 2) {
                setPrivacyChecked(code == 1);
            }
            if (type == 3) {
                // Type 3 events only toast while unchecked; the operator protocol title is
                // appended when known, otherwise only the app policy name appears.
                if (!privacyChecked) {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), "请阅读并同意《央视频隐私保护政策》"
                            + (protocolTitle != null ? protocolTitle : "") + "后登录");
                }
            }
        });
    }

    private void setPrivacyChecked(boolean privacyChecked) {
        this.privacyChecked = privacyChecked;
    }

    /**
     * Reports "pgin" or "pgout" for the one-click page; common params are merged after udf_kv, so
     * a common key of that name would replace it, and any exception is only logged.
     */
    private void reportLoginPage(boolean isLoginPage) {
        try {
            Map<String, String> extMap = new HashMap<>();
            Map<String, Object> dt_ubt_data = new HashMap<>();
            dt_ubt_data.put("udf_kv", extMap);
            extMap.put("pgid", "page_login_phone_oneclck");
            dt_ubt_data.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(isLoginPage ? "pgin" : "pgout", dt_ubt_data, "");
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }

    }

    /**
     * Both outcomes use the same eid; the "state" value "1" or "0" is what separates success from
     * failure.
     */
    private void reportLoginResult(boolean isLoginSuccess) {
        try {
            Map<String, String> extMap = new HashMap<>();
            Map<String, Object> dt_ubt_data = new HashMap<>();
            extMap.put("eid", "oneclck_login_success");
            dt_ubt_data.put("udf_kv", extMap);
            extMap.put("state", isLoginSuccess ? "1" : "0");
            dt_ubt_data.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", dt_ubt_data, "");
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    /**
     * Listeners are removed before the auth activity is finished; this is the shared teardown for
     * both custom-view clicks in both orientations.
     */
    private void releaseAuthPage() {
        OneKeyLoginManager.getInstance().removeAllListener();
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
