/*
 * Vote request naming a vote by voteID and the chosen option by optionID, encoded as JCE string
 * tags 0 and 1. Both tags are required when read and are written without null checks, so every
 * encoded request carries both.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserVoteRequest extends JceStruct {
    public String voteID;
    public String optionID;

    public UserVoteRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12625, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both ids default to "", so a default-built request still produces both tags when
        // written.
        this.voteID = "";
        this.optionID = "";
    }

    public UserVoteRequest(String voteID, String optionID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12625, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, voteID, optionID);
            return;
        }
        this.voteID = "";
        this.optionID = "";
        // The arguments replace the defaults unchecked. Both must be non-null before writeTo,
        // which writes them with no null test.
        this.voteID = voteID;
        this.optionID = optionID;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12625, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // These are required reads, so a stream missing tag 0 or tag 1 fails to decode.
        this.voteID = jceInputStream.readString(0, true);
        this.optionID = jceInputStream.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12625, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written in tag order with no null check, matching the required reads in readFrom.
        jceOutputStream.write(this.voteID, 0);
        jceOutputStream.write(this.optionID, 1);
    }
}
