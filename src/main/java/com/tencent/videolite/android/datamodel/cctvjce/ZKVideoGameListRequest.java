/*
 * Describes a request for a game list, with video ID, cid, offset, paging and a list of IDs, as
 * JCE tags 0 to 4 shared by readFrom and writeTo. The static block prepares a Paging instance and
 * a one-string list that readFrom passes as type prototypes. Each constructor and both stream
 * methods first consult PatchRedirectCenter with key 14122 and defer to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ZKVideoGameListRequest extends JceStruct {
    public String vid;
    public String cid;
    public int offset;
    public Paging paging;
    public ArrayList<String> deduplicatedIDs;

    public ZKVideoGameListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14122, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With these defaults, writeTo emits tags 0, 1 and 2, while paging and the ID list stay
        // out of the stream until they are set.
        this.vid = "";
        this.cid = "";
        this.offset = 0;
        this.paging = null;
        this.deduplicatedIDs = null;
    }

    public ZKVideoGameListRequest(String vid, String cid, int offset, Paging paging, ArrayList<String> deduplicatedIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14122, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, cid, Integer.valueOf(offset), paging, deduplicatedIDs);
            return;
        }
        this.vid = vid;
        this.cid = cid;
        this.offset = offset;
        this.paging = paging;
        this.deduplicatedIDs = deduplicatedIDs;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14122, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.vid = _is.readString(0, false);
        this.cid = _is.readString(1, false);
        // Tag 2 is optional, so an absent offset leaves the current value, which is passed as the
        // default.
        this.offset = _is.read(this.offset, 2, false);
        // cache_paging tells the reader to decode tag 3 as a Paging struct.
        this.paging = (Paging) _is.read(cache_paging, 3, false);
        // The single empty string in the sample list gives the reader the element type String; the
        // cast is unchecked.
        this.deduplicatedIDs = (ArrayList) _is.read(cache_deduplicatedIDs, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14122, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (this.vid != null) {
            _os.write(this.vid, 0);
        }

        if (this.cid != null) {
            _os.write(this.cid, 1);
        }

        // The offset is an int and is written every time, so tag 2 is always present in the
        // output.
        _os.write(this.offset, 2);
        if (this.paging != null) {
            _os.write(this.paging, 3);
        }

        if (this.deduplicatedIDs != null) {
            _os.write(this.deduplicatedIDs, 4);
        }

    }

    public static Paging cache_paging;
    public static ArrayList<String> cache_deduplicatedIDs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14122, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These shared samples are built once and only read from, by readFrom.
            cache_paging = new Paging();
            cache_deduplicatedIDs = new ArrayList<>();
            cache_deduplicatedIDs.add("");
        }
    }
}
