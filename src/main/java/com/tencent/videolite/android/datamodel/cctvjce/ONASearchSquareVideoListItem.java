/*
 * Holds a list of dialog-button entries plus paging state, read from and written to JCE tags 0 and
 * 1. Both tags are required on read and both are always written. The static initializer supplies a
 * one-element list template and a Paging template for readFrom. Every member first consults
 * PatchRedirectCenter under id 12342 and returns early when a redirector handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchSquareVideoListItem extends JceStruct {

    /**
     * Holds one default DialogButtonInfo so the list reader knows which struct type to build for
     * each element.
     */
    public static ArrayList<DialogButtonInfo> cache_videoList;
    public static Paging cache_paging;

    public ArrayList<DialogButtonInfo> videoList;

    public Paging paging;

    public ONASearchSquareVideoListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12342, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.videoList = null;
        this.paging = null;
    }

    /**
     * Clears both fields, then stores the list and paging arguments as given.
     */
    public ONASearchSquareVideoListItem(ArrayList<DialogButtonInfo> videoList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12342, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoList, paging);
            return;
        }

        this.videoList = null;
        this.paging = null;
        this.videoList = videoList;

        this.paging = paging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12342, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<DialogButtonInfo>();
            DialogButtonInfo info = new DialogButtonInfo();
            cache_videoList.add(info);
            cache_paging = new Paging();
        }
    }

    public void readFrom(com.qq.taf.jce.JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12342, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are required, so a stream lacking either the video list or the paging block
        // fails to decode.
        this.videoList = (ArrayList<DialogButtonInfo>) jceInputStream.read(cache_videoList, 0, true);

        this.paging = (Paging) jceInputStream.read(cache_paging, 1, true);
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12342, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // The tag numbers match readFrom: 0 for the list and 1 for paging.
        jceOutputStream.write(this.videoList, 0);

        jceOutputStream.write(this.paging, 1);
    }
}
