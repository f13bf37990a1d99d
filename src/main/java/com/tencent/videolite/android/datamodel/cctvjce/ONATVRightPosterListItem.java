/*
 * Carries a list of ONATVRightPosterItem entries as a JCE struct: the list at tag 0 is required
 * and an Impression at tag 1 is optional. readFrom decodes both using the static cache_ templates.
 * writeTo emits them in the same tag order and skips a null impression. Every method and
 * constructor first hands off to a PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class ONATVRightPosterListItem extends JceStruct {

    /**
     * Decode templates shared by all instances; the list holds one ONATVRightPosterItem so the
     * stream can take the element type of tag 0 from it.
     */
    public static ArrayList<ONATVRightPosterItem> cache_tvRightPosterItemList;
    public static Impression cache_impression;
    public ArrayList<ONATVRightPosterItem> tvRightPosterItemList;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12373, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tvRightPosterItemList = new ArrayList<>();
            cache_tvRightPosterItemList.add(new ONATVRightPosterItem());
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12373, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream lacking the list fails to decode; the impression at tag 1
        // may be absent.
        this.tvRightPosterItemList = (ArrayList) jceInputStream.read(cache_tvRightPosterItemList, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12373, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The list is written without a null check, while a null impression simply leaves out tag
        // 1.
        jceOutputStream.write(this.tvRightPosterItemList, 0);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 1);
        }
    }

    public ONATVRightPosterListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12373, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.tvRightPosterItemList = null;
        this.impression = null;
    }

    /**
     * Keeps the caller's list by reference, so entries added to it later are also written by
     * writeTo.
     */
    public ONATVRightPosterListItem(ArrayList<ONATVRightPosterItem> tvRightPosterItemList, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12373, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tvRightPosterItemList, impression);
            return;
        }
        this.tvRightPosterItemList = null;
        this.impression = null;
        this.tvRightPosterItemList = tvRightPosterItemList;
        this.impression = impression;
    }
}
