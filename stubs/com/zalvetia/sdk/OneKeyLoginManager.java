// Stand-in for the carrier one-key login SDK: with no carrier service it answers as when no SIM can sign in (init fails, the auth page does not open); a test may set a number.
package com.zalvetia.sdk;

import android.content.Context;

import com.zalvetia.sdk.listener.ActionListener;
import com.zalvetia.sdk.listener.GetPhoneInfoListener;
import com.zalvetia.sdk.listener.InitListener;
import com.zalvetia.sdk.listener.OneKeyLoginListener;
import com.zalvetia.sdk.listener.OpenLoginAuthListener;
import com.zalvetia.sdk.listener.PricacyOnClickListener;
import com.zalvetia.sdk.tool.LoginUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    public static final int CODE_INIT_OK = 1022;
    public static final int CODE_AUTH_OK = 1000;
    public static final int CODE_NO_CARRIER = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private boolean initialized;
    private LoginUIConfig portraitConfig;
    private LoginUIConfig landscapeConfig;
    private PricacyOnClickListener privacyOnClickListener;
    private ActionListener actionListener;
    /** Only a test sets these: the masked number, operator and login token of a SIM that can sign in. */
    private String testPhoneInfo;
    private String testOperatorInfo;
    private String testToken;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: a SIM that can sign in (null phoneInfo: no carrier again). */
    public synchronized void setTestCarrier(String phoneInfoJson, String operatorInfoJson, String token) {
        testPhoneInfo = phoneInfoJson;
        testOperatorInfo = operatorInfoJson;
        testToken = token;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appKey, InitListener listener) {
        boolean ok;
        synchronized (this) {
            ok = testPhoneInfo != null;
            initialized = ok;
        }
        if (listener != null) {
            if (ok) {
                listener.getInitStatus(CODE_INIT_OK, "init ok");
            } else {
                listener.getInitStatus(CODE_NO_CARRIER, "no carrier network for one-key login");
            }
        }
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String info;
        synchronized (this) {
            info = initialized ? testPhoneInfo : null;
        }
        if (listener != null) {
            if (info != null) {
                listener.getPhoneInfoStatus(CODE_INIT_OK, info);
            } else {
                listener.getPhoneInfoStatus(CODE_NO_CARRIER, "no carrier network for one-key login");
            }
        }
    }

    public synchronized String getOperatorInfo(Context context) {
        return testOperatorInfo;
    }

    public void setAuthThemeConfig(LoginUIConfig portrait, LoginUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    public void setPrivacyOnClickListener(PricacyOnClickListener listener) {
        this.privacyOnClickListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** Opens the auth page: with no carrier it does not open; a test SIM signs in at once with its token. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String token;
        synchronized (this) {
            token = initialized ? testToken : null;
        }
        if (token == null) {
            if (openListener != null) {
                openListener.getOpenLoginAuthStatus(CODE_NO_CARRIER, "no carrier network for one-key login");
            }
            return;
        }
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_AUTH_OK, "auth page opened");
        }
        if (loginListener != null) {
            try {
                loginListener.getOneKeyLoginStatus(CODE_AUTH_OK, new JSONObject().put("token", token).toString());
            } catch (JSONException e) {
                loginListener.getOneKeyLoginStatus(CODE_NO_CARRIER, e.getMessage());
            }
        }
    }

    public void removeAllListener() {
        privacyOnClickListener = null;
        actionListener = null;
    }

    /** No auth page is open in this build, so there is none to close. */
    public void finishAuthActivity() {
    }
}
