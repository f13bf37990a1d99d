// Stand-in for IMonetDolbyVisionColorManagementModule of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.api.module.singleinput;

public interface IMonetDolbyVisionColorManagementModule {
    void setup(String license, String configBuffer, int pqMode);
    int getPQMode();
    void setPQMode(int pqMode);
}
