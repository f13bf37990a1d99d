/*
 * Request made of three strings, encoded as optional JCE tags 0 to 2. readFrom and writeTo use the
 * same tag numbers, so a written request reads back field for field. Fields start as empty
 * strings, and writeTo leaves out any that are null. Each method first checks PatchRedirectCenter
 * and returns early when a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MsgListRequest extends JceStruct {
    public String dataKey;
    public String refreshContext;
    public String pageContext;

    public MsgListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12153, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.refreshContext = "";
        this.pageContext = "";
    }

    /**
     * Arguments are stored as given after the empty-string defaults, so a null argument produces a
     * null field that writeTo will skip.
     */
    public MsgListRequest(String dataKey, String refreshContext, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12153, (short) 2);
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
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12153, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are optional, so decoding does not fail when any of them is missing.
        this.dataKey = jceInputStream.readString(0, false);
        this.refreshContext = jceInputStream.readString(1, false);
        this.pageContext = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12153, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null checks on each field mean only the fields that are set produce tags.
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 0);
        }
        if (this.refreshContext != null) {
            jceOutputStream.write(this.refreshContext, 1);
        }
        if (this.pageContext != null) {
            jceOutputStream.write(this.pageContext, 2);
        }
    }
}
