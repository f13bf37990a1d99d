/*
 * Shared base for live features: it holds a logger and an enable flag that subclasses read when
 * building requests. updateTVKContext attaches player info to the logger, setEnable and reset
 * change the flag, and reset always restores it to true. The helpers merge capability bits into
 * request parameters.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.context.PlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKLivePlayerFeature;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;

import java.util.Map;

public abstract class TVKLivePlayerFeatureBase implements ITVKLivePlayerFeature {
    public static final String MODULE_NAME = "TVKVodPlayerFeatureBase";
    public final TVKLogger mLogger = new TagLogger(null, MODULE_NAME);
    /**
     * Starts true and reset sets it back to true, so a feature stays on unless setEnable(false) is
     * called.
     */
    public boolean mEnable = true;

    //----------------------------------------- implement ITVKPlayerFeature -----------------------------------------
    @Override
    public void updateTVKContext(@NonNull PlayerContext tvkContext) {
        mLogger.setPlayerInfo(tvkContext);
    }

    @Override
    public void setEnable(boolean value) {
        mEnable = value;
    }

    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public void reset() {
        setEnable(true);
    }
    //----------------------------------------- end -----------------------------------------

    //----------------------------------------- public methods -----------------------------------------
    public void addReqCapability(@NonNull Map<String, String> params, String capabilityKey, int addCapability) {
        // A missing value starts from the default 0, then the new bits are OR-ed in: an existing
        // "1" plus 2 gives "3", and adding 2 again leaves "3", so repeated calls do not change the
        // result.
        int capability = CommonUtils.parseIntOrDefault(params.get(capabilityKey), 0);
        capability |= addCapability;
        params.put(capabilityKey, String.valueOf(capability));
    }

    public void addSpvideoCapability(@NonNull Map<String, String> params, int addCapability) {
        // Same merge, fixed to the "spvideo" key.
        addReqCapability(params, "spvideo", addCapability);
    }
    //----------------------------------------- end -----------------------------------------
}
