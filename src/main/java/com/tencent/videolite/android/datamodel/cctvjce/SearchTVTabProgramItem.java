/*
 * Holds one TV tab program row as plain strings plus a status and optional sub-structures, and
 * converts it to and from Jce tags 0 through 6. time, program and status are required on read and
 * always written. reservationInfo, actionUrl, impression and vipInfo are read with the false flag
 * and written only when non-null. Each member first asks PatchRedirectCenter for a redirector
 * under class id 12493 and runs it instead of its body when one is returned. The program group
 * type uses a default instance of this class as its list element template.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchTVTabProgramItem extends JceStruct {
    public String time;
    public String program;
    public int status;
    public ReservationInfo reservationInfo;
    public String actionUrl;
    public Impression impression;
    public VipInfo vipInfo;

    public SearchTVTabProgramItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12493, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.time = "";
        this.program = "";
        this.status = 0;
        this.reservationInfo = null;
        this.actionUrl = "";
        this.impression = null;
        this.vipInfo = null;
    }

    /**
     * Starts every field at its default and then assigns the arguments, so a null argument ends up
     * stored as null rather than the empty-string default. status is boxed for the redirect call.
     */
    public SearchTVTabProgramItem(String time, String program, int status, ReservationInfo reservationInfo, String actionUrl, Impression impression, VipInfo vipInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12493, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, time, program, Integer.valueOf(status), reservationInfo, actionUrl, impression, vipInfo);
            return;
        }
        this.time = "";
        this.program = "";
        this.status = 0;
        this.reservationInfo = null;
        this.actionUrl = "";
        this.impression = null;
        this.vipInfo = null;
        this.time = time;
        this.program = program;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.actionUrl = actionUrl;
        this.impression = impression;
        this.vipInfo = vipInfo;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12493, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.time = jceInputStream.readString(0, true);
        this.program = jceInputStream.readString(1, true);
        this.status = jceInputStream.read(this.status, 2, true);
        this.reservationInfo = (ReservationInfo) jceInputStream.read(cache_reservationInfo, 3, false);
        // actionUrl is a plain string, so no template is passed, and tag 4 may be absent.
        this.actionUrl = jceInputStream.readString(4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
        this.vipInfo = (VipInfo) jceInputStream.read(cache_vipInfo, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12493, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.time, 0);
        jceOutputStream.write(this.program, 1);
        jceOutputStream.write(this.status, 2);
        if (this.reservationInfo != null) {
            jceOutputStream.write(this.reservationInfo, 3);
        }
        // Unlike the time and program strings, actionUrl is checked for null, so a null URL leaves
        // tag 4 out. For example, an item with only time, program and status set writes tags 0, 1
        // and 2.
        if (this.actionUrl != null) {
            jceOutputStream.write(this.actionUrl, 4);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 5);
        }
        if (this.vipInfo != null) {
            jceOutputStream.write(this.vipInfo, 6);
        }
    }

    public static ReservationInfo cache_reservationInfo;
    public static Impression cache_impression;
    public static VipInfo cache_vipInfo;

    // Template instances the Jce reader uses to know the field types.
    static {
        // If a redirector handles index 5, this block creates none of the three templates itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12493, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_reservationInfo = new ReservationInfo();
            cache_impression = new Impression();
            cache_vipInfo = new VipInfo();
        }
    }
}
