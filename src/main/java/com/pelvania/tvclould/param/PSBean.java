/*
 * Holder for an int ps_state and a boolean ps_result with getter and setter pairs. Each of its
 * five members first looks up a redirector under id 14608 and its own index. If
 * PatchRedirectCenter returns one, that call stands in for the body.
 */
package com.pelvania.tvclould.param;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class PSBean {

    public int ps_state;

    public boolean ps_result;

    public PSBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14608, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public int getPs_state() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14608, (short) 2);
        if (redirector != null) {
            // The redirector's Object result is unboxed by a cast, so a null or non-Integer return
            // throws here; the boolean getter does the same with Boolean.
            return (Integer) redirector.redirect((short) 2, this);
        }
        return ps_state;
    }

    public void setPs_state(int ps_state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14608, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, ps_state);
            return;
        }
        this.ps_state = ps_state;
    }

    public boolean isPs_result() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14608, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return ps_result;
    }

    public void setPs_result(boolean ps_result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14608, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, ps_result);
            return;
        }
        this.ps_result = ps_result;
    }
}
