/*
 * Holds a list reply made of an error code, a message, a list of TemplateItem and a Paging,
 * serialized as JCE tags 0 to 3. Only errCode is required when reading; the other three tags may
 * be missing. writeTo always writes errCode and skips the other fields when they are null. The
 * static cache_ templates are shared by all instances and tell the reader which types to build for
 * the list and the nested Paging. Each method defers to a redirector from PatchRedirectCenter when
 * one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MsgListResponse extends JceStruct {
    /**
     * Template list with one TemplateItem, used only to tell the reader the element type of tag 2.
     */
    public static ArrayList<TemplateItem> cache_msgList;
    public static Paging cache_paging;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> msgList;
    public Paging paging;

    public MsgListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12154, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.msgList = null;
        this.paging = null;
    }

    public MsgListResponse(int errCode, String errMsg, ArrayList<TemplateItem> msgList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12154, (short) 2);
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
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12154, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is required here; unlike the comment-list reply, the list in tag 2 is
        // optional and may be absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.msgList = (ArrayList) jceInputStream.read(cache_msgList, 2, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12154, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is a primitive and always written, while the optional fields that follow are
        // skipped when null.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.msgList != null) {
            jceOutputStream.write(this.msgList, 2);
        }
        if (this.paging != null) {
            jceOutputStream.write(this.paging, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12154, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load unless a redirector handles the initializer, in which case
            // both templates stay null.
            cache_msgList = new ArrayList<>();
            cache_msgList.add(new TemplateItem());
            cache_paging = new Paging();
        }
    }
}
