// Stand-in for HttpResponse of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.store;

public class HttpResponse {
}
