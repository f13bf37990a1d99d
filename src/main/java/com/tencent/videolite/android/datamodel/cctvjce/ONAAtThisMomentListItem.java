/*
 * Holds a list of ONAAtThisMomentItem entries, an optional action and optional impression data as
 * JCE tags 0, 1 and 2. readFrom requires the list and accepts the absence of the other two.
 * writeTo writes the list unconditionally and the others only when non-null, in the same tag
 * order. Each method first defers to a PatchRedirectCenter redirector under class id 12200 when
 * one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAAtThisMomentListItem extends JceStruct {
    public static Action cache_action;
    public static Impression cache_impression;
    /**
     * A one-element template list whose ONAAtThisMomentItem tells readFrom the element type of tag
     * 0.
     */
    public static ArrayList<ONAAtThisMomentItem> cache_posterList;
    public Action action;
    public Impression impression;
    public ArrayList<ONAAtThisMomentItem> posterList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12200, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Creating the template element runs ONAAtThisMomentItem's static initialiser if it
            // has not run yet, so that class's cache_poster exists before any list is decoded.
            cache_posterList = new ArrayList<>();
            ONAAtThisMomentItem localONAAtThisMomentItem = new ONAAtThisMomentItem();
            cache_posterList.add(localONAAtThisMomentItem);
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public ONAAtThisMomentListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12200, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All fields start null, and posterList must be assigned before writeTo.
        this.posterList = null;
        this.action = null;
        this.impression = null;
    }

    public ONAAtThisMomentListItem(ArrayList<ONAAtThisMomentItem> posterList, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12200, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, posterList, action, impression);
            return;
        }
        // Defaults are overwritten by the arguments exactly as given.
        this.posterList = null;
        this.action = null;
        this.impression = null;
        this.posterList = posterList;
        this.action = action;
        this.impression = impression;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12200, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        // Each list entry is decoded through ONAAtThisMomentItem.readFrom, where the poster tag is
        // required, so one entry without it fails the whole read.
        this.posterList = ((ArrayList)paramJceInputStream.read(cache_posterList, 0, true));
        this.action = ((Action)paramJceInputStream.read(cache_action, 1, false));
        this.impression = ((Impression)paramJceInputStream.read(cache_impression, 2, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12200, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        // The list is written without a null check; the optional tags follow in ascending order as
        // readFrom expects.
        paramJceOutputStream.write(this.posterList, 0);
        if (this.action != null) {
            paramJceOutputStream.write(this.action, 1);
        }
        if (this.impression != null) {
            paramJceOutputStream.write(this.impression, 2);
        }
    }
}
