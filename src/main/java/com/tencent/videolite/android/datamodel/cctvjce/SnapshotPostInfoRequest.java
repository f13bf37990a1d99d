/*
 * Asks for information on a list of post identifiers, sent as one JCE list under tag 0. The static
 * prototype list tells the JCE reader that the elements are strings, because generic types are
 * erased at run time. Each method, and the static initializer, checks PatchRedirectCenter first
 * and defers to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SnapshotPostInfoRequest extends JceStruct {
    /**
     * Class-wide template that readFrom passes to the reader. Its single empty-string element only
     * marks the element type.
     */
    public static ArrayList<String> cache_postIds;

    public SnapshotPostInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12523, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.postIds = null;
    }

    public SnapshotPostInfoRequest(ArrayList<String> postIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12523, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, postIds);
            return;
        }
        this.postIds = null;
        this.postIds = postIds;
    }

    public ArrayList<String> postIds;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12523, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.postIds, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12523, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built only when no redirector is returned, so in the redirected case cache_postIds
            // is not set here.
            cache_postIds = new ArrayList<>();
            cache_postIds.add("");
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12523, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without the list makes the reader throw. The raw cast is
        // needed because the reader returns a general object.
        this.postIds = (ArrayList) jceInputStream.read(cache_postIds, 0, true);
    }
}
