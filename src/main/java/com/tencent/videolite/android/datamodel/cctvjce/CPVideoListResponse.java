/*
 * Holds an int errCode (required tag 0), an error message (tag 1), a Paging (tag 2) and a list of
 * TemplateItem (tag 3) for JCE encoding. readFrom decodes in tag order, with the static
 * cache_paging and cache_data as type templates. cache_data holds one TemplateItem to fix the
 * list's element type. writeTo always writes errCode and omits any null message, paging or list.
 * Each method first hands off to a PatchRedirectCenter redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CPVideoListResponse extends JceStruct {
    public static Paging cache_paging;
    public static ArrayList<TemplateItem> cache_data;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<TemplateItem> data;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11856, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Decoding fails if tag 0 is missing; the current errCode is passed as the read default.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.paging = ((Paging)stream.read(cache_paging, 2, false));
        this.data = ((ArrayList)stream.read(cache_data, 3, false));
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11856, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // For a default-constructed instance only tags 0 and 1 are written, errCode 0 and an empty
        // errMsg, because paging and data are null and left out.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        if (this.paging != null) {
            stream.write(this.paging, 2);
        }
        if (this.data != null) {
            stream.write(this.data, 3);
        }
    }

    public CPVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11856, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
    }

    public CPVideoListResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11856, (short) 2);
        if (redirector != null) {
            // Here errCode is boxed and passed as a separate argument alongside the other three
            // values.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11856, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();

            cache_data = new ArrayList();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
        }
    }
}
