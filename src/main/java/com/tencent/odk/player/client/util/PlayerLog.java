/*
 * Forwards log messages tagged "PLAYER_ODK" to one static LogCallback, dropping them silently
 * while no callback is set.
 */
package com.tencent.odk.player.client.util;

import com.tencent.odk.player.LogCallback;
import com.tencent.odk.player.StatConfig;

public class PlayerLog {
    /**
     * While this is null every method here returns without logging; setCallback replaces it for
     * all levels at once.
     */
    public static LogCallback callback;

    public static void info(String msg){
        if(null != callback){
            callback.onInfo("PLAYER_ODK", msg);
        }
    }

    public static void error(String msg){
        if(null != callback){
            callback.onError("PLAYER_ODK", msg);
        }
    }

    public static void warn(String msg){
        StatConfig.isDebugEnable();
        if(null != callback){
            callback.onWarn("PLAYER_ODK", msg);
        }
    }

    public static void debug(String msg){
        StatConfig.isDebugEnable();
        if(null != callback){
            callback.onDebug("PLAYER_ODK", msg);
        }
    }

    /**
     * Used by Compression, PrefsStore and ThreadPools to report caught exceptions; the Throwable
     * is passed to the callback as is rather than formatted here.
     */
    public static void error(String msg, Throwable e){
        if(null != callback){
            callback.onError("PLAYER_ODK", msg, e);
        }
    }

    public static void warn(String msg, Throwable e){
        StatConfig.isDebugEnable();
        if(null != callback){
            callback.onWarn("PLAYER_ODK", msg, e);
        }
    }

    public static void setCallback(LogCallback callback) {
        PlayerLog.callback = callback;
    }
}
