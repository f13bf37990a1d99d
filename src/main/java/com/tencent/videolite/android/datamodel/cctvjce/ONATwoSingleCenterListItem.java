/*
 * Wraps a required list of ONATwoSingleCenterItem and an optional Impression as JCE tags 0 and 1.
 * writeTo writes the list and then the impression if present, and readFrom reads them back in the
 * same order using the static templates. Each member first checks PatchRedirectCenter under id
 * 12389 with its own index, and hands the call to any redirector it finds.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATwoSingleCenterListItem extends JceStruct {

    /**
     * The template list holds one ONATwoSingleCenterItem, so the reader decodes each list entry as
     * that type.
     */
    public static ArrayList<ONATwoSingleCenterItem> cache_twoSingleCenterListItem;
    public static Impression cache_impression;
    public ArrayList<ONATwoSingleCenterItem> twoSingleCenterListItem = null;
    public Impression impression = null;

    public ONATwoSingleCenterListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12389, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONATwoSingleCenterListItem(ArrayList<ONATwoSingleCenterItem> twoSingleCenterListItem, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12389, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, twoSingleCenterListItem, impression);
            return;
        }
        this.twoSingleCenterListItem = twoSingleCenterListItem;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12389, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_twoSingleCenterListItem = new ArrayList<>();
            // Building this template instance runs ONATwoSingleCenterItem's own class
            // initialization and its constructor's redirect check under id 12388.
            cache_twoSingleCenterListItem.add(new ONATwoSingleCenterItem());
            cache_impression = new Impression();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12389, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The list is written as required tag 0 with no null check. Each element is a JceStruct
        // and is serialized through its own writeTo. Impression is written only when present.
        jceOutputStream.write(this.twoSingleCenterListItem, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12389, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 must be present for decoding to succeed, while tag 1 may be absent.
        this.twoSingleCenterListItem = (ArrayList) jceInputStream.read(cache_twoSingleCenterListItem, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
    }
}
