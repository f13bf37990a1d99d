package app.core.base.common.protocol.impl.jce.codec;

import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import com.tencent.videolite.android.datamodel.cctvjce.RequestCommand;

import java.nio.ByteBuffer;

/**
 * Frames a JCE command for the wire and takes the frame apart again. A frame is the total length
 * (4 bytes), the protocol version (2 bytes), the request id (4 bytes) and the JCE bytes of the
 * command, all big-endian.
 */
public class JceWrapper {
    public static final short PROTOCOL_VERSION = 1;
    private static final int HEADER_LENGTH = 10;

    /** decode errors, written to outProtover[0] */
    public static final int ERR_EMPTY = -1;
    public static final int ERR_LENGTH = -2;
    public static final int ERR_VERSION = -3;

    public static byte[] encode(RequestCommand command, int requestId) {
        byte[] body = JceBodyEncoder.encode(command);
        if (body == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + body.length);
        buffer.putInt(HEADER_LENGTH + body.length);
        buffer.putShort(PROTOCOL_VERSION);
        buffer.putInt(requestId);
        buffer.put(body);
        return buffer.array();
    }

    /**
     * The JCE bytes of the framed command, or null when the frame is bad. outProtover[0] gets the
     * frame's protocol version, or a negative error code when null is returned.
     */
    public static byte[] decode(byte[] data, int[] outProtover) {
        if (data == null || data.length < HEADER_LENGTH) {
            outProtover[0] = ERR_EMPTY;
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int length = buffer.getInt();
        if (length != data.length) {
            outProtover[0] = ERR_LENGTH;
            return null;
        }
        short version = buffer.getShort();
        if (version != PROTOCOL_VERSION) {
            outProtover[0] = ERR_VERSION;
            return null;
        }
        buffer.getInt();
        byte[] body = new byte[length - HEADER_LENGTH];
        buffer.get(body);
        outProtover[0] = version;
        return body;
    }
}
