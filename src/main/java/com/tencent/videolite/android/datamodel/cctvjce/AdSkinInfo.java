/*
 * Carries an ad base record and a list of mark-label records in JCE wire form. readFrom decodes
 * tag 0 into adBaseInfo and tag 1 into markLableList, and writeTo encodes them back under the same
 * tags, skipping any that are null. Every member first asks PatchRedirectCenter for a redirector
 * under this class's id and its own index; when one exists, the call goes to it and the local body
 * is skipped. The static caches are the templates the input stream uses to decode each field's
 * type.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AdSkinInfo extends JceStruct {
    public static AdBaseInfo cache_adBaseInfo;
    /**
     * Holds one placeholder element so the stream can tell what type the list's entries decode to.
     */
    public static ArrayList<AdMarkLableInfo> cache_markLableList;
    public AdBaseInfo adBaseInfo = null;
    public ArrayList<AdMarkLableInfo> markLableList = null;

    static {
        // If a redirector takes the static setup, the else branch never runs and both caches stay
        // null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11819, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_adBaseInfo = new AdBaseInfo();
            cache_markLableList = new ArrayList<>();
            cache_markLableList.add(new AdMarkLableInfo());
        }
    }

    public AdSkinInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11819, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public AdSkinInfo(AdBaseInfo adBaseInfo, ArrayList<AdMarkLableInfo> markLableList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11819, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adBaseInfo, markLableList);
            return;
        }
        this.adBaseInfo = adBaseInfo;
        this.markLableList = markLableList;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11819, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        // Both tags are read as optional, so their absence does not stop decoding.
        this.adBaseInfo = (AdBaseInfo) iInputStream.read((JceStruct) cache_adBaseInfo, 0, false);
        this.markLableList = (ArrayList) iInputStream.read(cache_markLableList, 1, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11819, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        AdBaseInfo adBaseInfo = this.adBaseInfo;
        if (adBaseInfo != null) {
            iOutputStream.write((JceStruct) adBaseInfo, 0);
        }
        ArrayList<AdMarkLableInfo> markLableList = this.markLableList;
        if (markLableList != null) {
            iOutputStream.write(markLableList, 1);
        }
    }
}
