/*
 * Extends the live video info with an extra-info string, HTTP headers and a vkey renew interval,
 * all held in public fields with plain getters and setters, and lets the inherited encryption info
 * be set.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;

import java.io.Serializable;
import java.util.Map;

public class TVKYSPLiveVideoInfo extends TVKLiveVideoInfo implements Serializable {
    /**
     * Fixed serialVersionUID, so serialized forms stay compatible while this value is unchanged.
     */
    public static final long serialVersionUID = -1L;
    public String extraInfo;
    public Map<String, String> httpHeader;
    public int vkeyRenewInterval;

    public String getExtraInfo() {
        return extraInfo;
    }

    public Map<String, String> getHttpHeader() {
        return httpHeader;
    }

    public int getVkeyRenewInterval() {
        return vkeyRenewInterval;
    }

    /**
     * Writes the inherited mEncryptInfo field directly, storing the given reference.
     */
    public void setEncryptInfo(TVKNetVideoInfo.EncryptInfo encryptInfo) {
        this.mEncryptInfo = encryptInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setHttpHeader(Map<String, String> httpHeader) {
        this.httpHeader = httpHeader;
    }

    public void setVkeyRenewInterval(int vkeyRenewInterval) {
        this.vkeyRenewInterval = vkeyRenewInterval;
    }
}
