// Stand-in for BeginEventStore of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class BeginEventStore {
    public static void save(android.content.Context a0, java.lang.String a1) {}
}
