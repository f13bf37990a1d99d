/*
 * Holds one live-room game entry and converts it to and from the tagged JCE binary format.
 * readFrom fills the fields from tags 0 to 12, and writeTo emits them under the same tags in the
 * same order, so the two methods must change together. Nested structs are decoded against the
 * static cache_ templates, which the static block builds once and every instance shares. Both
 * constructors, both serialization methods and the static block first ask PatchRedirectCenter for
 * a redirector under class id 13676 and a per-method index. When one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONALiveRoomGameItem extends JceStruct {

    /**
     * Prototype objects handed to inputStream.read so the decoder knows which struct type to build
     * for tags 2, 4, 5, 6, 7, 8 and 11. They are static, so all instances share them, and the
     * static block below assigns them.
     */
    public static TextInfo cache_gameStage;
    public static TextInfo cache_statusName;
    public static GameTeamInfo cache_firstTeamInfo;
    public static GameTeamInfo cache_secondTeamInfo;
    public static TextInfo cache_buttonText;
    public static ReservationInfo cache_reservationInfo;
    public static Impression cache_impression;
    /** 比赛id */
    public String id;
    /** 开始时间 */
    public long playTime;
    /** 比赛阶段 */
    public TextInfo gameStage;
    /** 赛事状态 */
    public int status;
    /** 赛事状态name */
    public TextInfo statusName;
    /** 第一个参赛队信息 */
    public GameTeamInfo firstTeamInfo;
    /** 第二个参赛队信息 */
    public GameTeamInfo secondTeamInfo;
    /** 按钮文字 */
    public TextInfo buttonText;
    /** 预约信息 */
    public ReservationInfo reservationInfo;
    /** 谁赢了 */
    public int winingSide;
    /** 是否已经订阅 true:已订阅 false:未订阅 */
    public boolean isSubscribed;
    /** 上报信息 */
    public Impression impression;
    /** 对应比赛的视频 vid */
    public String vid;

    public ONALiveRoomGameItem() {
        // Index 1 identifies this no-argument constructor to the patch center; if a redirector
        // exists it receives this instance and none of the defaults below are set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13676, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.playTime = 0L;
        this.gameStage = null;
        this.status = 0;
        this.statusName = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.buttonText = null;
        this.reservationInfo = null;
        this.winingSide = 0;
        // Unlike the other flags and numbers, the subscription flag starts as true. readFrom keeps
        // that value when tag 10 is absent, because it passes the current field as the fallback.
        this.isSubscribed = true;
        this.impression = null;
        this.vid = "";
    }

    public ONALiveRoomGameItem(String id, long playTime, TextInfo gameStage, int status, TextInfo statusName, GameTeamInfo firstTeamInfo, GameTeamInfo secondTeamInfo, TextInfo buttonText, ReservationInfo reservationInfo, int winingSide, boolean isSubscribed, Impression impression, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13676, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, Long.valueOf(playTime), gameStage, Integer.valueOf(status),
                    statusName, firstTeamInfo, secondTeamInfo, buttonText, reservationInfo, Integer.valueOf(winingSide),
                    Boolean.valueOf(isSubscribed), impression, vid);
            return;
        }
        // The defaults are written first and then overwritten by the arguments, so the fields end
        // up exactly as passed, null strings and structs included. No argument is checked, and
        // references are stored as given.
        this.id = "";
        this.playTime = 0L;
        this.gameStage = null;
        this.status = 0;
        this.statusName = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.buttonText = null;
        this.reservationInfo = null;
        this.winingSide = 0;
        this.isSubscribed = true;
        this.impression = null;
        this.vid = "";
        this.id = id;
        this.playTime = playTime;
        this.gameStage = gameStage;
        this.status = status;
        this.statusName = statusName;
        this.firstTeamInfo = firstTeamInfo;
        this.secondTeamInfo = secondTeamInfo;
        this.buttonText = buttonText;
        this.reservationInfo = reservationInfo;
        this.winingSide = winingSide;
        this.isSubscribed = isSubscribed;
        this.impression = impression;
        this.vid = vid;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13676, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        // Tags 0, 1, 5, 6 and 7 are read with the required flag set to true, so a message missing
        // any of them fails here instead of taking a default; the other tags are optional.
        this.id = inputStream.readString(0, true);
        this.playTime = inputStream.read(this.playTime, 1, true);
        this.gameStage = (TextInfo) inputStream.read(cache_gameStage, 2, false);
        // Primitive reads pass the current field value as the default, so an absent optional tag
        // leaves status, winingSide or isSubscribed as they were before the call.
        this.status = inputStream.read(this.status, 3, false);
        this.statusName = (TextInfo) inputStream.read(cache_statusName, 4, false);
        this.firstTeamInfo = (GameTeamInfo) inputStream.read(cache_firstTeamInfo, 5, true);
        this.secondTeamInfo = (GameTeamInfo) inputStream.read(cache_secondTeamInfo, 6, true);
        this.buttonText = (TextInfo) inputStream.read(cache_buttonText, 7, true);
        this.reservationInfo = (ReservationInfo) inputStream.read(cache_reservationInfo, 8, false);
        this.winingSide = inputStream.read(this.winingSide, 9, false);
        this.isSubscribed = inputStream.read(this.isSubscribed, 10, false);
        this.impression = (Impression) inputStream.read(cache_impression, 11, false);
        this.vid = inputStream.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13676, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // Writes follow the ascending tag order that readFrom uses. id and playTime go out with no
        // null check, matching tags 0 and 1 being required on read.
        outputStream.write(this.id, 0);
        outputStream.write(this.playTime, 1);
        // Each optional struct or string is copied to a local before the null test. A null field
        // leaves its tag out of the output, and a reader then sees it as an absent optional tag.
        TextInfo gameStage = this.gameStage;
        if (gameStage != null) {
            outputStream.write(gameStage, 2);
        }
        outputStream.write(this.status, 3);
        TextInfo statusName = this.statusName;
        if (statusName != null) {
            outputStream.write(statusName, 4);
        }
        // Unlike the optional ones, the three structs read as required are written without a null
        // check, so they need to be set before writeTo for the output to carry the tags 5 to 7
        // that readFrom demands.
        outputStream.write(this.firstTeamInfo, 5);
        outputStream.write(this.secondTeamInfo, 6);
        outputStream.write(this.buttonText, 7);
        ReservationInfo reservationInfo = this.reservationInfo;
        if (reservationInfo != null) {
            outputStream.write(reservationInfo, 8);
        }
        outputStream.write(this.winingSide, 9);
        outputStream.write(this.isSubscribed, 10);
        Impression impression = this.impression;
        if (impression != null) {
            outputStream.write(impression, 11);
        }
        String vid = this.vid;
        if (vid != null) {
            outputStream.write(vid, 12);
        }
    }

    static {
        // Index 5 is the class initializer; the templates are created only when no redirector is
        // returned for it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13676, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_gameStage = new TextInfo();
            cache_statusName = new TextInfo();
            cache_firstTeamInfo = new GameTeamInfo();
            cache_secondTeamInfo = new GameTeamInfo();
            cache_buttonText = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_impression = new Impression();
        }
    }
}
