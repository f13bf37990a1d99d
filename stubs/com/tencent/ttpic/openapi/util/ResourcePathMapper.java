// Stand-in for ResourcePathMapper of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.util;

public class ResourcePathMapper {
    public enum MODE { LOCAL }
    public static void init(MODE mode) {}
}
