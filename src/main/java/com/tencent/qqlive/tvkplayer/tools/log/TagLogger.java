/*
 * Logs through LogUtil under a tag built fresh on every call. The tag is prefixed with the player
 * context and task ids when a context is set. Because getTag is called each time, a setPlayerInfo
 * call affects every later message.
 */
package com.tencent.qqlive.tvkplayer.tools.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.util.Locale;

/**
 * 日志类
 */
public class TagLogger implements TVKLogger {

    @NonNull
    public final String tag;
    @Nullable
    public PlayerContext2 playerInfo;

    public TagLogger(@Nullable PlayerContext2 playerInfo, @NonNull String tag) {
        this.playerInfo = playerInfo;
        this.tag = tag;
    }

    @Override
    public void setPlayerInfo(@NonNull PlayerContext2 playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    public void debug(String fmt, Object... args) {
        // With no args, fmt is logged as-is and not passed to String.format, so a stray '%' cannot
        // throw. The same guard is used at every level.
        if ((args == null) || (args.length == 0)) {
            LogUtil.debug(getTag(), fmt);
        } else {
            // Formatting uses the default locale, so number output can differ between devices.
            LogUtil.debug(getTag(), String.format(Locale.getDefault(), fmt, args));
        }
    }

    @Override
    public void info(String fmt, Object... args) {
        if ((args == null) || (args.length == 0)) {
            LogUtil.info(getTag(), fmt);
        } else {
            LogUtil.info(getTag(), String.format(Locale.getDefault(), fmt, args));
        }
    }

    @Override
    public void warn(String fmt, Object... args) {
        if ((args == null) || (args.length == 0)) {
            LogUtil.warn(getTag(), fmt);
        } else {
            LogUtil.warn(getTag(), String.format(Locale.getDefault(), fmt, args));
        }
    }

    @Override
    public void error(String fmt, Object... args) {
        if ((args == null) || (args.length == 0)) {
            LogUtil.error(getTag(), fmt);
        } else {
            LogUtil.error(getTag(), String.format(Locale.getDefault(), fmt, args));
        }
    }

    @Override
    public void logException(Throwable t) {
        LogUtil.printException(getTag(), t);
    }

    @Override
    public String getTag() {
        // With tag "Net" and no context, the result is "TVKPlayer_Net". With context id 3 and task
        // id 7, it is "TVKPlayer_C3_T7_Net".
        if (null == playerInfo) {
            return "TVKPlayer_" + tag;
        } else {
            return "TVKPlayer_C" + playerInfo.getContextId() + "_T" + playerInfo.getTaskId() + "_" + tag;
        }
    }
}
