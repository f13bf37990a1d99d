/*
 * Decodes and encodes the answer to a portrait live list request: a required error code at tag 0,
 * an optional list of PortraitLiveListItem entries at tag 1 and optional paging at tag 2. Static
 * prototypes describe the nested types to the JCE stream. Every method, the static initializer
 * included, is first offered to a PatchRedirectCenter redirector and skips its own body when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PortraitLiveListResponse extends JceStruct {
    /**
     * A list prototype must hold one sample element so the decoder can tell what type each list
     * entry is.
     */
    public static ArrayList<PortraitLiveListItem> cache_data;
    public static Paging cache_paging;
    public ArrayList<PortraitLiveListItem> data;
    public int errcode;
    public Paging paging;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12433, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            // The single empty item is only a type sample for decoding; it is never part of a
            // response's data.
            cache_data.add(new PortraitLiveListItem());
            cache_paging = new Paging();
        }
    }

    public PortraitLiveListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12433, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errcode = 0;
        this.data = null;
        this.paging = null;
    }

    public PortraitLiveListResponse(int errcode, ArrayList<PortraitLiveListItem> data, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12433, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errcode), data, paging});
            return;
        }
        this.errcode = 0;
        this.data = null;
        this.paging = null;
        this.errcode = errcode;
        this.data = data;
        this.paging = paging;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12433, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current errcode is passed as the default, and tag 0 is required, so a stream without
        // an error code throws.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        // An absent tag 1 yields no list; callers should not assume data is non-null after
        // decoding.
        this.data = (ArrayList) jceInputStream.read(cache_data, 1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12433, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errcode is a primitive, so it is always written; the two object fields are written only
        // when non-null.
        jceOutputStream.write(this.errcode, 0);
        ArrayList<PortraitLiveListItem> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 1);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 2);
        }
    }
}
