// Stand-in for NetworkSwitchManager of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.event;

public class NetworkSwitchManager {
}
