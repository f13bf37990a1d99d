/*
 * Bundles a required list of ONACPCircleItem with an optional Impression for JCE transport, using
 * tag 0 for the list and tag 1 for the impression in both readFrom and writeTo. Each list element
 * is decoded through ONACPCircleItem.readFrom, so the nested items must themselves carry their
 * required tags 0 to 2. All methods and the static block first look for a redirector under class
 * id 12212 and, if one is found, leave the work to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

final public class ONACPCircleListItem extends JceStruct {
    /**
     * Seeded with a single empty ONACPCircleItem so the decoder can tell which element type to
     * build for tag 0.
     */
    public static ArrayList<ONACPCircleItem> cache_listItem;
    public static Impression cache_impression;
    public ArrayList<ONACPCircleItem> listItem;
    public Impression impression;

    public ONACPCircleListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12212, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.listItem = null;
        this.impression = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12212, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without the list fails here; tag 1 may be absent, and
        // then impression is left null.
        this.listItem = (ArrayList) jceInputStream.read(cache_listItem, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12212, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The list is written without a null check, so listItem must be set before encoding.
        jceOutputStream.write(this.listItem, 0);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 1);
        }
    }

    public ONACPCircleListItem(ArrayList<ONACPCircleItem> listItem, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12212, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listItem, impression);
            return;
        }
        this.listItem = null;
        this.impression = null;
        this.listItem = listItem;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12212, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_listItem = new ArrayList<>();
            cache_listItem.add(new ONACPCircleItem());
            cache_impression = new Impression();
        }
    }
}
