/*
 * Holds a popup card's id, positions, type, click action, the parts shown in its large or small
 * form, background color, start and end of its display window, a subscribe-query flag and jump
 * settings. All fifteen fields map to optional JCE tags 0 to 14. readFrom decodes them in tag
 * order, using static prototypes for the list and struct fields, and writeTo emits the same order.
 * Each method and the static initializer first checks PatchRedirectCenter and defers to a returned
 * redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 直播点播气泡卡片
 */
public final class PopupCard extends JceStruct {
    /**
     * 气泡卡片ID
     */
    public String id;
    /**
     * 气泡卡片展示位置
     */
    public ArrayList<DisplayPosition> positions;
    /**
     * 0 未知 1 短视频 2 大小卡
     */
    public int cardType;
    /**
     * 气泡卡片点击跳转
     */
    public Action action;
    /**
     * 大卡时展示的小海报
     */
    public PosterInfo posterInfo;
    /**
     * 小卡时展示的小图标，非小卡时为空
     */
    public String logo;
    /**
     * 小卡时展示的文字，非小卡时为空
     */
    public TextInfo logoText;
    /**
     * 大卡时展示的预约信息，非大卡时为空
     */
    public ReservationInfo reservationInfo;
    /**
     * 大卡时展示的直达按钮，非大卡时为空
     */
    public TextInfo button;
    /**
     * 背景色
     */
    public String bgColor;
    /**
     * 气泡卡片开始展示时间
     */
    public long start;
    /**
     * 气泡卡片结束展示时间
     */
    public long end;
    /**
     * 是否是预约相关的气泡
     */
    public boolean querySubscribeStatus;
    /**
     * 气泡卡片跳转直播间的类型，1表示继续播放，2表示重新播放，3表示退出浮层
     */
    public String jumpType;
    /**
     * 气泡卡片的跳转类型对应的内容
     */
    public String jumpContent;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13839, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.id = _is.readString(0, false);
        // The cached list holds one DisplayPosition so the stream knows the element type of tag 1.
        // logoText and button both decode as TextInfo but use separate prototypes under tags 6 and
        // 8.
        this.positions = (ArrayList) _is.read(cache_positions, 1, false);
        this.cardType = _is.read(this.cardType, 2, false);
        this.action = (Action) _is.read(cache_action, 3, false);
        this.posterInfo = (PosterInfo) _is.read(cache_posterInfo, 4, false);
        this.logo = _is.readString(5, false);
        this.logoText = (TextInfo) _is.read(cache_logoText, 6, false);
        this.reservationInfo = (ReservationInfo) _is.read(cache_reservationInfo, 7, false);
        this.button = (TextInfo) _is.read(cache_button, 8, false);
        this.bgColor = _is.readString(9, false);
        // start and end use their current values as fallbacks. On a default instance, a missing
        // tag 10 or 11 leaves 0, so a card read without either has both bounds at 0.
        this.start = _is.read(this.start, 10, false);
        this.end = _is.read(this.end, 11, false);
        // On a default instance, querySubscribeStatus stays false when tag 12 is absent.
        this.querySubscribeStatus = _is.read(this.querySubscribeStatus, 12, false);
        this.jumpType = _is.readString(13, false);
        this.jumpContent = _is.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13839, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Each reference field is written only when non-null, so a null field leaves its tag out
        // of the output. cardType, start, end and querySubscribeStatus have no guard and are
        // always written.
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        if (null != this.positions) {
            _os.write(this.positions, 1);
        }
        _os.write(this.cardType, 2);
        if (null != this.action) {
            _os.write(this.action, 3);
        }
        if (null != this.posterInfo) {
            _os.write(this.posterInfo, 4);
        }
        if (null != this.logo) {
            _os.write(this.logo, 5);
        }
        if (null != this.logoText) {
            _os.write(this.logoText, 6);
        }
        if (null != this.reservationInfo) {
            _os.write(this.reservationInfo, 7);
        }
        if (null != this.button) {
            _os.write(this.button, 8);
        }
        if (null != this.bgColor) {
            _os.write(this.bgColor, 9);
        }
        _os.write(this.start, 10);
        _os.write(this.end, 11);
        _os.write(this.querySubscribeStatus, 12);
        if (null != this.jumpType) {
            _os.write(this.jumpType, 13);
        }
        if (null != this.jumpContent) {
            _os.write(this.jumpContent, 14);
        }
    }

    public PopupCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty, while the structs and the list default to null. A default card
        // written out therefore emits tags 0, 5, 9, 13 and 14 as empty strings and omits tags 1,
        // 3, 4, 6, 7 and 8.
        this.id = "";
        this.positions = null;
        this.cardType = 0;
        this.action = null;
        this.posterInfo = null;
        this.logo = "";
        this.logoText = null;
        this.reservationInfo = null;
        this.button = null;
        this.bgColor = "";
        this.start = 0L;
        this.end = 0L;
        this.querySubscribeStatus = false;
        this.jumpType = "";
        this.jumpContent = "";
    }

    public PopupCard(String id, ArrayList<DisplayPosition> positions, int cardType, Action action, PosterInfo posterInfo, String logo, TextInfo logoText, ReservationInfo reservationInfo, TextInfo button, String bgColor, long start, long end, boolean querySubscribeStatus, String jumpType, String jumpContent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13839, (short) 2);
        if (redirector != null) {
            // The redirector receives the instance followed by all fifteen arguments, with the
            // four primitives boxed.
            redirector.redirect((short) 2, this, id, positions, Integer.valueOf(cardType), action, posterInfo, logo, logoText, reservationInfo, button, bgColor, Long.valueOf(start), Long.valueOf(end), Boolean.valueOf(querySubscribeStatus), jumpType, jumpContent);
            return;
        }
        // Defaults are assigned first and then replaced by the arguments, so every field ends up
        // holding exactly what was passed, nulls included.
        this.id = "";
        this.positions = null;
        this.cardType = 0;
        this.action = null;
        this.posterInfo = null;
        this.logo = "";
        this.logoText = null;
        this.reservationInfo = null;
        this.button = null;
        this.bgColor = "";
        this.start = 0L;
        this.end = 0L;
        this.querySubscribeStatus = false;
        this.jumpType = "";
        this.jumpContent = "";
        this.id = id;
        this.positions = positions;
        this.cardType = cardType;
        this.action = action;
        this.posterInfo = posterInfo;
        this.logo = logo;
        this.logoText = logoText;
        this.reservationInfo = reservationInfo;
        this.button = button;
        this.bgColor = bgColor;
        this.start = start;
        this.end = end;
        this.querySubscribeStatus = querySubscribeStatus;
        this.jumpType = jumpType;
        this.jumpContent = jumpContent;
    }

    static {
        // Builds the decode prototypes once at class load, only when no redirector is returned;
        // readFrom passes them to the stream.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13839, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_positions = new ArrayList<>();
            DisplayPosition item = new DisplayPosition();
            PopupCard.cache_positions.add(item);
            cache_action = new Action();
            cache_posterInfo = new PosterInfo();
            cache_logoText = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_button = new TextInfo();
        }
    }

    /**
     * Type templates shared by all instances; the code here only reads them in readFrom.
     */
    public static ArrayList<DisplayPosition> cache_positions;
    public static Action cache_action;
    public static PosterInfo cache_posterInfo;
    public static TextInfo cache_logoText;
    public static ReservationInfo cache_reservationInfo;
    public static TextInfo cache_button;
}
