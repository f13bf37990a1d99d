// Stand-in for IDetect of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.plugin.core;

public class IDetect {
}
