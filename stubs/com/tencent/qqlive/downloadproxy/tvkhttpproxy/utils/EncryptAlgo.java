// Stand-in for EncryptAlgo of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils;

public class EncryptAlgo {
    public void Decode(byte[] a0, int a1, long a2) {}
    public void Init(byte[] a0, int a1) {}
    public boolean SetHeader(byte[] a0) { return false; }
}
