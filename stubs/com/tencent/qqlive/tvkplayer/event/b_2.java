// Stand-in for the player SDK's obfuscated class event.b_2 (not served), which holds the payload types of player events;
// only the payloads and fields the app reads.
package com.tencent.qqlive.tvkplayer.event;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

public class b_2 {
    /** Ad state change: a = ad type, b = ad state. */
    public static class d {
        public int a;
        public int b;
    }

    /** Video info request completed: a = the video info received. */
    public static class i {
        public TVKNetVideoInfo a;
    }

    /** Media opened: d = video info asked for, e = user, g = play flow id. */
    public static class k {
        public TVKPlayerVideoInfo d;
        public TVKUserInfo e;
        public String g;
    }

    /** Play error: a = error module, b = error code as text. */
    public static class l {
        public String a;
        public String b;
    }

    /** Seek started: a = position seeked from, b = position seeked to, in milliseconds. */
    public static class p_2 {
        public long a;
        public long b;
    }

    /** Definition switch started: c = the definition switched to. */
    public static class u_2 {
        public String c;
    }
}
