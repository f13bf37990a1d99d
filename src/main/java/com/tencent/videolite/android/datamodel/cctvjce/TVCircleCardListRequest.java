/*
 * Carries two strings, channelId and programId, as Jce tags 0 and 1. readFrom requires both tags,
 * and writeTo writes both in the same order, so they round-trip. Each member defers to a
 * redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVCircleCardListRequest extends JceStruct {
    public String channelId;
    public String programId;

    public TVCircleCardListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.channelId = "";
        this.programId = "";
    }

    /**
     * Values are stored as given; a null argument is kept and is not replaced by the empty
     * default.
     */
    public TVCircleCardListRequest(String channelId, String programId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12542, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelId, programId);
            return;
        }
        this.channelId = "";
        this.programId = "";
        this.channelId = channelId;
        this.programId = programId;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12542, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Both tags are required, so input that lacks either one fails to decode rather than
        // keeping the empty defaults.
        this.channelId = stream.readString(0, true);
        this.programId = stream.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12542, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Both strings are written without the null guards the response structs use, so both must
        // be non-null before encoding.
        stream.write(this.channelId, 0);
        stream.write(this.programId, 1);
    }
}
