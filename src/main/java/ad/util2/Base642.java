/*
 * Encodes a byte array as Base64 text with '=' padding, using lookup tables filled once in the
 * static initializer. encode walks the input three bytes at a time and splits each 24-bit group
 * into four 6-bit indexes into encodeTable, then pads a trailing one- or two-byte group.
 */
package ad.util2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Base642 {
    /**
     * Reverse lookup from a char code below 128 to its 6-bit value; every other entry stays -1.
     */
    public static byte[] decodeTable;
    public static char[] encodeTable;

    static {
        // The tables are filled only when no redirector is returned; otherwise the redirector call
        // runs instead and they stay null here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13277, (short) 2);
        if (redirector == null) {
            decodeTable = new byte[128];
            encodeTable = new char[64];
            for (int i2 = 0; i2 < 128; i2++) {
                decodeTable[i2] = (byte) -1;
            }
            for (int i3 = 90; i3 >= 65; i3--) {
                decodeTable[i3] = (byte) (i3 - 65);
            }
            for (int i4 = 122; i4 >= 97; i4--) {
                decodeTable[i4] = (byte) ((i4 - 97) + 26);
            }
            for (int i5 = 57; i5 >= 48; i5--) {
                decodeTable[i5] = (byte) ((i5 - 48) + 52);
            }
            decodeTable[43] = (byte) 62;
            decodeTable[47] = (byte) 63;
            // encodeTable gets 'A' to 'Z' at 0-25, 'a' to 'z' at 26-51 and '0' to '9' at 52-61,
            // matching the decodeTable entries above.
            for (int i6 = 0; i6 <= 25; i6++) {
                encodeTable[i6] = (char) (i6 + 65);
            }
            int i7 = 0;
            for (int i8 = 26; i8 <= 51; i8++) {
                encodeTable[i8] = (char) (i7 + 97);
                i7++;
            }
            int i9 = 0;
            for (int i10 = 52; i10 <= 61; i10++) {
                encodeTable[i10] = (char) (i9 + 48);
                i9++;
            }
            encodeTable[62] = '+';
            encodeTable[63] = '/';
        } else {
            redirector.redirect((short) 2);
        }
    }

    public static String encode(byte[] data) {
        int b1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13277, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, data);
        }
        if (data == null) {
            return null;
        }
        int numBits = data.length * 8;
        if (numBits == 0) {
            return "";
        }
        int mod = numBits % 24;
        int numeElements = numBits / 24;
        // One 4-char block per full 3-byte group plus one for any remainder; for example, 4 bytes
        // give 32 bits, 1 group and mod 8, so 8 chars.
        char[] dataChars = new char[((mod != 0 ? numeElements + 1 : numeElements) * 4)];
        int dataIndex = 0;
        for (int charsIndex = 0; charsIndex < numeElements; charsIndex++) {
            int dataIndex2 = dataIndex + 1;
            byte left = data[dataIndex];
            int dataIndex3 = dataIndex2 + 1;
            byte mid = data[dataIndex2];
            dataIndex = dataIndex3 + 1;
            byte right = data[dataIndex3];
            byte leftHalf = (byte) (mid & 15);
            byte rightHalf = (byte) (left & 3);
            // Java bytes are signed, so >> copies the sign bit into the high bits; the XOR clears
            // those copies in the low byte, and the byte cast drops the rest. For left = -1, -1 >>
            // 2 is -1, and XOR 192 leaves 0x3F in the low byte, giving index 63, as an unsigned
            // shift of 0xFF would.
            int code3 = left >> 2;
            if ((left & -128) != 0) {
                code3 ^= 192;
            }
            byte leftHalfCode = (byte) code3;
            int code4 = mid >> 4;
            if ((mid & -128) != 0) {
                code4 ^= 240;
            }
            byte midHalfCode = (byte) code4;
            int code5 = right >> 6;
            if ((right & -128) != 0) {
                code5 ^= 252;
            }
            byte rightHalfCode = (byte) code5;
            int dataChars2 = charsIndex * 4;
            dataChars[dataChars2] = encodeTable[leftHalfCode];
            // The second index joins the low 2 bits of the first byte with the high 4 of the
            // second; the third joins the low 4 of the second with the high 2 of the third. So
            // {-1,-1,-1} encodes as "////".
            dataChars[dataChars2 + 1] = encodeTable[(rightHalf << 4) | midHalfCode];
            dataChars[dataChars2 + 2] = encodeTable[(leftHalf << 2) | rightHalfCode];
            dataChars[dataChars2 + 3] = encodeTable[right & 63];
        }
        int dataChars3 = mod;
        // mod can only be 0, 8 or 16 because the bit count is a multiple of 8; 0 needs no tail
        // block.
        if (dataChars3 == 8) {
            byte left2 = data[dataIndex];
            byte rightHalf2 = (byte) (left2 & 3);
            int code6 = left2 >> 2;
            if ((left2 & -128) != 0) {
                code6 ^= 192;
            }
            byte leftHalfCode2 = (byte) code6;
            int index = (numeElements * 4) + 0;
            dataChars[index] = encodeTable[leftHalfCode2];
            // For one leftover byte, its low 2 bits are padded with zeros to a 6-bit index and two
            // '=' follow, so {-1} gives "/w==".
            dataChars[index + 1] = encodeTable[rightHalf2 << 4];
            dataChars[index + 2] = '=';
            dataChars[index + 3] = '=';
        } else if (dataChars3 == 16) {
            byte left3 = data[dataIndex];
            byte mid2 = data[dataIndex + 1];
            byte leftHalf2 = (byte) (mid2 & 15);
            byte rightHalf3 = (byte) (left3 & 3);
            int code7 = left3 >> 2;
            if ((left3 & -128) != 0) {
                code7 ^= 192;
            }
            byte leftHalfCode3 = (byte) code7;
            int code8 = mid2 >> 4;
            if ((mid2 & -128) != 0) {
                b1 = code8 ^ 240;
            } else {
                b1 = code8;
            }
            byte midHalfCode2 = (byte) b1;
            int index2 = (numeElements * 4) + 0;
            dataChars[index2] = encodeTable[leftHalfCode3];
            dataChars[index2 + 1] = encodeTable[(rightHalf3 << 4) | midHalfCode2];
            // For two leftover bytes, the low 4 bits of the second, shifted left by 2, form the
            // third index, and one '=' fills the block.
            dataChars[index2 + 2] = encodeTable[leftHalf2 << 2];
            dataChars[index2 + 3] = '=';
        }
        return new String(dataChars);
    }
}
