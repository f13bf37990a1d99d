/*
 * Holds an int status, a TextInfo content and a ReservationInfo as a JCE struct under tags 0, 1
 * and 2. Status and content are required on read and always written, while the reservation info is
 * optional on both sides. Shared prototypes tell the stream which struct types to decode, and each
 * method first hands the call to the patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ATMProgramRightInfo extends JceStruct {
    public static int cache_status;
    public static TextInfo cache_content;
    public static ReservationInfo cache_reservationInfo;
    public int status;
    public TextInfo content;
    public ReservationInfo reservationInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11799, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_status = 0;
            cache_content = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
        }
    }

    public ATMProgramRightInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11799, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // content starts null here, yet writeTo writes tag 1 without a null check, so callers set
        // it before writing.
        status = 0;
        content = null;
        reservationInfo = null;
    }

    public ATMProgramRightInfo(int status, TextInfo content, ReservationInfo reservationInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11799, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(status), content, reservationInfo});
            return;
        }
        // The fields are reset to the no-argument defaults and then overwritten with the arguments
        // as given, null included.
        this.status = 0;
        this.content = null;
        this.reservationInfo = null;
        this.status = status;
        this.content = content;
        this.reservationInfo = reservationInfo;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11799, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required, so the stream reports an error when either is missing. Tag 2
        // may be absent.
        this.status = jceInputStream.read(this.status, 0, true);
        this.content = (TextInfo) jceInputStream.read(cache_content, 1, true);
        this.reservationInfo =
                (ReservationInfo) jceInputStream.read(cache_reservationInfo, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11799, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.status, 0);
        jceOutputStream.write(this.content, 1);
        // Only the reservation info is guarded by a null check, which matches its optional read in
        // readFrom.
        if (this.reservationInfo != null) {
            jceOutputStream.write(this.reservationInfo, 2);
        }
    }
}
