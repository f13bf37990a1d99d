/*
 * Carries a status code together with an optional ReservationInfo, a custom button title, a
 * TextInfo tip, a ButtonInfo highlights button and an Impression, encoded under JCE tags 0 to 5.
 * status is read as required, unlike the other fields, so it is the one tag a decoded stream must
 * contain. readFrom uses the static cache_ instances as templates for the four nested structs, and
 * writeTo writes the same tags in the same order. Each method first checks PatchRedirectCenter
 * under key 12001; when a redirector is returned, the call is delegated and the method's own body
 * is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameRightInfo extends JceStruct {

    /**
     * The four cache_ fields are shared templates created once in the static initializer and
     * passed to the stream for tags 1, 3, 4 and 5.
     */
    public static ReservationInfo cache_reservationInfo;

    public static TextInfo cache_tipInfo;

    public static ButtonInfo cache_highlightsButton;

    public static Impression cache_impression;

    public int status;

    public ReservationInfo reservationInfo;

    public String customButtonTitle;

    public TextInfo tipInfo;

    public ButtonInfo highlightsButton;

    public Impression impression;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12001, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The third argument, true, marks tag 0 as required, so input without it raises a decode
        // error instead of keeping the current status. The remaining tags are read as optional.
        this.status = jceInputStream.read(this.status, 0, true);
        // Each nested struct is decoded against its matching template. An absent optional tag does
        // not stop the reads that follow.
        this.reservationInfo = (ReservationInfo) jceInputStream.read(cache_reservationInfo, 1, false);
        this.customButtonTitle = jceInputStream.readString(2, false);
        this.tipInfo = (TextInfo) jceInputStream.read(cache_tipInfo, 3, false);
        this.highlightsButton = (ButtonInfo) jceInputStream.read(cache_highlightsButton, 4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12001, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // status is always written, so the required tag 0 is present in any output produced here.
        // Reference fields are written only when non-null, so the no-arg constructor gives tags 0
        // and 2, with customButtonTitle as an empty string.
        jceOutputStream.write(this.status, 0);
        ReservationInfo reservationInfo = this.reservationInfo;
        if (reservationInfo != null) {
            jceOutputStream.write(reservationInfo, 1);
        }
        String customButtonTitle = this.customButtonTitle;
        if (customButtonTitle != null) {
            jceOutputStream.write(customButtonTitle, 2);
        }
        TextInfo tipInfo = this.tipInfo;
        if (tipInfo != null) {
            jceOutputStream.write(tipInfo, 3);
        }
        ButtonInfo highlightsButton = this.highlightsButton;
        if (highlightsButton != null) {
            jceOutputStream.write(highlightsButton, 4);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
    }

    static {
        // If this call is redirected, none of the four templates is created and all of them stay
        // null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12001, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_reservationInfo = new ReservationInfo();
            cache_tipInfo = new TextInfo();
            cache_highlightsButton = new ButtonInfo();
            cache_impression = new Impression();
        }
    }

    public GameRightInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12001, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // status starts at 0 and customButtonTitle as an empty string. The four struct fields
        // start null and are omitted on write.
        this.status = 0;
        this.reservationInfo = null;
        this.customButtonTitle = "";
        this.tipInfo = null;
        this.highlightsButton = null;
        this.impression = null;
    }

    /**
     * Stores each argument as given, without null checks. A null title here drops tag 2 from the
     * output.
     */
    public GameRightInfo(int status, ReservationInfo reservationInfo, String customButtonTitle, TextInfo tipInfo, ButtonInfo highlightsButton, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12001, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(status), reservationInfo, customButtonTitle, tipInfo, highlightsButton, impression);
            return;
        }
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.customButtonTitle = customButtonTitle;
        this.tipInfo = tipInfo;
        this.highlightsButton = highlightsButton;
        this.impression = impression;
    }
}
