// Stand-in for the player SDK's obfuscated logger interface tools.d.a_2 (not served): b(msg) writes one line at info level.
package com.tencent.qqlive.tvkplayer.tools.d;

public interface a_2 {
    void b(String msg);
}
