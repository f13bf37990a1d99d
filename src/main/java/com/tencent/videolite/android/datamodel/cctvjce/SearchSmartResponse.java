/*
 * Returns the result of a smart search as a JCE struct of three tagged fields: errCode at tag 0,
 * errMsg at tag 1 and a TemplateItem list at tag 2. readFrom decodes the list using the
 * single-element cache_data prototype. writeTo always writes errCode but skips errMsg and data
 * when they are null. Each constructor, stream method and the static block defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchSmartResponse extends JceStruct {
    public static ArrayList<TemplateItem> cache_data;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;

    public SearchSmartResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12489, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
    }

    public SearchSmartResponse(int errCode, String errMsg, ArrayList<TemplateItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12489, (short) 2);
        if (redirector != null) {
            // This redirect packs its arguments into an explicit Object array, with the instance
            // first and the boxed errCode second.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, data});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12489, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is read as required, and its current value is passed as the default.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // The single TemplateItem in cache_data tells the stream what to build for each list
        // element.
        this.data = (ArrayList)stream.read(cache_data, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12489, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }

        if (this.data != null) {
            stream.write(this.data, 2);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12489, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Filled once per class load. When selector 5 is redirected, cache_data is not
            // assigned here.
            cache_data = new ArrayList();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
        }
    }
}
