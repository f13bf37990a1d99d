// Stand-in for DefaultSendStrategy of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class DefaultSendStrategy extends com.tencent.odk.client.service.core.SendStrategy {
    public DefaultSendStrategy(com.tencent.odk.client.service.core.StatEngine a0) { }
    protected DefaultSendStrategy() { }
}
