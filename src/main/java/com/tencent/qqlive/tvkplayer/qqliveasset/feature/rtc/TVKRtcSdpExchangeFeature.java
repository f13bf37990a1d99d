/*
 * Sends a one-shot stop request for an RTC live stream. stopRtcStream reads the live flag from the
 * context's input parameters and the current video info from its runtime parameters. It goes on
 * only for a TVKLiveVideoInfo whose stream type is 3, and only when mServerSig holds a signature.
 * It packs the stop URL, play URL and signature into RtcStopParams and hands them to
 * requestStopRtcAsync, which posts a JSON body through the shared HTTP processor; it then clears
 * mServerSig. The reply is only logged by RtcStopCgiCallback.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.rtc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.HttpProcessorProvider;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.vinfo.live.LiveInfoRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rtc SDP 交换 Feature
 */

public class TVKRtcSdpExchangeFeature implements ITVKRtcSdpExchangeFeature {
    public static final String TAG = "TVKRtcSdpExchangeFeature";
    public @NonNull
    final TVKPlayerContext mPlayerContext;
    public @NonNull
    final LiveInfoRequest mRtcSdpRequest;
    /**
     * Signature that must be non-empty for a stop request to go out. This class only reads and
     * clears it, so it has to be assigned from outside before stopRtcStream is called.
     */
    public String mServerSig;

    public TVKRtcSdpExchangeFeature(@NonNull TVKPlayerContext mPlayerContext) {
        this.mPlayerContext = mPlayerContext;
        mRtcSdpRequest = new LiveInfoRequest();

    }

    private void requestStopRtcAsync(@NonNull RtcStopParams rtcStopParams) {
        Map<String, String> reqHeads = new HashMap<>();
        // The body is a JSON object with the keys streamurl and svrsig, so the content type is set
        // to JSON explicitly.
        reqHeads.put("content-type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("streamurl", rtcStopParams.mRtcStreamUrl);
            jsonObject.put("svrsig", rtcStopParams.mServerSig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The post is asynchronous with a timeout argument of 5000, so stopRtcStream returns
        // before any reply and the outcome only reaches the callback's log.
        HttpProcessorProvider.getHttpProcessor().postAsync(rtcStopParams.mRtcStopUrl,
                reqHeads, jsonObject.toString().getBytes(StandardCharsets.UTF_8),
                5000, new RtcStopCgiCallback());
    }

    @Override
    public void stopRtcStream() {
        if (!mPlayerContext.getInputParam().isLivePlay()) {
            return;
        }
        TVKNetVideoInfo netVideoInfo = mPlayerContext.getRuntimeParam().getNetVideoInfo();
        if (!(netVideoInfo instanceof TVKLiveVideoInfo)
                || ((TVKLiveVideoInfo) netVideoInfo).getStream() != 3) {
            return;
        }

        // The signature is copied to a local before the empty check, so the request is built from
        // the same value that passed the check.
        String serverSig = mServerSig;
        if (TextUtils.isEmpty(serverSig)) {
            return;
        }
        TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) netVideoInfo;
        RtcStopParams rtcStopParams = new RtcStopParams();
        rtcStopParams.mRtcStopUrl = liveVideoInfo.getRtcStopUrl();
        rtcStopParams.mRtcStreamUrl = liveVideoInfo.getPlayUrl();
        rtcStopParams.mServerSig = serverSig;
        requestStopRtcAsync(rtcStopParams);
        // Clearing the signature after dispatch makes a repeated call return at the empty check,
        // so at most one stop request is sent per assigned signature.
        mServerSig = "";
    }

    /**
     * The private constructor means only the enclosing class creates this callback; both outcomes
     * are just logged under TAG.
     */
    public static class RtcStopCgiCallback implements ITVKHttpProcessor.HttpCallback2 {
        private RtcStopCgiCallback() {
        }

        @Override
        public void onFailure(@NonNull IOException e) {
            LogUtil.error(TAG, "rtc stop failed, " + e.toString());
        }

        @Override
        public void onSuccess(@NonNull ITVKHttpProcessor.HttpResponse2 response) {
            LogUtil.info(TAG, "rtc stop success, response: "
                    + new String(response.getBody(), StandardCharsets.UTF_8));
        }
    }


    public static class RtcStopParams {
        public String mRtcStopUrl;
        public String mRtcStreamUrl;
        public String mServerSig;
    }

}
