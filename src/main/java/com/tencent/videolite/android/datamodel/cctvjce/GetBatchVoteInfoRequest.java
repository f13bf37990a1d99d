/*
 * Carries a list of vote IDs as a JCE struct whose only field, voteIDs, sits at tag 0, required on
 * read and written without a null check. Decoding uses the shared cache_voteIDs template, whose
 * single empty string tells the stream to read the tag as a list of strings. Constructors and
 * codec methods defer to a redirector from PatchRedirectCenter under key 12009 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetBatchVoteInfoRequest extends JceStruct {
    public static ArrayList<String> cache_voteIDs;
    public ArrayList<String> voteIDs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12009, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_voteIDs = new ArrayList();
            cache_voteIDs.add("");
        }
    }

    public GetBatchVoteInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12009, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance holds no list until one is assigned or read.
        this.voteIDs = null;
    }

    public GetBatchVoteInfoRequest(ArrayList<String> voteIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12009, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, voteIDs);
            return;
        }
        // The passed list itself is stored, not a copy, so later changes the caller makes to it
        // appear in the next writeTo.
        this.voteIDs = null;
        this.voteIDs = voteIDs;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12009, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // The decoded list replaces whatever voteIDs held before, and a missing tag 0 raises a
        // decode error rather than leaving the old list.
        this.voteIDs = (ArrayList) _os.read(cache_voteIDs, 0, true);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12009, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The list is written as a whole under tag 0, in the element order it holds.
        _os.write(this.voteIDs, 0);
    }
}
