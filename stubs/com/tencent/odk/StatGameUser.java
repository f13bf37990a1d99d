// Stand-in for StatGameUser of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class StatGameUser {
    public java.lang.String getAccount() { return null; }
    public java.lang.String getLevel() { return null; }
    public java.lang.String getWorldName() { return null; }
}
