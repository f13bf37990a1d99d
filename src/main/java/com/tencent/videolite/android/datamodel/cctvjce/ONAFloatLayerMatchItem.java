/*
 * Describes one match entry in a floating layer and maps it to optional JCE tags 0 to 11. The
 * entry holds an id, a title and subtitle, a logo, a status, reservation details, an action, an
 * anchor flag, a label, a start time and two impression records. readFrom and writeTo walk the
 * tags in ascending order and must agree on which tag holds which field. Renumbering a tag in only
 * one of them would misread data encoded by the other. The static block creates the template
 * instances that readFrom hands to the stream for each struct field. Every entry point first
 * checks PatchRedirectCenter under class id 13655.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAFloatLayerMatchItem extends JceStruct {
    public static TextInfo cache_title;
    public static TextInfo cache_subTitle;
    public static ReservationInfo cache_reservationInfo;
    public static Action cache_action;
    public static TextInfo cache_label;
    /**
     * Tags 10 and 11 share the Impression type but keep separate template instances, one per tag.
     */
    public static Impression cache_cardImp;
    public static Impression cache_entranceImp;
    public String matchID;

    public TextInfo title;

    public TextInfo subTitle;

    public String logo;

    public int status;

    public ReservationInfo reservationInfo;

    public Action action;

    public boolean anchor;

    public TextInfo label;

    public long startTime;

    public Impression cardImp;

    public Impression entranceImp;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13655, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.matchID = jceInputStream.readString(0, false);
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, false);
        this.subTitle = (TextInfo) jceInputStream.read(cache_subTitle, 2, false);
        this.logo = jceInputStream.readString(3, false);
        // Primitive reads pass the current value as the fallback. Absent tags 4, 7 and 9 therefore
        // leave the constructor defaults 0, true and 0 in place.
        this.status = jceInputStream.read(this.status, 4, false);
        this.reservationInfo = (ReservationInfo) jceInputStream.read(cache_reservationInfo, 5, false);
        this.action = (Action) jceInputStream.read(cache_action, 6, false);
        this.anchor = jceInputStream.read(this.anchor, 7, false);
        this.label = (TextInfo) jceInputStream.read(cache_label, 8, false);
        // startTime is a long, so the long overload of read is chosen, and the field's current
        // value is the fallback.
        this.startTime = jceInputStream.read(this.startTime, 9, false);
        this.cardImp = (Impression) jceInputStream.read(cache_cardImp, 10, false);
        this.entranceImp = (Impression) jceInputStream.read(cache_entranceImp, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13655, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String id = this.matchID;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        TextInfo titleInfo = this.title;
        if (titleInfo != null) {
            jceOutputStream.write(titleInfo, 1);
        }
        TextInfo subTitleInfo = this.subTitle;
        if (subTitleInfo != null) {
            jceOutputStream.write(subTitleInfo, 2);
        }
        String logoUrl = this.logo;
        if (logoUrl != null) {
            jceOutputStream.write(logoUrl, 3);
        }
        // status, anchor and startTime are written on every call because primitives cannot be
        // null. All other fields are written only when non-null. A default object therefore emits
        // tags 0, 3, 4, 7 and 9, holding two empty strings, 0, true and 0.
        jceOutputStream.write(this.status, 4);
        ReservationInfo reservation = this.reservationInfo;
        if (reservation != null) {
            jceOutputStream.write(reservation, 5);
        }
        Action itemAction = this.action;
        if (itemAction != null) {
            jceOutputStream.write(itemAction, 6);
        }
        jceOutputStream.write(this.anchor, 7);
        TextInfo labelInfo = this.label;
        if (labelInfo != null) {
            jceOutputStream.write(labelInfo, 8);
        }
        jceOutputStream.write(this.startTime, 9);
        Impression cardImpression = this.cardImp;
        if (cardImpression != null) {
            jceOutputStream.write(cardImpression, 10);
        }
        Impression entranceImpression = this.entranceImp;
        if (entranceImpression != null) {
            jceOutputStream.write(entranceImpression, 11);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13655, (short) 5);
        if (redirector == null) {
            cache_title = new TextInfo();
            cache_subTitle = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_action = new Action();
            cache_label = new TextInfo();
            cache_cardImp = new Impression();
            cache_entranceImp = new Impression();
        } else {
            redirector.redirect((short) 5);
        }
    }

    public ONAFloatLayerMatchItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13655, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchID = "";
        this.title = null;
        this.subTitle = null;
        this.logo = "";
        this.status = 0;
        this.reservationInfo = null;
        this.action = null;
        // anchor starts as true, so a decoded object lacking tag 7 reports true.
        this.anchor = true;
        this.label = null;
        this.startTime = 0;
        this.cardImp = null;
        this.entranceImp = null;
    }

    public ONAFloatLayerMatchItem(String matchID, TextInfo title, TextInfo subTitle, String logo, int status, ReservationInfo reservationInfo, Action action, boolean anchor, TextInfo label, long startTime, Impression cardImp, Impression entranceImp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13655, (short) 2);
        if (redirector != null) {
            // The int, boolean and long arguments are boxed because redirect receives them as
            // objects.
            redirector.redirect((short) 2, this, matchID, title, subTitle, logo, Integer.valueOf(status), reservationInfo, action, Boolean.valueOf(anchor), label, Long.valueOf(startTime), cardImp, entranceImp);
            return;
        }
        // Every field is first reset to the no-argument defaults and then overwritten by its
        // argument, so the final state is exactly the arguments given.
        this.matchID = "";
        this.title = null;
        this.subTitle = null;
        this.logo = "";
        this.status = 0;
        this.reservationInfo = null;
        this.action = null;
        this.anchor = true;
        this.label = null;
        this.startTime = 0;
        this.cardImp = null;
        this.entranceImp = null;
        this.matchID = matchID;
        this.title = title;
        this.subTitle = subTitle;
        this.logo = logo;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.action = action;
        this.anchor = anchor;
        this.label = label;
        this.startTime = startTime;
        this.cardImp = cardImp;
        this.entranceImp = entranceImp;
    }
}
