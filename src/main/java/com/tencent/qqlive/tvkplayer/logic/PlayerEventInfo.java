/*
 * Builds event parameter objects for player event listeners. The Builder fills one instance,
 * stamped with its creation time, and build() returns that same instance.
 */
package com.tencent.qqlive.tvkplayer.logic;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;

import java.util.HashMap;

public class PlayerEventInfo extends ITVKPlayerEventListener.EventParams {
   public static class Builder {
        public PlayerEventInfo event = new PlayerEventInfo();

        public Builder() {
        }

        /**
         * A null or empty key is ignored. The map is created only for the first valid key, so
         * extraParam stays null if no parameter is added.
         */
        public Builder putExtraParam(String key, Object  value) {
            if (TextUtils.isEmpty(key)) {
                return this;
            } else {
                if (event.extraParam == null) {
                    event.extraParam = new HashMap<>();
                }

                event.extraParam.put(key, value);
                return this;
            }
        }

        /**
         * Every call returns the same object, so setters called afterwards still change it.
         */
        public PlayerEventInfo build() {
            return event;
        }

        public Builder setFlowId(String flowId) {
            event.flowId = flowId;
            return this;
        }

        public Builder setCurrentPosMs(long currentPosMs) {
            event.currentPosMs = currentPosMs;
            return this;
        }
    }



    /**
     * The time is taken when the Builder is created, not when build() is called.
     */
    public PlayerEventInfo() {
        this.eventTime = System.currentTimeMillis();
    }
}
