// Stand-in for Sentence of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.camerasdk.lyric.data;

public class Sentence {
}
