/*
 * Receives the payment SDK's result for one order and turns it into a PayResultBean for
 * PayResultNotifier's observers. The constructor captures the order id from the response, the
 * purchase type from the request, and the buy type and extras, and it holds the activity only
 * weakly. qpPayCallback logs the response and drops it if that activity is gone. Otherwise it
 * posts onPayResult to a handler, which records a successful pay with RepeatPayChecker and
 * notifies with a normalized code.
 */
package app.pay.midas;

import android.app.Activity;

import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.quadripay.api.IQPCallback;
import com.quadripay.api.QPResponseInfo;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.pay.check.RepeatPayChecker;
import app.pay.result.PayResultNotifier;

public class MidasPayCallback implements IQPCallback {

    public static final String TAG = "MyOpenMidasCallBack";
    /**
     * Weak so a pending callback does not keep the paying activity alive; once the activity is
     * collected, results are logged but never delivered.
     */
    public WeakReference<Activity> activityRef;
    public String orderId;
    public String purchaseType;
    public HashMap<String, ArrayList<String>> extras;
    public BuyType buyType;

    public MidasPayCallback(Activity activity, PayOrderResponse response, PayOrderRequest request, BuyType buyType, HashMap<String, ArrayList<String>> extras) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1947, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, response, request, buyType, extras);
            return;
        }
        activityRef = new WeakReference<>(activity);
        orderId = response.orderId;
        purchaseType = request.purchaseType;
        this.extras = extras;
        this.buyType = buyType;
    }

    @Override
    public void qpPayCallback(QPResponseInfo qpResponseInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1947, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, qpResponseInfo);
            return;
        }
        // Logged before the activity check, so even dropped results reach the log;
        // describeResponse returns an empty string for a null response.
        LogTools.v(TAG, describeResponse(qpResponseInfo));
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Delivery is queued through HandlerUtils.post rather than run inline, so onPayResult runs
        // later from the handler's queue instead of inside this SDK callback.
        HandlerUtils.post(() -> {
            IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(1947, (short) 6);
            if (postRedirector != null) {
                postRedirector.redirect((short) 6, this, qpResponseInfo);
                return;
            }
            onPayResult(qpResponseInfo);
        });
    }

    /**
     *  midas支付回调结果，通知观察者
     *
     * @param resultInfo 支付返回结果
     */
    private void onPayResult(QPResponseInfo resultInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1947, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, resultInfo);
            return;
        }
        // Only result code 0 counts as a completed payment for RepeatPayChecker; every other code
        // is still reported to observers.
        if (resultInfo.resultCode == 0) {
            RepeatPayChecker.getInstance().recordPay();
        }
        // The bean carries the mapped code, while the raw QPResponseInfo goes along unchanged for
        // observers that need the SDK's own codes.
        PayResultNotifier.getInstance().notifyResult(new PayResultBean(mapResultCode(resultInfo.resultCode), orderId, resultInfo, extras, purchaseType, buyType));
    }

    /**
     * Builds a one-line text of the response's result code, app metadata, inner code, pay method
     * and message for logging.
     */
    public String describeResponse(QPResponseInfo qpResponseInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1947, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this, qpResponseInfo);
        }
        if (qpResponseInfo == null) {
            return "";
        }
        return "OpenMidasResponseInfo{resultCode='"
                + qpResponseInfo.resultCode
                + "', iconUrl='"
                + qpResponseInfo.appMetadata
                + "', action="
                + qpResponseInfo.innerCode
                + "', action="
                + qpResponseInfo.payMethod
                + "', valid="
                + qpResponseInfo.resultMsg
                + '}';
    }

    /**
     * Worked example: a code of 5 falls to the default branch and yields -1, so observers see -1
     * for any failure the switch does not name.
     */
    private int mapResultCode(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1947, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this, code);
        }
        int mCode;
        // 0, -2, -3 and -4 are passed through; every other code becomes -1
        switch (code) {
            case 0:
                mCode = 0;
                break;
            case -2:
                mCode = -2;
                break;
            case -3:
                mCode = -3;
                break;
            case -4:
                mCode = -4;
                break;
            default:
                mCode = -1;
        }
        return mCode;
    }

}
