/*
 * Follow-list request with two optional string cursors on JCE tags 0 and 1, encoded by writeTo and
 * decoded by readFrom. Every method checks PatchRedirectCenter for a redirector under this class's
 * number and its own index. If one is returned, the method hands it the call and skips its own
 * body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyFollowRequest extends JceStruct {
    /**
     * Tag 0; left out of the stream when null.
     */
    public String refreshContext;
    /**
     * Tag 1; left out of the stream when null.
     */
    public String pageContext;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12164, (short) 3);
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
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12164, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Neither tag is required, so an empty stream decodes without error.
        this.refreshContext = stream.readString(0, false);
        this.pageContext = stream.readString(1, false);
    }

    public MyFollowRequest(final String refreshContext, final String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12164, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, refreshContext, pageContext);
            return;
        }
        // The "" defaults last only until the arguments are assigned, so null arguments stay null.
        this.refreshContext = "";
        this.pageContext = "";
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
    }

    public MyFollowRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12164, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.refreshContext = "";
        this.pageContext = "";
    }
}
