package mediautil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Utilities about ByteBuffer
 */

public class ByteBufferUtils {

    public static byte[] scratch = new byte[4];

    /**
     * Reads integer from passed byte data.
     * @param data array of bytes to read from
     * @return integer value
     */
    public static int readNativeInt(byte[] data) {
        // Null returns 0; fewer than four bytes throw BufferUnderflowException.
        if (data == null) {
            return 0;
        }
        ByteBuffer bb = ByteBuffer.wrap(data);
        bb.order(ByteOrder.nativeOrder());
        return bb.getInt();
    }
}
