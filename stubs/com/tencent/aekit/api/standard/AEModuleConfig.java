// Stand-in for AEModuleConfig of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard;

public class AEModuleConfig {
    public static Builder newBuilder() { return new Builder(); }
    public static class Builder {
        public Builder setLutDir(String dir) { return this; }
        public Builder setModelDir(String dir) { return this; }
        public AEModuleConfig build() { return new AEModuleConfig(); }
    }
}
