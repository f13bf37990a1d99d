/*
 * Holds two string fields, from at tag 0 and matchID at tag 1, and converts them to and from the
 * JCE stream. readFrom and writeTo use the same tag numbers, so an object written by one is
 * restored by the other. As in the other structs here, each method first checks
 * PatchRedirectCenter and delegates the whole call when a redirector exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChatHistoryRequest extends JceStruct {

    public String from;
    public String matchID;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11872, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional, and readString is given no default argument, so a missing tag
        // does not fall back to the constructor's empty string.
        this.from = jceInputStream.readString(0, false);
        this.matchID = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11872, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null strings are skipped rather than written, so writeTo accepts a struct whose fields
        // were set to null.
        if (this.from != null) {
            jceOutputStream.write(this.from, 0);
        }
        if (this.matchID != null) {
            jceOutputStream.write(this.matchID, 1);
        }
    }

    public ChatHistoryRequest() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.from = "";
        this.matchID = "";
    }

    public ChatHistoryRequest(final String from, final String matchID) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11872, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, from, matchID);
            return;
        }
        this.from = "";
        this.matchID = "";
        this.from = from;
        this.matchID = matchID;
    }
}
