/*
 * A request holding one string key, pollDataKey, at JCE tag 0. readFrom requires the tag, and
 * writeTo writes it unconditionally. Each method first defers to a redirector if
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LivePollRequest
        extends JceStruct {
    public String pollDataKey;

    public LivePollRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12105, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pollDataKey = "";
    }

    public LivePollRequest(String pollDataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12105, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pollDataKey);
            return;
        }
        this.pollDataKey = pollDataKey;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12105, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Passing true makes tag 0 required, so a stream without it fails to decode instead of
        // keeping the empty default.
        this.pollDataKey = stream.readString(0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12105, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The no-arg constructor sets the key to the empty string, so a default request still has
        // a value to write here.
        stream.write(this.pollDataKey, 0);
    }
}
