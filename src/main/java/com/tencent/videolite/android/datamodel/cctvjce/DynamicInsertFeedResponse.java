/*
 * Reply message carrying an int error code at tag 0, an optional message at tag 1, and an optional
 * list of TemplateItem entries at tag 2. writeTo leaves out null fields, and readFrom reads them
 * back as optional. readFrom reads tag 2 using the static cache_data template, which holds one
 * empty TemplateItem to give the list's element type.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DynamicInsertFeedResponse extends JceStruct {
    public DynamicInsertFeedResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11951, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
    }

    public DynamicInsertFeedResponse(int errCode, String errMsg, ArrayList<TemplateItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11951, (short) 2);
        if (redirector != null) {
            // The arguments are packed into an Object array with errCode boxed, so the redirector
            // receives this instance followed by all three constructor arguments in order.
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

    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;

    /**
     * Type template for readFrom only, filled once by the static block and shared by all
     * instances. It is never used to hold real reply data.
     */
    public static ArrayList<TemplateItem> cache_data;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11951, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errCode is always written because readFrom requires tag 0. errMsg and data are written
        // only when non-null.
        stream.write(this.errCode, 0);
        String message = this.errMsg;
        if (message != null) {
            stream.write(message, 1);
        }

        ArrayList<TemplateItem> items = this.data;
        if (items != null) {
            stream.write(items, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11951, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // A missing tag 0 makes the read fail. Tags 1 and 2 may be absent without failing.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // The unchecked raw cast relies on cache_data's single TemplateItem to make the reader
        // build TemplateItem elements.
        this.data = (ArrayList) stream.read(cache_data, 2, false);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11951, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // If this initializer is redirected, cache_data stays null when readFrom passes it to
            // the stream.
            cache_data = new ArrayList();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
        }
    }
}
