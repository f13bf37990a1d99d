// Stand-in for the player SDK's obfuscated tagged logger tools.d.b_2 (not served): writes each line to the Android log
// under the tag it was made with.
package com.tencent.qqlive.tvkplayer.tools.d;

import android.util.Log;

public class b_2 implements a_2 {
    private final com.tencent.qqlive.tvkplayer.c.a_2 context;
    private final String tag;

    public b_2(com.tencent.qqlive.tvkplayer.c.a_2 context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void b(String msg) {
        Log.i(tag, msg);
    }
}
