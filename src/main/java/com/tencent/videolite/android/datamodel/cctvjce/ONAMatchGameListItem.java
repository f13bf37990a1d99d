/*
 * Holds a titled list of ONAMatchGameItem entries, impression data and three long timestamps,
 * serialized as a JCE struct with tags 0 to 5. readFrom requires only the title at tag 0, and
 * writeTo emits the same tags but skips the list and impression when they are null. Constructors
 * and stream methods defer to a PatchRedirectCenter redirector for this class's id when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchGameListItem extends JceStruct {
    /**
     * These are static decode samples. cache_gameItems holds one ONAMatchGameItem so the reader
     * knows the element type, so initializing this class also creates an ONAMatchGameItem and runs
     * that class's static block.
     */
    public static ONAMatchGameListItemTitle cache_title;
    public static ArrayList<ONAMatchGameItem> cache_gameItems;
    public static Impression cache_impression;

    /**
     * 标题
     */
    public ONAMatchGameListItemTitle title;
    /**
     * 游戏数组
     */
    public ArrayList<ONAMatchGameItem> gameItems;
    /**
     * 上报信息
     */
    public Impression impression;
    /**
     * 第一个时间戳
     */
    public long firstTimestamp;
    /**
     * 第二个时间戳
     */
    public long secondTimestamp;
    /**
     * 时间戳
     */
    public long ts;

    public ONAMatchGameListItem() {
        // Slot 1 is the no-arg constructor. A redirector skips every default below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12286, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = null;
        this.gameItems = null;
        this.impression = null;
        this.firstTimestamp = 0L;
        this.secondTimestamp = 0L;
        this.ts = 0L;
    }

    /**
     * Sets zero and null defaults, then assigns every argument, so whatever is passed, including
     * null, is kept as given.
     */
    public ONAMatchGameListItem(ONAMatchGameListItemTitle title, ArrayList<ONAMatchGameItem> gameItems, Impression impression, long firstTimestamp, long secondTimestamp, long ts) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12286, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, gameItems, impression, Long.valueOf(firstTimestamp),
                    Long.valueOf(secondTimestamp), Long.valueOf(ts));
            return;
        }
        this.title = null;
        this.gameItems = null;
        this.impression = null;
        this.firstTimestamp = 0L;
        this.secondTimestamp = 0L;
        this.ts = 0L;
        this.title = title;
        this.gameItems = gameItems;
        this.impression = impression;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
        this.ts = ts;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12286, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only the title is required, so a stream without tag 0 fails. Missing tags 3 to 5 leave
        // the timestamps at their current values.
        this.title = (ONAMatchGameListItemTitle) jceInputStream.read(cache_title, 0, true);
        this.gameItems = (ArrayList) jceInputStream.read(cache_gameItems, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
        this.firstTimestamp = jceInputStream.read(this.firstTimestamp, 3, false);
        this.secondTimestamp = jceInputStream.read(this.secondTimestamp, 4, false);
        this.ts = jceInputStream.read(this.ts, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12286, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The title is written without a null check, unlike gameItems and impression; this matches
        // readFrom, which requires tag 0.
        jceOutputStream.write(this.title, 0);
        ArrayList<ONAMatchGameItem> gameItems = this.gameItems;
        if (gameItems != null) {
            jceOutputStream.write(gameItems, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
        // The three timestamps are always written, so zero is sent as is. For example, a default
        // instance writes 0 under tags 3, 4 and 5.
        jceOutputStream.write(this.firstTimestamp, 3);
        jceOutputStream.write(this.secondTimestamp, 4);
        jceOutputStream.write(this.ts, 5);
    }

    static {
        // 补丁重定向存在时跳过默认初始化
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12286, (short) 5);
        // When slot 5 has a redirector, the caches below are not created here.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new ONAMatchGameListItemTitle();
            cache_gameItems = new ArrayList<>();
            cache_gameItems.add(new ONAMatchGameItem());
            cache_impression = new Impression();
        }
    }
}
