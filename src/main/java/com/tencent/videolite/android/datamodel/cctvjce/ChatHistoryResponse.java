/*
 * Models a response made of an error code, an error message, a TemplateItem list, an ActorItem, a
 * list of strings and a ShareItem, mapped to JCE tags 0 through 5 in that order. writeTo always
 * emits the error code and emits every other field only when it is non-null. readFrom reads tag 0
 * as required and the rest as optional. Four static cache_ objects, built once in the static
 * initializer, act as the type samples the decoder needs for the two lists and the two nested
 * structs. Each method delegates to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ChatHistoryResponse extends JceStruct {

    /**
     * Type samples shared by every instance: each list holds one element so the decoder knows the
     * element type, and each struct sample supplies the nested struct type to decode.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static ActorItem cache_title;
    public static ArrayList<String> cache_querys;
    public static ShareItem cache_share;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;
    public ActorItem title;
    public ArrayList<String> querys;
    public ShareItem share;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11873, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads follow tag order 0 to 5. Only errCode is required, and the list and struct reads
        // are cast back from the sample type passed in.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.data = (ArrayList<TemplateItem>) jceInputStream.read((Object) ChatHistoryResponse.cache_data, 2, false);
        this.title = (ActorItem) jceInputStream.read((JceStruct) ChatHistoryResponse.cache_title, 3, false);
        this.querys = (ArrayList<String>) jceInputStream.read((Object) ChatHistoryResponse.cache_querys, 4, false);
        this.share = (ShareItem) jceInputStream.read((JceStruct) ChatHistoryResponse.cache_share, 5, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11873, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
        if (this.title != null) {
            // Nested structs go through the JceStruct overload, which nests the struct's own
            // writeTo output under tag 3 or 5.
            jceOutputStream.write((JceStruct) this.title, 3);
        }
        if (this.querys != null) {
            jceOutputStream.write(this.querys, 4);
        }
        if (this.share != null) {
            jceOutputStream.write((JceStruct) this.share, 5);
        }
    }

    public ChatHistoryResponse() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11873, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.title = null;
        this.querys = null;
        this.share = null;
    }

    public ChatHistoryResponse(final int errCode, final String errMsg, final ArrayList<TemplateItem> data, final ActorItem title, final ArrayList<String> querys, final ShareItem share) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11873, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, data, title, querys, share);
            return;
        }
        // Defaults are set first, then the arguments. errMsg ends up null if null is passed, and
        // writeTo then omits tag 1.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.title = null;
        this.querys = null;
        this.share = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.title = title;
        this.querys = querys;
        this.share = share;
    }

    static {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11873, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            ChatHistoryResponse.cache_data = new ArrayList<TemplateItem>();
            final TemplateItem templateItem = new TemplateItem();
            ChatHistoryResponse.cache_data.add(templateItem);
            ChatHistoryResponse.cache_title = new ActorItem();
            (ChatHistoryResponse.cache_querys = new ArrayList<String>()).add("");
            ChatHistoryResponse.cache_share = new ShareItem();
        }
    }
}
