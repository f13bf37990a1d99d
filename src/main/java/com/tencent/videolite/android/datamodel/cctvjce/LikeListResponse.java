/*
 * Holds a reply made of an int error code, an error message and four optional lists of string ids,
 * and converts it to and from JCE tags 0 to 5. writeTo and readFrom must give each field the same
 * tag, or encoded data lands in the wrong fields. The static cache lists are shared by every
 * instance and serve only as type templates for readFrom. Each constructor, method and the static
 * block first asks PatchRedirectCenter for a redirector under id 12080 and its own index; when one
 * is returned, the call goes to it and the body below is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LikeListResponse extends JceStruct {
    /**
     * Template lists shared by all instances. readFrom passes them to read so the stream knows to
     * decode a list of strings; this class never stores decoded data in them.
     */
    public static ArrayList<String> cache_pids;
    public static ArrayList<String> cache_postIds;
    public static ArrayList<String> cache_snapIds;
    public static ArrayList<String> cache_vids;
    public int errCode;
    public String errMsg;
    public ArrayList<String> pids;
    public ArrayList<String> postIds;
    public ArrayList<String> snapIds;
    public ArrayList<String> vids;

    /**
     * errCode starts at 0, errMsg empty and every list null, so writeTo emits tags 0 and 1 only.
     */
    public LikeListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12080, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.vids = null;
        this.pids = null;
        this.postIds = null;
        this.snapIds = null;
    }

    /**
     * Defaults are assigned first and then each field is replaced by its argument, so a null
     * argument leaves that field null and writeTo skips its tag. The lists are stored by
     * reference, not copied.
     */
    public LikeListResponse(int errCode, String errMsg, ArrayList<String> vids, ArrayList<String> pids, ArrayList<String> postIds, ArrayList<String> snapIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12080, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, vids, pids, postIds, snapIds);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.vids = null;
        this.pids = null;
        this.postIds = null;
        this.snapIds = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.vids = vids;
        this.pids = pids;
        this.postIds = postIds;
        this.snapIds = snapIds;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12080, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written at tag 0, matching the required read in readFrom. Each later
        // field is written only when non-null, so a null message or list has no tag in the output.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<String> vids = this.vids;
        if (vids != null) {
            jceOutputStream.write(vids, 2);
        }
        ArrayList<String> pids = this.pids;
        if (pids != null) {
            jceOutputStream.write(pids, 3);
        }
        ArrayList<String> postIds = this.postIds;
        if (postIds != null) {
            jceOutputStream.write(postIds, 4);
        }
        ArrayList<String> snapIds = this.snapIds;
        if (snapIds != null) {
            jceOutputStream.write(snapIds, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12080, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so decoding fails when it is missing. The current errCode is
        // passed as the default value, and tags 1 to 5 are all optional.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // The cache list tells the stream that tag 2 holds a list of strings; the raw ArrayList
        // cast matches that element type.
        this.vids = (ArrayList) jceInputStream.read(cache_vids, 2, false);
        this.pids = (ArrayList) jceInputStream.read(cache_pids, 3, false);
        this.postIds = (ArrayList) jceInputStream.read(cache_postIds, 4, false);
        this.snapIds = (ArrayList) jceInputStream.read(cache_snapIds, 5, false);
    }

    static {
        // Runs once when the class loads. Each template list gets one empty string so its element
        // type can be seen from its first element.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12080, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_vids = new ArrayList<>();
            cache_vids.add("");
            cache_pids = new ArrayList<>();
            cache_pids.add("");
            cache_postIds = new ArrayList<>();
            cache_postIds.add("");
            cache_snapIds = new ArrayList<>();
            cache_snapIds.add("");
        }
    }
}
