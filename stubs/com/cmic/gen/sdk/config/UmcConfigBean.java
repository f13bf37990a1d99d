// Stand-in for the CMCC one-key login SDK's configuration, made by its builder.
package com.cmic.gen.sdk.config;

public class UmcConfigBean {
    public static class UmcConfigBuilder {
        public UmcConfigBean build() {
            return new UmcConfigBean();
        }
    }
}
