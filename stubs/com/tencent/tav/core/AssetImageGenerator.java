// Stand-in for AssetImageGenerator of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.core;

public class AssetImageGenerator {
    public enum ApertureMode {
        aspectFit,
        scaleToFit
    }

    private ApertureMode apertureMode = ApertureMode.scaleToFit;

    public void setApertureMode(ApertureMode apertureMode) {
        this.apertureMode = apertureMode;
    }

    public ApertureMode getApertureMode() {
        return apertureMode;
    }

    public void release() { }
}
