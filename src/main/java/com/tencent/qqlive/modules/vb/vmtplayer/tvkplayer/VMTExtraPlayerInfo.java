/*
 * Carries optional per-playback extras in a map keyed by ExtraInfoKey with untyped values. Callers
 * store values with addExtraInfo, and the typed getters read them back, falling back to a default
 * when the key is absent or the stored object has another type.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import java.util.HashMap;
import java.util.Map;

public class VMTExtraPlayerInfo {

    public enum ExtraInfoKey {
        /** 是否将错误信息在UI上显示*/
        SHOW_TOAST,
        VIDEO_FLAG,
        /**
         * 直播专属，直播流时间戳*/
        LIVE_VIDEO_TS_TIME
    }

    public Map<ExtraInfoKey, Object> extraInfoMap = new HashMap<>();

    public void addExtraInfo(ExtraInfoKey key, Object value) {
        extraInfoMap.put(key, value);
    }

    public boolean isShowToast() {
        if (!extraInfoMap.containsKey(ExtraInfoKey.SHOW_TOAST)) {
            return false;
        }
        Object o = extraInfoMap.get(ExtraInfoKey.SHOW_TOAST);
        // Only a stored Boolean true gives true; a missing key, null or a non-Boolean value such
        // as the string "true" all give false.
        return o instanceof Boolean && (Boolean) o;
    }

    public int getVideoFlag(){
        if (!extraInfoMap.containsKey(ExtraInfoKey.VIDEO_FLAG)) {
            return 0;
        }
        Object o = extraInfoMap.get(ExtraInfoKey.VIDEO_FLAG);
        return o instanceof Integer ? (Integer)o : 0;
    }

    public long getLiveVideoTsTime(){
        if (!extraInfoMap.containsKey(ExtraInfoKey.LIVE_VIDEO_TS_TIME)) {
            return 0;
        }
        Object o = extraInfoMap.get(ExtraInfoKey.LIVE_VIDEO_TS_TIME);
        // The value must be boxed as a Long; an Integer 5 stored under this key reads back as 0.
        return o instanceof  Long ? (Long)o : 0;
    }
}
