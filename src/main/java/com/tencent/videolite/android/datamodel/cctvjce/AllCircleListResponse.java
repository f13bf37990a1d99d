/*
 * Carries a circle-list reply in JCE form: an error code and message at tags 0 and 1, then a
 * joined list at tag 2 and an unjoined list at tag 3. readFrom decodes all four as optional, and
 * writeTo emits them under the same tags, skipping null fields. The static caches serve as type
 * templates for decoding the two lists. Every member defers to a patch redirector when
 * PatchRedirectCenter provides one for this class and index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AllCircleListResponse extends JceStruct {
    /**
     * Each cache holds one CircleItem placeholder, giving the stream the element type of its list.
     */
    public static ArrayList<CircleItem> cache_joined;
    public static ArrayList<CircleItem> cache_unJoined;
    public int errCode = 0;
    public String errMsg;
    public ArrayList<CircleItem> joined = null;
    public ArrayList<CircleItem> unJoined = null;

    static {
        // When a redirector handles static setup, neither cache is filled and both stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11823, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_joined = new ArrayList<>();
            cache_joined.add(new CircleItem());
            cache_unJoined = new ArrayList<>();
            cache_unJoined.add(new CircleItem());
        }
    }

    public AllCircleListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11823, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errMsg = "";
    }

    public AllCircleListResponse(int errCode, String errMsg, ArrayList<CircleItem> joined, ArrayList<CircleItem> unJoined) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11823, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, joined, unJoined);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.joined = joined;
        this.unJoined = unJoined;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11823, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        // Tag 0 is optional here, so input without it keeps the current errCode, which is 0 on a
        // fresh instance.
        this.errCode = iInputStream.read(this.errCode, 0, false);
        this.errMsg = iInputStream.readString(1, false);
        this.joined = (ArrayList) iInputStream.read(cache_joined, 2, false);
        this.unJoined = (ArrayList) iInputStream.read(cache_unJoined, 3, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11823, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        // The two lists are written only when non-null; an empty but non-null list is still
        // written under its tag.
        iOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            iOutputStream.write(errMsg, 1);
        }
        ArrayList<CircleItem> joined = this.joined;
        if (joined != null) {
            iOutputStream.write(joined, 2);
        }
        ArrayList<CircleItem> unJoined = this.unJoined;
        if (unJoined != null) {
            iOutputStream.write(unJoined, 3);
        }
    }
}
