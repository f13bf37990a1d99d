/*
 * A response message for the game-ID subscription query, holding an error code and message, two
 * string lists of game IDs and a count at Jce tags 0 to 4. readFrom and writeTo must use the same
 * tag for each field. Every field is optional on read, and writeTo leaves out only the object
 * fields that are null. Static template lists, each holding one empty string, give the reader the
 * element type. All members defer to a redirector from PatchRedirectCenter under class id 11991
 * when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameIDsToSubscribeResponse extends JceStruct {
    public static ArrayList<String> cache_gameIDs;
    public static ArrayList<String> cache_noSubGameIDs;
    public long count;
    public int errCode;
    public String errMsg;
    public ArrayList<String> gameIDs;
    public ArrayList<String> noSubGameIDs;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11991, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // For primitive fields the current value is passed as the fallback, so an absent tag
        // leaves errCode as the constructor set it, 0 by default.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // The raw cast is needed because the reader returns Object; the elements are Strings
        // because the template list holds a String.
        this.gameIDs = (ArrayList) jceInputStream.read(cache_gameIDs, 2, false);
        this.noSubGameIDs = (ArrayList) jceInputStream.read(cache_noSubGameIDs, 3, false);
        this.count = jceInputStream.read(this.count, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11991, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and count are always written, even when zero, while the three object fields are
        // written only when non-null.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.gameIDs != null) {
            jceOutputStream.write(this.gameIDs, 2);
        }
        if (this.noSubGameIDs != null) {
            jceOutputStream.write(this.noSubGameIDs, 3);
        }
        jceOutputStream.write(this.count, 4);
    }

    public GameIDsToSubscribeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11991, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        // errMsg starts as an empty string, not null, so it is written at tag 1 unless a caller
        // sets it to null. Both lists start null and are left out.
        this.errMsg = "";
        this.gameIDs = null;
        this.noSubGameIDs = null;
        this.count = 0;
    }

    public GameIDsToSubscribeResponse(int errCode, String errMsg, ArrayList<String> gameIDs, ArrayList<String> noSubGameIDs, long count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11991, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, gameIDs, noSubGameIDs,
                    Long.valueOf(count));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.gameIDs = null;
        this.noSubGameIDs = null;
        this.count = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.gameIDs = gameIDs;
        this.noSubGameIDs = noSubGameIDs;
        this.count = count;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11991, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single empty-string entry only marks the element type for decoding. These lists
            // are shared templates, not the decoded result.
            cache_gameIDs = new ArrayList();
            cache_gameIDs.add("");
            cache_noSubGameIDs = new ArrayList();
            cache_noSubGameIDs.add("");
        }
    }
}
