/*
 * Holds the reply to a following-list request under JCE tags 0 to 4: an error code and message, a
 * list of FollowingRelateInfo entries, a next-page flag and the context for the next request.
 * Unlike the feed response, every tag here, errCode included, is read as optional. writeTo always
 * emits the two int fields and emits errMsg, data and pageContext only when they are non-null.
 * cache_data gives the reader the element type, and each member defers to a PatchRedirectCenter
 * redirector under id 11908 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CommunityFollowingListResponse extends JceStruct {
    /**
     * This read template holds one FollowingRelateInfo element, which fixes the element type for
     * tag 2.
     */
    public static ArrayList<FollowingRelateInfo> cache_data;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11908, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            FollowingRelateInfo followingRelateInfo = new FollowingRelateInfo();
            cache_data.add(followingRelateInfo);
        }
    }

    public int errCode;

    public String errMsg;

    public ArrayList<FollowingRelateInfo> data;

    /**
     * hasNextPage is an int rather than a boolean; when tag 3 is absent, readFrom keeps the
     * current value, so a freshly built response reads as 0.
     */
    public int hasNextPage;

    public String pageContext;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11908, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is optional here, so a stream lacking tag 0 decodes with errCode left at its
        // current value instead of failing.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 2, false);
        this.hasNextPage = jceInputStream.read(this.hasNextPage, 3, false);
        this.pageContext = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11908, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<FollowingRelateInfo> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
        // hasNextPage is written even when it is 0, so output from this method always carries tag
        // 3 along with tag 0.
        jceOutputStream.write(this.hasNextPage, 3);
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 4);
        }
    }

    public CommunityFollowingListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11908, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.hasNextPage = 0;
        this.pageContext = "";
    }

    public CommunityFollowingListResponse(int errCode, String errMsg, ArrayList<FollowingRelateInfo> data, int hasNextPage, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11908, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, data, Integer.valueOf(hasNextPage),
                    pageContext);
            return;
        }
        // The arguments replace these defaults as given, and the data list is kept by reference
        // rather than copied.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.hasNextPage = 0;
        this.pageContext = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.hasNextPage = hasNextPage;
        this.pageContext = pageContext;
    }
}
