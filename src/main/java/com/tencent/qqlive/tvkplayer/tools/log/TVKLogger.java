/*
 * Logging contract for player components, with printf-style levels, exception logging, and a
 * player context that can be swapped to change the tag.
 */
package com.tencent.qqlive.tvkplayer.tools.log;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.context.PlayerContext2;

/**
* @Description: 日志接口
*/
public interface TVKLogger {

    void setPlayerInfo(@NonNull PlayerContext2 playerInfo);

    void debug(String fmt, Object... args);

    void info(String fmt, Object... args);

    void warn(String fmt, Object... args);

    void error(String fmt, Object... args);

    void logException(Throwable t);

    String getTag();
}
