/*
 * Keeps one process-wide manager that tracks whether the payment SDK has been initialized and
 * gates payments on that state. init sets up the SDK once per state cycle, and pay forwards to the
 * SDK only after init. reset returns to the uninitialized state so the next init runs again. A pay
 * attempt before init is answered through PayResultNotifier with code -5 instead of reaching the
 * SDK.
 */
package app.pay.midas;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.quadripay.api.IQPCallback;
import com.quadripay.api.QPPayAPI;
import com.quadripay.api.QPResponseInfo;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;

import app.pay.result.PayResultNotifier;
import app.config.flags.KvConfig;

/**
 * 单例管理midas
 */
public class MidasPayManager {

    public static final String TAG = "MidasPayManager";
    /**
     * Holds STATE_UNINITIALIZED or STATE_INITED; only init moves it to STATE_INITED, and only the
     * constructor and reset move it back.
     */
    public int state;
    public static MidasPayManager instance;

    /**
     * midas未初始化
     */
    public static final int STATE_UNINITIALIZED = -1;
    /**
     * midas已经初始化
     */
    public static final int STATE_INITED = 1;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1946, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            instance = new MidasPayManager();
        }
    }

    public static MidasPayManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1946, (short) 2);
        if (redirector != null) {
            return (MidasPayManager) redirector.redirect((short) 2);
        }
        return instance;
    }

    public MidasPayManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1946, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        state = STATE_UNINITIALIZED;
    }

    /**
     * midas 初始化
     *
     * @param activity Activity
     */
    public void init(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1946, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, activity);
            return;
        }
        // Skipped when already initialized, when there is no activity, or when no user id is
        // stored, because the SDK is initialized with that user id. The state then stays
        // unchanged, so a later call can try again.
        if (state == STATE_INITED || activity == null || TextUtils.isEmpty((CharSequence) KvConfig.userId.getValue())) {
            return;
        }
        String env = "release";
        // The app id is chosen by the kvEnv setting: value 1 picks the first id and any other
        // value picks the second, while env is always release.
        String appId = ((int) KvConfig.kvEnv.getValue()) == 1 ? "APP_ID_PLACEHOLDER_1" : "APP_ID_PLACEHOLDER_2";
        QPPayAPI.initialize(activity, appId, (String) KvConfig.userId.getValue(), env);
        state = STATE_INITED;
        LogTools.v(TAG, "midas pay init:   appID:  " + appId + "  env:   " + env);
    }

    public void pay(Activity activity, String payParams, IQPCallback callback, String type, String orderId, BuyType buyType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1946, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, activity, payParams, callback, type, orderId, buyType);
            return;
        }
        // With no activity nothing is notified, so observers waiting on this order get no result
        // from this path.
        if (activity == null) {
            LogTools.v(TAG, "midas pay error : activity == null");
            return;
        }
        if (state == STATE_UNINITIALIZED) {
            // -5 lies outside the 0 to -4 range that MidasPayCallback maps SDK codes into, so
            // observers can tell a not-initialized failure from an SDK failure. The response,
            // extras and purchase type sent here are empty.
            PayResultNotifier.getInstance().notifyResult(new PayResultBean(-5, orderId, new QPResponseInfo(), new HashMap<>(), "", buyType));
            LogTools.v(TAG, "midas pay error : state == UN_INIT");
            return;
        }
        QPPayAPI.pay(activity, payParams, callback, type);
    }

    /**
     * 初始化状态变为未初始化状态
     */
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1946, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        state = STATE_UNINITIALIZED;
    }

}
