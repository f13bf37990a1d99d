/*
 * Builds the device audio capability part of a report as a JSON array holding two one-key objects,
 * audio_vivid then dolby_audio. Each value comes from the player capability of TVKSDKMgr's proxy
 * factory.
 */
package com.tencent.qqlive.tvkplayer.report.audio;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.qqlive.tvkplayer.report.generator.ReportGenerator;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 生成设备音效能力数据
 */
public class DeviceAudioCapabilityReportGenerator implements ReportGenerator {
    private static final String TAG = "TVKDeviceAudioCapabilityReportGenerator";

    @Override
    @Nullable
    public JSONArray generateDeviceCapability() {
        JSONArray extJasonArray = new JSONArray();
        try {
            JSONObject vividInfoJson = buildAudioVividInfo();
            extJasonArray.put(vividInfoJson);

            JSONObject dolbyAudioJson = buildDolbyAudioInfo();
            extJasonArray.put(dolbyAudioJson);
        } catch (JSONException exception) {
            // On a JSONException the array is still returned with the entries added before the
            // failure, so a failure in the Vivid step returns it empty.
            LogUtil.logException(TAG, exception, "[generateDeviceCapability] there is a exception: ");
        }
        return extJasonArray;
    }

    private JSONObject buildAudioVividInfo() throws JSONException {
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        if (proxyFactory == null) {
            // With no proxy factory this returns null instead of an object, and the caller puts
            // that null into the array.
            return null;
        }
        // Support is stored as an int, so a supported feature gives {"audio_vivid":1} and an
        // unsupported one gives 0.
        int isSupportAudioVivid = proxyFactory.getPlayerCapability().isSupportAudioVivid() ? 1 : 0;
        JSONObject vividInfoJson = new JSONObject();
        vividInfoJson.put("audio_vivid", isSupportAudioVivid);
        return vividInfoJson;
    }

    private JSONObject buildDolbyAudioInfo() throws JSONException {
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        if (proxyFactory == null) {
            return null;
        }
        int isSupportDolbyDDPlus = proxyFactory.getPlayerCapability().isSupportDolbyDDPlus() ? 1 : 0;
        JSONObject dolbyAudioInfoJson = new JSONObject();
        dolbyAudioInfoJson.put("dolby_audio", isSupportDolbyDDPlus);
        return dolbyAudioInfoJson;
    }
}
