/*
 * Builds a request for a program list: refreshContext at tag 0, pageContext at 1, a nested
 * ATMListFilter at 2, locateProgramID at 3 and isFirstRequest at 4. The nested filter is encoded
 * as a struct through its own writeTo and decoded with cache_filter as the type template. Each
 * constructor and method checks PatchRedirectCenter under class number 11790 before doing its own
 * work.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ATMListRequest extends JceStruct {
    /**
     * Empty ATMListFilter shared as the template that tells the reader to decode tag 2 as that
     * struct type.
     */
    public static ATMListFilter cache_filter;
    public String refreshContext;

    public String pageContext;

    public ATMListFilter filter;

    public String locateProgramID;

    public boolean isFirstRequest;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11790, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.refreshContext = jceInputStream.readString(0, false);
        this.pageContext = jceInputStream.readString(1, false);
        this.filter = (ATMListFilter) jceInputStream.read(cache_filter, 2, false);
        this.locateProgramID = jceInputStream.readString(3, false);
        // isFirstRequest is read with its current value as the default, so an absent tag 4 keeps
        // false after the no-argument constructor.
        this.isFirstRequest = jceInputStream.read(this.isFirstRequest, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11790, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 0);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 1);
        }
        ATMListFilter filter = this.filter;
        if (filter != null) {
            jceOutputStream.write(filter, 2);
        }
        String locateProgramID = this.locateProgramID;
        if (locateProgramID != null) {
            jceOutputStream.write(locateProgramID, 3);
        }
        // The boolean is always written, so false is encoded explicitly rather than left out like
        // a null string or filter.
        jceOutputStream.write(this.isFirstRequest, 4);
    }

    public ATMListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11790, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.refreshContext = "";
        this.pageContext = "";
        this.filter = null;
        this.locateProgramID = "";
        this.isFirstRequest = false;
    }

    public ATMListRequest(String refreshContext, String pageContext, ATMListFilter filter, String locateProgramID, boolean isFirstRequest) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11790, (short) 2);
        if (redirector != null) {
            // isFirstRequest is boxed with Boolean.valueOf because the redirector takes its
            // arguments as objects.
            redirector.redirect((short) 2, this, refreshContext, pageContext, filter, locateProgramID, Boolean.valueOf(isFirstRequest));
            return;
        }
        // Defaults are set first and then replaced by the arguments as given; a null string or
        // filter here makes writeTo omit that tag.
        this.refreshContext = "";
        this.pageContext = "";
        this.filter = null;
        this.locateProgramID = "";
        this.isFirstRequest = false;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.filter = filter;
        this.locateProgramID = locateProgramID;
        this.isFirstRequest = isFirstRequest;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11790, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_filter = new ATMListFilter();
        }
    }
}
