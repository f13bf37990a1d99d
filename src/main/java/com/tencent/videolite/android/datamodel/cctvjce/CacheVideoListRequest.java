/*
 * Request struct for a cache video list: a required cid under tag 0, an optional Paging struct
 * under tag 1 and an optional vid under tag 2. writeTo and readFrom share that tag layout, and the
 * static Paging prototype tells readFrom what to decode for tag 1. Each method defers to the patch
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CacheVideoListRequest extends JceStruct {
    /**
     * Shared prototype used only to decode tag 1; it is not the instance's own paging.
     */
    public static Paging cache_paging;
    public String cid;

    public Paging paging;

    public String vid;

    public CacheVideoListRequest() {
        // A hot patch may replace this method body.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11860, (short) 1);
        if (patch != null) {
            patch.redirect((short) 1, this);
            return;
        }
        // paging starts null, so a request built this way writes no tag 1 until paging is set.
        this.cid = "";
        this.paging = null;
        this.vid = "";
    }

    public CacheVideoListRequest(String cid, Paging paging, String vid) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11860, (short) 2);
        if (patch != null) {
            patch.redirect((short) 2, this, cid, paging, vid);
            return;
        }
        this.cid = "";
        this.paging = null;
        this.vid = "";
        this.cid = cid;
        this.paging = paging;
        this.vid = vid;
    }

    public void readFrom(JceInputStream input) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11860, (short) 4);
        if (patch != null) {
            patch.redirect((short) 4, this, input);
            return;
        }
        // cid is required, so a stream missing tag 0 throws here before the optional tags are
        // read.
        this.cid = input.readString(0, true);
        this.paging = (Paging) input.read(cache_paging, 1, false);
        this.vid = input.readString(2, false);
    }

    public void writeTo(JceOutputStream output) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11860, (short) 3);
        if (patch != null) {
            patch.redirect((short) 3, this, output);
            return;
        }
        // cid is written without a check because readFrom requires tag 0, so it must be non-null
        // when this runs.
        output.write(this.cid, 0);
        if (this.paging != null) {
            output.write(this.paging, 1);
        }

        if (this.vid != null) {
            output.write(this.vid, 2);
        }

    }

    static {
        // When a patch handles static setup, cache_paging is left unassigned here.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11860, (short) 5);
        if (patch != null) {
            patch.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
