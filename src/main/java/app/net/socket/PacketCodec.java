/*
 * Encodes and decodes the frames exchanged with the loopback service. A frame is two big-endian
 * ints, a type and a payload length, followed by the payload. For requests the payload is a UTF-8
 * JSON object whose data field holds a Base64 struct. encodeHeader packs the type int,
 * buildRequestBytes builds the JSON, and writeFrame sends it; readFrame and parseResponse then
 * read the reply.
 */
package app.net.socket;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketCodec {
    /**
     * Milliseconds allowed for JceSocketClient to open its connection.
     */
    public static final int CONNECT_TIMEOUT_MS = 50;
    public static final String KEY_CLASS_NAME = "className";
    public static final String KEY_DATA = "data";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_SEQ = "seq";
    public static final String KEY_SERVICE_CMD = "serviceCmd";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String PREFIX = "a";
    public static final int DEFAULT_PORT = 18989;
    /**
     * Multiplier that places the message type above the request-id and flag part of the header.
     */
    public static final int TYPE_STRIDE = 100000000;
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final int TYPE_REQUEST = 1;
    public static final int TYPE_RESPONSE = 2;

    /**
     * Hex of the MD5 digest. BigInteger drops leading zeros, so the text can be shorter than 32
     * digits; the method returns null if MD5 is unavailable.
     */
    public static String md5Hex(final byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            messageDigest.update(input);
            return new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static byte[] buildRequestBytes(final byte[] input, int requestId, Object serviceCmd, int sequence, String className) throws JSONException {
        // Each call gets a fresh session id and timestamp, so two identical requests still produce
        // different bytes.
        String sessionId = UUID.randomUUID().toString();
        // NO_WRAP keeps the Base64 on one line inside the JSON string.
        String encoded = Base64.encodeToString(input, Base64.NO_WRAP);
        long timestamp = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        payload.put(KEY_DATA, encoded);
        payload.put(KEY_FLAG, requestId);
        payload.put(KEY_SESSION_ID, sessionId);
        payload.put(KEY_TIMESTAMP, timestamp);
        payload.put(KEY_CLASS_NAME, className);
        // String.valueOf turns a null serviceCmd into the text null.
        payload.put(KEY_SERVICE_CMD, String.valueOf(serviceCmd));
        payload.put(KEY_SEQ, sequence);
        String json = payload.toString();
        String logText = "[SEND]" + json;
        return json.getBytes(StandardCharsets.UTF_8);
    }

    // Frame layout: int type, int length, then length bytes of payload.
    public static byte[] readFrame(DataInputStream inputStream) throws IOException {
        int type = inputStream.readInt();
        int length = inputStream.readInt();
        // A negative length fails at once, while a zero length returns an empty array without
        // reading.
        if (length < 0) {
            throw new IOException("Invalid frame length: " + length);
        }
        byte[] chunk = new byte[8192];
        // The buffer grows as data comes in; for example, a length of 20000 is read in chunks of
        // 8192, 8192 and 3616, or in more pieces if the stream returns less.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int read = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            // The stream ended before the declared length was filled.
            if (read < 0) {
                throw new EOFException();
            }
            buffer.write(chunk, 0, read);
            remaining -= read;
        }
        return buffer.toByteArray();
    }

    public static JSONObject parseResponse(byte[] response) throws JSONException {
        // Malformed or non-object text makes the JSONObject constructor throw JSONException.
        String json = new String(response, StandardCharsets.UTF_8);
        String logText = "[RECV]" + json;
        return new JSONObject(json);
    }

    public static void writeFrame(DataOutputStream outputStream, int type, byte[] payload) throws IOException {
        outputStream.writeInt(type);
        // A flush after each part pushes the type, the length and the payload out separately.
        outputStream.flush();
        outputStream.writeInt(payload.length);
        outputStream.flush();
        outputStream.write(payload);
        outputStream.flush();
    }

    public static int encodeHeader(int typeCode, int requestId, boolean enabled) {
        // Enabled adds 1 and disabled adds 2 to an even requestId*2, so odd headers mean enabled.
        // For example, type 1, requestId 5 and enabled false give 100000000 + 10 + 2 = 100000012.
        return (typeCode * TYPE_STRIDE) + (requestId * 2) + (enabled ? FLAG_ON : FLAG_ON + FLAG_ON);
    }
}
