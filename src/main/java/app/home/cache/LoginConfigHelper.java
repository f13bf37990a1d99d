/*
 * Fetches a login notice from the server, keeps the last result in a key-value store, and reads
 * fields from it: common login type, show type and recent user info. It also exposes remote-config
 * click-login switches and the phone number held by the one-key login server. requestNotice starts
 * a pending HTTP task, and noticeCallback writes the outcome into noticeCache. Any error code,
 * null body or failure stores an empty LoginNoticeResponse, so getters then see its default
 * values. The two switch flags are read once when the class loads and change only when
 * refreshSwitches is called.
 */
package app.home.cache;

import android.text.TextUtils;

import com.zalvetia.sdk.tool.CheckAuthTool;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LatelyLoginUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LoginNoticeRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LoginNoticeResponse;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.obmetec.typed.KvObject;
import app.task.registry.HttpEngine;
import app.config.flags.RemoteConfig;
import app.config.flags.AppContextHolder;

public class LoginConfigHelper {
    public static final String TAG = "LoginConfigHelper";
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_ACCOUNT = 2;
    public static final int SHOW_TYPE_DIALOG = 1;
    public static final int SHOW_TYPE_PAGE = 2;
    public static final int SHOW_TYPE_SHEET = 3;
    public static final int SHOW_TYPE_FULL = 4;

    public static boolean initialized = false;
    /**
     * Persisted under the key "loginNoticeResponse", with an empty response as the default when
     * nothing has been stored yet.
     */
    public static KvObject<LoginNoticeResponse> noticeCache = new KvObject<>("loginNoticeResponse", new LoginNoticeResponse());

    /**
     * Captured at class initialisation, so later remote-config changes are not seen until
     * refreshSwitches runs.
     */
    public static boolean newClickLoginEnabled = isNewClickLoginEnabled();
    public static boolean priorityClickLoginEnabled = isPriorityClickLoginEnabled();

    /**
     * Starts at -1, before any request exists; after that it holds the id of the last created
     * request, which requestNotice checks to avoid starting a second one.
     */
    public static int noticeRequestId = -1;

