/*
 * Provides an RC4 stream cipher over byte arrays, shortcuts that use a default key, and an
 * HMAC-SHA1 signature written as lowercase hex. Encrypt and decrypt run the same key schedule and
 * the same keystream XOR, so applying either one twice with the same key gives back the input. The
 * default-key methods take their key from getKey, while the signature uses its own fixed key. If
 * signing fails, the error is logged and reported through AlveRexManager, and the caller gets an
 * empty string instead of an exception.
 */
package alverex.crypto;

import com.tencent.omgid.exception.IllegalParamException;

import java.io.UnsupportedEncodingException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.alverex.AlveRexManager;
import alverex.sdk.core.util.Log2;

public class CryptoUtils {
    private static final String ALGO_NAME = "HmacSHA1";
    private static final String HMAC_SIGN_KEY = "YOUR_HMAC_SIGN_KEY";
    private static final String KEY_RC4 = "YOUR_RC4_KEY";

    /**
     * Returns the RC4 key as UTF-8 bytes. The catch falls back to the platform default charset and
     * only runs if UTF-8 were unsupported.
     */
    public static byte[] getKey() {
        try {
            return KEY_RC4.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log2.error("getKey", e);
            return KEY_RC4.getBytes();
        }
    }

    /**
     * Gives the same result as encryptDefault, because RC4 decryption is the XOR with the same
     * keystream.
     */
    public static byte[] decryptDefault(byte[] content) {
        return decryptWithKey(content, getKey());
    }

    public static byte[] encryptDefault(byte[] content) {
        return encryptWithKey(content, getKey());
    }

    /**
     * rc4解密算法
     *
     * @param cryptSrc
     *            加密后的密文
     * @param key
     *            密钥
     */
    public static byte[] decryptWithKey(byte[] cryptSrc, byte[] key) {
        int[] sBox;
        int[] K;
        int i, j;
        int a;
        int temp;
        byte k, cipherBy, nextByte;
        sBox = new int[256];
        K = new int[256];

        // The key must have 1 to 256 bytes. An empty key would make i % key.length divide by zero,
        // and bytes past 256 would never be read. The key is repeated to fill 256 slots, so a
        // 3-byte key gives K[4] = key[1].
        if (key.length < 1 || key.length > 256)
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");
        else {
            for (i = 0; i < 256; i++) {
                sBox[i] = i;
                K[i] = key[i % key.length];
            }
        }

        // The key schedule mixes one key byte into j per step and swaps, leaving sBox a
        // permutation of 0..255 that depends only on the key. Key bytes are signed and can add a
        // negative value, which the & 0xFF mask keeps in range: j=0, sBox[i]=0, K[i]=-1 gives -1 &
        // 0xFF = 255.
        j = 0;
        for (i = 0; i < 256; i++) {
            j = (j + sBox[i] + K[i]) & 0xFF;
            temp = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = temp;
        }

        byte[] cipher = new byte[cryptSrc.length];

        i = 0;
        j = 0;
        // i and j restart at 0, so every call produces the keystream from its start. Output length
        // equals input length, and an empty input returns an empty array.
        for (a = 0; a < cryptSrc.length; a++) {
            // produce n keystream bytes
            i = (i + 1) % 256;
            j = (j + sBox[i]) & 0xFF;
            temp = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = temp;
            // The keystream byte is the sBox entry at the sum of the two just-swapped entries,
            // wrapped to 0..255.
            k = (byte) sBox[(sBox[i] + sBox[j]) & 0xFF];
            cipherBy = cryptSrc[a];
            nextByte = (byte) (cipherBy ^ k);
            // The & 0xff and the cast leave the XOR unchanged, so each output byte is the input
            // byte XOR the keystream byte.
            cipher[a] = (byte) (nextByte & 0xff);
        }
        return cipher;
    }

    /**
     * rc4加密方法
     *
     * @param cryptSrc
     *            需要加密的内容
     * @param key
     *            密钥
     */
    public static byte[] encryptWithKey(byte[] cryptSrc, byte[] key) {

        int[] sBox = new int[256];
        int[] K = new int[256];
        int i, j;
        int a; // 保存结果索引

        byte k; // 当前密钥
        int temp; // 交换中
        byte cipherBy, nextByte;

        if (key.length < 1 || key.length > 256)
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");
        else {
            for (i = 0; i < 256; i++) {
                sBox[i] = i;
                K[i] = key[i % key.length];
            }
        }

        // S置换，加密主体
        j = 0;
        // This is the same key schedule as in decryptWithKey. The two methods must stay identical,
        // or data encrypted by one will not decrypt with the other.
        for (i = 0; i < 256; i++) {
            j = (j + sBox[i] + K[i]) & 0xFF;
            temp = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = temp;
        }

        byte[] cipher = new byte[cryptSrc.length];

        i = 0;
        j = 0;
        for (a = 0; a < cryptSrc.length; a++) {
            // produce n keystream bytes
            i = (i + 1) & 0xFF;
            j = (j + sBox[i]) & 0xFF;
            temp = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = temp;
            k = (byte) sBox[(sBox[i] + sBox[j]) & 0xFF];

            cipherBy = cryptSrc[a];
            nextByte = (byte) (cipherBy ^ k);
            cipher[a] = (byte)(nextByte & 0xff);
        }
        return cipher;
    }


    /**
     * Gives the same result as encryptDefault, since both encrypt with getKey.
     */
    public static byte[] encryptWithDefaultKey(byte[] src){
        return encryptWithKeyAlias(src, getKey());
    }

    /**
     * 使用指定Key加密
     */
    public static byte[] encryptWithKeyAlias(byte[] src, byte[] key) {
        return encryptWithKey(src, key);
    }

    /**
     * HMAC_SHA1计算签名
     */
    public static String hmacSha1Signature(byte[] src){
        try {
            // A new Mac is created and keyed on every call, so calls share no state.
            final Mac mac = Mac.getInstance(ALGO_NAME);
            final SecretKeySpec secret = new SecretKeySpec(HMAC_SIGN_KEY.getBytes(), mac.getAlgorithm());
            mac.init(secret);
            final byte[] digest = mac.doFinal(src);
            return toHexString(digest);
        }catch (Exception e){
            Log2.warn("getHMacSignature", e);
            // Any failure, such as the algorithm being unavailable, is wrapped with code 810 and
            // reported. Callers then receive "", which they must treat as no signature.
            IllegalParamException ex = new IllegalParamException(810, "HMAC error msg=" + e.toString());
            ex.setSourceThrowable(e);
            AlveRexManager.getInstance().reportError(ex);
            return "";
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first, so the output is twice the
     * input length. Byte 0xAB (-85) gives (0xAB & 0xF0) >> 4 = 10, which is 'a', and 0xAB & 0x0F =
     * 11, which is 'b'. Masking before the shift keeps the sign bits out of the index.
     */
    public static String toHexString(byte[] b) {
        // byte to hex string
        final String hTable = "0123456789abcdef";
        String sb = "";
        for (int i = 0; i < b.length; i++) {
            String s = "" + hTable.charAt((b[i] & 0x00F0) >> 4) + hTable.charAt(b[i] & 0x0F);
            sb += s;
        }
        return sb;
    }
}
