// Stand-in for WifiScanComparator of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository.vo;

public class WifiScanComparator implements java.util.Comparator {
    public int compare(java.lang.Object a0, java.lang.Object a1) { return 0; }
}
