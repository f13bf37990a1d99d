/*
 * Response holding errCode, errMsg, a list of Comment and an optional Paging on JCE tags 0 to 3.
 * Unlike the circle and follow responses, errMsg and comments are mandatory here: writeTo emits
 * tags 0 to 2 with no null checks and readFrom reads them with the required flag, leaving only
 * paging optional. Every method first consults PatchRedirectCenter and returns early when a
 * redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MyCommentListResponse extends JceStruct {
    /**
     * Holds one Comment, so the tag-2 list read has an element type to decode each entry into.
     */
    public static ArrayList<Comment> cache_comments;
    public static Paging cache_paging;

    public int errCode;
    public String errMsg;
    public ArrayList<Comment> comments;
    public Paging paging;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12163, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // errMsg and comments must be set before writeTo, because tags 1 and 2 are written with no
        // null check and readers require them.
        stream.write(this.errMsg, 1);
        stream.write(this.comments, 2);
        if (null != this.paging) {
            stream.write(this.paging, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12163, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, true);
        // A response without the comments list fails to decode rather than yielding a null list.
        this.comments = (ArrayList) stream.read(cache_comments, 2, true);
        this.paging = (Paging) stream.read(cache_paging, 3, false);
    }

    public MyCommentListResponse(final int errCode, final String errMsg,
                                 final ArrayList<Comment> comments, final Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12163, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, comments, paging);
            return;
        }
        // The defaults are replaced right after by the arguments, so passing null comments leaves
        // the field null.
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.comments = comments;
        this.paging = paging;
    }

    public MyCommentListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12163, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12163, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built only when no redirector takes index 5; the list prototype holds exactly one
            // element.
            cache_comments = new ArrayList<>();
            cache_comments.add(new Comment());
            cache_paging = new Paging();
        }
    }
}
