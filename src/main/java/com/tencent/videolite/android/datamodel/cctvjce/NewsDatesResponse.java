/*
 * Holds an error code, an error message and a list of ONANewsAnnualDates as a JCE struct. writeTo
 * always emits errCode at tag 0, then errMsg and dates only when they are non-null, and readFrom
 * decodes the same tags. cache_dates, filled once in the static block, tells the stream which
 * element type to build for the list. Every member yields to a PatchRedirectCenter redirector when
 * one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NewsDatesResponse extends JceStruct {
    /**
     * Holds exactly one element, so the list read has a sample element type to decode each entry
     * into.
     */
    public static ArrayList<ONANewsAnnualDates> cache_dates;
    public        int             errCode;
    public        String          errMsg;
    public        ArrayList<ONANewsAnnualDates> dates;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12183, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            this.errCode = jceInputStream.read(this.errCode, 0, false);
            this.errMsg  = jceInputStream.readString(1, false);
            // An absent tag 2 leaves dates null, the same value both constructors start from, so
            // readers of this field must allow for null.
            this.dates   = (ArrayList) jceInputStream.read(cache_dates, 2, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12183, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // errCode is written even when it is 0, and an empty errMsg is still written, because
            // only null is skipped.
            jceOutputStream.write(this.errCode, 0);
            if (this.errMsg != null) {
                jceOutputStream.write(this.errMsg, 1);
            }
            if (this.dates != null) {
                jceOutputStream.write(this.dates, 2);
            }
        }
    }

    public NewsDatesResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12183, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.errCode = 0;
            this.errMsg  = "";
            this.dates   = null;
        }
    }

    public NewsDatesResponse(int errCode, String errMsg, ArrayList<ONANewsAnnualDates> dates) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12183, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, dates});
        }
        else {
            this.errCode = 0;
            this.errMsg  = "";
            this.dates   = null;
            this.errCode = errCode;
            this.errMsg  = errMsg;
            this.dates   = dates;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12183, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        }
        else {
            // The single default element is what makes cache_dates usable as a list prototype.
            cache_dates = new ArrayList<>();
            ONANewsAnnualDates annualDates = new ONANewsAnnualDates();
            cache_dates.add(annualDates);
        }
    }
}
