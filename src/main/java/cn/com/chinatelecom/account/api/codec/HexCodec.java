/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte with the
 * high nibble first; for even-length hex input, fromHex undoes toHex.
 */
package cn.com.chinatelecom.account.api.codec;

public class HexCodec {
    public final static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };


    public static String toHex(byte[] b) {
        if ((b == null) || (b.length == 0)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < b.length; ++i) {

            // The mask after the shift removes sign extension, so byte 0xFF (-1) gives (-1 >> 4) &
            // 0xF = 15, which is 'F'.
            sb.append(HEX_DIGITS[(b[i] >> 4) & 0xF]);
            sb.append(HEX_DIGITS[b[i] & 0xF]);
        }

        return sb.toString();
    }


    public static byte[] fromHex(String s) {
        if (s == null) {
            return null;
        }
        char[] sChars = s.toCharArray();
        // Integer division drops a trailing odd character, so "ABC" yields one byte.
        byte[] b = new byte[sChars.length / 2];
        for (int i = 0; i < b.length; ++i) {
            int first = Character.digit(sChars[i * 2], 0x10);
            int second = Character.digit(sChars[i * 2 + 1], 0x10);
            int octet = (first << 4) | second;
            // This maps the 0 to 255 range onto signed bytes: "FF" gives 255, stored as -1.
            if (octet > 0x7f) {
                octet -= 256;
            }
            b[i] = (byte) octet;
        }
        return b;
    }
}
