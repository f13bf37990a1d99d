/*
 * Carries one page of cover results at JCE tags 0 to 3: error code, message, paging state and a
 * list of CoverData. Only errCode is required; writeTo skips any null optional field, and readFrom
 * decodes each present tag back into the matching field. The static cache objects are built once
 * in the static block and serve readFrom as type templates for the nested struct and the list.
 * Every member, including the static block, defers to a redirector when the redirect center
 * supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DetailCoverListResponse extends JceStruct {
    /**
     * Template handed to the reader for tag 2; it tells the decoder which struct type to produce.
     */
    public static Paging cache_paging;
    public static ArrayList<CoverData> cache_coverList;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<CoverData> coverList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11934, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_coverList = new ArrayList<>();
            // The list gets one CoverData element because the reader takes the element type from
            // the template list's first entry. With an empty template it would have no element
            // type to decode into.
            cache_coverList.add(new CoverData());
        }
    }

    public DetailCoverListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11934, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        // paging and coverList default to null rather than empty objects, so a default-constructed
        // response writes only tags 0 and 1.
        this.coverList = null;
    }

    public DetailCoverListResponse(int errCode, String errMsg, Paging paging, ArrayList<CoverData> coverList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11934, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, coverList);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.coverList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.coverList = coverList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11934, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.paging = (Paging) stream.read(cache_paging, 2, false);
        this.coverList = (ArrayList) stream.read(cache_coverList, 3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11934, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            stream.write(errMsg, 1);
        }
        Paging paging = this.paging;
        if (paging != null) {
            stream.write(paging, 2);
        }
        ArrayList<CoverData> coverList = this.coverList;
        if (coverList != null) {
            stream.write(coverList, 3);
        }
    }
}
