// Stand-in for the QQ open SDK's Tencent entry: sign-in answers as when QQ is absent (the user cancels) unless a test sets a user; shares fail with QQ absent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static boolean permissionGranted;
    /** Only a test sets this: the login answer (access_token, expires_in, openid) of a signed-in QQ user. */
    private static JSONObject testUserResponse;

    private final String appId;
    private final Context context;
    private JSONObject session;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** For tests only: the QQ user that a login then signs in (null: QQ absent again). */
    public static void setTestUser(JSONObject loginResponse) {
        testUserResponse = loginResponse;
    }

    public boolean isSessionValid() {
        return session != null;
    }

    public void logout(Context context) {
        session = null;
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return testUserResponse != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return login(activity, scope, listener, false);
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        if (testUserResponse == null || !permissionGranted) {
            if (listener != null) {
                listener.onCancel();
            }
            return ERROR_QQ_NOT_INSTALLED;
        }
        session = testUserResponse;
        if (listener != null) {
            listener.onComplete(testUserResponse);
        }
        return 0;
    }

    public int loginServerSide(Activity activity, String scope, IUiListener listener) {
        return login(activity, scope, listener, false);
    }

    /** No QQ activity was started, so there is no result of it to read. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
