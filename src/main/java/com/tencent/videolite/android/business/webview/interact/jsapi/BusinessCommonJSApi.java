/*
 * Bridges H5 pages shown in a WebView to native app services: each @JsApiMethod method is an entry
 * point the page can call, reading a JSONObject of parameters and answering through a JsCallback,
 * usually with an {errCode, errMsg, result} JSON string. Many flows finish later, so the callback
 * is parked in mJsCallbackMap under a key such as "login", "refresh", "follow" or "pay_result",
 * and the login, follow, pay-result and account-info observers created in the constructor take it
 * out and answer it. Notifications that no call asked for go the other way through
 * publishMessageToH5 or callH5Event, which load a javascript: URL that calls
 * window.TenvideoJSBridge.callEvent. The constructor registers this object with EventBus and four
 * global observables, so onDestroy must run to unregister every one of them.
 */
package com.tencent.videolite.android.business.webview.interact.jsapi;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelvania.watermark.WatermarkDetectorHelper;
import com.pelvania.watermark.detector.DetectResult;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.jsapi.api.H5Message;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.share.util.ShareFileUtil;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.account.data.AccountUserInfoDataCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;
import com.tencent.videolite.android.business.framework.activity.H5BaseActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.ImagePreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LikeActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LikeActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.datamodel.event.OnDestroyCellPhoneActivityEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.JsConfig;
import com.tencent.videolite.android.datamodel.webInterfaceManage.WebGetCodeRequest;
import com.tencent.videolite.android.datamodel.webInterfaceManage.WebGetCodeResponse;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.like.LikeStateBean;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.ui.ArticleActivity;
import com.tencent.videolite.android.util.FullScreens;
import com.tencent.videolite.android.webview.H5BaseView;
import com.tencent.videolite.android.webview.H5CommonJsApi;
import com.tencent.videolite.android.webview.H5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.pay.api.MidasPayHolder;
import app.pay.result.PayResultNotifier;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.config.flags.KvConfig;
import app.identity.guid.GuidManager;
import app.feed.model2.UserLabelHolder;
import app.timer.dialog.MediaScanHelper;
import permission.PermissionManager;
import app.ai.digest.markdown.ExternalStorageUtil;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import lib.video.lite.core.business.framework.util.PdfUtil;
import app.webview.jsapi.PageRequestCache;
import app.pay.ui.PayManager;
import app.player.util.VibrationHelper;
import app.route2.ActionUtils;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.common.AppHolder;
import app.common.GsonUtil;
import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.NotificationUtils;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.ui.util.StreamUtils;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pulltorefresh.listener.DragStateFlag;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.like.core.LikeCacheBean;
import app.like.core.LikeServiceFactory;
import app.login.LoginObservable;
import com.tencent.qqlive.share.ShareTool;
import app.share.dialog.ShareDialogPresenter;
import app.touch2.TouchState;
import app.comment2.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one host Activity; from construction until onDestroy it is reachable from
 * the global observables it registers with.
 */
public class BusinessCommonJSApi extends H5CommonJsApi {
    public static final String TAG = "BusinessCommonJSApi";

    /**
     * Selector values for getWXUserInfoParams: 1 and 2 both return openId, nickname and
     * headImgUrl, while 3 returns only headImgUrl.
     */
    public static final int TYPE_USER_INFO        = 1;
    public static final int TYPE_MAIN_USER_INFO   = 2;
    public static final int TYPE_SIMPLE_USER_INFO = 3;

    /**
     * Share target codes read from the "type" parameter by getShareType; for example type 2
     * becomes "circle" and type 4 becomes "sina".
     */
    public static final int    WX           = 1;
    public static final int    WX_FRIEND    = 2;
    public static final int    QQ           = 3;
    public static final int    SINA         = 4;
    /**
     * Format that takes an int code and then a message string; the like flow fills it with -1 on
     * failure and 0 on success.
     */
    public static final String RESULT       = "{\"errCode\":%d\",errMsg\":\"%s\"}";
    public static final String eventName    = "BusinessCommonJSApi";
    /**
     * Milliseconds previewImages waits after changing the preview view's layout params before it
     * opens the preview, so the launch runs in a later main-thread message than setLayoutParams.
     */
    public static final long   ANIMATION_DELAY = 20L;

    // 最近一次刷新成功的时间
    public static long LAST_REFRESH_SUCCESS_TIME = 0l;
    // 最小刷新间隔
    public static final long MINIMUM_REFRESH_INTERVAL = 10 * 60 * 1000; // 10分钟

    /**
     * Fixed replies for actionLogout; the success string is sent as soon as logout() has been
     * called, not when the logout observer later reports completion.
     */
    public static final String RESULT_SUCCESS_LOGOUT = "{\"errCode\":0, \"errMsg\":\"logout success\", \"result\":{\"success\":\"\"}}";
    public static final String RESULT_ERROR_LOGOUT = "{\"errCode\":-1, \"errMsg\":\"logout fail\", \"result\":{\"fail\":\"\"}}";

    /**
     * A successful pay result waiting for the account sync; the pay observer sets it on result
     * code 0, and handlePaySuccess delivers it and clears it once account info changes.
     */
    public PayResultBean resultBean;
    /**
     * Login observer; each handler that syncs first copies cookies into the smtt WebView, so the
     * page already has the new session when the following message or callback reaches it.
     */
    public LoginCallback mH5LoginCallback;
    /**
     * Answers the "follow" callback that follow() parks, on both success and failure.
     */
    public FollowListenerAdapter followListener;
    /**
     * Image JSON objects received by articleImages, keyed by each object's "local" value and
     * exposed through getArticleImgList.
     */
    public HashMap<String, JSONObject> articleImgList;
    /**
     * Kept so onDestroy can remove the very observer instance that was added.
     */
    public PayResultNotifier.PayResultObserver uploadResult;
    /**
     * Kept so onDestroy can unregister the very observer instance that was registered.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;

    /**
     * Builds all listeners and registers them with LoginObservable, FollowObserver,
     * PayResultNotifier, AccountUserInfoObservable and EventBus; the fields hold the same
     * references that onDestroy later unregisters.
     */
    public BusinessCommonJSApi(Activity activity) {
        super(activity);
        mH5LoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType type, int errCode, String errMsg) {
                super.onLogin(type, errCode, errMsg);
                // Cookies are synced before the finish message so a page that reacts to
                // onActionLoginFinish already sends the new login cookies.
                H5Utils.syncCookies(getActivity(), getMttWebView());

                publishLoginFinishMessage(type, errCode, errMsg);
            }

            @Override
            public void onCancel(LoginType type) {
                super.onCancel(type);
            }

            @Override
            public void onLogout(LoginType type, int errCode) {
                super.onLogout(type, errCode);
                H5Utils.syncCookies(getActivity(), getMttWebView());
                // Logout completion reaches the page only as the ON_ACTION_LOGOUT_FINISH event;
                // the logout callback was already answered in actionLogout.
                onActionLogoutFinish(type, errCode);
            }

