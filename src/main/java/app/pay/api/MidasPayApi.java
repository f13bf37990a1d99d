/*
 * Payment contract with three steps: init against an activity, pay for an order request with its
 * buy type and string-list extras, and release.
 */
package app.pay.api;

import android.app.Activity;

import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;

import java.util.ArrayList;
import java.util.HashMap;

public interface MidasPayApi {
    void init(Activity activity);

    void pay(Activity activity, PayOrderRequest payOrderRequest, BuyType buyType, HashMap<String, ArrayList<String>> extras);

    void release();
}
