/*
 * Carries an error code, message text, a list of TemplateItem entries and a Paging struct under
 * JCE tags 0 to 3, with only the error code required on read. The static block builds the
 * templates that readFrom passes to stream.read to learn the list element type and the struct
 * type. Every method first checks the redirector for class id 12062.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 消息中心MA二级页
 */
public final class InteractiveMsgListResponse extends JceStruct {
    /**
     * Filled with a single TemplateItem in the static block, so the reader has an element to take
     * the list element type from.
     */
    public static ArrayList<TemplateItem> cache_msgList;
    public static Paging cache_paging;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> msgList;

    public Paging paging;

    /**
     * msgList and paging start as null, so a fresh response writes only tags 0 and 1.
     */
    public InteractiveMsgListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12062, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.msgList = null;
        this.paging = null;
    }

    /**
     * The list and paging are stored by reference, so later changes by the caller show up in this
     * response.
     */
    public InteractiveMsgListResponse(int errCode, String errMsg, ArrayList<TemplateItem> msgList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12062, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, msgList, paging);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.msgList = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.msgList = msgList;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12062, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // errCode at tag 0 is the only required tag. msgList and paging are decoded against the
        // static templates and may be absent.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.msgList = (ArrayList) stream.read(cache_msgList, 2, false);
        this.paging = (Paging) stream.read(cache_paging, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12062, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // errCode is always written; the other fields are skipped only when null, so an empty list
        // is still written under tag 2.
        stream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            stream.write(errMsg, 1);
        }

        ArrayList<TemplateItem> msgList = this.msgList;
        if (msgList != null) {
            stream.write(msgList, 2);
        }

        Paging paging = this.paging;
        if (paging != null) {
            stream.write(paging, 3);
        }

    }

    static {
        // Slot 5 covers class setup; if it is redirected, no templates are built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12062, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_msgList = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            cache_msgList.add(item);
            cache_paging = new Paging();
        }
    }
}
