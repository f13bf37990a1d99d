/*
 * Converts byte arrays to and from Base64 text using the alphabet 'A'–'Z', 'a'–'z', '0'–'9', '+',
 * '/' with '=' padding. encode packs each three input bytes into four alphabet characters and
 * inserts a space after every 60 characters. decode collects output from decodeTo in a memory
 * buffer, and decodeTo turns each group of four characters back into bytes through decodeSextet.
 * Each method and the static initializer first look up a PatchRedirectCenter redirector; when one
 * is returned, the call is handed to it and the local body is skipped.
 */
package app.lcm.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    /**
     * The array index is the 6-bit value, so 0 maps to 'A' and 63 to '/'; it stays null when the
     * static redirector is present.
     */
    public static final char[] alphabet;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14941, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            alphabet = null;
        } else {
            alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
        }
    }

    public Base64Codec() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14941, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static String encode(byte[] data) {
        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(14941, (short) 2);
        if (redirector2 != null) {
            return (String) redirector2.redirect((short) 2, data);
        }
        int lengthDataBits = data.length;
        // Capacity of 1.5 times the input length is only a starting size; the buffer grows as
        // needed, since output runs about 4/3 of the input plus spaces.
        StringBuffer buffer = new StringBuffer((lengthDataBits * 3) / 2);
        int index = 0;
        int lineCounter = 0;
        // end is the last index where a full three-byte group still begins; for empty input it is
        // -3, so control goes straight to the tail branch, which matches neither case and returns
        // an empty string.
        int end = lengthDataBits - 3;
        while (true) {
            if (index <= end) {
                int byte0 = data[index] & 255;
                int index2 = index + 1;
                int byte1 = data[index2] & 255;
                int index3 = index2 + 1;
                int byte2 = data[index3] & 255;
                // The 24 bits of the three bytes are split into four 6-bit indexes; masking with
                // 63 drops bits shifted above bit 5.
                buffer.append(alphabet[(byte0 >> 2) & 63]);
                buffer.append(alphabet[((byte0 << 4) | (byte1 >> 4)) & 63]);
                buffer.append(alphabet[((byte1 << 2) | (byte2 >> 6)) & 63]);
                buffer.append(alphabet[byte2 & 63]);
                lineCounter++;
                // a space after every 15 groups of four characters
                if (lineCounter >= 15) {
                    buffer.append(" ");
                    lineCounter = 0;
                }
                index = index3 + 1;
            } else {
                int i = lengthDataBits;
                // One or two leftover bytes are zero-filled to a whole character, then padded. For
                // "Ma" (0x4D, 0x61) this gives 19, 22 and 4, so the output is "TWE=".
                if (index == i - 2) {
                    int byte02 = data[index] & 255;
                    int byte12 = data[index + 1] & 255;
                    buffer.append(alphabet[(byte02 >> 2) & 63]);
                    buffer.append(alphabet[((byte02 << 4) | (byte12 >> 4)) & 63]);
                    buffer.append(alphabet[(byte12 << 2) & 63]);
                    buffer.append("=");
                } else if (index == i - 1) {
                    int byte03 = data[index] & 255;
                    buffer.append(alphabet[(byte03 >> 2) & 63]);
                    buffer.append(alphabet[(byte03 << 4) & 63]);
                    buffer.append("==");
                }
                break;
            }
        }
        return buffer.toString();
    }

    /**
     * Inverts the alphabet: 'A'–'Z' give 0–25, 'a'–'z' give 26–51, and '0'–'9' give 52–61, so '0'
     * is 52. '=' counts as 0 so padded groups still sum cleanly, and any other character throws.
     */
    public static int decodeSextet(char code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14941, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, new Object[]{Character.valueOf(code)})).intValue();
        }
        if (code >= 'A' && code <= 'Z') {
            return code - 'A';
        }
        if (code >= 'a' && code <= 'z') {
            return (code - 'a') + 26;
        }
        if (code >= '0' && code <= '9') {
            return (code - '0') + 26 + 26;
        }
        if (code == '+') {
            return 62;
        }
        if (code == '/') {
            return 63;
        }
        if (code == '=') {
            return 0;
        }
        throw new RuntimeException("unexpected code: " + code);
    }

    public static void decodeTo(String s, OutputStream out) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14941, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, s, out);
            return;
        }
        int end = s.length();
        int i = 0;
        while (true) {
            // Skips characters at or below ' ', such as the spaces encode inserts and line breaks,
            // but only between groups; a space inside a group reaches decodeSextet and throws.
            while (i < end && s.charAt(i) <= ' ') {
                i++;
            }
            if (i == end) {
                return;
            }
            // Reads four characters at once, so a trailing group shorter than four throws
            // StringIndexOutOfBoundsException. For "TWE=", value is 19<<18 + 22<<12 + 4<<6 =
            // 5071104, which yields bytes 77 and 97 before the '=' stops decoding.
            int value = (decodeSextet(s.charAt(i)) << 18) + (decodeSextet(s.charAt(i + 1)) << 12);
            value = value + (decodeSextet(s.charAt(i + 2)) << 6);
            value = value + decodeSextet(s.charAt(i + 3));
            out.write((value >> 16) & 255);
            // padding ends the input
            if (s.charAt(i + 2) == '=') {
                return;
            }
            out.write((value >> 8) & 255);
            if (s.charAt(i + 3) == '=') {
                return;
            }
            out.write(value & 255);
            i += 4;
        }
    }

    /**
     * Exceptions from decodeSextet or a short group propagate unchanged, while an IOException from
     * the stream is rethrown as a RuntimeException with no message or cause.
     */
    public static byte[] decode(String s) {
        byte[] decoded;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14941, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, s);
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            decodeTo(s, baos);
            decoded = baos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return decoded;
    }
}
