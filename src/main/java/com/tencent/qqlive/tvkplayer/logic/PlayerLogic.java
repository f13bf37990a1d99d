/*
 * Exposes the underlying TP player, key-based property lookup and a way to add optional TP
 * parameters.
 */
package com.tencent.qqlive.tvkplayer.logic;

import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam;

public interface PlayerLogic {
    com.tencent.qqlive.tvkplayer.tpplayer.api.TPPlayer getTVKTPPlayer();

    String getProperty(String key) throws IllegalStateException;

    void addOptionalParam(TPOptionalParam optionalParam);
}
