/*
 * Holds the reply to a medal details query: an error code and message, paging state, a title, a
 * list of MedalDetailsItem entries and an Action, encoded on a JCE stream at tags 0 to 5. readFrom
 * fills the fields from the stream using static type templates. writeTo emits them in the same tag
 * order, skipping nulls. Each member can be taken over by a handler from the patch redirect
 * center.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MedalDetailsResponse extends JceStruct {
    public static Paging cache_paging;
    /**
     * Holds a single MedalDetailsItem so that decoding tag 4 knows the list's element type; the
     * list is shared by all instances.
     */
    public static ArrayList<MedalDetailsItem> cache_detailsItemList;
    public static Action cache_noDataAction;
    public int errCode;
    public String errMessage;
    public Paging paging;
    public String title;
    public ArrayList<MedalDetailsItem> detailsItemList;
    public Action noDataAction;

    public MedalDetailsResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12136, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // errCode 0 and empty strings are the starting state; paging, the item list and
        // noDataAction stay null until set or read.
        this.errCode = 0;
        this.errMessage = "";
        this.paging = null;
        this.title = "";
        this.detailsItemList = null;
        this.noDataAction = null;
    }

    public MedalDetailsResponse(int errCode, String errMessage, Paging paging, String title, ArrayList<MedalDetailsItem> detailsItemList, Action noDataAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12136, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMessage, paging, title, detailsItemList,
                    noDataAction);
            return;
        }
        this.errCode = errCode;
        this.errMessage = errMessage;
        this.paging = paging;
        this.title = title;
        this.detailsItemList = detailsItemList;
        this.noDataAction = noDataAction;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12136, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The current errCode is the fallback, so a fresh instance reads as 0 when tag 0 is
        // missing.
        this.errCode = stream.read(this.errCode, 0, false);
        this.errMessage = stream.readString(1, false);
        this.paging = (Paging)stream.read(cache_paging, 2, false);
        this.title = stream.readString(3, false);
        this.detailsItemList = (ArrayList)stream.read(cache_detailsItemList, 4, false);
        this.noDataAction = (Action)stream.read(cache_noDataAction, 5, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12136, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errCode is an int and so is written on every call; for example, a default instance emits
        // tag 0 with 0, tags 1 and 3 with empty text, and nothing else.
        stream.write(this.errCode, 0);
        if (this.errMessage != null) {
            stream.write(this.errMessage, 1);
        }

        if (this.paging != null) {
            stream.write(this.paging, 2);
        }

        if (this.title != null) {
            stream.write(this.title, 3);
        }

        if (this.detailsItemList != null) {
            stream.write(this.detailsItemList, 4);
        }

        if (this.noDataAction != null) {
            stream.write(this.noDataAction, 5);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12136, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // If the call is redirected, none of these templates is built here.
            cache_paging = new Paging();
            cache_detailsItemList = new ArrayList();
            MedalDetailsItem item = new MedalDetailsItem();
            cache_detailsItemList.add(item);
            cache_noDataAction = new Action();
        }
    }
}
