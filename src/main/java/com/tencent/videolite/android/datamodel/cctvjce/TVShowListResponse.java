/*
 * Carries a list of TemplateItem entries together with an error code, paging state and title,
 * decoded from and encoded to JCE tags 0 to 3. Only errCode at tag 0 is required when reading. The
 * data, paging and title fields are optional and are skipped on write when null. The static block
 * prepares cache_data, a list holding one empty TemplateItem, and cache_paging, which readFrom
 * passes as type templates for tags 1 and 2. Each method and the static block defer to a
 * PatchRedirectCenter redirector under key 12561 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVShowListResponse extends JceStruct {
    /**
     * Holds a single TemplateItem so the JCE reader can tell the element type of the list at tag
     * 1. The shown code only uses it as a template and never stores response data in it.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Paging cache_paging;
    public ArrayList<TemplateItem> data;
    public int errCode;
    public Paging paging;
    public String title;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12561, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // Tag 0 is marked required, so the stream treats a missing errCode as an error rather than
        // falling back to the current value.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.data = (ArrayList) jceInputStream.read(cache_data, 1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        this.title = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12561, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        // errCode is a primitive and is written with no null check, while the other three tags
        // follow only when non-null. For example, a default instance writes tags 0 and 3 (errCode
        // 0 and an empty title) but not tags 1 or 2.
        jceOutputStream.write(this.errCode, 0);
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 1);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write((JceStruct) paging, 2);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
    }

    public TVShowListResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12561, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.errCode = 0;
        this.data = null;
        this.paging = null;
        this.title = "";
    }

    public TVShowListResponse(int errCode, ArrayList<TemplateItem> data, Paging paging, String title) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12561, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), data, paging, title);
            return;
        }
        // Defaults are assigned and then replaced by the arguments, so passing null data or paging
        // leaves those tags out of writeTo.
        this.errCode = 0;
        this.data = null;
        this.paging = null;
        this.title = "";
        this.errCode = errCode;
        this.data = data;
        this.paging = paging;
        this.title = title;
    }

    static {
        // When class initialization is redirected, neither cache field is created and both stay
        // null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12561, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_paging = new Paging();
        }
    }
}
