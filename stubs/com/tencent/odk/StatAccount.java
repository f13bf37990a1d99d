// Stand-in for StatAccount of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class StatAccount {
    public java.lang.String getAccount() { return null; }
}
