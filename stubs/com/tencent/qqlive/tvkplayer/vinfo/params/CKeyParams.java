// Stand-in for CKeyParams of the player SDK, which is not served: the values a cKey is made from.
package com.tencent.qqlive.tvkplayer.vinfo.params;

import java.util.Map;

public class CKeyParams {
    public final int requestType;
    public final String vid;
    public final String platform;
    public final String sdtfrom;
    public final String appVersion;
    public final Map<String, String> extraParams;

    CKeyParams(CKeyParamsBuilder builder) {
        requestType = builder.requestType;
        vid = builder.vid;
        platform = builder.platform;
        sdtfrom = builder.sdtfrom;
        appVersion = builder.appVersion;
        extraParams = builder.extraParams;
    }

    public static class CKeyParamsBuilder {
        private final int requestType;
        private final String vid;
        private String platform;
        private String sdtfrom;
        private String appVersion;
        private Map<String, String> extraParams;

        public CKeyParamsBuilder(int requestType, String vid) {
            this.requestType = requestType;
            this.vid = vid;
        }

        public CKeyParamsBuilder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public CKeyParamsBuilder setSdtfrom(String sdtfrom) {
            this.sdtfrom = sdtfrom;
            return this;
        }

        public CKeyParamsBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public CKeyParamsBuilder setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public CKeyParams build() {
            return new CKeyParams(this);
        }
    }
}
