/*
 * Holds two long times, a nested VideoStreamInfo, a title string, an int state and a boolean, and
 * converts them to and from JCE tags 0 to 5 in the same order both ways. Every tag is optional on
 * read, and the shared static template tells readFrom which struct type to build for tag 2. Each
 * method and the static block defer to a redirector from PatchRedirectCenter under id 12081
 * whenever one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveBeforeInfo extends JceStruct {
    /**
     * Shared template used only so read knows tag 2 is a VideoStreamInfo; built once in the static
     * block.
     */
    public static VideoStreamInfo cache_beforeVideoInfo;
    public VideoStreamInfo beforeVideoInfo;
    public int bookState;
    public boolean recommendFeedIsShow;
    public long liveStartTime;
    public long serverTime;
    public String title;

    /**
     * Starts with both times 0, no nested stream, an empty title, state 0 and the flag false.
     */
    public LiveBeforeInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12081, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.serverTime = 0;
        this.liveStartTime = 0;
        this.beforeVideoInfo = null;
        this.title = "";
        this.bookState = 0;
        this.recommendFeedIsShow = false;
    }

    /**
     * Defaults are set and then each argument overwrites its field; the nested stream is kept by
     * reference.
     */
    public LiveBeforeInfo(long serverTime, long liveStartTime, VideoStreamInfo beforeVideoInfo, String title, int bookState, boolean recommendFeedIsShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12081, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(serverTime), Long.valueOf(liveStartTime), beforeVideoInfo,
                    title, Integer.valueOf(bookState), Boolean.valueOf(recommendFeedIsShow));
            return;
        }
        this.serverTime = 0;
        this.liveStartTime = 0;
        this.beforeVideoInfo = null;
        this.title = "";
        this.bookState = 0;
        this.recommendFeedIsShow = false;
        this.serverTime = serverTime;
        this.liveStartTime = liveStartTime;
        this.beforeVideoInfo = beforeVideoInfo;
        this.title = title;
        this.bookState = bookState;
        this.recommendFeedIsShow = recommendFeedIsShow;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12081, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The long, int and boolean fields are always written at their fixed tags. Only the nested
        // stream and the title are skipped when null.
        jceOutputStream.write(this.serverTime, 0);
        jceOutputStream.write(this.liveStartTime, 1);
        VideoStreamInfo videoStreamInfo = this.beforeVideoInfo;
        if (videoStreamInfo != null) {
            jceOutputStream.write(videoStreamInfo, 2);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
        jceOutputStream.write(this.bookState, 4);
        jceOutputStream.write(this.recommendFeedIsShow, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12081, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional here. Each primitive read passes the field's current value as the
        // default, so a missing tag keeps what the constructor set; for example, serverTime stays
        // 0 after the default constructor.
        this.serverTime = jceInputStream.read(this.serverTime, 0, false);
        this.liveStartTime = jceInputStream.read(this.liveStartTime, 1, false);
        // The shared template only selects the struct type to decode for tag 2.
        this.beforeVideoInfo = (VideoStreamInfo) jceInputStream.read(cache_beforeVideoInfo, 2, false);
        this.title = jceInputStream.readString(3, false);
        this.bookState = jceInputStream.read(this.bookState, 4, false);
        this.recommendFeedIsShow = jceInputStream.read(this.recommendFeedIsShow, 5, false);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12081, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created once per class load, before any readFrom call can need it.
            cache_beforeVideoInfo = new VideoStreamInfo();
        }
    }
}
