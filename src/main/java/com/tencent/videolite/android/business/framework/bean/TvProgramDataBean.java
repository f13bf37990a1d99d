/*
 * Holds one program's data for a TV channel: channel, pid, a live-time string, a maximum playback
 * time and a ZalreZoApi reference, serialized as one unit.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import app.feed.player.detail.ZalreZoApi;

public class TvProgramDataBean implements Serializable {

    public String channel;
    public String pid;
    public String tvLiveTime; // 直播时间
    /**
     * No unit is stated here; it starts at 0.
     */
    public long maxPlayBackTime;
    public ZalreZoApi zalreZoApi;


    public TvProgramDataBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2266, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The three strings default to empty only on the plain path; when a redirector takes over,
        // the early return leaves them null.
        this.channel = "";
        this.pid = "";
        this.tvLiveTime = "";
    }
}
