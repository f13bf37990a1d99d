// Stand-in for ChallengeUtils of the player SDK, which is not served: no challenge signer behind it, so no challenge url is built (null).
package com.tencent.qqlive.tvkplayer.vinfo.ckey;

public class ChallengeUtils {
    public static String buildChallengeUrl(String url, String code) {
        return null;
    }
}
