/*
 * Follow-list response with an int errCode, an optional errMsg, an optional Paging and an optional
 * TemplateItem list on JCE tags 0 to 3, which writeTo and readFrom handle in the same ascending
 * order. The layout matches MyCircleListResponse field for field. Each method lets a
 * PatchRedirectCenter redirector take the call when one is returned; otherwise the static caches
 * supply readFrom with the Paging type and the list element type.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MyFollowResponse extends JceStruct {
    /**
     * Type prototype for the tag-2 struct read; it stays null if the static block was redirected.
     */
    public static Paging cache_paging;
    public static ArrayList<TemplateItem> cache_data;

    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<TemplateItem> data;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12165, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Only errCode is written unconditionally; a null errMsg, paging or data leaves that tag
        // out entirely.
        stream.write(this.errCode, 0);
        if (null != this.errMsg) {
            stream.write(this.errMsg, 1);
        }
        if (null != this.paging) {
            stream.write(this.paging, 2);
        }
        if (null != this.data) {
            stream.write(this.data, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12165, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is the sole required tag; an absent errMsg, paging or data does not stop the
        // decode.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.paging = (Paging) stream.read(cache_paging, 2, false);
        // Unchecked raw cast; entries are decoded as the type of the TemplateItem held in
        // cache_data.
        this.data = (ArrayList) stream.read(cache_data, 3, false);
    }

    public MyFollowResponse(final int errCode, final String errMsg, final Paging paging,
                            final ArrayList<TemplateItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12165, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, data);
            return;
        }
        // The defaults are overwritten straight away, so the result mirrors the arguments exactly,
        // nulls included.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.data = data;
    }

    public MyFollowResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12165, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With these defaults, errMsg starts as "" and is therefore written by writeTo, while
        // paging and data start null and are omitted.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.data = null;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12165, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            (cache_data = new ArrayList<>()).add(new TemplateItem());
        }
    }
}
