/*
 * Holds the outcome of a payment: a State plus, depending on the constructor used, either a
 * FailedType or the order response. Whichever of those two fields a constructor does not set stays
 * null. The fields are public and can also be read through getters. Every method first hands the
 * call to a redirector when PatchRedirectCenter returns one.
 */
package app.pay.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.pay.data.FailedType;
import com.tencent.videolite.android.business.pay.data.State;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

public class PayResult {

    public State state;
    /**
     * Of the three constructors, only the (State, FailedType) one sets this field; it is null
     * after the other two.
     */
    public FailedType failedType;
    /**
     * Of the three constructors, only the (State, SingleVipContentOrderResponse) one sets this
     * field; it is null after the other two.
     */
    public SingleVipContentOrderResponse orderResponse;

    public PayResult(State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4575, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, state);
            return;
        }
        this.state = state;
    }

    public PayResult(State state, FailedType failedType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4575, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, state, failedType);
            return;
        }
        this.state = state;
        this.failedType = failedType;
    }

    public PayResult(State state, SingleVipContentOrderResponse orderResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4575, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, state, orderResponse);
            return;
        }
        this.state = state;

        this.orderResponse = orderResponse;
    }

    /**
     * Returns null for results built without a failure type, so callers must expect null here.
     */
    public FailedType getFailedType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4575, (short) 5);
        if (redirector != null) {
            return (FailedType) redirector.redirect((short) 5, this);
        }
        return failedType;
    }

    public SingleVipContentOrderResponse getOrderResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4575, (short) 6);
        if (redirector != null) {
            return (SingleVipContentOrderResponse) redirector.redirect((short) 6, this);
        }
        return orderResponse;
    }

    public State getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4575, (short) 4);
        if (redirector != null) {
            return (State) redirector.redirect((short) 4, this);
        }
        return state;
    }
}
