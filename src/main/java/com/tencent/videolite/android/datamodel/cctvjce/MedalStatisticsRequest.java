/*
 * Request carrying two string ids as tag 0 and tag 1 of a JCE struct. readFrom and writeTo use the
 * same tags, and each constructor or stream method defers to a patch redirector when one is
 * registered for it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalStatisticsRequest extends JceStruct {
    
    public String matchID;
    public String boardID;
    
    public MedalStatisticsRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12139, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Empty defaults mean a request made with the no-arg constructor still writes both tags.
        matchID = "";
        boardID = "";
    }
    
    public MedalStatisticsRequest(
            String matchIDIn,
            String boardIDIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12139, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchIDIn, boardIDIn);
            return;
        }
        this.matchID = matchIDIn;
        this.boardID = boardIDIn;
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12139, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both reads are optional, so a payload lacking either id still decodes without error.
        matchID = jceInputStream.readString(0, false);
        boardID = jceInputStream.readString(1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12139, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null id is skipped, so that tag is simply absent on the wire rather than written as an
        // empty string.
        if (matchID != null) {
            jceOutputStream.write(matchID, 0);
        }
        if (boardID != null) {
            jceOutputStream.write(boardID, 1);
        }
    }
}
