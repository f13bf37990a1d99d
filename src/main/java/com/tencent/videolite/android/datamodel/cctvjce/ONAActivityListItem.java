/*
 * Wraps a list of ONAActivityItem entries and optional impression data as a JCE struct: tag 0
 * holds the list and is required, tag 1 holds the impression and is optional. readFrom and writeTo
 * use matching tags, and each nested ONAActivityItem is encoded and decoded through its own
 * writeTo and readFrom. Every method first defers to a PatchRedirectCenter redirector under class
 * id 12196 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAActivityListItem extends JceStruct {
    /**
     * A one-element template list for tag 0. Building it in the static block creates an
     * ONAActivityItem, which runs that class's static initialiser if it has not run yet, so its
     * own templates exist first.
     */
    public static ArrayList<ONAActivityItem> cache_activityItemList;
    public static Impression cache_impression;
    public ArrayList<ONAActivityItem> activityItemList;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12196, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_activityItemList = new ArrayList<>();
            ONAActivityItem localONAActivityItem = new ONAActivityItem();
            cache_activityItemList.add(localONAActivityItem);
            cache_impression = new Impression();
        }
    }

    public ONAActivityListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12196, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both fields start null; activityItemList must be set before writeTo, which writes it
        // without a check.
        this.activityItemList = null;
        this.impression = null;
    }

    public ONAActivityListItem(ArrayList<ONAActivityItem> activityItemList, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12196, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activityItemList, impression);
            return;
        }
        this.activityItemList = null;
        this.impression = null;
        this.activityItemList = activityItemList;
        this.impression = impression;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12196, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without the list fails to decode; tag 1 may be absent.
        this.activityItemList = ((ArrayList)paramJceInputStream.read(cache_activityItemList, 0, true));
        this.impression = ((Impression)paramJceInputStream.read(cache_impression, 1, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12196, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        paramJceOutputStream.write(this.activityItemList, 0);
        // impression is written only when non-null, matching its optional read.
        if (this.impression != null) {
            paramJceOutputStream.write(this.impression, 1);
        }
    }
}
