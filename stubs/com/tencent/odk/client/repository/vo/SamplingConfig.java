// Stand-in for SamplingConfig of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository.vo;

public class SamplingConfig {
    public com.tencent.odk.client.repository.vo.EventHandleType getHandleType() { return null; }
    public int getPercent() { return 0; }
    public java.lang.String getSamplingField() { return null; }
    public java.lang.String getSuffix() { return null; }
}
