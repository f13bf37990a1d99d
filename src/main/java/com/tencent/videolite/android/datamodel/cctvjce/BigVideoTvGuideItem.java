/*
 * Holds one big-screen live-guide entry and converts it to and from the Jce tagged binary format,
 * with tags 0 to 14 in field order. readFrom and writeTo use the same tag numbers, so a struct
 * written by one and read by the other keeps its fields. Tags 0 to 4 (image, title, subtitle,
 * button text, status) are required. The rest are optional and are only written when non-null.
 * Each method and the static block first asks PatchRedirectCenter for a redirector under key 11840
 * and a per-method index; if one is returned, it gets the call and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 大屏用的直播通用样式的item
 */
public final class BigVideoTvGuideItem extends JceStruct {

    /**
     * Template instances shared by every BigVideoTvGuideItem; readFrom passes them to the stream
     * so it knows which struct type to decode at each tag, while the decoded value is what gets
     * stored in the instance field.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_subtitle;
    public static TextInfo cache_buttonText;
    public static BigVideoLiveReservationInfo cache_reservationInfo;
    public static Action cache_subscribeAction;
    public static Impression cache_impression;
    public static Impression cache_buttonImpression;
    public static Action cache_seebackAction;
    public static Action cache_livingAction;
    public static TextInfo cache_prefix;

    // 图片
    public String imgUrl;
    // title
    public TextInfo title;
    // 副title
    public TextInfo subtitle;
    // 按钮上的文字
    public TextInfo buttonText;
    // 直播状态
    public int status;
    // 预约信息
    public BigVideoLiveReservationInfo reservationInfo;
    // 点击预约action
    public Action subscribeAction;
    // 预约曝光上报
    public Impression impression;
    // 点击按钮上报
    public Impression buttonImpression;
    public String tvName;
    // 节目开始时间 06:30
    public String liveStartTime;
    // 节目结束时间 07:00
    public String liveEndTime;
    public Action seebackAction;
    public Action livingAction;
    public TextInfo prefix;

    static {
        // Index 5 is the static initializer; when a redirector exists the cache templates below
        // are not created here, so the redirector must supply them before readFrom runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11840, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subtitle = new TextInfo();
            cache_buttonText = new TextInfo();
            cache_reservationInfo = new BigVideoLiveReservationInfo();
            cache_subscribeAction = new Action();
            cache_impression = new Impression();
            cache_buttonImpression = new Impression();
            cache_seebackAction = new Action();
            cache_livingAction = new Action();
            cache_prefix = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        // Index 4 covers decoding. Reads go in ascending tag order, matching writeTo, because the
        // input stream scans forward for each tag.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11840, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        // The true flag makes tags 0 to 4 mandatory: if any is missing from the input, the stream
        // fails instead of returning a default.
        this.imgUrl = _ios.readString(0, true);
        this.title = (TextInfo) _ios.read(cache_title, 1, true);
        this.subtitle = (TextInfo) _ios.read(cache_subtitle, 2, true);
        this.buttonText = (TextInfo) _ios.read(cache_buttonText, 3, true);
        // Passing the current status as the default means the value already in the field is what
        // comes back when no value is decoded.
        this.status = _ios.read(this.status, 4, true);
        // From tag 5 onward the flag is false, so an input without these tags still decodes.
        this.reservationInfo = (BigVideoLiveReservationInfo) _ios.read(cache_reservationInfo, 5, false);
        this.subscribeAction = (Action) _ios.read(cache_subscribeAction, 6, false);
        this.impression = (Impression) _ios.read(cache_impression, 7, false);
        this.buttonImpression = (Impression) _ios.read(cache_buttonImpression, 8, false);
        this.tvName = _ios.readString(9, false);
        this.liveStartTime = _ios.readString(10, false);
        this.liveEndTime = _ios.readString(11, false);
        this.seebackAction = (Action) _ios.read(cache_seebackAction, 12, false);
        this.livingAction = (Action) _ios.read(cache_livingAction, 13, false);
        this.prefix = (TextInfo) _ios.read(cache_prefix, 14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Index 3 covers encoding.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11840, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The five required fields are written without a null check, so title, subtitle and
        // buttonText must be set before writeTo is called.
        _os.write(this.imgUrl, 0);
        _os.write(this.title, 1);
        _os.write(this.subtitle, 2);
        _os.write(this.buttonText, 3);
        _os.write(this.status, 4);
        // Each optional field from tag 5 to 14 is emitted only when non-null, so a null field
        // leaves its tag out of the output altogether.
        if (this.reservationInfo != null) {
            _os.write(this.reservationInfo, 5);
        }
        if (this.subscribeAction != null) {
            _os.write(this.subscribeAction, 6);
        }
        if (this.impression != null) {
            _os.write(this.impression, 7);
        }
        if (this.buttonImpression != null) {
            _os.write(this.buttonImpression, 8);
        }
        if (this.tvName != null) {
            _os.write(this.tvName, 9);
        }
        if (this.liveStartTime != null) {
            _os.write(this.liveStartTime, 10);
        }
        if (this.liveEndTime != null) {
            _os.write(this.liveEndTime, 11);
        }
        if (this.seebackAction != null) {
            _os.write(this.seebackAction, 12);
        }
        if (this.livingAction != null) {
            _os.write(this.livingAction, 13);
        }
        if (this.prefix != null) {
            _os.write(this.prefix, 14);
        }
    }

    /**
     * Optional strings default to empty rather than null, so a default item still emits tags 9, 10
     * and 11 as empty strings, while the optional structs stay null and are left out.
     */
    public BigVideoTvGuideItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.imgUrl = "";
        this.title = null;
        this.subtitle = null;
        this.buttonText = null;
        this.status = 0;
        this.reservationInfo = null;
        this.subscribeAction = null;
        this.impression = null;
        this.buttonImpression = null;
        this.tvName = "";
        this.liveStartTime = "";
        this.liveEndTime = "";
        this.seebackAction = null;
        this.livingAction = null;
        this.prefix = null;
    }

    /**
     * Every argument, nulls included, is stored as given once the defaults are set, so a null
     * optional argument drops that tag on write. The redirector receives status boxed as an
     * Integer.
     */
    public BigVideoTvGuideItem(String imgUrl, TextInfo title, TextInfo subtitle, TextInfo buttonText, int status, BigVideoLiveReservationInfo reservationInfo, Action subscribeAction, Impression impression, Impression buttonImpression, String tvName, String liveStartTime, String liveEndTime, Action seebackAction, Action livingAction, TextInfo prefix) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, imgUrl, title, subtitle, buttonText, Integer.valueOf(status), reservationInfo, subscribeAction, impression, buttonImpression, tvName, liveStartTime, liveEndTime, seebackAction, livingAction, prefix);
            return;
        }
        this.imgUrl = "";
        this.title = null;
        this.subtitle = null;
        this.buttonText = null;
        this.status = 0;
        this.reservationInfo = null;
        this.subscribeAction = null;
        this.impression = null;
        this.buttonImpression = null;
        this.tvName = "";
        this.liveStartTime = "";
        this.liveEndTime = "";
        this.seebackAction = null;
        this.livingAction = null;
        this.prefix = null;
        this.imgUrl = imgUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.subscribeAction = subscribeAction;
        this.impression = impression;
        this.buttonImpression = buttonImpression;
        this.tvName = tvName;
        this.liveStartTime = liveStartTime;
        this.liveEndTime = liveEndTime;
        this.seebackAction = seebackAction;
        this.livingAction = livingAction;
        this.prefix = prefix;
    }
}
