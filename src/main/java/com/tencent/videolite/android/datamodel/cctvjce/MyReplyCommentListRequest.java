/*
 * Reply-comment list request with the two string cursors of the comment list request plus an
 * optional Paging struct, on JCE tags 0, 1 and 2. writeTo emits each field only when non-null, and
 * readFrom treats all three as optional, so any subset may be present. Every method consults
 * PatchRedirectCenter first and skips its own body when a redirector is returned. The static block
 * prepares the Paging prototype that readFrom uses.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyReplyCommentListRequest extends JceStruct {
    /**
     * Prototype for the tag-2 read, shared by all instances and set up in the static block.
     */
    public static Paging cache_paging;
    public String refreshContext;
    public String pageContext;
    public Paging paging;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (null != this.refreshContext) {
            stream.write(this.refreshContext, 0);
        }
        if (null != this.pageContext) {
            stream.write(this.pageContext, 1);
        }
        // With the no-arg constructor's defaults, both cursors are written as empty strings while
        // paging is left out.
        if (null != this.paging) {
            stream.write(this.paging, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.refreshContext = stream.readString(0, false);
        this.pageContext = stream.readString(1, false);
        // An absent tag 2 is not an error; the cast relies on the stream decoding a Paging from
        // the prototype.
        this.paging = (Paging) stream.read(cache_paging, 2, false);
    }

    public MyReplyCommentListRequest(final String refreshContext, final String pageContext,
                                     final Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, refreshContext, pageContext, paging);
            return;
        }
        // The defaults give way to the arguments at once, so null arguments stay null and are
        // skipped on write.
        this.refreshContext = "";
        this.pageContext = "";
        this.paging = null;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.paging = paging;
    }

    public MyReplyCommentListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.refreshContext = "";
        this.pageContext = "";
        this.paging = null;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created only when no redirector handles index 5.
            cache_paging = new Paging();
        }
    }
}
