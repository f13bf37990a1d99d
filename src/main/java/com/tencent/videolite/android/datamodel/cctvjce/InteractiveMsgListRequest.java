/*
 * A request carrying three strings (a data key, a refresh context and a paging context) encoded
 * under JCE tags 0 to 2. All three are optional in both directions: readFrom requires no tag, and
 * writeTo omits any field that is null. Each constructor and stream method goes first to the
 * redirector for class id 12061, using slots 1 to 4.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 消息中心MA二级页
 */
public final class InteractiveMsgListRequest extends JceStruct {
    /**
     * pgc/vid 接口返回
     */
    public String dataKey;

    /**
     * 刷新上下文
     */
    public String refreshContext;

    /**
     * 翻页上下文
     */
    public String pageContext;

    /**
     * Fields start as empty strings, not null, so a fresh request writes all three tags.
     */
    public InteractiveMsgListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12061, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
    }

    /**
     * Arguments are kept as given; passing null for a field makes writeTo leave that tag out.
     */
    public InteractiveMsgListRequest(String dataKey, String refreshContext, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12061, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, refreshContext, pageContext);
            return;
        }

        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.dataKey = dataKey;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12061, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // All three reads pass false, so input lacking any of the tags trips no required-field
        // check.
        this.dataKey = stream.readString(0, false);
        this.refreshContext = stream.readString(1, false);
        this.pageContext = stream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12061, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // Each field goes through its own null check before its tag is written, in tag order 0, 1,
        // 2.
        String value = this.dataKey;
        if (value != null) {
            stream.write(value, 0);
        }

        value = this.refreshContext;
        if (value != null) {
            stream.write(value, 1);
        }

        value = this.pageContext;
        if (value != null) {
            stream.write(value, 2);
        }

    }
}
