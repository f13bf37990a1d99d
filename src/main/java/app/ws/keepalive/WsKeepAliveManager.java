/*
 * Keeps one socket at a time through a double-checked singleton. start asks WsAuthManager for an
 * address using the client id, and connect opens the socket with SocketListener. The connected and
 * connecting flags, changed under the instance lock, stop start from opening a second socket;
 * onOpen, onClosed and onLiveCheckFailed update them. sendLiveCheck sends a heartbeat or restarts
 * the connection, and each parsed incoming message goes first to the live check worker and then to
 * msgPool.
 */
package app.ws.keepalive;

import com.tencent.videolite.android.business.belmevo.business.ReceivedWsMsgPool;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;
import com.tencent.videolite.android.business.belmevo.ws.WsLiveCheckWorker;

import java.util.UUID;

import app.belmevo.jceparse.WsMessageJceParser;
import app.belmevo.ws.auth.AuthListener;
import app.belmevo.ws.auth.WsAuthManager;
import app.ws.message.HeartbeatMessages;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Keeps the instant-message socket open: fetches the authorised address, connects, hands every
 * received message to the pool (and to the live check), and reconnects when the live check fails.
 */
public class WsKeepAliveManager {
    public static volatile WsKeepAliveManager sInstance;

    public final OkHttpClient client = new OkHttpClient();
    public final ReceivedWsMsgPool msgPool = new ReceivedWsMsgPool();
    /**
     * One random id per instance, sent with every auth request.
     */
    public final String clientId = UUID.randomUUID().toString();
    public WebSocket webSocket;
    /**
     * Volatile because isConnected and sendLiveCheck read it without taking the lock.
     */
    public volatile boolean connected;
    public boolean connecting;

    public static WsKeepAliveManager getInstance() {
        if (sInstance == null) {
            synchronized (WsKeepAliveManager.class) {
                if (sInstance == null) {
                    sInstance = new WsKeepAliveManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void start() {
        // A socket that is already open or being opened makes a second start a no-op.
        if (connected || connecting) {
            return;
        }
        connecting = true;
        WsAuthManager.requestAuthCode(clientId, new AuthListener() {
            @Override
            public void onAuthCodeReady(String authCode) {
                // The auth result is used directly as the socket URL.
                connect(authCode);
            }

            @Override
            public void onAuthFailed() {
                synchronized (WsKeepAliveManager.this) {
                    connecting = false;
                }
            }
        });
    }

    private synchronized void connect(String url) {
        try {
            // newWebSocket returns at once; connecting stays true until onOpen, or until a close
            // or failure callback resets it.
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
        } catch (IllegalArgumentException e) {
            // Not a ws/wss/http(s) address: stay disconnected until the next start.
            connecting = false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(WsMessage message) {
        // Copied to a local, because another thread may set the field to null between the check
        // and the send.
        WebSocket socket = webSocket;
        if (socket == null || message == null) {
            return;
        }
        socket.send(ByteString.of(message.toByteArray()));
    }

    public void sendLiveCheck() {
        // While disconnected, no heartbeat is sent and a connection is started instead; this is
        // ignored if one is already being opened.
        if (!connected) {
            start();
            return;
        }
        send(HeartbeatMessages.nextHeartbeat());
    }

    public void onLiveCheckFailed() {
        WebSocket socket;
        // The socket is swapped out under the lock and cancelled outside it; callbacks from the
        // cancelled socket are then ignored by onClosed because it is no longer current.
        synchronized (this) {
            socket = webSocket;
            webSocket = null;
            connected = false;
            connecting = false;
        }
        if (socket != null) {
            socket.cancel();
        }
        start();
    }

    private synchronized void onClosed(WebSocket socket) {
        // Callbacks from a replaced socket must not reset the flags of the current one.
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        connected = false;
        connecting = false;
    }

    public class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (WsKeepAliveManager.this) {
                // A socket that opens after being replaced leaves connected false.
                connected = socket == webSocket;
                connecting = false;
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            WsMessage message = WsMessageJceParser.parse(bytes.toByteArray(), WsMessage.class);
            // A message that cannot be parsed is dropped.
            if (message == null) {
                return;
            }
            WsLiveCheckWorker.getInstance().onMessageReceived(message);
            msgPool.enqueue(message);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            WsKeepAliveManager.this.onClosed(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            // A failure is handled like a close: the flags are reset, and reconnecting is left to
            // a later start.
            WsKeepAliveManager.this.onClosed(socket);
        }
    }
}
