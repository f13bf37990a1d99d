/*
 * Models a TV search entry with an image URL, three text blocks and an int status, plus optional
 * reservation, decor, action, impression and VIP data, serialised as JCE tags 0 to 9. Tags 0 to 4
 * are required in both directions: readFrom demands them and writeTo writes them without checks.
 * Tags 5 to 9 are optional; readFrom reads them leniently and writeTo writes them only when
 * non-null. The static caches give the decoder one sample of each struct type. Each member first
 * checks PatchRedirectCenter for a redirector and defers to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchTVItem extends JceStruct {

    public static TextInfo cache_titleInfo;
    public static TextInfo cache_channelInfo;
    public static TextInfo cache_timeInfo;
    public static ReservationInfo cache_reservationInfo;
    public static Action cache_action;
    public static Impression cache_impression;
    public static VipInfo cache_vipInfo;
    public String channelImageUrl;
    public TextInfo titleInfo;
    public TextInfo channelInfo;
    public TextInfo timeInfo;
    /**
     * The code does not interpret this value; it is carried as a plain int under tag 4.
     */
    public int status;
    public ReservationInfo reservationInfo;
    public String titleDecorUrl;
    public Action action;
    public Impression impression;
    public VipInfo vipInfo;

    public ONASearchTVItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12345, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults: strings start empty, struct fields start null and status starts at 0.
        this.channelImageUrl = "";
        this.titleInfo = null;
        this.channelInfo = null;
        this.timeInfo = null;
        this.status = 0;
        this.reservationInfo = null;
        this.titleDecorUrl = "";
        this.action = null;
        this.impression = null;
        this.vipInfo = null;
    }

    public ONASearchTVItem(String channelImageUrl, TextInfo titleInfo, TextInfo channelInfo, TextInfo timeInfo, int status, ReservationInfo reservationInfo, String titleDecorUrl, Action action, Impression impression, VipInfo vipInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12345, (short) 2);
        if (redirector != null) {
            // status is boxed with Integer.valueOf so it can be passed alongside the object
            // arguments.
            redirector.redirect((short) 2, this, channelImageUrl, titleInfo, channelInfo, timeInfo,
                    Integer.valueOf(status), reservationInfo, titleDecorUrl, action, impression, vipInfo);
            return;
        }
        this.channelImageUrl = channelImageUrl;
        this.titleInfo = titleInfo;
        this.channelInfo = channelInfo;
        this.timeInfo = timeInfo;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.titleDecorUrl = titleDecorUrl;
        this.action = action;
        this.impression = impression;
        this.vipInfo = vipInfo;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12345, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.channelImageUrl = stream.readString(0, true);
        this.titleInfo = (TextInfo)stream.read(cache_titleInfo, 1, true);
        this.channelInfo = (TextInfo)stream.read(cache_channelInfo, 2, true);
        this.timeInfo = (TextInfo)stream.read(cache_timeInfo, 3, true);
        // The current status is passed as the fallback value for this read. Because the tag is
        // required, a missing value fails decoding rather than falling back.
        this.status = stream.read(this.status, 4, true);
        // An optional struct that is absent from the stream comes back null, and writeTo then
        // omits it.
        this.reservationInfo = (ReservationInfo)stream.read(cache_reservationInfo, 5, false);
        this.titleDecorUrl = stream.readString(6, false);
        this.action = (Action)stream.read(cache_action, 7, false);
        this.impression = (Impression)stream.read(cache_impression, 8, false);
        this.vipInfo = (VipInfo)stream.read(cache_vipInfo, 9, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12345, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0 to 4 are written unconditionally, so channelImageUrl and the three TextInfo
        // fields need values before encoding.
        stream.write(this.channelImageUrl, 0);
        stream.write(this.titleInfo, 1);
        stream.write(this.channelInfo, 2);
        stream.write(this.timeInfo, 3);
        stream.write(this.status, 4);
        // From tag 5 on, each field is written only when non-null. These tag numbers must stay
        // aligned with the ones readFrom uses.
        if(null != this.reservationInfo) {
            stream.write(this.reservationInfo, 5);
        }

        if(null != this.titleDecorUrl) {
            stream.write(this.titleDecorUrl, 6);
        }

        if(null != this.action) {
            stream.write(this.action, 7);
        }

        if(null != this.impression) {
            stream.write(this.impression, 8);
        }

        if(null != this.vipInfo) {
            stream.write(this.vipInfo, 9);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12345, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each text tag gets its own TextInfo sample, created once when the class loads.
            cache_titleInfo = new TextInfo();
            cache_channelInfo = new TextInfo();
            cache_timeInfo = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_action = new Action();
            cache_impression = new Impression();
            cache_vipInfo = new VipInfo();
        }
    }
}
