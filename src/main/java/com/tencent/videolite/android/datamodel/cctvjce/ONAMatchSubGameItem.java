/*
 * Represents one sub-game entry: a game id, schedule and icon texts, icon and background strings,
 * two int status codes, reservation data, an action, center info, combat and an extra data key.
 * Every tag from 0 to 11 is optional on read. writeTo always emits the int fields and emits the
 * rest only when non-null, so any subset of the reference fields can be sent. As in its sibling
 * structs, each constructor, stream method and the static block first hands over to a
 * PatchRedirectCenter redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 同一天同一比赛分组的子类型
 */
public final class ONAMatchSubGameItem extends JceStruct {
    /**
     * These are five shared decode samples. schedule and iconText use separate TextInfo instances,
     * though only their type matters to the reader.
     */
    public static TextInfo cache_schedule;
    public static TextInfo cache_iconText;
    public static ReservationInfo cache_reservationInfo;
    public static Action cache_action;
    public static GameCenterInfo cache_centerInfo;

    /**
     * 游戏 id
     */
    public String gameID;
    /**
     * 主标题含有变色和时间格式替换
     */
    public TextInfo schedule;
    /**
     * 图标
     */
    public String iconUrl;
    /**
     * 图标里的文字
     */
    public TextInfo iconText;
    /**
     * 背景颜色
     */
    public String bgColor;
    /**
     * 图标状态
     */
    public int iconStatus;
    /**
     * 跳转状态
     */
    public int jumpStatus;
    /**
     * 预约信息
     */
    public ReservationInfo reservationInfo;
    /**
     * 跳转动作
     */
    public Action action;
    /**
     * 中间显示
     */
    public GameCenterInfo centerInfo;
    public int combat;
    public String extraDatakey;

    public ONAMatchSubGameItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12289, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are empty strings, null structs and zero ints. With these, writeTo emits tags
        // 0, 2, 4, 5, 6, 10 and 11 and skips tags 1, 3, 7, 8 and 9.
        this.gameID = "";
        this.schedule = null;
        this.iconUrl = "";
        this.iconText = null;
        this.bgColor = "";
        this.iconStatus = 0;
        this.jumpStatus = 0;
        this.reservationInfo = null;
        this.action = null;
        this.centerInfo = null;
        this.combat = 0;
        this.extraDatakey = "";
    }

    /**
     * Defaults are set first, then every field is overwritten from the arguments, so null
     * arguments stay null and their tags are dropped on write.
     */
    public ONAMatchSubGameItem(String gameID, TextInfo schedule, String iconUrl, TextInfo iconText, String bgColor, int iconStatus, int jumpStatus, ReservationInfo reservationInfo, Action action, GameCenterInfo centerInfo, int combat, String extraDatakey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12289, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, gameID, schedule, iconUrl, iconText, bgColor,
                    Integer.valueOf(iconStatus), Integer.valueOf(jumpStatus), reservationInfo, action, centerInfo,
                    Integer.valueOf(combat), extraDatakey);
            return;
        }
        this.gameID = "";
        this.schedule = null;
        this.iconUrl = "";
        this.iconText = null;
        this.bgColor = "";
        this.iconStatus = 0;
        this.jumpStatus = 0;
        this.reservationInfo = null;
        this.action = null;
        this.centerInfo = null;
        this.combat = 0;
        this.extraDatakey = "";
        this.gameID = gameID;
        this.schedule = schedule;
        this.iconUrl = iconUrl;
        this.iconText = iconText;
        this.bgColor = bgColor;
        this.iconStatus = iconStatus;
        this.jumpStatus = jumpStatus;
        this.reservationInfo = reservationInfo;
        this.action = action;
        this.centerInfo = centerInfo;
        this.combat = combat;
        this.extraDatakey = extraDatakey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12289, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // No tag is required, so an empty stream decodes. The int fields use their current value
        // as the fallback, so on a fresh instance they keep 0 when tags 5, 6 or 10 are missing.
        this.gameID = jceInputStream.readString(0, false);
        this.schedule = (TextInfo) jceInputStream.read(cache_schedule, 1, false);
        this.iconUrl = jceInputStream.readString(2, false);
        this.iconText = (TextInfo) jceInputStream.read(cache_iconText, 3, false);
        this.bgColor = jceInputStream.readString(4, false);
        this.iconStatus = jceInputStream.read(this.iconStatus, 5, false);
        this.jumpStatus = jceInputStream.read(this.jumpStatus, 6, false);
        this.reservationInfo = (ReservationInfo) jceInputStream.read(cache_reservationInfo, 7, false);
        this.action = (Action) jceInputStream.read(cache_action, 8, false);
        this.centerInfo = (GameCenterInfo) jceInputStream.read(cache_centerInfo, 9, false);
        this.combat = jceInputStream.read(this.combat, 10, false);
        this.extraDatakey = jceInputStream.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12289, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each reference field is copied to a local, null-checked and written under its tag.
        String gameID = this.gameID;
        if (gameID != null) {
            jceOutputStream.write(gameID, 0);
        }
        TextInfo schedule = this.schedule;
        if (schedule != null) {
            jceOutputStream.write(schedule, 1);
        }
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 2);
        }
        TextInfo iconText = this.iconText;
        if (iconText != null) {
            jceOutputStream.write(iconText, 3);
        }
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 4);
        }
        // The int fields at tags 5, 6 and 10 have no null state and are always written, even when
        // they are 0.
        jceOutputStream.write(this.iconStatus, 5);
        jceOutputStream.write(this.jumpStatus, 6);
        ReservationInfo reservationInfo = this.reservationInfo;
        if (reservationInfo != null) {
            jceOutputStream.write(reservationInfo, 7);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 8);
        }
        GameCenterInfo centerInfo = this.centerInfo;
        if (centerInfo != null) {
            jceOutputStream.write(centerInfo, 9);
        }
        // combat is at tag 10 here but at tag 0 in ONAMatchGameItem. Tags belong to each struct,
        // so the same field name can carry different numbers.
        jceOutputStream.write(this.combat, 10);
        String extraDatakey = this.extraDatakey;
        if (extraDatakey != null) {
            jceOutputStream.write(extraDatakey, 11);
        }
    }

    static {
        // 补丁重定向存在时跳过默认初始化
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12289, (short) 5);
        // When slot 5 has a redirector, the samples below are not created here.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Creating these samples initializes TextInfo, ReservationInfo, Action and
            // GameCenterInfo the first time this class is initialized.
            cache_schedule = new TextInfo();
            cache_iconText = new TextInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_action = new Action();
            cache_centerInfo = new GameCenterInfo();
        }
    }
}