    public static final BaseRequest.RequestCallback noticeCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
            super.onSuccess(requestType, requestData, responseData);
            if (responseData != null && responseData.getResult() != null) {
                LoginNoticeResponse noticeResponse = (LoginNoticeResponse) responseData.getResult();
                // Only errCode 0 keeps the server data; any other code overwrites the store with
                // an empty response, clearing data from an earlier success.
                if (noticeResponse.errCode == 0) {
                    getNoticeCache().writeStored(noticeResponse);
                    LogTools.logDebug2(TAG, "res: " + describeResponse(noticeResponse));
                } else {
                    LogTools.logVerbose2(TAG, "noticeResponse.errCode: " + noticeResponse.errCode);
                    getNoticeCache().writeStored(new LoginNoticeResponse());
                }
            } else {
                LogTools.logVerbose2(TAG, "response == null || response.getBodyObj() == null");
                getNoticeCache().writeStored(new LoginNoticeResponse());
            }
        }

        @Override
        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
            super.onFailure(requestType, requestData, responseData, throwable);
            LogTools.logVerbose2(TAG, "throwable.getMessage: " + throwable.getMessage());
            getNoticeCache().writeStored(new LoginNoticeResponse());
        }
    };

    public static void requestNotice() {
        LoginNoticeRequest noticeRequest = new LoginNoticeRequest();
        // A new request is created only when no task with the stored id is still known to
        // HttpEngine, so repeated calls while one is pending do nothing.
        if (!HttpEngine.hasTask(noticeRequestId)) {
            // The request type returned by the builder chain becomes the id used by the guard on
            // the next call.
            noticeRequestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(noticeRequest)
                    .setCallback(noticeCallback)
                    .setStatePending().getRequestType();
        }
    }

    public static KvObject getNoticeCache() {
        return noticeCache;
    }

    /**
     * 是否认证秒登录功能
     *
     * @return true开，false关
     */
    public static boolean isAuthEnabled() {
        // The log line records how many milliseconds the auth check took.
        long start = System.currentTimeMillis();
        boolean authEnable = new CheckAuthTool().checkAuthEnable(AppContextHolder.getContext());
        LogTools.logInfo2(TAG, "checkAuthEnable, authEnable = " + authEnable + "," + (System.currentTimeMillis() - start));
        return authEnable;
    }

    /**
     * Returns false whenever no user info is stored or its phone is empty; otherwise it compares
     * exactly, so a null argument also gives false.
     */
    public static boolean isCurrentPhone(String phone) {
        if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().phone)) {
            return getUserInfo().phone.equals(phone);
        }
        return false;
    }


    public static int getCommonLoginType() {
        // Falls back to 0 when nothing is stored; the store is read once for the null check and
        // again for the value.
        if (noticeCache.readStored() != null) {
            return noticeCache.readStored().commonLoginType;
        }
        return 0;
    }

    public static String getPhoneNumber() {
        // Returns an empty string when the one-key login server has no login bean; hasPhoneNumber
        // treats both empty and null numbers as absent.
        if (OneKeyLoginServer.getInstance().getLoginBean() != null) {
            return OneKeyLoginServer.getInstance().getLoginBean().getNumber();
        }
        return "";
    }

    public static int getShowType() {
        if (noticeCache.readStored() != null) {
            return noticeCache.readStored().showType;
        }
        return 0;
    }

    public static LatelyLoginUserInfo getUserInfo() {
        if (noticeCache.readStored() != null) {
            return noticeCache.readStored().userInfo;
        }
        return null;
    }

    public static boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(getPhoneNumber());
    }

    /**
     * 获取新点击登录开关
     *
     * @return 配置为1时返回true
     */
    public static boolean isNewClickLoginEnabled() {
        // Any value other than 1, including the default 0 used when the key is missing, turns the
        // switch off.
        return RemoteConfig.getInt4("click_login_switch_config", "new_click_login", 0) == 1;
    }

    public static boolean getNewClickLoginEnabled() {
        return newClickLoginEnabled;
    }

    /**
     * 获取优先点击登录开关
     *
     * @return 配置为1时返回true
     */
    public static boolean isPriorityClickLoginEnabled() {
        return RemoteConfig.getInt4("click_login_switch_config", "priority_click_login", 0) == 1;
    }

    /**
     * Uses the cached flags, not fresh remote-config reads.
     */
    public static boolean isBothClickLoginEnabled() {
        return newClickLoginEnabled && priorityClickLoginEnabled;
    }

    public static String describeResponse(LoginNoticeResponse noticeResponse) {
        // Builds a log string; fields of a null userInfo print as empty strings, and any exception
        // during building yields an empty string instead of failing the caller.
        if(noticeResponse == null) return "";
        try {
            StringBuilder sb = new StringBuilder()
                    .append("LoginNoticeResponse{")
                    .append("errCode=").append(noticeResponse.errCode)
                    .append(", errMsg='").append(noticeResponse.errMsg).append('\'')
                    .append(", commonLoginType=").append(noticeResponse.commonLoginType)
                    .append(", noticeResponse.userInfo.loginType=").append(noticeResponse.userInfo != null ? String.valueOf(noticeResponse.userInfo.loginType) : "")
                    .append(", noticeResponse.userInfo.isVip=").append(noticeResponse.userInfo != null ? String.valueOf(noticeResponse.userInfo.isVip) : "")
                    .append(", noticeResponse.userInfo.headUrl=").append(noticeResponse.userInfo != null ? String.valueOf(noticeResponse.userInfo.headUrl) : "")
                    .append(", noticeResponse.userInfo.nickName=").append(noticeResponse.userInfo != null ? String.valueOf(noticeResponse.userInfo.nickName) : "")
                    .append(", noticeResponse.userInfo.phone=").append(noticeResponse.userInfo != null ? String.valueOf(noticeResponse.userInfo.phone) : "")
                    .append(", showType=").append(noticeResponse.showType)
                    .append('}');
            return sb.toString();
        } catch (Exception err) {
            return "";
        }
    }

    /**
     * Re-reads both remote-config switches into the cached flags used by getNewClickLoginEnabled
     * and isBothClickLoginEnabled.
     */
    public static void refreshSwitches() {
        newClickLoginEnabled = isNewClickLoginEnabled();
        priorityClickLoginEnabled = isPriorityClickLoginEnabled();
    }
}
