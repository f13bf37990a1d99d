/*
 * Carries two optional string cursors, refreshContext on tag 0 and pageContext on tag 1, for a
 * comment list request, and encodes and decodes them with JCE. Each method lets a redirector from
 * PatchRedirectCenter take over when one is returned for its index, and otherwise runs its own
 * body. No static block or cache is declared, since both fields are strings.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyCommentListRequest extends JceStruct {
    /**
     * 用于下拉刷新时
     */
    public String refreshContext;
    /**
     * 上拉加载更多
     */
    public String pageContext;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12162, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // A null cursor is left out of the stream while an empty string is still written, so ""
        // and null reach the receiver differently.
        if (null != this.refreshContext) {
            stream.write(this.refreshContext, 0);
        }
        if (null != this.pageContext) {
            stream.write(this.pageContext, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12162, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Both tags are optional, so a missing cursor causes no decode error.
        this.refreshContext = stream.readString(0, false);
        this.pageContext = stream.readString(1, false);
    }

    public MyCommentListRequest(final String refreshContext, final String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12162, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, refreshContext, pageContext);
            return;
        }
        this.refreshContext = "";
        this.pageContext = "";
        // A null argument replaces the "" default, and writeTo then skips that field.
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
    }

    public MyCommentListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12162, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.refreshContext = "";
        this.pageContext = "";
    }
}
