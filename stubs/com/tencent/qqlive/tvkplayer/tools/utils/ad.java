// Stand-in for the player SDK's obfuscated utility class tools.utils.ad (not served): a(text, fallback) reads an int
// from text, giving the fallback when the text holds none.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ad {
    public static int a(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
