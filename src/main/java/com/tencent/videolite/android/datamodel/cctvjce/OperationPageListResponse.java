/*
 * Carries an int errCode, a list of TemplateItem entries, a Paging and a title as a JCE struct
 * under tags 0 to 3, where only errCode is required on read. The static block builds the two
 * templates readFrom uses: a one-element list whose TemplateItem fixes the element type, and a
 * blank Paging. Each constructor, codec method and the static block defers to a redirector from
 * PatchRedirectCenter under class id 12411 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class OperationPageListResponse extends JceStruct {

    /**
     * The one blank TemplateItem added in the static block lets the decoder learn the element type
     * of the list at tag 1.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Paging                  cache_paging;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12411, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<TemplateItem>();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_paging = new Paging();
        }
    }

    public int                    errCode;
    public ArrayList<TemplateItem> data;
    public Paging                  paging;
    public String                  title;

    public OperationPageListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12411, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        data = null;
        paging = null;
        title = "";
    }

    public OperationPageListResponse(int errCode, ArrayList<TemplateItem> data, Paging paging, String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12411, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), data, paging, title);
            return;
        }
        // The defaults are replaced by the arguments, so a null data or paging remains null and
        // writeTo leaves those tags out.
        this.errCode = 0;
        this.data = null;
        this.paging = null;
        this.title = "";
        this.errCode = errCode;
        this.data = data;
        this.paging = paging;
        this.title = title;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12411, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only errCode uses the required flag. A reply missing tag 0 fails to decode, while a
        // missing data, paging or title is tolerated.
        errCode = jceInputStream.read(errCode, 0, true);
        data = (ArrayList<TemplateItem>) jceInputStream.read(cache_data, 1, false);
        paging = (Paging) jceInputStream.read(cache_paging, 2, false);
        title = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12411, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written, so the reader finds its required tag 0; the other fields are
        // guarded by null checks.
        jceOutputStream.write(errCode, 0);
        if (data != null) {
            jceOutputStream.write(data, 1);
        }
        if (paging != null) {
            jceOutputStream.write(paging, 2);
        }
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
    }

}
