// Stand-in for PageInfo of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core.data;

public class PageInfo {
    public java.lang.String getActionName() { return null; }
    public java.lang.String getPageId() { return null; }
    public int getPageStartType() { return 0; }
    public java.lang.String getReferrer() { return null; }
}
