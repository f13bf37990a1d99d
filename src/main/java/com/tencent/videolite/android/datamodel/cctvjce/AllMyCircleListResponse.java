/*
 * Carries a reply of template items in JCE form: a required error code at tag 0, an optional
 * message at tag 1 and an optional item list at tag 2. writeTo emits the same tags, leaving out
 * the message or list when null. cache_data supplies the element template for decoding the list,
 * and every member gives way to a patch redirector when one is returned for this class and index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AllMyCircleListResponse extends JceStruct {
    /**
     * Seeded with one TemplateItem so the stream knows the type of each decoded list entry; it
     * stays null if a redirector takes the static block.
     */
    public static ArrayList<TemplateItem> cache_data;
    public ArrayList<TemplateItem> data = null;
    public int errCode = 0;
    public String errMsg;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11825, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
        }
    }

    public AllMyCircleListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11825, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errMsg = "";
    }

    public AllMyCircleListResponse(int errCode, String errMsg, ArrayList<TemplateItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11825, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, data);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11825, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        // Tag 0 is required, so decoding input that lacks an error code fails rather than falling
        // back to 0.
        this.errCode = iInputStream.read(this.errCode, 0, true);
        this.errMsg = iInputStream.readString(1, false);
        this.data = (ArrayList) iInputStream.read(cache_data, 2, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11825, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        // errCode is always written, so tag 0 is present for a reader that requires it.
        iOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            iOutputStream.write(errMsg, 1);
        }
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            iOutputStream.write(data, 2);
        }
    }
}
