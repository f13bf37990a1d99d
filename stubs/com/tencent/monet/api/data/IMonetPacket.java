// Stand-in for IMonetPacket of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.api.data;

public interface IMonetPacket {
    int format();
    java.util.Map<java.lang.String, java.lang.String> getPacketParameter();
    int height();
    int packetType();
    void setPacketParameter(java.lang.String a0, java.lang.String a1);
    int width();
}
