/*
 * Holder for an int unbind_state and a boolean unbind_result, read and written through getters and
 * setters. Each of the five members checks PatchRedirectCenter for a redirector under id 14610 and
 * its own index. If one is returned, the call goes there and the field is not touched.
 */
package com.pelvania.tvclould.param;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class UnBindBean {

    public int unbind_state;

    public boolean unbind_result;

    public UnBindBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14610, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Indices follow declaration order: 1 for the constructor, 2 and 3 for the state pair, 4 and 5
     * for the result pair.
     */
    public int getUnbind_state() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14610, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return unbind_state;
    }

    public void setUnbind_state(int unbind_state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14610, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, unbind_state);
            return;
        }
        this.unbind_state = unbind_state;
    }

    public boolean isUnbind_result() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14610, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return unbind_result;
    }

    /**
     * The new value is passed to the redirector unchanged, as the argument after this.
     */
    public void setUnbind_result(boolean unbind_result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14610, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, unbind_result);
            return;
        }
        this.unbind_result = unbind_result;
    }
}
