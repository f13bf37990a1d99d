/*
 * Asks for a page of actor content, identified by a data key plus optional refresh and page
 * context strings under tags 0 to 2. readFrom and writeTo walk the tags in the same ascending
 * order, and each member yields to a patch redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowActorPageRequest extends JceStruct {

    public String dataKey;
    public String refreshContext;
    public String pageContext;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11975, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Only dataKey is required. The two context strings are optional and may be missing from
        // an incoming stream.
        this.dataKey = _is.readString(0, true);
        this.refreshContext = _is.readString(1, false);
        this.pageContext = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11975, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // dataKey goes out unconditionally, while the context strings are skipped when null. For
        // example, a request built as new FollowActorPageRequest("k", null, "p") writes tags 0 and
        // 2 only.
        _os.write(this.dataKey, 0);
        String refreshContextValue = this.refreshContext;
        if (refreshContextValue != null) {
            _os.write(refreshContextValue, 1);
        }
        String pageContextValue = this.pageContext;
        if (pageContextValue != null) {
            _os.write(pageContextValue, 2);
        }
    }

    public FollowActorPageRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11975, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
    }

    public FollowActorPageRequest(String dataKey, String refreshContext, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11975, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, refreshContext, pageContext);
            return;
        }
        // The empty-string defaults are overwritten at once by the arguments, so null arguments
        // end up stored as null.
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.dataKey = dataKey;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
    }
}
