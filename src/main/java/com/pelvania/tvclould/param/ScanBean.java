/*
 * Holder for an int qrcode_state and a boolean scan_result with getter and setter pairs. Each
 * constructor and accessor asks PatchRedirectCenter for a redirector under id 14609 and its own
 * index, and a non-null one replaces the body.
 */
package com.pelvania.tvclould.param;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class ScanBean {

    public int qrcode_state;

    public boolean scan_result;

    public ScanBean() {
        // The constructor passes only this to the redirector; when none is returned, qrcode_state
        // starts at 0 and scan_result at false.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14609, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public int getQrcode_state() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14609, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return qrcode_state;
    }

    public void setQrcode_state(int qrcode_state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14609, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, qrcode_state);
            return;
        }
        this.qrcode_state = qrcode_state;
    }

    public boolean isScan_result() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14609, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return scan_result;
    }

    /**
     * A redirected set returns early and leaves scan_result unchanged.
     */
    public void setScan_result(boolean scan_result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14609, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, scan_result);
            return;
        }
        this.scan_result = scan_result;
    }
}
