// Stand-in for ScoreBarImage of the free-view player SDK, which is not served: the SDK embeds the score bar
// background picture here; the stand-in carries none.
package com.calrorio.player;

public class ScoreBarImage {
    public static final byte[] data = new byte[0];
}
