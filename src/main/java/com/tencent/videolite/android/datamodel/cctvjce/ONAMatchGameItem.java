/*
 * Defines one match game entry that is carried as a JCE struct. readFrom fills the fields from a
 * JceInputStream by tags 0 to 15, and writeTo emits them under the same tags, so the two methods
 * must keep the same tag-to-field mapping. Nested parts such as labels, side panels, actions and
 * sub-games are structs themselves, and they are decoded using the static cache_ objects as type
 * samples. Every constructor and both stream methods first ask PatchRedirectCenter for a
 * redirector under this class's id and a method slot. When one is returned, the call is handed
 * over and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 游戏
 */
public final class ONAMatchGameItem extends JceStruct {
    /**
     * These are shared static samples for decoding. JceInputStream reads a nested struct or list
     * by the type of the object passed in, so each list cache holds one sample element to give the
     * element type. All instances share them, so they are not per-item data.
     */
    public static ArrayList<GameLabelInfo> cache_labels;
    public static GameLeftInfo cache_leftInfo;
    public static GameCenterInfo cache_centerInfo;
    public static GameRightInfo cache_entranceInfo;
    public static GameBottomInfo cache_bottomInfo;
    public static Action cache_action;
    public static Impression cache_impression;
    public static ArrayList<ONAMatchSubGameItem> cache_subGameItems;

    public int combat;
    /**
     * 标签信息
     */
    public ArrayList<GameLabelInfo> labels;
    /**
     * 左侧信息
     */
    public GameLeftInfo leftInfo;
    /**
     * 中侧信息
     */
    public GameCenterInfo centerInfo;
    /**
     * 右侧信息
     */
    public GameRightInfo entranceInfo;
    /**
     * 底部文字
     */
    public GameBottomInfo bottomInfo;
    /**
     * 点击触发动作
     */
    public Action action;
    /**
     * 上报信息
     */
    public Impression impression;
    /**
     * 播放时长
     */
    public long playTime;
    /**
     * 游戏 id
     */
    public String gameID;
    /**
     * 比赛状态
     */
    public int status;
    public String extraDatakey;
    /**
     * 同一天同一比赛分组，还有其他比赛的化，全部列在这里
     */
    public ArrayList<ONAMatchSubGameItem> subGameItems;
    /**
     * 如果有同一天同一比赛分组的item，则在这里定位到当前的gameid
     */
    public String locateGameID;
    /**
     * 是否有更多数据
     */
    public boolean hasMore;

    /**
     * 同一天同一比赛分组的扩展和收缩状态
     */
    public boolean expand;

    public ONAMatchGameItem() {
        // Slot 1 is the no-arg constructor. A non-null redirector replaces the whole body, so in
        // that case none of the defaults below are set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12285, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.combat = 0;
        this.labels = null;
        this.leftInfo = null;
        this.centerInfo = null;
        this.entranceInfo = null;
        this.bottomInfo = null;
        this.action = null;
        this.impression = null;
        this.subGameItems = null;
        // String fields start as empty strings, not null, so writeTo's null checks let them
        // through and they are written under their tags by default.
        this.locateGameID = "";
        // readFrom passes the current field value as the fallback for primitives. On an instance
        // built here, absent tags 14 and 15 therefore leave hasMore and expand true.
        this.hasMore = true;
        this.expand = true;
        this.playTime = 0L;
        this.gameID = "";
        this.status = 0;
        this.extraDatakey = "";
    }

