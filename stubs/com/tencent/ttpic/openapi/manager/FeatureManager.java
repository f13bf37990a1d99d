// Stand-in for FeatureManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.manager;

public class FeatureManager {
}
