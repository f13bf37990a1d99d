package com.pelvania.rmp;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * WebSocket 客户端
 */
/* compiled from: YspWebSocketClient.kt */
public final class YspWebSocketClient {
    @org.jetbrains.annotations.NotNull
    public static final com.pelvania.rmp.YspWebSocketClient.Companion Companion;
    public long nativeClientPtr;
    @org.jetbrains.annotations.NotNull
    public java.util.concurrent.CopyOnWriteArraySet<com.tencent.videolite.android.datamodel.ws.GroupInfo> wantedJoinedGroups;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
            Companion = null;
        } else {
            Companion = new com.pelvania.rmp.YspWebSocketClient.Companion(null);
        }
    }

    public YspWebSocketClient() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.wantedJoinedGroups = new java.util.concurrent.CopyOnWriteArraySet();
    }

    public YspWebSocketClient(DefaultConstructorMarker marker) {
        this();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, marker);
        }
    }

    public static final void access$setNativeClientPtr$p(com.pelvania.rmp.YspWebSocketClient client, long nativeClientPtr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, client, nativeClientPtr);
            return;
        }
        client.nativeClientPtr = nativeClientPtr;
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final com.pelvania.rmp.YspWebSocketClient build(@org.jetbrains.annotations.NotNull com.pelvania.rmp.ws.WebSocketConfig config, @org.jetbrains.annotations.NotNull com.pelvania.rmp.ws.WebSocketListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 13);
        if (redirector != null) {
            return (com.pelvania.rmp.YspWebSocketClient) redirector.redirect((short) 13, config, listener);
        }
        return com.pelvania.rmp.YspWebSocketClient.Companion.build(config, listener);
    }

    public final void connect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        com.pelvania.rmp.RmpJni.connect(this.nativeClientPtr);
    }

    public final void disconnect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        this.wantedJoinedGroups.clear();
        com.pelvania.rmp.RmpJni.disconnect(this.nativeClientPtr);
    }

    public final void joinGroup(@org.jetbrains.annotations.NotNull com.tencent.videolite.android.datamodel.ws.GroupInfo groupInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, groupInfo);
            return;
        }
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("joinGroup: state ");
        sb.append(getClientState());
        // Not connected yet: remember the group so it is joined once the connection is up
        if (getClientState() != com.pelvania.rmp.ws.WsClientState.CONNECTED) {
            this.wantedJoinedGroups.add(groupInfo);
            return;
        }
        com.pelvania.rmp.RmpJni.joinGroup(this.nativeClientPtr, com.pelvania.rmp.ws.GroupMessageDispatcherKt.getGson().toJson(groupInfo));
    }

    public final void exitGroup(@org.jetbrains.annotations.NotNull com.tencent.videolite.android.datamodel.ws.GroupInfo groupInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, groupInfo);
            return;
        }
        if (getClientState() != com.pelvania.rmp.ws.WsClientState.CONNECTED) {
            this.wantedJoinedGroups.remove(groupInfo);
        } else {
            com.pelvania.rmp.RmpJni.exitGroup(this.nativeClientPtr, com.pelvania.rmp.ws.GroupMessageDispatcherKt.getGson().toJson(groupInfo));
        }
    }

    public final void keepClientActive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        com.pelvania.rmp.RmpJni.keepClientActive(this.nativeClientPtr);
    }

    public final void reconnect(@org.jetbrains.annotations.NotNull com.pelvania.rmp.ws.ReconnectReason reason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, reason);
            return;
        }
        com.pelvania.rmp.RmpJni.reconnect(this.nativeClientPtr, reason.getValue());
    }

    public final int getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return com.pelvania.rmp.RmpJni.getState(this.nativeClientPtr);
    }

    @org.jetbrains.annotations.NotNull
    public final com.pelvania.rmp.ws.WsClientState getClientState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 6);
        if (redirector != null) {
            return (com.pelvania.rmp.ws.WsClientState) redirector.redirect((short) 6, this);
        }
        return com.pelvania.rmp.ws.WsClientState.Companion.fromInt(getState());
    }

    public final void send(@org.jetbrains.annotations.NotNull java.lang.String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, message);
            return;
        }
        com.pelvania.rmp.RmpJni.sendText(this.nativeClientPtr, message);
    }

    public final void joinAllWaitingGroups$rmp_release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        for (com.tencent.videolite.android.datamodel.ws.GroupInfo it : this.wantedJoinedGroups) {
            joinGroup(it);
        }
    }

    public final void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12158, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        com.pelvania.rmp.RmpJni.releaseWebSocket(this.nativeClientPtr);
    }

    /* compiled from: YspWebSocketClient.kt */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, marker);
            }
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final com.pelvania.rmp.YspWebSocketClient build(@org.jetbrains.annotations.NotNull com.pelvania.rmp.ws.WebSocketConfig config, @org.jetbrains.annotations.NotNull com.pelvania.rmp.ws.WebSocketListener listener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 2);
            if (redirector != null) {
                return (com.pelvania.rmp.YspWebSocketClient) redirector.redirect((short) 2, this, config, listener);
            }
            com.pelvania.rmp.YspWebSocketClient client = new com.pelvania.rmp.YspWebSocketClient(null);
            com.pelvania.rmp.YspWebSocketClient.access$setNativeClientPtr$p(client, com.pelvania.rmp.RmpJni.createYspWebSocketClient(config, listener));
            return client;
        }
    }
}