    public ONAMatchGameItem(int combat, ArrayList<GameLabelInfo> labels, GameLeftInfo leftInfo, GameCenterInfo centerInfo, GameRightInfo entranceInfo, GameBottomInfo bottomInfo, Action action, Impression impression, long playTime, String gameID, int status, String extraDatakey, ArrayList<ONAMatchSubGameItem> subGameItems, String locateGameID, boolean hasMore, boolean expand) {
        // Slot 2 is the all-field constructor. It first sets the same defaults as the no-arg one
        // and then overwrites every field with the arguments, so a null argument stays null and
        // does not fall back to an empty string.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12285, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(combat), labels, leftInfo, centerInfo, entranceInfo,
                    bottomInfo, action, impression, Long.valueOf(playTime), gameID, Integer.valueOf(status),
                    extraDatakey, subGameItems, locateGameID, Boolean.valueOf(hasMore), Boolean.valueOf(expand));
            return;
        }
        this.combat = 0;
        this.labels = null;
        this.leftInfo = null;
        this.centerInfo = null;
        this.entranceInfo = null;
        this.bottomInfo = null;
        this.action = null;
        this.impression = null;
        this.subGameItems = null;
        this.locateGameID = "";
        this.hasMore = true;
        this.expand = true;
        this.playTime = 0L;
        this.gameID = "";
        this.status = 0;
        this.extraDatakey = "";
        this.combat = combat;
        this.labels = labels;
        this.leftInfo = leftInfo;
        this.centerInfo = centerInfo;
        this.entranceInfo = entranceInfo;
        this.bottomInfo = bottomInfo;
        this.action = action;
        this.impression = impression;
        this.playTime = playTime;
        this.gameID = gameID;
        this.status = status;
        this.extraDatakey = extraDatakey;
        this.subGameItems = subGameItems;
        this.locateGameID = locateGameID;
        this.hasMore = hasMore;
        this.expand = expand;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Slot 4 is readFrom, handed over whole when a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12285, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 3 are read as required, so a stream missing any of them fails to decode; tags
        // 4 to 15 are optional. The tag order here matches writeTo.
        this.combat = jceInputStream.read(this.combat, 0, true);
        // The raw ArrayList cast is unchecked. Element types come only from the single
        // GameLabelInfo inside cache_labels.
        this.labels = (ArrayList) jceInputStream.read(cache_labels, 1, true);
        this.leftInfo = (GameLeftInfo) jceInputStream.read(cache_leftInfo, 2, true);
        this.centerInfo = (GameCenterInfo) jceInputStream.read(cache_centerInfo, 3, true);
        this.entranceInfo = (GameRightInfo) jceInputStream.read(cache_entranceInfo, 4, false);
        this.bottomInfo = (GameBottomInfo) jceInputStream.read(cache_bottomInfo, 5, false);
        this.action = (Action) jceInputStream.read(cache_action, 6, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 7, false);
        // For primitives, the current field value is passed in and returned when the tag is
        // missing. For example, playTime stays 0L on a fresh instance.
        this.playTime = jceInputStream.read(this.playTime, 8, false);
        this.gameID = jceInputStream.readString(9, false);
        this.status = jceInputStream.read(this.status, 10, false);
        this.extraDatakey = jceInputStream.readString(11, false);
        this.subGameItems = (ArrayList) jceInputStream.read(cache_subGameItems, 12, false);
        this.locateGameID = jceInputStream.readString(13, false);
        this.hasMore = jceInputStream.read(this.hasMore, 14, false);
        this.expand = jceInputStream.read(this.expand, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Slot 3 is writeTo.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12285, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 to 3, playTime, status, hasMore and expand are written unconditionally. Every
        // other field is written only when non-null, so a null optional field has no tag in the
        // output and reads back as absent.
        jceOutputStream.write(this.combat, 0);
        jceOutputStream.write(this.labels, 1);
        jceOutputStream.write(this.leftInfo, 2);
        jceOutputStream.write(this.centerInfo, 3);
        // Each field is copied into a local before the null check, so the reference that is tested
        // is the same one that is written.
        GameRightInfo entranceInfo = this.entranceInfo;
        if (entranceInfo != null) {
            jceOutputStream.write(entranceInfo, 4);
        }
        GameBottomInfo bottomInfo = this.bottomInfo;
        if (bottomInfo != null) {
            jceOutputStream.write(bottomInfo, 5);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 6);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 7);
        }
        jceOutputStream.write(this.playTime, 8);
        String gameID = this.gameID;
        if (gameID != null) {
            jceOutputStream.write(gameID, 9);
        }
        jceOutputStream.write(this.status, 10);
        String extraDatakey = this.extraDatakey;
        if (extraDatakey != null) {
            jceOutputStream.write(extraDatakey, 11);
        }
        ArrayList<ONAMatchSubGameItem> subGameItems = this.subGameItems;
        if (subGameItems != null) {
            jceOutputStream.write(subGameItems, 12);
        }
        String locateGameID = this.locateGameID;
        if (locateGameID != null) {
            jceOutputStream.write(locateGameID, 13);
        }
        jceOutputStream.write(this.hasMore, 14);
        jceOutputStream.write(this.expand, 15);
    }

    static {
        // 补丁重定向存在时跳过默认初始化
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12285, (short) 5);
        // Slot 5 is the static initializer. When a redirector exists, the caches below are not
        // built here and stay null unless the redirected code sets them.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each list cache gets exactly one element so the reader can learn the element type.
            // The fresh GameLabelInfo and ONAMatchSubGameItem serve only as samples.
            cache_labels = new ArrayList<>();
            cache_labels.add(new GameLabelInfo());
            cache_leftInfo = new GameLeftInfo();
            cache_centerInfo = new GameCenterInfo();
            cache_entranceInfo = new GameRightInfo();
            cache_bottomInfo = new GameBottomInfo();
            cache_action = new Action();
            cache_impression = new Impression();
            cache_subGameItems = new ArrayList<>();
            cache_subGameItems.add(new ONAMatchSubGameItem());
        }
    }
}
