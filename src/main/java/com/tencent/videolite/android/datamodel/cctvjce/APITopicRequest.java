/*
 * Topic lookup request with a keyword, a Paging object and a list of current IDs, mapped to Jce
 * tags 0, 1 and 2, all of them optional. writeTo emits each field only when it is non-null, and
 * readFrom reads them back in the same tag order, using static prototypes for the Paging and the
 * string list. A PatchRedirectCenter redirector, when returned, stands in for the body of every
 * constructor and stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class APITopicRequest extends JceStruct {
    public static Paging cache_paging=null;
    /**
     * Shared one-element String list used as the element-type template for tag 2; its single entry
     * is only a placeholder.
     */
    public static ArrayList<String> cache_curIDs=null;
    public String keyword=null;
    public Paging paging=null;
    public ArrayList<String> curIDs=null;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11784, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_curIDs = new ArrayList<>();
            cache_curIDs.add("");
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11784, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.keyword = jceInputStream.readString(0, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 1, false);
        // The decoded list replaces curIDs outright rather than being appended to it.
        this.curIDs = (ArrayList) jceInputStream.read(cache_curIDs, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11784, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String keyword = this.keyword;
        if (keyword != null) {
            jceOutputStream.write(keyword, 0);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 1);
        }
        ArrayList<String> arrayList = this.curIDs;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
    }

    public APITopicRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11784, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default request has a keyword but no paging or ID list, so it writes only tag 0.
        this.keyword = "";
        this.paging = null;
        this.curIDs = null;
    }

    /**
     * Arguments are stored as given, including null, and the list is held by reference, so later
     * changes to the caller's list show up in what writeTo emits.
     */
    public APITopicRequest(String keyword, Paging paging, ArrayList<String> curIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11784, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, keyword, paging, curIDs);
            return;
        }
        this.keyword = "";
        this.paging = null;
        this.curIDs = null;
        this.keyword = keyword;
        this.paging = paging;
        this.curIDs = curIDs;
    }
}
