// Stand-in for the player SDK's obfuscated base-info class tools.baseinfo.a_2 (not served): e() gives the player
// platform, as PlayerBaseInfo.getPlatform() does.
package com.tencent.qqlive.tvkplayer.tools.baseinfo;

public class a_2 {
    public static String e() {
        return PlayerBaseInfo.getPlatform();
    }
}
