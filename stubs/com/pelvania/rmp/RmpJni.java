// Stand-in for RmpJni, the JNI bridge to the native live-room WebSocket client, which can't be had: the native
// methods become plain methods that connect nothing, and every client reports state 0 (not connected).
package com.pelvania.rmp;

public class RmpJni {
    public static long createYspWebSocketClient(com.pelvania.rmp.ws.WebSocketConfig config, com.pelvania.rmp.ws.WebSocketListener listener) { return 0L; }
    public static void connect(long ptr) {}
    public static void disconnect(long ptr) {}
    public static void reconnect(long ptr, int reason) {}
    public static void joinGroup(long ptr, java.lang.String groupInfo) {}
    public static void exitGroup(long ptr, java.lang.String groupInfo) {}
    public static void keepClientActive(long ptr) {}
    public static int getState(long ptr) { return 0; }
    public static void sendText(long ptr, java.lang.String message) {}
    public static void releaseWebSocket(long ptr) {}
}
