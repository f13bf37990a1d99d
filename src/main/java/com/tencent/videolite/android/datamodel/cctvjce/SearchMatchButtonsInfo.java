/*
 * Describes the button state of a match search result: an int status, reservation data, a custom
 * button title, a tip text and a highlights button, serialized with JCE under tags 0 to 4. Only
 * status is required on read and written unconditionally. The struct and string fields are
 * optional, written only when non-null and left null after a read that lacks them. The static
 * templates tell readFrom which struct type each tag holds, and every constructor, method and the
 * static block hand off to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchMatchButtonsInfo extends JceStruct {
    /**
     * Shared by all instances; each template is passed as the first argument of the read for its
     * tag.
     */
    public static ReservationInfo cache_reservationInfo;
    public static TextInfo cache_tipInfo;
    public static ButtonInfo cache_highlightsButton;
    public int status;
    public ReservationInfo reservationInfo;
    public String customButtonTitle;
    public TextInfo tipInfo;
    public ButtonInfo highlightsButton;

    public SearchMatchButtonsInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12476, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.status = 0;
        this.reservationInfo = null;
        // customButtonTitle is the only field with a non-null default, the empty string.
        this.customButtonTitle = "";
        this.tipInfo = null;
        this.highlightsButton = null;
    }

    public SearchMatchButtonsInfo(int status, ReservationInfo reservationInfo, String customButtonTitle, TextInfo tipInfo, ButtonInfo highlightsButton) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12476, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(status), reservationInfo, customButtonTitle, tipInfo, highlightsButton);
            return;
        }
        // Defaults are set first and then replaced by the arguments, so a null argument stays
        // null.
        this.status = 0;
        this.reservationInfo = null;
        this.customButtonTitle = "";
        this.tipInfo = null;
        this.highlightsButton = null;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.customButtonTitle = customButtonTitle;
        this.tipInfo = tipInfo;
        this.highlightsButton = highlightsButton;
    }

    static {
        // When index 5 is redirected, this block does not create the three templates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12476, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_reservationInfo = new ReservationInfo();
            cache_tipInfo = new TextInfo();
            cache_highlightsButton = new ButtonInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12476, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing tag 0 makes decoding fail.
        this.status = jceInputStream.read(this.status, 0, true);
        this.reservationInfo = (ReservationInfo) jceInputStream.read(cache_reservationInfo, 1, false);
        // customButtonTitle becomes null when tag 2 is absent, even though the constructors
        // default it to the empty string.
        this.customButtonTitle = jceInputStream.readString(2, false);
        this.tipInfo = (TextInfo) jceInputStream.read(cache_tipInfo, 3, false);
        this.highlightsButton = (ButtonInfo) jceInputStream.read(cache_highlightsButton, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12476, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // status needs no null check because it is a primitive, and tag 0 is required on read.
        jceOutputStream.write(this.status, 0);
        // Skipping a null field here means a reader of this output gets null for that tag.
        if (this.reservationInfo != null) {
            jceOutputStream.write(this.reservationInfo, 1);
        }
        if (this.customButtonTitle != null) {
            jceOutputStream.write(this.customButtonTitle, 2);
        }
        if (this.tipInfo != null) {
            jceOutputStream.write(this.tipInfo, 3);
        }
        if (this.highlightsButton != null) {
            jceOutputStream.write(this.highlightsButton, 4);
        }
    }
}
