// Stand-in for HashUtils of the player SDK, which is not served: SHA-1 of a string as lowercase hex.
package com.tencent.qqlive.tvkplayer.tools.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static String hash(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                    (input == null ? "" : input).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
