package com.tencent.qqlive.tvkplayer.qqliveasset.feature.rtc;

/**
 * Rtc SDP 交换 Feature
 */

public interface ITVKRtcSdpExchangeFeature {

    /**
     * Asks the server to stop the current RTC stream when one applies.
     */
    public void stopRtcStream();
}
