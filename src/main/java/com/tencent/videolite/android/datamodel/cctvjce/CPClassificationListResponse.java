/*
 * Holds an int errCode (tag 0, required), a list of TemplateItem (tag 1) and a Paging (tag 2),
 * encoded and decoded through JCE. readFrom uses the static cache_data and cache_paging as
 * templates for the list element type and for the Paging struct. writeTo always writes errCode but
 * leaves out a null list or paging. Each method defers to a PatchRedirectCenter redirector when
 * one is registered for its class id and short key.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CPClassificationListResponse extends JceStruct {
    /**
     * Holds one TemplateItem so the stream knows what element type to build for the list at tag 1.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Paging cache_paging;
    public int errCode;
    public ArrayList<TemplateItem> data;
    public Paging paging;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11852, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // A missing tag 0 makes decoding fail; errCode's current value is passed as the read
        // default.
        this.errCode = stream.read(this.errCode, 0, true);
        this.data = ((ArrayList)stream.read(cache_data, 1, false));
        this.paging = ((Paging)stream.read(cache_paging, 2, false));
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11852, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        if (this.data != null) {
            stream.write(this.data, 1);
        }
        if (this.paging != null) {
            stream.write(this.paging, 2);
        }
    }

    public CPClassificationListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11852, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.data = null;
        this.paging = null;
    }

    public CPClassificationListResponse(int errCode, ArrayList<TemplateItem> data, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11852, (short) 2);
        if (redirector != null) {
            // The int argument is boxed into an explicit Object array here, unlike the other
            // redirect calls in this file.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), data, paging});
            return;
        }
        this.errCode = 0;
        this.data = null;
        this.paging = null;
        this.errCode = errCode;
        this.data = data;
        this.paging = paging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11852, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);

            cache_paging = new Paging();
        }
    }
}
