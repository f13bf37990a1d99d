/*
 * Response to a video list request: an int error code, a list of TemplateItem and a Paging struct,
 * on JCE tags 0 to 2. Only the error code is required on read. Static templates built at class
 * load let readFrom decode the list, whose single TemplateItem marks the element type, and the
 * Paging. writeTo always writes errCode and writes the list and paging only when non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class UserVideoListResponse extends JceStruct {
    public int errCode;
    public ArrayList<TemplateItem> data;
    public Paging paging;
    /**
     * These are decode templates only, shared by every instance and every read call.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Paging cache_paging;

    public UserVideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12623, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.data = null;
        this.paging = null;
    }

    public UserVideoListResponse(int errCode, ArrayList<TemplateItem> data, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12623, (short) 2);
        if (redirector != null) {
            // This constructor passes its arguments to the redirector as an explicit Object array,
            // in the same this-first order as the other calls.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), data, paging});
            return;
        }
        // Defaults are assigned first and then replaced by the arguments. The list is kept by
        // reference.
        this.errCode = 0;
        this.data = null;
        this.paging = null;
        this.errCode = errCode;
        this.data = data;
        this.paging = paging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12623, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            // The single element in the template list tells the stream to decode tag 1 entries as
            // TemplateItem.
            TemplateItem templateItem = new TemplateItem();
            cache_data.add(templateItem);
            cache_paging = new Paging();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12623, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required, so decoding fails on a stream without tag 0 before the list or
        // paging is read.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // Optional. The decoded list replaces data through an unchecked raw cast, with elements
        // typed by cache_data's single entry.
        this.data = (ArrayList) jceInputStream.read(cache_data, 1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12623, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // An error code of 0 is still written, because readFrom requires tag 0.
        jceOutputStream.write(this.errCode, 0);
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
        if (this.paging != null) {
            jceOutputStream.write(this.paging, 2);
        }
    }
}
