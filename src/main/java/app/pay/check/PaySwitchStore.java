/*
 * Holds the latest PaySwitch for the whole process, created lazily through the nested holder
 * class. Until setPaySwitch runs, getPaySwitch returns PaySwitch(0) instead of null.
 */
package app.pay.check;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.pay.data.PaySwitch;

public class PaySwitchStore {
    public static final String SWITCH_KEY = "alipay_show_switch";
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    public PaySwitch paySwitch;

    public static class InstanceHolder {
        public static PaySwitchStore INSTANCE = new PaySwitchStore();
    }

    public static PaySwitchStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public PaySwitch getPaySwitch() {
        // The fallback is not stored, so each call before a set builds a new object.
        return paySwitch == null ? new PaySwitch(0) : paySwitch;
    }

    public void setPaySwitch(@NonNull PaySwitch paySwitch) {
        this.paySwitch = paySwitch;
    }
}
