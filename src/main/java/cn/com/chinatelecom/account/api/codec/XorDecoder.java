/*
 * Applies an XOR mask built from KEY to a byte array and returns the masked bytes as a string; any
 * exception, including one from null data, is printed and gives an empty string.
 */
package cn.com.chinatelecom.account.api.codec;

import java.nio.charset.Charset;

public class XorDecoder {
    public static final String TAG = XorDecoder.class.getSimpleName();
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static byte[] KEY = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public static String decode(byte[] data) {
        try {
            byte[] result = new byte[data.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = data[i];
                // 每个字节依次与密钥的全部字节异或
                for (byte keyChar : KEY) {
                    result[i] ^= keyChar;
                }
            }
            // The bytes are read with the platform default charset.
            return new String(result);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
