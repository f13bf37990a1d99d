// Stand-in for EventSendCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class EventSendCallback implements com.tencent.odk.client.utils.HttpCallback {
    public EventSendCallback(com.tencent.odk.client.service.core.EventFlushTask a0) { }
    protected EventSendCallback() { }
}
