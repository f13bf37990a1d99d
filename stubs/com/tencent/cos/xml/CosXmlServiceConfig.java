// Stand-in for the COS SDK's service settings: region, host format, acceleration, https.
package com.tencent.cos.xml;

/**
 * Only the region is read, naming a local folder; host format, acceleration and https do nothing
 * here, unlike the COS SDK.
 */
public class CosXmlServiceConfig {
    private final String region;
    private final String hostFormat;
    private final boolean accelerate;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        hostFormat = builder.hostFormat;
        accelerate = builder.accelerate;
        https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;
        private String hostFormat;
        private boolean accelerate;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setHostFormat(String hostFormat) {
            this.hostFormat = hostFormat;
            return this;
        }

        public Builder setAccelerate(boolean accelerate) {
            this.accelerate = accelerate;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
