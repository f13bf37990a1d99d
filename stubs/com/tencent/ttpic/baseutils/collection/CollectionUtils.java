// Stand-in for CollectionUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.collection;

public class CollectionUtils {
}
