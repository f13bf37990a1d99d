// Stand-in for MonetProcessor of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkmonet.processor;

public class MonetProcessor {
}
