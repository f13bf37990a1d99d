// Stand-in for NetworkSwitchManager of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.storage;

public class NetworkSwitchManager {
    public static java.lang.String encrypt(java.lang.String a0) { return null; }
    public static boolean isIdValid(java.lang.String a0, int a1, boolean a2) { return false; }
}
