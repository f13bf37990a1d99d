/*
 * Request with two string fields, pid and params, encoded as optional JCE tags 0 and 1. readFrom
 * and writeTo use the same tags, and each member yields to a registered patch redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SubscribeConfRequest extends JceStruct {

    public String pid;

    public String params;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12532, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.pid = inputStream.readString(0, false);
        this.params = inputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12532, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // Null strings are left out of the output, while the empty strings set by the no-argument
        // constructor are still written, so a default request emits both tags.
        if (null != this.pid) {
            outputStream.write(this.pid, 0);
        }
        if (null != this.params) {
            outputStream.write(this.params, 1);
        }
    }

    public SubscribeConfRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Because the fields start as empty strings rather than null, both tags appear in the
        // output of writeTo.
        this.pid = "";
        this.params = "";
    }

    /**
     * Both values are stored as passed; null arguments are accepted and are then simply omitted by
     * writeTo.
     */
    public SubscribeConfRequest(String pid, String params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12532, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, params);
            return;
        }
        this.pid = pid;
        this.params = params;
    }
}
