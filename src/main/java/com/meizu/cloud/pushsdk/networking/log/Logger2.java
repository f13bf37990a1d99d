/*
 * Gates network debug and info logging behind a static flag, forwarding to Logger under the tag
 * AndroidNetworking only after enable() has been called.
 */
package com.meizu.cloud.pushsdk.networking.log;

import com.meizu.cloud.log.Logger;

public class Logger2 {

    public static String tag = "AndroidNetworking";

    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void debug(String log) {
        if (enabled) {
            Logger.debug(tag, log);
        }
    }

    public static void info(String log) {
        if (enabled) {
            Logger.info(tag, log);
        }
    }

}
