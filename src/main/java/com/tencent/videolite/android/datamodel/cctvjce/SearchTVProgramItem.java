/*
 * Holds one TV program entry (two text blocks, an int status and four optional sub-structures) and
 * maps it to Jce tags 0 through 6. Tags 0 to 2 are required on read and written unconditionally.
 * Tags 3 to 6 are read with the false flag and written only when non-null, so a reader may get
 * this entry with any of them missing. Each member first looks up a PatchRedirectCenter redirector
 * under class id 12492, and a non-null result takes the call and skips the body. The static
 * templates must exist before readFrom runs.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchTVProgramItem extends JceStruct {
    public TextInfo timeInfo;
    public TextInfo programInfo;
    public int status;
    public ReservationInfo reservationInfo;
    public Action action;
    public Impression impression;
    public VipInfo vipInfo;

    public SearchTVProgramItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12492, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.timeInfo = null;
        this.programInfo = null;
        this.status = 0;
        this.reservationInfo = null;
        this.action = null;
        this.impression = null;
        this.vipInfo = null;
    }

    /**
     * Sets every field to its default and then overwrites each with the argument, so the result
     * holds exactly the given values, with objects stored by reference. status is boxed with
     * Integer.valueOf so it fits the redirect call's object arguments.
     */
    public SearchTVProgramItem(TextInfo timeInfo, TextInfo programInfo, int status, ReservationInfo reservationInfo, Action action, Impression impression, VipInfo vipInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12492, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, timeInfo, programInfo, Integer.valueOf(status), reservationInfo, action, impression, vipInfo);
            return;
        }
        this.timeInfo = null;
        this.programInfo = null;
        this.status = 0;
        this.reservationInfo = null;
        this.action = null;
        this.impression = null;
        this.vipInfo = null;
        this.timeInfo = timeInfo;
        this.programInfo = programInfo;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.action = action;
        this.impression = impression;
        this.vipInfo = vipInfo;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Indexes under 12492 are each used once: 1 and 2 for the constructors, 3 for writeTo, 4
        // for readFrom and 5 for the static block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12492, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.timeInfo = (TextInfo) jceInputStream.read(cache_timeInfo, 0, true);
        this.programInfo = (TextInfo) jceInputStream.read(cache_programInfo, 1, true);
        // Passing the current status as the first argument tells the stream to read an int. The
        // read is required, so the result comes from tag 2.
        this.status = jceInputStream.read(this.status, 2, true);
        // From here on the flag is false, so these four tags may be missing from the input.
        this.reservationInfo = (ReservationInfo) jceInputStream.read(cache_reservationInfo, 3, false);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
        this.vipInfo = (VipInfo) jceInputStream.read(cache_vipInfo, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12492, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.timeInfo, 0);
        jceOutputStream.write(this.programInfo, 1);
        jceOutputStream.write(this.status, 2);
        // Optional tags are skipped when null, so an entry with only the required fields set is
        // written as tags 0, 1 and 2 alone.
        if (this.reservationInfo != null) {
            jceOutputStream.write(this.reservationInfo, 3);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 4);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 5);
        }
        if (this.vipInfo != null) {
            jceOutputStream.write(this.vipInfo, 6);
        }
    }

    public static TextInfo cache_timeInfo;
    public static TextInfo cache_programInfo;
    public static ReservationInfo cache_reservationInfo;
    public static Action cache_action;
    public static Impression cache_impression;
    public static VipInfo cache_vipInfo;

    // Template instances the Jce reader uses to know the field types.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12492, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_timeInfo = new TextInfo();
            cache_programInfo = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_action = new Action();
            cache_impression = new Impression();
            cache_vipInfo = new VipInfo();
        }
    }
}