            @Override
            public void onRefresh(LoginType type, int errCode) {
                super.onRefresh(type, errCode);
                H5Utils.syncCookies(getActivity(), getMttWebView());

                // Both keys are taken out of the map, so whether the refresh came from actionLogin
                // or from actionRefreshLogin, each parked callback gets exactly one answer and a
                // later refresh cannot reach it again.
                JsCallback callback = getAndRemoveCallBack("login");
                JsCallback refreshCallBack = getAndRemoveCallBack("refresh");

                // Codes 0 and -104 both take the success branch; any other code answers both
                // callbacks with status 1 and "refreshFailed".
                if (errCode != 0 && errCode != -104) {
                    if (callback != null) {
                        callbackToH5(callback, 1, "", "\"refreshFailed\"");
                    }
                    if (refreshCallBack != null) {
                        callbackToH5(refreshCallBack, 1, "", "\"refreshFailed\"");
                    }

                    // The page learns the outcome from the callbacks; the event body is the same
                    // literal JSON on both branches.
                    publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGIN_REFRESH_FINISH,
                            String.format("{\"errCode\":0, \"errMsg\":\"\", \"result\":{}}", errCode, "")));
                } else {
                    if (callback != null) {
                        callbackToH5(callback, 0, "", "\"refreshSuccess\"");
                    }
                    if (refreshCallBack != null) {
                        callbackToH5(refreshCallBack, 0, "", "\"refreshSuccess\"");
                    }

                    publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGIN_REFRESH_FINISH,
                            String.format("{\"errCode\":0, \"errMsg\":\"\", \"result\":{}}", errCode, "")));

                    // 记录刷新成功时间
                    LAST_REFRESH_SUCCESS_TIME = System.currentTimeMillis();
                }

            }

            @Override
            public void onOverdue(LoginType type) {
                super.onOverdue(type);
                H5Utils.syncCookies(getActivity(), getMttWebView());

                // An overdue login answers only a pending "refresh" callback, with status 2, and
                // leaves any parked "login" callback in place.
                JsCallback callback = getAndRemoveCallBack("refresh");
                if (callback != null) {
                    callbackToH5(callback, 2, "", "\"refreshFailed\"");
                }
                publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGIN_REFRESH_FINISH,
                        String.format("{\"errCode\":0, \"errMsg\":\"\", \"result\":{}}", Integer.valueOf(2), "")));
            }
        };
        followListener = new FollowListenerAdapter() {
            @Override
            public void followFail(int errCode, String errMsg, String dataKey) {
                // Failure is reported with status 0 and the string "followFail", so the page must
                // look at the result value, not the status, to tell failure from success.
                super.followFail(errCode, errMsg, dataKey);
                JsCallback followCallback = getAndRemoveCallBack("follow");
                callbackToH5(followCallback, 0, "", "\"followFail\"");
            }

            @Override
            public void followSuccess(String dataKey, int state, int option) {
                super.followSuccess(dataKey, state, option);
                // Success replies with {"dataKey":..., "state":...}, echoing the key and the new
                // state reported by the follow service.
                JsCallback followCallback = getAndRemoveCallBack("follow");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dataKey", dataKey);
                    jsonObject.put("state", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callbackToH5(followCallback, 0, "", jsonObject.toString());
            }
        };
        articleImgList = new HashMap<>();
        LoginObservable.getInstance().registerObserver(mH5LoginCallback);
        FollowObserver.getInstance().registerObserver(followListener);
        PayResultNotifier.getInstance().addObserver(uploadResult = new PayResultNotifier.PayResultObserver() {
            @Override
            public void result(PayResultBean resultBean) {
                // A null bean is ignored and leaves any parked "pay_result" callback waiting.
                if (resultBean == null) {
                    return;
                }
                // Code -5 only shows a toast; the parked callback gets no answer on this branch.
                if (resultBean.getResultCode() == -5) {
                    ToastHelper.showShortToast(getActivity(), "");
                } else {
                    // Success is not reported yet: the bean is stored and an account sync is
                    // requested, and the account-info observer below then calls handlePaySuccess,
                    // so the page sees the result only after account info has been refreshed.
                    if (resultBean.getResultCode() == 0) {
                        BusinessCommonJSApi.this.resultBean = resultBean;
                        AccountManager.getInstance().syncAccountInfo();
                    } else {
                        // Failure uses get instead of getAndRemoveCallBack, so the "pay_result"
                        // callback stays in the map and can receive a later result; the same
                        // string is also sent as ON_ACTION_PAY_FINISH.
                        JsCallback callback = mJsCallbackMap.get("pay_result");
                        String payResult = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", -1,
                                "", GsonUtil.getGson().toJson(resultBean));
                        callbackToH5(callback, payResult);
                        callH5Event(MsgEventType.ON_ACTION_PAY_FINISH, payResult);
                    }
                }
            }
        });
        // Every account-info change tries both pending answers: handlePaySuccess does nothing
        // without a stored bean, while handleLoginSuccess always sends the invokeLoginResponse
        // event.
        AccountUserInfoObservable.getInstance().registerObserver(accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper wrapper) {
                BusinessCommonJSApi.this.handlePaySuccess();
                BusinessCommonJSApi.this.handleLoginSuccess();
            }
        });
        // Needed for the two @Subscribe methods below to receive bind-phone events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Event names the page receives through publishMessageToH5 or callH5Event.
     */
    public static class MsgEventType {
        public static final String ON_ACTION_LOGIN_FINISH = "onActionLoginFinish";
        public static final String ON_ACTION_LOGIN = "onActionLogin";
        public static final String ON_ACTION_LOGOUT_FINISH = "onActionLogoutFinish";
        public static final String ON_ACTION_LOGIN_REFRESH_FINISH = "onActionLoginRefreshFinish";
        public static final String ON_ACTION_PAY_FINISH = "onActionPayFinish";
        public static final String INVOKE_LOGIN_RESPONSE = "invokeLoginResponse";
        public static final String INVOKE_CLOSE_BIND_PHONE = "onActionBindPhoneClose";
    }

    // 绑定手机号时用到
    public void onBindCellPhone( ) {
        // Sends onActionBindPhoneClose with an empty argument string; both bind-phone events end
        // up here.
        callH5Event(MsgEventType.INVOKE_CLOSE_BIND_PHONE, "");
    }

    /**
     * A successful bind and the bind page being destroyed both tell the page that the bind flow
     * has closed, so it can refresh its state either way.
     */
    @Subscribe
    public void onBindCellPhoneSuccessEvent(BindCellPhoneSuccessEvent event) {
        onBindCellPhone();
    }

    @Subscribe
    public void onDestroyCellPhoneActivityEvent(OnDestroyCellPhoneActivityEvent event) {
        onBindCellPhone();
    }

    /**
     * Runs on every account-info change; it returns early only when the host Activity is gone.
     */
    private void handleLoginSuccess() {
        if (getActivity() == null) {
            return;
        }
        // The "login" callback is removed here even when the user is not logged in, so an answer
        // is delivered at most once.
        JsCallback loginCallback = getAndRemoveCallBack("login");
        if (loginCallback != null && LoginServer.getInstance().isLoggedIn()) {
            // A toast is shown for the four major login types only when a page actually asked to
            // log in and the login now holds.
            switch (LoginServer.getInstance().getMajorLoginType()) {
                case QQ:
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    break;
                case WX:
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    break;
                case WEIBO:
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    break;
                case MOBILE:
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        // 登录成功返回userinfo
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("userInfo", getUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event gets the user info wrapped in the standard envelope with code 0, while the
        // callback gets status 0 and the bare {"userInfo":...} object as its result.
        String responseResult = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "",
                TextUtils.isEmpty(userInfo.toString()) ? "{}" : userInfo.toString());
        callbackToH5(loginCallback, 0, "", userInfo.toString());
        callH5Event(MsgEventType.INVOKE_LOGIN_RESPONSE, responseResult);
    }

    /**
     * Delivers a stored success only when a "pay_result" callback is parked; without one the bean
     * stays stored for the next account-info change.
     */
    private void handlePaySuccess() {
        if (resultBean == null) {
            return;
        }
        JsCallback payCallback = getAndRemoveCallBack("pay_result");
        if (payCallback == null) {
            return;
        }
        String payResult = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0,
                "", GsonUtil.getGson().toJson(resultBean));
        callbackToH5(payCallback, payResult);
        callH5Event(MsgEventType.ON_ACTION_PAY_FINISH, payResult);
        // Clearing the bean means each successful payment is delivered once, even though account
        // info may change again later.
        resultBean = null;
    }

    /**
     * Maps the login type to a name ("unknow" for types not listed) and sends
     * ON_ACTION_LOGOUT_FINISH with the given errCode and {"type":name} as the result.
     */
    public void onActionLogoutFinish(LoginType type, int errCode) {
        String loginType = "";
        if (type == LoginType.QQ) {
            loginType = "qq";
        } else if (type == LoginType.WX) {
            loginType = "";
        } else if (type == LoginType.WEIBO) {
            loginType = "weibo";
        } else if (type == LoginType.MOBILE) {
            loginType = "mobile";
        } else {
            loginType = "unknow";
        }

        // The name is put straight between quotes; with loginType "qq" the result is
        // {"type":"qq"}.
        String typeJson = "{\"type\":\"" + loginType + "\"}";
        publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGOUT_FINISH,
                String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", errCode, "", typeJson)));
    }

    /**
     * Same type mapping as the logout message, but sent as ON_ACTION_LOGIN_FINISH with fixed
     * errCode 2.
     */
    public void onLoginCancel(LoginType type) {
        String loginType = "";
        if (type == LoginType.QQ) {
            loginType = "qq";
        } else if (type == LoginType.WX) {
            loginType = "";
        } else if (type == LoginType.WEIBO) {
            loginType = "weibo";
        } else if (type == LoginType.MOBILE) {
            loginType = "mobile";
        } else {
            loginType = "unknow";
        }

        String typeJson = "{\"type\":\"" + loginType + "\"}";
        publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGIN_FINISH,
                String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 2, "", typeJson)));
    }

    /**
     * Sends the login finish event with the raw errCode and errMsg and the current user info; a
     * JSONException means no event is sent at all.
     */
    private void publishLoginFinishMessage(LoginType type, int errCode, String errMsg) {
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("userInfo", getUserInfo());
            publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGIN_FINISH,
                    String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", errCode, errMsg,
                            userInfo.toString())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage permission is checked against the application context and requested from the top
     * Activity; a denial answers a parameter error on the main thread.
     */
    private void shareBySavePdfFile(String imageBase64String, JsCallback callback) {
        if (PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePdfFileAndShareBySystem(imageBase64String, callback);
        } else {
            PermissionHelper.requestPermissions(ActivityMonitor.getTopActivity(), R.string.file_storage_permission_tips,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PermissionHelper.policyRationale,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted(String permission) {
                            savePdfFileAndShareBySystem(imageBase64String, callback);
                        }

                        @Override
                        public void unGranted(String permission) {
                            HandlerUtils.post(() -> {
                                callbackParamError(callback);
                            });
                        }
                    });
        }
    }

    /**
     * Empty input answers a parameter error right away; otherwise the PDF is built and shared on
     * an IO thread, and the page gets no reply on that path.
     */
    private void savePdfFileAndShareBySystem(String imageBase64String, JsCallback callback) {
        if (TextUtils.isEmpty(imageBase64String)) {
            callbackParamError(callback);
            return;
        }

        if (!TextUtils.isEmpty(imageBase64String)) {
            ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    PdfUtil pdfUtil = new PdfUtil();
                    // 1 要获取到图片base64
                    // 2 传递给pdfUtil转换成pdf file
                    String path = pdfUtil.convertToPdf(imageBase64String, "");
                    // convertToPdf returns a file path; an empty path makes shareFile return
                    // without doing anything.
                    shareFile(path);
                }
            });
        } else {
            callbackToH5(callback, 2, "no supported file", "{}");
        }
    }

    /**
     * Uses the top Activity rather than the host one and skips sharing if it is gone, destroyed or
     * finishing.
     */
    private void shareFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        File newFile = new File(path);
        Uri uri = FileUtils2.getUriForFile(AppContextHolder.getContext(), newFile);
        mIntent.putExtra(Intent.EXTRA_STREAM, uri);
        mIntent.setType("*/*");
        activity.startActivity(Intent.createChooser(mIntent, ""));
    }

    /**
     * Decodes the base64 image to a file, copies it into the share temp folder and shares the copy
     * through the channel named by shareItemType; any exception is only logged and the page gets
     * no reply.
     */
    private void shareByDefaultChannel(String imageBase64String, String shareItemType) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String filePath = ExternalStorageUtil.saveBase64Image(imageBase64String);
                    ShareItem sharePic = new ShareItem();
                    // The target name is the current millis followed by the hash of the source
                    // path; for example time 1000 and hash -7 give the name "1000-7".
                    String toFile = ShareFileUtil.getCommonPath("/Temp/") + new Date().getTime() + filePath.hashCode();
                    ShareFileUtil.copy(filePath, toFile);
                    sharePic.shareImgUrl = toFile;
                    sharePic.canShare = true;
                    ShareUtils.shareByNameWithContent(getActivity(), shareItemType, sharePic, null);
                } catch (Exception e) {
                    LogTools.logVerbose2("SimpleTracer", "shareImage fail" + e.getMessage());
                }
            }
        });
    }

    /**
     * Asks the page to run its "reload" handler through callJSFunction.
     */
    public void reloadH5() {
        callJSFunction("reload");
    }

    /**
     * Only reinitializes the page when the host Activity is the top one, so pages in Activities
     * further back in the stack are left alone.
     */
    public void reinitH5() {
        if (ActivityMonitor.getTopActivity() == getActivity()) {
            callJSFunction("reinit");
        }
    }

    /**
     * Same rule as reinitH5(), passing the given parameters on to the page's "reinit" handler.
     */
    public void reinitH5(String reinitParams) {
        if (ActivityMonitor.getTopActivity() == getActivity()) {
            callJSFunction("reinit", reinitParams);
        }
    }

    // 转义后作为 JS 单引号字符串参数使用
    private static String escapeJsArg(String arg) {
        // A null argument returns null; string concatenation then inserts the text "null" into the
        // script.
        if (arg == null) {
            return null;
        }
        // Backslashes are doubled first; doing it after the other replacements would double the
        // backslashes they add. For example a'b becomes a\'b and a\b becomes a\\b.
        return arg.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Sends an event to a system WebView by loading a javascript: URL; a null view does nothing.
     */
    public static void publishH5Event(WebView webView, String eventName, String eventArgs) {
        if (webView == null) {
            return;
        }

        // Both arguments sit inside single quotes, hence escapeJsArg, and the page-side call is
        // wrapped in try/catch so a missing bridge or a handler error stays inside the page.
        String format = "javascript:try { window.TenvideoJSBridge.callEvent('" + escapeJsArg(eventName) + "','"
                + escapeJsArg(eventArgs) + "') } catch (err) {}";
        LogTools.logDebug2(TAG, format);

        try {
            // The URL goes through the helper below, which sets a client from WebViewHooker before
            // calling loadUrl; any exception is only logged.
            INVOKEVIRTUAL_com_tencent_videolite_android_business_webview_interact_jsapi_BusinessCommonJSApi_com_tencent_videolite_android_aop_WebViewWeaver_setSafeWebViewClientWhenLoadUrl(webView, format);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.toString());
        }
    }

    /**
     * Same as the system WebView overload but for the smtt WebView, and exceptions are dropped
     * without logging.
     */
    public static void publishH5Event(com.tencent.smtt.sdk.WebView webView, String eventName, String eventArgs) {
        if (webView == null) {
            return;
        }

        String format = "javascript:try { window.TenvideoJSBridge.callEvent('" + escapeJsArg(eventName) + "','"
                + escapeJsArg(eventArgs) + "') } catch (err) {}";
        LogTools.logDebug2(TAG, format);

        try {
            INVOKEVIRTUAL_com_tencent_videolite_android_business_webview_interact_jsapi_BusinessCommonJSApi_com_tencent_videolite_android_aop_WebViewWeaver_setX5SafeWebViewClientWhenLoadUrl(webView, format);
        } catch (Exception ignored) {
        }
    }

    /*****************************************登录**************************************************/

    @JsApiMethod
    public void actionLogin(JSONObject value) {
        // Forwards with a null callback, so nothing is parked under "login" and the page learns
        // the result only through events.
        actionLogin(value, null);
    }

    @JsApiMethod
    public void actionLogin(JSONObject value, JsCallback callback) {
        // value must be non-null, because it is logged before any check.
        LogTools.dispatchAction("SimpleTracer", TAG, "", "actionLogin " + value.toString());

        // Reports "bind" when the current major login type is WX and "login" in every other case.
        MTAReport.reportKeyValues("video_jce_vip_btn_click", "state",
                LoginServer.getInstance().getMajorLoginType() == LoginType.WX ? "bind" : "login");

        // A missing or empty "type" answers a parameter error before anything is parked.
        String type = value.optString("type");
        if (TextUtils.isEmpty(type)) {
            callbackParamError(callback);
            return;
        }
        // The parked callback is answered later by handleLoginSuccess or onRefresh, or at once by
        // loginQQ or loginWX when that login already holds.
        if (callback != null) {
            mJsCallbackMap.put("login", callback);
        }
        // The comparison ignores case, so "QQ" and "qq" both go to loginQQ; types that match no
        // branch open the login dialog.
        if ("qq".equals(type.toLowerCase())) {
            loginQQ();
        } else if ("".equals(type.toLowerCase())) {
            loginWX();
        } else {
            pullLoginDialog();
        }
    }

    /**
     * Refresh with no callback and no interval check; the page learns the result only from the
     * ON_ACTION_LOGIN_REFRESH_FINISH event.
     */
    @JsApiMethod
    public void actionRefreshLogin() {
        LoginServer.getInstance().refresh();
    }

    /**
     * Throttles refreshes against the last successful one, whose time is kept in a static field
     * shared by all instances.
     */
    @JsApiMethod
    public void actionRefreshLogin(JsCallback callback) {
        long currentTime = System.currentTimeMillis();
        // If the last success was at most ten minutes ago, "refreshSuccess" is answered without
        // calling LoginServer. Example: last success at 0 and now 600000 ms gives a gap equal to
        // the interval, which is not greater, so the cached answer is sent; at 600001 a real
        // refresh starts.
        if (currentTime - LAST_REFRESH_SUCCESS_TIME > MINIMUM_REFRESH_INTERVAL) {
            if (callback != null) {
                mJsCallbackMap.put("refresh", callback);
            }
            LoginServer.getInstance().refresh();
        } else {
            callbackToH5(callback, 0, "", "\"refreshSuccess\"");
        }
    }

    @JsApiMethod
    public void actionLogout(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "JsApiMethod", "actionLogout");
        // The success reply is sent right after logout() is issued; completion is announced
        // separately as ON_ACTION_LOGOUT_FINISH by the login observer.
        if (LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().logout();
            if (callback != null) {
                mJsCallbackMap.put("logout", callback);
                callbackToH5(callback, RESULT_SUCCESS_LOGOUT);
            }
        } else {
            if (callback != null) {
                callbackToH5(callback, RESULT_ERROR_LOGOUT);
            }
        }
    }

    /**
     * Opens the login dialog after first sending ON_ACTION_LOGIN to the page.
     */
    private void pullLoginDialog() {
        // The pause flag stays false while the dialog is open; success, cancel and failure all set
        // it back to true.
        KvConfig.jsapiWebviewCanPause.set(Boolean.FALSE);
        publishMessageToH5(new H5Message("event", MsgEventType.ON_ACTION_LOGIN));
        LoginServer.getInstance().login(getActivity(), "", 5, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
            @Override
            public void onSuccess(LoginType type) {
                KvConfig.jsapiWebviewCanPause.set(Boolean.TRUE);
            }

            @Override
            public void onCancel() {
                KvConfig.jsapiWebviewCanPause.set(Boolean.TRUE);
            }

            @Override
            public void onFailed(LoginType type, int errCode, String msg) {
                KvConfig.jsapiWebviewCanPause.set(Boolean.TRUE);
            }
        });
    }

    /**
     * Web core name for getDeviceInfo, chosen by whether an smtt WebView exists and whether it
     * exposes its extension.
     */
    private String getWebCore() {
        com.tencent.smtt.sdk.WebView webView = getMttWebView();
        return webView == null
                ? ""
                : webView.getX5WebViewExtension() != null ? "" : "";
    }

    /**
     * When a QQ login already holds, the parked callback is answered at once with the user info;
     * otherwise a QQ login starts and the answer comes later from the observers.
     */
    private void loginQQ() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (LoginServer.getInstance().isLoggedIn() && LoginServer.getInstance().getMajorLoginType() == LoginType.QQ) {
            JsCallback callback = getAndRemoveCallBack("login");
            if (callback != null) {
                callbackToH5(callback, 0, "", getUserInfo().toString());
            }
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        } else {
            // The host Activity is cast to FragmentActivity, so this path requires the host to be
            // one.
            LoginServer.getInstance().loginWithType((FragmentActivity) activity, "", 5, LoginType.QQ);
        }
    }

    /**
     * Same flow as loginQQ for WX, but the immediate answer wraps the user info as
     * {"loginResult":0, "userInfo":...}, and a JSON failure answers an app error.
     */
    private void loginWX() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (LoginServer.getInstance().isLoggedIn() && LoginServer.getInstance().getMajorLoginType() == LoginType.WX) {
            JsCallback callback = getAndRemoveCallBack("login");
            if (callback != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("loginResult", 0);
                    jsonObject.put("userInfo", getUserInfo());
                    callbackToH5(callback, 0, "", jsonObject.toString());
                } catch (JSONException e) {
                    callbackAppErro(callback);
                }
            }
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        } else {
            LoginServer.getInstance().loginWithType((FragmentActivity) activity, "", 5, LoginType.WX);
        }
    }

    /**
     * Builds the user info shared by many replies; the result is an empty object when not logged
     * in or when there is no current account.
     */
    public JSONObject getUserInfo() {
        JSONObject jsonObject = new JSONObject();
        if (LoginServer.getInstance().isLoggedIn()) {
            try {
                UserAccount account = AccountManager.getInstance().getCurrentUserAccount();
                AccountUserInfoWrapper infoWrapper = AccountManager.getInstance().getUserInfoWrapper();
                if (account != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("nickname", account.getNickName());
                    params.put("headImgUrl", account.getHeadImgUrl());
                    // VIP fields are added only when the wrapper and its account info exist, and
                    // they are stored as strings, for example "true" rather than true.
                    if (infoWrapper != null && infoWrapper.accountUserInfo != null) {
                        params.put("isVip", String.valueOf(infoWrapper.accountUserInfo.isVip));
                        params.put("vipEndTime", String.valueOf(infoWrapper.accountUserInfo.vipEndTime));
                    }
                    Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                // Any JSONException resets the object, so a reply never carries half-filled user
                // info.
                jsonObject = new JSONObject();
            }
        }
        return jsonObject;
    }

    /**
     * Returns an empty map unless a WX login holds; selector values other than the three TYPE_
     * constants also give an empty map.
     */
    public Map<String, String> getWXUserInfoParams(int type) {
        Map<String, String> params = new HashMap<>();
        if (LoginServer.getInstance().isLoggedIn() && LoginServer.getInstance().getMajorLoginType() == LoginType.WX) {
            UserAccount account = AccountManager.getInstance().getWXAccount();
            switch (type) {
                case TYPE_USER_INFO:
                case TYPE_MAIN_USER_INFO:
                    if (account != null) {
                        params.put("openId", account.getOpenId());
                        params.put("nickname", account.getNickName());
                        params.put("headImgUrl", account.getHeadImgUrl());
                    }
                    break;
                case TYPE_SIMPLE_USER_INFO:
                    if (account != null) {
                        params.put("headImgUrl", account.getHeadImgUrl());
                    }
                    break;
            }
        }
        return params;
    }

    /**
     * Loads a URL into an smtt WebView after setting the client from
     * WebViewHooker.setX5SafeWebViewClient; publishH5Event calls it with the built javascript:
     * URL.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void INVOKEVIRTUAL_com_tencent_videolite_android_business_webview_interact_jsapi_BusinessCommonJSApi_com_tencent_videolite_android_aop_WebViewWeaver_setX5SafeWebViewClientWhenLoadUrl(com.tencent.smtt.sdk.WebView webview, String url) {
        WebViewHooker.setX5SafeWebViewClient(webview);
        webview.loadUrl(url);
    }

    /**
     * System WebView counterpart: sets the client from WebViewHooker.setSafeWebViewClient and then
     * loads the URL.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void INVOKEVIRTUAL_com_tencent_videolite_android_business_webview_interact_jsapi_BusinessCommonJSApi_com_tencent_videolite_android_aop_WebViewWeaver_setSafeWebViewClientWhenLoadUrl(android.webkit.WebView webview, String url) {
        WebViewHooker.setSafeWebViewClient(webview);
        webview.loadUrl(url);
    }

    /**
     * Chooses a provider name from the first five digits of the IMSI in three prefix groups; a
     * null IMSI or an unmatched prefix gives an empty string.
     */
    public static String getProviderName(String IMSI) {
        String providerName = "";
        if (IMSI == null) {
            return providerName;
        }
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
                || IMSI.startsWith("46007") || IMSI.startsWith("46008")) {
            providerName = "";
        } else if (IMSI.startsWith("46001") || IMSI.startsWith("46009") || IMSI.startsWith("46006")) {
            providerName = "";
        } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
            providerName = "";
        }
        return providerName;
    }

    @JsApiMethod
    public void getPhoneInfo(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getPhoneInfo");

        // Without a callback there is nothing to answer, so the method returns before reading any
        // device data.
        if (callback == null) {
            return;
        }
        String imsi = DeviceUtils.getImsi();
        String providerName = getProviderName(imsi);
        // A one-element array lets the anonymous permission callback store the number, because
        // captured locals must be effectively final.
        final String[] phone = {""};

        // With READ_PHONE_STATE already granted the answer is sent at once; otherwise it is sent
        // after the grant, and a denial or an earlier permanent denial answers an app error.
        if (PermissionManager
                .getInstance()
                .hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
        ) {
            phone[0] = doGetPhoneInfo(getActivity());
            callbackPhoneInfo(phone[0], providerName, callback);
        } else {
            PermissionHelper.requestPermissions(getActivity(), R.string.read_photo_storage_permission_deny_tips,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    PermissionHelper.policyRationale,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted(String permission) {
                            phone[0] = doGetPhoneInfo(getActivity());
                            callbackPhoneInfo(phone[0], providerName, callback);
                        }

                        @Override
                        public void unGranted(String permission) {
                            callbackAppErro(callback);
                        }

                        @Override
                        public void onRequestPermissionEverDeny(String permission) {
                            callbackAppErro(callback);
                        }
                    });
        }
    }

    public static String doGetPhoneInfo(Activity activity) {
        String phone = "";
        return phone;
    }

    /**
     * Answers {"phoneNum":..., "providerName":...} inside the standard envelope; a JSON failure
     * answers code -5 with null message and result.
     */
    private void callbackPhoneInfo(String num, String providerName, JsCallback callback) {
        JSONObject callbackBody = new JSONObject();
        try {
            callbackBody.put("phoneNum", num);
            callbackBody.put("providerName", providerName);
            callbackToH5(callback, String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}",
                    0, "", callbackBody.toString()));
        } catch (JSONException e) {
            callbackToH5(callback, -5, null, null);
        }
    }

    /*****************引导用户开启通知权限******************************/
    @JsApiMethod
    public void getNotificationPermissions(JsCallback callback) {
        // Without a running host Activity the page gets no reply at all.
        if (!isHostActivityRunning()) {
            return;
        }

        // The flag is sent to the page as the raw result (true or false) before any dialog; true
        // means the guide is suppressed and nothing more happens.
        boolean isShow = NotificationPermissionHelper2.isPushGuideSuppressed();

        if (callback != null) {
            callbackToH5(callback, String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", isShow));
        }

        if (isShow) {
            return;
        }

        // The dialog is built on the main thread; its positive button opens the system
        // notification settings and the negative one only closes it.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity())
                        .setMessage(AppContextHolder.getContext().getResources().getText(R.string.notification_open_guide) + "<br/>"
                                + AppContextHolder.getContext().getResources().getText(R.string.notification_open_guide_tips) + "")
                        .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.notification_open_guide_cancel, null)
                        .setButton(DialogInterface.BUTTON_POSITIVE, R.string.notification_open_guide_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NotificationUtils.openNotificationSettings(getActivity());
                            }
                        });

                builder.create().show();
            }
        });
    }

    /*****************拉起视频选择页******************************/

    @JsApiMethod
    public void onActionSelectVideo(JSONObject jsonObject, JsCallback callback) {
        // Asks for READ_EXTERNAL_STORAGE on every call; only the grant path acts, opening the
        // album page, and the callback is not answered.
        PermissionHelper.requestPermissions(getActivity(),
                R.string.read_photo_storage_permission_deny_tips,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PermissionHelper.policyRationale,
                new PermissionHelper.PermissionCallback() {

                    @Override
                    public void granted(String permission) {
                        goToSelectVideoActivity(jsonObject);
                    }

                    @Override
                    public void notGoSystemPermissionPage(String content) {

                    }

                    @Override
                    public void goSystemPermissionPage() {

                    }


                }
        );
    }

    /**
     * Builds an AlbumActivity action URL carrying the topic id, name and jump URL, each defaulting
     * to "" when absent; any exception is swallowed.
     */
    private void goToSelectVideoActivity(JSONObject jsonObject) {
        try {
            String topicId = jsonObject.optString("topicId", "");
            String topicName = jsonObject.optString("topicName", "");
            String jumpUrl = jsonObject.optString("jumpUrl", "");


            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("AlbumActivity")
                    .addParam("", 2)
                    .addParam("topicId", topicId)
                    .addParam("topicName", topicName)
                    .addParam("jumpUrl", jumpUrl)
                    .build();
            ActionUtils.dispatchAction(getActivity(), action);

        } catch (Exception e) {
        }
    }

    @JsApiMethod
    public void userLabelSync(JSONObject params, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "userLabelSync");
        // A null params answers a parameter error; otherwise the built label is posted on EventBus
        // as a UserLabelHolder and the page gets no reply.
        if (params == null) {
            callbackParamError(callback);
            return;
        }
        UserLabelItem labelItem = buildUserLabelItem(params);
        if (labelItem != null) {
            EventBus.getDefault().post(new UserLabelHolder(labelItem));
        }
    }

    /**
     * Maps the page's snake_case keys onto a UserLabelItem; missing strings become "" and missing
     * sizes become 0 through optString and optInt.
     */
    private UserLabelItem buildUserLabelItem(JSONObject params) {
        if (params == null) {
            return null;
        }
        UserLabelItem labelItem = new UserLabelItem();
        String imageUrl = params.optString("image_url");
        String actionUrl = params.optString("action_url");
        labelItem.url = imageUrl;
        labelItem.action = new Action();
        labelItem.action.url = actionUrl;
        labelItem.width = params.optInt("image_width");
        labelItem.height = params.optInt("image_height");
        labelItem.impression = new Impression();
        String reportParams = params.optString("report_params");
        labelItem.impression.reportParams = reportParams;
        return labelItem;
    }

    /**********************************pay*********************************/

    @JsApiMethod
    public void showPayInfo(JSONObject value, JsCallback callback) {
        // Without parameters the page gets no reply and no callback is parked.
        if (value == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        String productId = "";
        String token = "";
        String price = "";
        // getString throws at the first missing key, so that key and every later one stay "".
        // Example: without "token", productId is read but token and price remain "".
        try {
            productId = value.getString("productId");
            token = value.getString("token");
            price = value.getString("price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("productId", productId);
        params.put("token", token);
        params.put("price", price);

        // A host that is not running returns here, before the callback is parked.
        if (!isHostActivityRunning()) {
            return;
        }

        // Only a FragmentActivity host opens the pay info page.
        if (getActivity() instanceof FragmentActivity && !Utils.isEmpty(params)) {
            PayManager.create().showPayInfo((FragmentActivity) getActivity(), params);
        }
        // The callback is parked even when no page was opened, and it replaces any earlier
        // "pay_result" callback; the pay observer answers it.
        mJsCallbackMap.put("pay_result", callback);
    }

    @JsApiMethod
    public void pay(JSONObject value, JsCallback callback) {
        // Without parameters the page gets no reply and no callback is parked.
        if (value == null) {
            return;
        }

        String productId = "";
        String token = "";
        int channel = 0;

        // As in showPayInfo, the first missing key stops parsing: a missing "token" leaves token
        // "" and channel 0.
        try {
            productId = value.getString("productId");
            token = value.getString("token");
            channel = value.getInt("channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!isHostActivityRunning()) {
            return;
        }
        if (getActivity() instanceof FragmentActivity) {
            // The sign is HashUtils.stringMd5 of "channel=..&productId=..&token=.." in this fixed
            // order; channel 3, product p1 and token t give the source
            // "channel=3&productId=p1&token=t", and any change to order or format changes the
            // sign.
            String signSource = String.format("channel=%s&productId=%s&token=%s",
                    channel, productId, token);
            String sign = HashUtils.stringMd5(signSource);
            PayOrderRequest request = new PayOrderRequest();
            request.sign = sign;
            request.productId = productId;
            request.channel = channel;
            // The request carries the sign, productId and channel but not the token itself, and is
            // sent as BUY_VIP with an empty extras map.
            MidasPayHolder.getInstance().pay((FragmentActivity) getActivity(), request, BuyType.BUY_VIP, new HashMap<>());
        }
        // Parked for the pay observer, replacing any earlier "pay_result" callback.
        mJsCallbackMap.put("pay_result", callback);
    }

    /**
     * Only initializes the pay holder with the host Activity; the callback is not answered.
     */
    @JsApiMethod
    public void payInit(JsCallback callback) {
        MidasPayHolder.getInstance().init(getActivity());
    }

    /**
     * Parks the callback so the next pay result reaches it; it replaces any callback already
     * parked under "pay_result".
     */
    @JsApiMethod
    public void getPayResult(JSONObject params, JsCallback callback) {
        mJsCallbackMap.put("pay_result", callback);
    }

    /**
     * Undoes every registration made in the constructor; without this call the global observables
     * keep this object, and through it the Activity, reachable and keep sending it events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoginObservable.getInstance().unregisterObserver(mH5LoginCallback);
        PayResultNotifier.getInstance().removeObserver(uploadResult);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        FollowObserver.getInstance().unregisterObserver(followListener);
    }

    /**
     * Without parameters the page gets no reply.
     */
    @JsApiMethod
    public void follow(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        try {
            String dataKey = params.getString("dataKey");
            int state = params.getInt("state");
            // The callback is parked before the cache update so followListener can answer it; a
            // second follow before the first answer replaces it. A missing dataKey or state throws
            // first and answers "".
            mJsCallbackMap.put("follow", callback);
            CacheHolder.getCache().updateState(new FollowStateBean(dataKey, state, false));
        } catch (Exception e) {
            e.printStackTrace();
            callbackToH5(callback, "");
        }
    }

    /**
     * Without parameters the page gets no reply.
     */
    @JsApiMethod
    public void onPostLikeClick(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        LikeStateBean likeStateBean = new LikeStateBean();
        // Every key is required: a missing or mistyped value throws, and the page receives RESULT
        // with -1.
        try {
            likeStateBean.id = params.getString("");
            likeStateBean.type = params.getInt("type");
            likeStateBean.from = params.getString("from");
            likeStateBean.likeNum = params.getLong("likeNum");
            likeStateBean.isShow = params.getBoolean("isShow");
            likeStateBean.firstValue = params.getString("firstValue");
            // The state is narrowed to a byte, keeping only the low eight bits of the given int.
            likeStateBean.state = (byte) params.getInt("state");

            executeThumbsUpRequest(likeStateBean, callback);
        } catch (Exception e) {
            callbackToH5(callback, String.format(RESULT, -1, ""));
            e.printStackTrace();
        }
    }

    /**
     * Sends the like request and decides what goes into the local like cache when the answer
     * arrives.
     */
    private void executeThumbsUpRequest(LikeStateBean likeStateBean, JsCallback callback) {
        // A current state of 1 sends ACTION_UNLIKE and any other state sends ACTION_LIKE, while
        // the cached state becomes STATE_LIKE only when the current state is 0.
        byte action = likeStateBean.state == 1 ? LikeStateBean.ACTION_UNLIKE : LikeStateBean.ACTION_LIKE;
        byte likeState = likeStateBean.state == 0 ? LikeStateBean.STATE_LIKE : LikeStateBean.STATE_UNLIKE;
        LikeActionRequest likeRequest = new LikeActionRequest(likeStateBean.id, (byte) likeStateBean.type, likeStateBean.from, action);
        // The cache entry is read before the request, so the reply path uses the entry as it was
        // when the click arrived.
        LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeStateBean.id);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(likeRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData request, ResponseData response) {
                        // Only request type 0 is handled; other types, and a null result below,
                        // return without answering the page.
                        if (requestType != 0) {
                            return;
                        }
                        LikeActionResponse data = (LikeActionResponse) response.getResult();
                        if (data != null) {
                            // Error code 1010 caches the page's own count and state and reports
                            // -1; any other code is treated as success.
                            if (data.errCode == 1010) {
                                LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, likeStateBean.likeNum, likeStateBean.state));
                                callbackToH5(callback, String.format(RESULT, -1, ""));
                            } else {
                                // On success an existing cache entry wins and its state and count
                                // are written back; without one the computed state is cached with
                                // the page's count. Example: state 0 and no cache entry caches
                                // STATE_LIKE with likeNum as sent.
                                if (cacheBean != null) {
                                    likeStateBean.state = cacheBean.state;
                                    likeStateBean.likeNum = cacheBean.likeNum;
                                } else {
                                    likeStateBean.state = likeState;
                                }
                                LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, likeStateBean.likeNum, likeStateBean.state));
                                callbackToH5(callback, String.format(RESULT, 0, ""));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestType, RequestData request, ResponseData response, Throwable throwable) {
                        callbackToH5(callback, String.format(RESULT, -1, ""));
                    }
                }).getRequestType();
    }

    @JsApiMethod
    public void showBinding(JsCallback callback) {
        // The wrapper is read before the Activity check and must be non-null; no reply is sent,
        // and closing the bind page is reported through the bind-phone events.
        AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The bind page opens with showJump false only when the account has no mobile number.
        if (TextUtils.isEmpty(wrapper.mobileNumber)) {
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity")
                    .addParam("showJump", Boolean.FALSE)
                    .build();
            ActionUtils.dispatchAction(getActivity(), action);
        }
    }

    /**
     * Close requests are intercepted only when the host class is named HomeActivity.
     */
    @Override
    public boolean isInterceptCloseJsApi() {
        if (isHomeActivity()) {
            return true;
        }
        return false;
    }

    /**
     * Compares the simple class name, so a host with that name in any package matches;
     * getActivity() must be non-null here.
     */
    private boolean isHomeActivity() {
        String className = getActivity().getClass().getSimpleName();
        return className.equals("HomeActivity");
    }

    /**
     * Only reports whether closing is allowed, success outside the home Activity and an app error
     * inside it, without closing anything itself.
     */
    @JsApiMethod
    public void dismissVoteH5(JSONObject params, JsCallback callback) {
        if (!isInterceptCloseJsApi()) {
            callbackSuccessToH5(callback);
        } else {
            callbackAppErro(callback);
        }
    }

    /**
     * Clears all cookies through H5Utils; any exception answers the app error envelope instead of
     * success.
     */
    @JsApiMethod
    public void clearCookie(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "clearCookie");
        try {
            H5Utils.clearAllCookies(getActivity());
            callbackSuccessToH5(callback);
        } catch (Exception e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Works only for an H5BaseActivity host that has an H5 view; in every other case, and on both
     * paths, the callback is not answered.
     */
    @JsApiMethod
    public void goBackOrClose(JsCallback callback) {
        Activity activity = getActivity();
        if (activity == null)
            return;

        H5BaseView h5BaseView = null;
        if (activity instanceof H5BaseActivity) {
            H5BaseActivity h5BaseActivity = (H5BaseActivity) activity;
            h5BaseView = h5BaseActivity.getH5View();
        }

        if (h5BaseView == null)
            return;

        // On the first page of the history the Activity is finished; otherwise the WebView goes
        // back one entry.
        if (h5BaseView.isFirstPage()) {
            activity.finish();
        } else {
            h5BaseView.goBack();
        }
    }

    @JsApiMethod
    public void openUrl(JSONObject params, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "",
                "openUrl " + (params == null ? "" : params.toString()));
        if (getActivity() == null) {
            callbackAppErro(callback);
            return;
        }
        String url = null;
        // Only a non-empty "url" opens anything; a missing or empty one answers a parameter error,
        // and a successful open sends no reply.
        if (params != null && params.has("url")) {
            url = params.optString("url");
        }
        if (!TextUtils.isEmpty(url)) {
            ActionUtils.openUrl(getActivity(), url);
        } else {
            callbackParamError(callback);
        }
    }

    /**
     * Without a callback nothing is computed.
     */
    @JsApiMethod
    public void getStatusBarHeight(JSONObject jsonObjectParam, JsCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            // The height is converted from px to dip; for example 72 px on a density-3 screen
            // gives 24. Any exception is only logged and the page gets no reply.
            jo.put("statusBarHeight", AppUIUtils.px2dip(UIHelper.getStatusBarHeight(AppContextHolder.getContext())));
            jo.put("fullScreenEnabled", FullScreens.isEnabled());
            callbackToH5(callback, 0, "", jo.toString());
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    /**
     * No Activity or no parameters means no reply.
     */
    @JsApiMethod
    public void isAppInstalled(JSONObject params, JsCallback callback) {
        if (getActivity() == null || params == null) {
            return;
        }
        LogTools.dispatchAction("SimpleTracer", TAG, "", "isAppInstalled " + params.toString());
        // A non-empty version name counts as installed and answers success; otherwise a parameter
        // error is sent.
        String versionName = AppUtils.isAppInstallForName(params.optString("pkgName"));
        if (TextUtils.isEmpty(versionName)) {
            callbackParamError(callback);
        } else {
            callbackSuccessToH5(callback);
        }
    }

    /**
     * No parameters or no Activity means no reply.
     */
    @JsApiMethod
    public void launch3rdApp(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        LogTools.dispatchAction("SimpleTracer", TAG, "", "" + params.toString());
        if (getActivity() == null) {
            return;
        }
        int result;
        String pkgName = params.optString("pkgName");
        String schemeUrl = params.optString("schemeUrl");

        // "schemeUrl" takes precedence and "pkgUrl" is the fallback; when either is present,
        // pkgName is ignored.
        if (TextUtils.isEmpty(schemeUrl)) {
            schemeUrl = params.optString("pkgUrl");
        }

        // Success is answered only if the URL could be opened; otherwise the page gets no reply.
        if (!TextUtils.isEmpty(schemeUrl)) {
            if (ActionUtils.canOpenUrl(AppHolder.provide(), schemeUrl)) {
                callbackSuccessToH5(callback);
            }
            return;
        }

        // The package launch counts as success only when launchAPP returns 0; any other result
        // sends no reply.
        if (!TextUtils.isEmpty(pkgName)) {
            result = AppUtils.launchAPP(getActivity(), pkgName);
            if (result == 0) {
                callbackSuccessToH5(callback);
            }
            return;
        }

        // Reached only when neither a URL nor a package name was given.
        callbackParamError(callback);
    }

    /*****************************************分享**************************************************/

    @JsApiMethod
    public void showShare(JSONObject jsonObject, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "showShare");

        // A callback is required, since the share result is the whole point of the reply.
        if (callback == null) {
            return;
        }
        try {
            String title = jsonObject.optString("title", "");
            String subTitle = jsonObject.optString("subTitle", "");
            String url = jsonObject.optString("url", "");
            String picUrl = jsonObject.optString("image", "");
            String shareFrom = jsonObject.optString("shareFrom", "");
            String shareId = jsonObject.optString("shareId", "");
            ShareItem shareItem = new ShareItem();
            shareItem.shareFrom = shareFrom;
            shareItem.shareId = shareId;
            shareItem.shareTitle = title;
            shareItem.shareSubtitle = subTitle;
            shareItem.shareUrl = url;
            shareItem.shareImgUrl = picUrl;
            shareItem.canShare = true;

            // Fixed tracking tags attached to the share item; item_id is always empty here.
            Map<String, String> trackTagMap = new HashMap<>();
            trackTagMap.put("scene", "2");
            trackTagMap.put("item_type", "3");
            trackTagMap.put("item_id", "");
            shareItem.setTag(trackTagMap);
            // Closing the dialog with any type except 2 answers share_result false, and clicking
            // any share item except copy answers true, so one dialog can answer the callback
            // twice.
            ShareUtils.shareQuietly(getActivity(), shareItem, new ShareDialogPresenter() {
                @Override
                public void onClose(int type) {
                    if (type != 2) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("share_result", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callbackToH5(callback, 0, "", result.toString());
                    }
                }

                @Override
                public void onShareClick(SimpleShareItemType type, int shareTrackType, int lastShareTrackType) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("share_result", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (type != SimpleShareItemType.TYPE_COPY) {
                        callbackToH5(callback, 0, "", result.toString());
                    }
                }
            });

        } catch (Exception e) {
            LogTools.dispatchAction("SimpleTracer", TAG, "", "parse fail");
        }
    }

    /**
     * Without parameters the page gets no reply.
     */
    @JsApiMethod
    public void shareTo(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }

        try {
            String shareType = getShareType(params);
            // The content comes from the inherited mShareInfo, not from params; params supply only
            // the target type.
            ShareItem sharePic = getShareItem(mShareInfo);
            if (sharePic != null) {
                ShareUtils.shareByName(getActivity(), shareType, sharePic, false, null);
            }
            // Success is answered whether or not a share item was found; only an exception answers
            // an app error.
            callbackSuccessToH5(callback);
        } catch (Exception e) {
            e.printStackTrace();
            callbackAppErro(callback);
        }
    }

    /**
     * Answers the raw object {..., "Sina":0|1, "QQ":0|1} through callback.apply, not inside the
     * standard envelope.
     */
    @JsApiMethod
    public void sharePlatform(JsCallback callback) {
        if (callback == null) {
            return;
        }

        JSONObject result = new JSONObject();

        try {
            result.put("", ShareTool.isWXInstalled() ? 1 : 0);
            result.put("Sina", ShareTool.isSinaInstalled() ? 1 : 0);
            result.put("QQ", ShareTool.isQQInstalled() ? 1 : 0);

            callback.apply(result.toString());
        } catch (JSONException | JsCallback.JsCallbackException e) {
            e.printStackTrace();
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Maps the type code to a share target name: 1 gives "friend", 2 "circle", 3 "qq" and 4
     * "sina"; any other or missing code gives "".
     */
    private String getShareType(JSONObject params) {
        String shareType = "";
        int type = params.optInt("type");

        switch (type) {
            case QQ:
                shareType = "qq";
                break;
            case SINA:
                shareType = "sina";
                break;
            case WX:
                shareType = "friend";
                break;
            case WX_FRIEND:
                shareType = "circle";
                break;
        }

        return shareType;
    }

    /**
     * Null input returns null; otherwise an item is always returned, even when the JSON is
     * incomplete.
     */
    public static ShareItem getShareItem(JSONObject shareInfo) {
        if (shareInfo == null) {
            return null;
        }
        ShareItem shareItem = new ShareItem();
        try {
            // getBoolean and getString throw at the first missing key, leaving that field and all
            // later ones at their defaults; a missing "canShare" leaves every field unset.
            boolean canShare = shareInfo.getBoolean("canShare");
            String shareFrom = shareInfo.getString("shareFrom");
            String shareId = shareInfo.getString("shareId");
            String title = shareInfo.getString("title");
            String subTitle = shareInfo.getString("subTitle");
            String url = shareInfo.getString("url");
            String Img = shareInfo.getString("image");

            shareItem.canShare = canShare;
            shareItem.shareFrom = shareFrom;
            shareItem.shareImgUrl = Img;
            shareItem.shareUrl = url;
            shareItem.shareTitle = title;
            shareItem.shareId = shareId;
            shareItem.shareSubtitle = subTitle;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return shareItem;
    }

    /**
     * Without a callback nothing is collected.
     */
    @JsApiMethod
    public void getDeviceInfo(final JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getDeviceInfo");
        if (callback == null) {
            return;
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put("deviceId", DeviceUtils.getAndroidId());
            jo.put("guid", GuidManager.getInstance().loadGuid());
            jo.put("imei", DeviceUtils.getImei());
            jo.put("imsi", DeviceUtils.getImsi());
            jo.put("mac", DeviceUtils.getMacAddress());
            jo.put("deviceName", DeviceUtils.getModel());
            jo.put("webCore", getWebCore());
            jo.put("systemVersion", Build.VERSION.RELEASE);
            // The provider from ServiceRegistry is used without a null check here, unlike in
            // getAppInfo and getCommonInfo.
            AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
            jo.put("alverex", appInfoProvider.getCountry());
            jo.put("omgbizid", DeviceUtils.getExtraInfo());
            jo.put("", appInfoProvider.getQimei());

            // A failing apply answers the app error envelope, while a JSONException is only
            // printed and the page gets no reply.
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", jo.toString()));
        } catch (JsCallback.JsCallbackException e) {
            LogTools.logVerboseException(TAG, e);
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, including one from apply, answers the app error envelope.
     */
    @JsApiMethod
    public void getMarketChannelID(final JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getMarketChannelID");
        try {
            JSONObject jo = new JSONObject();
            String channel = String.valueOf(ChannelConfig.getInstance().getChannelId());
            jo.put("channelID", channel);
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", jo.toString()));

        } catch (Exception e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Without a callback nothing is collected.
     */
    @JsApiMethod
    public void getAppInfo(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getAppInfo");
        if (callback == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            VideoPageHelper pageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            jo.put("pkgName", getActivity().getPackageName());
            jo.put("buildVersion", pageHelper.getPageType());
            jo.put("version", DeviceUtils.appVersionName);
            jo.put("installTime", DeviceUtils.getApkModifiedTime());
            AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
            // The provider-backed keys are added only when ServiceRegistry has a provider;
            // "channelID" takes getElapsedTime and "guid" takes getProcessName.
            if (appInfoProvider != null) {
                jo.put("channelID", appInfoProvider.getElapsedTime());
                jo.put("", appInfoProvider.getCountry());
                jo.put("guid", appInfoProvider.getProcessName());
            }
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", jo.toString()));
        } catch (JsCallback.JsCallbackException | JSONException e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Without a callback there is nothing to answer.
     */
    @JsApiMethod
    public void getUserInfo(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getUserInfo");

        if (callback == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            String type = "";
            // Login types not listed here leave the type empty, and an empty type is left out of
            // the reply.
            switch (LoginServer.getInstance().getMajorLoginType()) {
                case QQ:
                    type = "";
                    break;
                case WX:
                    type = "";
                    break;
                case WEIBO:
                    type = "";
                    break;
                case MOBILE:
                    type = "";
                    break;
            }

            if (!TextUtils.isEmpty(type)) {
                jsonObject.put("type", type);
            }
            jsonObject.put("userInfo", getUserInfo());

            // Status 0 with an empty message when logged in, status 1 with "not login" otherwise;
            // userInfo is an empty object in the second case.
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}",
                    LoginServer.getInstance().isLoggedIn() ? 0 : 1, LoginServer.getInstance().isLoggedIn() ? "" : "not login", jsonObject.toString
                            ()));
        } catch (JsCallback.JsCallbackException | JSONException e) {
            LogTools.dispatchReport("SimpleTracer", TAG, "", e.toString());
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Same reply as getUserInfo(JsCallback), but sent only when the account data center next
     * delivers user info.
     */
    @JsApiMethod
    public void getUserInfoFromServer(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getUserInfo");

        if (callback == null) {
            return;
        }

        final JSONObject jsonObject = new JSONObject();
        String type = "";
        switch (LoginServer.getInstance().getMajorLoginType()) {
            case QQ:
                type = "";
                break;
            case WX:
                type = "";
                break;
            case WEIBO:
                type = "";
                break;
            case MOBILE:
                type = "";
                break;
        }

        // The login type is captured when the call is made, while the user info and login state
        // are read when the listener fires.
        final String finalType = type;

        AccountManager.getInstance().addUserInfoListener(new AccountUserInfoDataCenter.AccountUserInfoListener() {
            @Override
            public void onAccountUserInfo(AccountUserInfoWrapper wrapper) {
                try {
                    if (!TextUtils.isEmpty(finalType)) {
                        jsonObject.put("type", finalType);
                    }

                    jsonObject.put("userInfo", getUserInfo());
                    String result = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}",
                            LoginServer.getInstance().isLoggedIn() ? 0 : 1, LoginServer.getInstance().isLoggedIn() ? "" : "not login", jsonObject.toString
                                    ());

                    callback.apply(result);
                } catch (JsCallback.JsCallbackException | JSONException e) {
                    LogTools.dispatchReport("SimpleTracer", TAG, "", e.toString());
                    callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
                }
            }
        });
    }

    /**
     * Without a callback nothing is checked.
     */
    @JsApiMethod
    public void getNetworkState(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getNetworkState");
        if (callback == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            int networkType = 0;
            // The first matching check wins, so Wi-Fi reports 1 even on a device that also has
            // LTE; 0 means no ready network and 5 means none of the listed kinds.
            if (!NetworkUtil.isNetworkReady()) {
                networkType = 0;
            } else if (NetworkUtil.isWifi()) {
                networkType = 1;
            } else if (NetworkUtil.isCmNetwork()) {
                networkType = 2;
            } else if (NetworkUtil.isCtNetwork()) {
                networkType = 3;
            } else if (NetworkUtil.isLte()) {
                networkType = 4;
            } else {
                networkType = 5;
            }
            jsonObject.put("state", networkType);
            callbackToH5(callback, 0, "", jsonObject.toString());
        } catch (JSONException e) {
            callbackAppErro(callback);
            e.printStackTrace();
        }
    }

    /**
     * Passes the cached request JSON as the result; an empty cache answers status 1 with "no
     * content".
     */
    @JsApiMethod
    public void getGameListParam(JsCallback callback) {
        String json = PageRequestCache.cachedRequestJson;
        if (!TextUtils.isEmpty(json)) {
            callbackToH5(callback, 0, "", json);
        } else {
            callbackToH5(callback, 1, "", "no content");
        }
    }

    /**
     * checkResult is 0 when already granted, 1 when granted now, and 2 when denied or denied
     * before; the envelope errCode is 0 in every case.
     */
    @JsApiMethod
    public void checkPermission(JSONObject params, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "checkPermission " + params);

        // A missing params object or permission name answers a parameter error before anything is
        // requested.
        if (params == null) {
            callbackParamError(callback);
            return;
        }

        final String permission = params.optString("permission");
        if (TextUtils.isEmpty(permission)) {
            callbackParamError(callback);
            return;
        }

        if (PermissionManager.getInstance().hasPermission(getActivity(), permission)) {
            onPermissionCheckCallBack(0, callback);
        } else {
            PermissionHelper.requestPermissions(getActivity(),
                    R.string.read_photo_storage_permission_deny_tips,
                    new String[]{permission},
                    PermissionHelper.policyRationale,

                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted(String permission) {
                            onPermissionCheckCallBack(1, callback);
                        }

                        @Override
                        public void unGranted(String permission) {
                            onPermissionCheckCallBack(2, callback);
                        }

                        @Override
                        public void onRequestPermissionEverDeny(String permission) {
                            onPermissionCheckCallBack(2, callback);
                        }
                    }

            );
        }
    }


    /**
     * The query string goes to the server in a WebGetCodeRequest; without a callback no request is
     * made.
     */
    @JsApiMethod
    public void getCode(final String query, final JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getCode");
        if (callback == null) {
            return;
        }


        WebGetCodeRequest request = new WebGetCodeRequest();
        request.query = query;

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData request, ResponseData response) {
                        WebGetCodeResponse data = null;
                        // Only a WebGetCodeResponse result is used; its own errCode and errMsg are
                        // forwarded with {"data":...} as the result, and anything else answers the
                        // param error envelope.
                        if (response.getResult() instanceof WebGetCodeResponse) {
                            data = (WebGetCodeResponse) response.getResult();
                        }
                        if (data != null) {
                            JSONObject resultObj = new JSONObject();
                            try {
                                resultObj.put("data", data.data);
                                callbackToH5(callback, data.errCode, data.errMsg, resultObj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"param error\", \"result\":{}}");
                            }
                        } else {
                            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"param error\", \"result\":{}}");
                        }
                    }

                    @Override
                    public void onFailure(int requestType, RequestData request, ResponseData response, Throwable throwable) {
                        callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"param error\", \"result\":{}}");
                    }

                }).getRequestType();
    }

    @JsApiMethod
    public void openAR(final JsCallback callback) {
        if (!(Boolean) KvConfig.arSdkSwitch.get()) {
        }
    }

    /**
     * Without a callback nothing is read.
     */
    @JsApiMethod
    public void getCookie(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getCookie");
        if (callback == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            // The cookie string from AccountManager is returned inside the standard envelope; any
            // failure answers the app error envelope.
            jo.put("cookie", AccountManager.getInstance().getCookie());
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", jo.toString()));
        } catch (JsCallback.JsCallbackException | JSONException e) {
            LogTools.dispatchReport("SimpleTracer", TAG, "", e.toString());
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Always shows the not-supported toast and answers a parameter error, whatever the parameters.
     */
    @JsApiMethod
    public void openSPALandView(JSONObject params, JsCallback callback) {
        ToastHelper.showLongToastRes(AppContextHolder.getContext(), R.string.jsapi_no_support_tips);
        callbackParamError(callback);
    }

    /**
     * Same not-supported reply as openSPALandView, but only when a callback is given.
     */
    @JsApiMethod
    public void purchaseDiamond(JSONObject params, JsCallback callback) {
        if (callback == null) {
            return;
        }
        ToastHelper.showShortToastRes(getActivity(), R.string.jsapi_no_support_tips);
        callbackParamError(callback);
    }

    /**
     * guid is filled from the provider's getProcessName and stays "" when no provider is
     * registered.
     */
    @JsApiMethod
    public void getCommonInfo(JsCallback callback) {
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        String guid = "";
        if (appInfoProvider != null) {
            guid = appInfoProvider.getProcessName();
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put("guid", guid);
            jo.put("version", DeviceUtils.appVersionName);
            jo.put("versionCode", DeviceUtils.appVersionCode);
            // Any exception here, including one from apply, answers the app error envelope.
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", jo.toString()));
        } catch (Exception e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    /**
     * Opens an image picker chooser with startActivity, so no picked image comes back through this
     * class and the callback is not answered.
     */
    @JsApiMethod
    public void uploadPic(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "uploadPic");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getActivity().startActivity(Intent.createChooser(intent, ""));
    }

    @JsApiMethod
    public void getConfigInfoWithPromise(JsCallback callback) {
        JsConfig jsConfig = new JsConfig();
        // The reply is raw Gson JSON of JsConfig, not the standard envelope; test is true only
        // when kvEnv holds 1.
        jsConfig.setTest(((Integer) KvConfig.kvEnv.get()).intValue() == 1);
        String result = GsonUtil.getGson().toJson(jsConfig);
        if (callback != null) {
            callbackToH5(callback, result.toString());
        }
    }

    /**
     * Only the exact lowercase string "true" marks the touch as pressed; any other value,
     * including a missing one, releases it.
     */
    @JsApiMethod
    public void requestSlideIntercept(JSONObject params, JsCallback callback) {
        if (params != null) {
            String request = params.optString("request");
            if (request.equals("true")) {
                TouchState.markPressed();
            } else {
                TouchState.releasePressed();
            }
            callbackSuccessToH5(callback);
        } else {
            callbackParamError(callback);
        }
    }

    /**
     * Same rule as requestSlideIntercept, but switching the pull-drag flag on or off.
     */
    @JsApiMethod
    public void requestPullIntercept(JSONObject params, JsCallback callback) {
        if (params != null) {
            String request = params.optString("request");
            if (request.equals("true")) {
                DragStateFlag.enable();
            } else {
                DragStateFlag.disable();
            }
            callbackSuccessToH5(callback);
        } else {
            callbackParamError(callback);
        }
    }

    /**
     * Without parameters the page gets no reply.
     */
    @JsApiMethod
    public void copyPasteboard(JSONObject jsonObject, JsCallback callback) {
        if (jsonObject == null) {
            return;
        }
        String str = jsonObject.optString("str");
        // A missing "str" is copied as ""; a failed copy answers an app error.
        if (!StreamUtils.copyToClipboard(str)) {
            callbackAppErro(callback);
            return;
        }
        callbackSuccessToH5(callback);
    }

    /**
     * Without parameters or an "images" array the page gets no reply, and it never gets one on the
     * preview path either.
     */
    @JsApiMethod
    public void previewImages(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        JSONArray urlListJSONArray = params.optJSONArray("images");
        if (urlListJSONArray == null)
            return;

        // Position and size come from the page in dip and default to 0 when missing.
        int startIndex = params.optInt("startIndex");
        int top = params.optInt("top");
        int left = params.optInt("left");
        int width = params.optInt("width");
        int height = params.optInt("height");

        // Previewing needs the ArticleActivity host; any other host ignores the call.
        if (activityRef.get() instanceof ArticleActivity) {
            ArticleActivity activity = (ArticleActivity) activityRef.get();
            SimpleDraweeView preview = activity.getImgView();
            // The preview view is moved and resized over the tapped image, so the preview starts
            // from where the image sits on the page.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(preview.getLayoutParams());
            lp.width = AppUIUtils.dip2px(width);
            lp.height = AppUIUtils.dip2px(height);
            lp.leftMargin = AppUIUtils.dip2px(left);
            lp.topMargin = AppUIUtils.dip2px(top);
            preview.setLayoutParams(lp);

            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The URL and path lists are built from the same array, and a non-object entry
                    // is skipped in both, so their indexes stay aligned.
                    PreviewLauncher.getInstance().openPreview(activity, preview, startIndex, new PreviewDataSource() {
                        @Override
                        public ArrayList<PreviewImgInfo> getUrlList() {
                            return getPreviewImgInfo(urlListJSONArray);
                        }

                        @Override
                        public ArrayList<String> getPathList() {
                            return getImgSavePath(urlListJSONArray, activity.getH5View());
                        }

                        @Override
                        public String getPostId() {
                            return "";
                        }
                    });
                }
            }, ANIMATION_DELAY);
        }
    }

    /**
     * Only origin URLs are filled in; thumbURL stays an array of nulls with the same length as the
     * input.
     */
    private void previewImg(Activity activity, SimpleDraweeView viewRef, int startIndex, JSONArray array) {
        String[] thumbURL = new String[array.length()];
        String[] originImage = new String[array.length()];
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject image = array.getJSONObject(i);
                originImage[i] = image.optString("origin");
            }

            ImagePreviewActivity.startGalleryForImages(activity, viewRef, startIndex, thumbURL, new Bundle(), originImage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each path is the external cache directory plus the MD5 of the entry's "thumb" URL, so the
     * same thumbnail URL always maps to the same file name.
     */
    final ArrayList<String> getImgSavePath(JSONArray array, H5BaseView view) {
        ArrayList<String> savePaths = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                String fileName = HashUtils.stringMd5(array.getJSONObject(i).optString("thumb"));
                savePaths.add(new File(view.getContext().getExternalCacheDir(), fileName).getPath());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return savePaths;
    }

    /**
     * One PreviewImgInfo per object entry, built from its "origin" URL with zero sizes.
     */
    @NonNull
    final ArrayList<PreviewImgInfo> getPreviewImgInfo(JSONArray array) {
        ArrayList<PreviewImgInfo> imgInfos = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject image = array.getJSONObject(i);
                imgInfos.add(new PreviewImgInfo(image.optString("origin"), 0, 0, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imgInfos;
    }

    /**
     * Without parameters the page gets no reply.
     */
    @JsApiMethod
    public void shareImage(JSONObject jsonObject, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "showShare");

        if (jsonObject == null) {
            return;
        }
        String imageBase64String = jsonObject.optString("image_base64_string", "");
        String type = jsonObject.optString("share_item_type", "");
        // Only the exact type "pdf" goes to the PDF path; any other type is passed on as the share
        // channel name and gets no reply.
        if (TextUtils.equals(type, "pdf")) {
            shareBySavePdfFile(imageBase64String, callback);
        } else {
            shareByDefaultChannel(imageBase64String, type);
        }
    }

    /**
     * Requests RECORD_AUDIO; only a grant starts detection, and both denial paths do nothing.
     */
    @JsApiMethod
    public void startWatermarkDetect(JsCallback callback) {
        PermissionHelper.requestPermissions(getActivity(),
                R.string.detect_record_permission_tips,
                new String[]{Manifest.permission.RECORD_AUDIO},
                PermissionHelper.policyRationale,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        // Locale.CHINA fixes how the numbers are formatted; the start reply goes
                        // to the callback and also as "event-syncnow-data".
                        String startResult = String.format(Locale.CHINA, "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "start detect success", "{}");
                        HandlerUtils.post(() -> {
                            callbackToH5(callback, startResult);
                            callH5Event("event-syncnow-data", startResult);
                        });
                        // Later detection results reach the page only as "event-syncnow-data"
                        // events, with code 101 for a detection and 102 for a stop.
                        WatermarkDetectorHelper.getInstance().startDetect(getActivity(), new WatermarkDetectorHelper.DetectCallback() {
                            @Override
                            public void onStartDetected(DetectResult detectResult) {
                                String result = String.format(Locale.CHINA, "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 101, "detected something", new Gson().toJson(detectResult));
                                HandlerUtils.post(() -> callH5Event("event-syncnow-data", result));
                            }

                            // The stop reply goes to the callback handed to stopDetect, not to the
                            // one that started detection.
                            @Override
                            public void onStopDetected(JsCallback jsCallback) {
                                String result = String.format(Locale.CHINA, "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 102, "stop detect success", "{}");
                                HandlerUtils.post(() -> {
                                    callbackToH5(jsCallback, result);
                                    callH5Event("event-syncnow-data", result);
                                });
                            }
                        });
                    }

                    @Override
                    public void notGoSystemPermissionPage(String content) {

                    }

                    @Override
                    public void goSystemPermissionPage() {

                    }
                }
        );
    }

    /**
     * The callback is passed to the helper and answered in onStopDetected inside
     * startWatermarkDetect.
     */
    @JsApiMethod
    public void stopWatermarkDetect(JsCallback callback) {
        WatermarkDetectorHelper.getInstance().stopDetect(callback);
    }

    @JsApiMethod
    public void vibrateClick(JSONObject params, JsCallback callback) {
        // The predefined effects used below need Android Q or newer, so older devices and calls
        // without parameters get a short vibration instead.
        if (params == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            VibrationHelper.vibrateShort();
            return;
        }

        // Styles are matched without regard to case; a style other than light, medium or heavy
        // does not vibrate.
        String style = params.optString("style");
        if (TextUtils.equals(style.toLowerCase(), "light")) {
            VibrationHelper.vibratePredefined(VibrationEffect.EFFECT_TICK);
        } else if (TextUtils.equals(style.toLowerCase(), "medium")) {
            VibrationHelper.vibratePredefined(VibrationEffect.EFFECT_CLICK);
        } else if (TextUtils.equals(style.toLowerCase(), "heavy")) {
            VibrationHelper.vibratePredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
        }
    }

    /**
     * Without parameters the page gets no reply.
     */
    @JsApiMethod
    public void getPostListLikeState(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        try {
            Map<String, Boolean> likeStateMap = new HashMap<>();
            JSONArray postIds = params.getJSONArray("postIds");
            // Each id maps to true only when its cached state is STATE_LIKE; ids with no cache
            // entry map to false, and repeated ids collapse into one key.
            for (int i = 0; i < postIds.length(); i++) {
                LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(postIds.getString(i));
                if (cacheBean != null) {
                    likeStateMap.put(postIds.getString(i), cacheBean.state == LikeStateBean.STATE_LIKE);
                } else {
                    likeStateMap.put(postIds.getString(i), false);
                }
            }
            // The reply is raw Gson JSON of the map; any exception, such as a missing "postIds",
            // answers an empty string.
            String likeStateString = GsonUtil.getGson().toJson(likeStateMap);
            if (callback != null) {
                callbackToH5(callback, likeStateString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackToH5(callback, "");
        }
    }

    /**
     * The system WebView is preferred; the smtt one is used only when there is no system view, and
     * with neither the event is dropped.
     */
    public void callH5Event(String eventName, String args) {
        if (getSysWebView() != null) {
            publishH5Event(getSysWebView(), eventName, args);
        } else if (getMttWebView() != null) {
            publishH5Event(getMttWebView(), eventName, args);
        }
    }

    public HashMap<String, JSONObject> getArticleImgList() {
        return articleImgList;
    }

    /**
     * A null object answers a parameter error; otherwise storage permission is checked and
     * requested as in shareBySavePdfFile.
     */
    @JsApiMethod
    public void saveImage(JSONObject jsonObject, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "saveImage");
        if (jsonObject == null) {
            callbackParamError(callback);
            return;
        }
        if (PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            realSaveImage(jsonObject, callback);
        } else {

            PermissionHelper.requestPermissions(ActivityMonitor.getTopActivity(), R.string.screen_shot_storage_permission_tips,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PermissionHelper.policyRationale,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted(String permission) {
                            realSaveImage(jsonObject, callback);
                        }

                        @Override
                        public void unGranted(String permission) {
                            HandlerUtils.post(() -> {
                                callbackParamError(callback);
                            });
                        }
                    });
        }
    }

    /**
     * A URL starting the HTTP path must end in .png, .jpg or .gif; otherwise base64 data is used,
     * and without either a parameter error is sent.
     */
    private void realSaveImage(JSONObject jsonObject, JsCallback callback) {
        String url = jsonObject.optString("url");
        //图片base64 编码字段
        String base64 = jsonObject.optString("");
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(base64)) {
            callbackParamError(callback);
            return;
        }
        if (AppUtils.isHttpUrl(url)) {
            // The extension runs from the last dot to the end: ".../a.jpg" gives ".jpg" and is
            // accepted, while ".../a.png?x=1" gives ".png?x=1" and is rejected.
            int position = url.lastIndexOf(".");
            if (position < 0 ||
                    !isSupportedUploadFileType(url.substring(position))) {
                callbackToH5(callback, 1, "no supported file", "{}");
                return;
            }

            // The download and save run on an IO thread, and saveImageToAlbum posts the replies
            // back to the main thread.
            ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    String filePath = downloadImage(url);
                    saveImageToAlbum(filePath, callback);
                }
            });
        } else if (!TextUtils.isEmpty(base64)) {
            ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    String filePath = ExternalStorageUtil.saveBase64Image(base64);
                    saveImageToAlbum(filePath, callback);
                }
            });
        } else {
            // Reached when the URL is not HTTP and no base64 data was given.
            callbackToH5(callback, 2, "no supported file", "{}");
            return;
        }
    }

    /**
     * Matching is exact and case sensitive, so ".PNG" and ".jpeg" are rejected.
     */
    private boolean isSupportedUploadFileType(String ext) {
        return ".png".equals(ext) || ".jpg".equals(ext) || ".gif".equals(ext);
    }

    /**
     * Downloads to Download/image under the storage root with a name made of the current millis
     * and the URL's extension; it returns null on any failure.
     */
    private String downloadImage(String urlPath) {

        InputStream in = null;
        FileOutputStream out = null;
        String path = FileUtils2.getStorageRoot();
        String ext = urlPath.substring(urlPath.lastIndexOf("."));
        String fileName = path + "/Download/image/" + new Date().getTime() + ext;
        try {
            URL url = new URL(urlPath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Only the connect timeout is set, ten seconds; reading uses the default.
            connection.setConnectTimeout(10 * 1000);
            in = connection.getInputStream();
            File file = new File(path + "/Download/image/");
            // The directory is created only when missing; if mkdirs fails, null is returned
            // without writing.
            boolean hasDownloadPath = true;
            if (!file.exists()) {
                hasDownloadPath = file.mkdirs();
            }
            if (hasDownloadPath) {
                file = new File(fileName);
                out = new FileOutputStream(file);
                // Copies in 512-byte chunks until read returns -1; the finally block closes both
                // streams whether or not the copy succeeded.
                byte[] buffer = new byte[512];
                int length = -1;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } else {
                fileName = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            fileName = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * Called on an IO thread; a missing or empty path answers an app error on the main thread.
     */
    private void saveImageToAlbum(String filePath, JsCallback callback) {
        if (TextUtils.isEmpty(filePath) || !FileUtils2.isFileExists(filePath)) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    callbackAppErro(callback);
                }
            });
            return;
        }

        // Success, with the file path, is posted before the gallery insert, so the page gets it
        // even if the copy below fails.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                callbackToH5(callback, 0, "", "{\"filePath\":\"" + filePath + "\"}");
            }
        });

        // On Q and older the image is copied to the public DCIM folder, named with the current
        // millis and the detected image type, and that copy is inserted; newer versions insert the
        // original file.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String imageType = BitmapUtil.detectImageType(new File(filePath));
            String newFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + System.currentTimeMillis() + "." + imageType;
            if (FileUtils2.copyFile(filePath, newFilePath)) {
                MediaScanHelper.insertImageToGallery(newFilePath);
            }
        } else {
            MediaScanHelper.insertImageToGallery(filePath);
        }
    }

    /**
     * Forwards the capsule data to an ArticleActivity host; other hosts, or a missing
     * "audioCapsule", are ignored and the page gets no reply.
     */
    @JsApiMethod
    public void articleAudioCapsule(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        JSONObject object = params.optJSONObject("audioCapsule");
        if (object == null) {
            return;
        }
        String icon = object.optString("icon");
        String addr = object.optString("addr");
        String coverImage = object.optString("coverImage");
        JSONArray playlist = object.optJSONArray("playlist");
        JSONObject sourcesMap = object.optJSONObject("sourcesMap");
        if (activityRef.get() instanceof ArticleActivity) {
            ((ArticleActivity) activityRef.get()).receiveReadPaperUrlFromH5(icon, addr, coverImage, playlist, sourcesMap);
        }
    }

    /**
     * Without parameters or an "imgList" array the page gets no reply.
     */
    @JsApiMethod
    public void articleImages(JSONObject params, JsCallback callback) {
        if (params == null) {
            return;
        }
        JSONArray array = params.optJSONArray("imgList");
        if (array == null) {
            return;
        }
        String local = "";
        for (int i = 0; i < array.length(); i++) {
            try {
                Object object = array.get(i);
                if (object instanceof JSONObject) {
                    JSONObject json = (JSONObject) object;
                    if (json != null)
                        local = json.optString("local");
                    // Entries are keyed by "local": an entry without it is stored under "", and a
                    // later entry with the same key replaces the earlier one; entries that are not
                    // objects are skipped.
                    articleImgList.put(local, json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The reply is the literal text {result : "OK"}, not the standard envelope.
        callbackToH5(callback, String.format("{result : \"OK\"}"));
    }

    @JsApiMethod
    public void actionPlay(JSONObject params, JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "actionPlay " + params);
        if (params == null) {
            callbackParamError(callback);
            return;
        }

        String vid = params.optString("");
        String cid = params.optString("");
        String lid = params.optString("");
        // A parameter error is sent only when all three ids are empty; otherwise the detail page
        // opens and success is answered at once.
        if (TextUtils.isEmpty(cid) && TextUtils.isEmpty(vid)  && TextUtils.isEmpty(lid)) {
            callbackParamError(callback);
        } else {
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("VideoDetailActivity")
                    .addParam("", lid)
                    .addParam("", cid)
                    .addParam("", vid)
                    .build();
            ActionUtils.dispatchAction(getActivity(), action);
            callbackSuccessToH5(callback);
        }
    }

    /**
     * A null params answers a parameter error; a missing or empty "datakeys" array returns with no
     * reply.
     */
    @JsApiMethod
    public void bookStatusChanged(JSONObject params, final JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "bookStatusChanged " + params);
        if (params == null) {
            callbackParamError(callback);
            return;
        }
        final JSONArray dataKeys = params.optJSONArray("datakeys");
        final boolean isBooked = params.optBoolean("isBooked", false);
        if (dataKeys == null || dataKeys.length() == 0)
            return;

        // The events are posted from the main thread, and the callback is not answered on this
        // path.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Booking maps to 0 and cancelling to 1, following how isBooked is read above.
                int isBookedOrCanceled = isBooked ? 0 : 1;
                for (int i = 0; i < dataKeys.length(); i++) {
                    try {
                        // Entries that are not strings throw on the cast and are skipped silently,
                        // as are empty strings.
                        String dataKey = (String)(dataKeys.get(i));
                        if (!TextUtils.isEmpty(dataKey)) {
                            SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                            event.dataKey = dataKey;
                            event.isBookedOrCanceled = isBookedOrCanceled;
                            EventBus.getDefault().post(event);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Wraps the check code in the envelope; for example code 2 gives {"errCode":0, "errMsg":"",
     * "result":{"checkResult":2}}, and a failing apply answers the app error envelope.
     */
    private void onPermissionCheckCallBack(int code, JsCallback callback) {
        String result = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "",
                "{\"checkResult\":" + code + "}");

        try {
            callback.apply(result);
        } catch (JsCallback.JsCallbackException e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

}
