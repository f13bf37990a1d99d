// Stand-in for PTSegAttr of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi;

public class PTSegAttr {
}
