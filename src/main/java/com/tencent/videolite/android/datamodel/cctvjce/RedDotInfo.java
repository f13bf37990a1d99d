/*
 * Describes one red-dot badge for a tab: identity, tab, validity window, durations, display limit,
 * type, click-once flag, priority, text and image URL, as JCE tags 0 to 12. Only id at tag 0 is
 * required; an absent primitive tag leaves its field at the current value. isClicked,
 * onLastCurrentTime, onClickedTimes and num are not touched by readFrom or writeTo, so they live
 * only on the local object.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RedDotInfo extends JceStruct {
    public static int cache_reddotType;
    public static int cache_tabId;
    public long begTimestamp = 0;
    public boolean clickOnce = true;
    public long duration = 0;
    public long endTimestamp = 0;
    public String id = "";
    public String imageUrl = "";
    /**
     * Not serialized: readFrom and writeTo skip it, so it is false on any freshly decoded
     * instance.
     */
    public boolean isClicked = false;
    public long limitDuration = 0;
    public int limit = 0;
    public int priority = 0;
    public int reddotType = 0;
    public int tabId = 0;
    public String text = "";
    public boolean valid = true;
    /**
     * These three are also outside the tag list; num starts at 1 and is neither read nor written.
     */
    public long onLastCurrentTime = 0;
    public int onClickedTimes = 0;
    public int num = 1;

    public RedDotInfo() {
    }

    /**
     * Parameters follow tag order 0 to 12; the four unserialized fields keep their defaults.
     */
    public RedDotInfo(String id, int tabId, boolean valid, long begTimestamp, long endTimestamp, long duration, long limitDuration, int limit, int reddotType, boolean clickOnce, int priority, String text, String imageUrl) {
        this.id = id;
        this.tabId = tabId;
        this.valid = valid;
        this.begTimestamp = begTimestamp;
        this.endTimestamp = endTimestamp;
        this.duration = duration;
        this.limitDuration = limitDuration;
        this.limit = limit;
        this.reddotType = reddotType;
        this.clickOnce = clickOnce;
        this.priority = priority;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, true);
        this.tabId = jceInputStream.read(this.tabId, 1, false);
        // Passing the current value as the default means a fresh instance decoded without tag 2
        // stays valid = true, and one without tag 9 keeps clickOnce = true.
        this.valid = jceInputStream.read(this.valid, 2, false);
        this.begTimestamp = jceInputStream.read(this.begTimestamp, 3, false);
        this.endTimestamp = jceInputStream.read(this.endTimestamp, 4, false);
        this.duration = jceInputStream.read(this.duration, 5, false);
        this.limitDuration = jceInputStream.read(this.limitDuration, 6, false);
        this.limit = jceInputStream.read(this.limit, 7, false);
        this.reddotType = jceInputStream.read(this.reddotType, 8, false);
        this.clickOnce = jceInputStream.read(this.clickOnce, 9, false);
        this.priority = jceInputStream.read(this.priority, 10, false);
        this.text = jceInputStream.readString(11, false);
        this.imageUrl = jceInputStream.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.tabId, 1);
        jceOutputStream.write(this.valid, 2);
        jceOutputStream.write(this.begTimestamp, 3);
        jceOutputStream.write(this.endTimestamp, 4);
        jceOutputStream.write(this.duration, 5);
        jceOutputStream.write(this.limitDuration, 6);
        jceOutputStream.write(this.limit, 7);
        jceOutputStream.write(this.reddotType, 8);
        jceOutputStream.write(this.clickOnce, 9);
        jceOutputStream.write(this.priority, 10);
        // Only the two strings are null-checked; the primitives are always written, even when
        // zero.
        String text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 11);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 12);
        }
    }
}
