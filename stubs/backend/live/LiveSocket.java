/*
 * The WebSocket server starts on the first url() call, on a free port at Backend.JCE_HOST, and
 * runs one daemon thread per connection in Client.run. CLIENTS maps each client that passed the
 * handshake to the "business groupID" names it joined. receive() changes those names on join and
 * exit, and publish() reads them to pass a message on to the other members of a group. Each
 * client's writes are serialized through its synchronized frame().
 */
package backend.live;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.business.belmevo.jce.GroupControlResponse;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.MessageHead;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import backend.Backend;

/**
 * The live rooms' message socket of the backend stand-in (the address GetWSAuthCode hands out): a
 * small WebSocket endpoint (RFC 6455 handshake and frames) on the JCE host's address. It takes the
 * client's binary WsMessages: join and exit of a group (answered with a GroupControlResponse, code
 * 1) and heartbeats (answered in kind). A client joining a room's group gets the room's messages
 * (Messages), and the clients already there get the new one its joining makes.
 */
final class LiveSocket {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int HEARTBEAT = 0;
    private static final int GROUP = 1;
    private static final int BUSINESS = 2;

    /** The clients, each with the groups ("business groupID") it joined. */
    private static final Map<Client, Set<String>> CLIENTS = new ConcurrentHashMap<>();
    private static int port;

    private LiveSocket() {
    }

    /** The socket's address (the server starts on first use), for the client of that auth code. */
    static synchronized String url() throws IOException {
        if (port == 0) {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName(Backend.JCE_HOST));
            port = server.getLocalPort();
            Thread accept = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket socket = server.accept();
                        Thread reader = new Thread(() -> new Client(socket).run(), "backend-ws");
                        reader.setDaemon(true);
                        reader.start();
                    } catch (IOException e) {
                        Backend.log("ws accept: " + e);
                    }
                }
            }, "backend-ws-accept");
            accept.setDaemon(true);
            accept.start();
            Backend.log("ws listening on " + port);
        }
        return "ws://" + Backend.JCE_HOST + ":" + port + "/ws";
    }

    /** Sends a business message of that group to each client that joined it, but the one sending. */
    private static void publish(String business, String groupId, JceStruct content, Client sender) {
        WsMessage message = message(BUSINESS, business, 0, Live.encode(content));
        message.head.groupID = groupId;
        for (Map.Entry<Client, Set<String>> client : CLIENTS.entrySet()) {
            if (client.getValue().contains(business + " " + groupId) && client.getKey() != sender) {
                client.getKey().send(message);
            }
        }
    }

    private static WsMessage message(int type, String business, long sequenceId, byte[] content) {
        WsMessage message = new WsMessage();
        message.head = new MessageHead();
        message.head.messageType = type;
        message.head.business = business;
        message.head.sequenceID = sequenceId;
        message.head.createTime = System.currentTimeMillis();
        message.content = content;
        return message;
    }

    private static final class Client {
        private final Socket socket;
        private OutputStream out;
        private long vuid;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket ignored = socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                if (!handshake(in)) {
                    return;
                }
                CLIENTS.put(this, ConcurrentHashMap.newKeySet());
                while (true) {
                    // Each frame is handled on its own: the FIN bit is never read, and
                    // continuation frames (opcode 0) are not joined into one message, unlike RFC
                    // 6455, which lets a message span fragments. An unmasked client frame is also
                    // taken, where the RFC requires the server to fail the connection.
                    int first = in.readUnsignedByte();
                    int second = in.readUnsignedByte();
                    long length = second & 0x7f;
                    if (length == 126) {
                        length = in.readUnsignedShort();
                    } else if (length == 127) {
                        length = in.readLong();
                    }
                    byte[] mask = new byte[4];
                    if ((second & 0x80) != 0) {
                        in.readFully(mask);
                    }
                    byte[] payload = new byte[(int) length];
                    in.readFully(payload);
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    int opcode = first & 0x0f;
                    if (opcode == 8) {
                        frame(8, new byte[0]);
                        return;
                    } else if (opcode == 9) {
                        frame(10, payload);
                    } else if (opcode == 2) {
                        receive(payload);
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                CLIENTS.remove(this);
            }
        }

        /** The opening handshake: a GET with the auth code GetWSAuthCode gave; 101 and the accept key. */
        private boolean handshake(DataInputStream in) throws IOException {
            String request = head(in);
            String key = "";
            for (String line : request.split("\r\n")) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String target = request.split(" ").length > 1 ? request.split(" ")[1] : "";
            Map<String, String> query = Live.query(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
            String clientId = query.get("client_id");
            vuid = query.containsKey("vuid") ? Long.parseLong(query.get("vuid").replaceAll("\\D", "0")) : 0;
            String code = query.get("auth_code");
            // Only the key and the auth code are checked here; the Upgrade, Connection and
            // Sec-WebSocket-Version headers that RFC 6455 requires in the opening request are not.
            if (key.isEmpty() || code == null || !code.equals(Messages.authCode(clientId))) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return false;
            }
            try {
                byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                return true;
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }

        private static String head(InputStream in) throws IOException {
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    throw new IOException("closed");
                }
                head.append((char) c);
            }
            return head.toString();
        }

        private void receive(byte[] payload) {
            WsMessage message = new WsMessage();
            JceInputStream in = new JceInputStream(payload);
            in.setServerEncoding("utf-8");
            message.readFrom(in);
            if (message.head == null) {
                return;
            }
            if (message.head.messageType == HEARTBEAT) {
                send(message(HEARTBEAT, message.head.business, message.head.sequenceID, null));
            } else if (message.head.messageType == GROUP && message.content != null) {
                GroupInfo group = new GroupInfo();
                JceInputStream groupIn = new JceInputStream(message.content);
                groupIn.setServerEncoding("utf-8");
                group.readFrom(groupIn);
                String name = group.business + " " + group.groupID;
                boolean join = "join".equals(message.head.business);
                if (join) {
                    CLIENTS.get(this).add(name);
                } else {
                    CLIENTS.get(this).remove(name);
                }
                GroupControlResponse answer = new GroupControlResponse();
                answer.groupInfo = group;
                answer.code = 1;
                send(message(GROUP, message.head.business, message.head.sequenceID, Live.encode(answer)));
                Backend.log("ws " + message.head.business + " " + name);
                if (join) {
                    JceStruct update = Messages.joined(group.business, group.groupID, vuid, content -> {
                        WsMessage first = message(BUSINESS, group.business, 0, Live.encode(content));
                        first.head.groupID = group.groupID;
                        send(first);
                    });
                    if (update != null) {
                        publish(group.business, group.groupID, update, this);
                    }
                }
            }
        }

        synchronized void send(WsMessage message) {
            try {
                frame(2, Live.encode(message));
            } catch (IOException e) {
                CLIENTS.remove(this);
            }
        }

        private synchronized void frame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) ((long) payload.length >> shift) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }
}
