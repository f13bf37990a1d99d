/*
 * Implements RC4 over whole byte arrays with two fixed keys, and unpacks bodies whose header lists
 * gzip and rc4 steps. RC4 is symmetric, so each encrypt and decrypt pair runs the same rc4Crypt
 * with the same key. Key B serves encodeBody and key A serves decodeBody. Every call builds a
 * fresh cipher state, so nothing is shared between calls or threads.
 */
package com.tencent.odk.client.utils;

import com.tencent.odk.player.client.util.Compression;

/**
 * RC4算法加密/解密
 *
 */
public class Rc4Cipher {

    public static final byte[] keyA = "RC4_KEY_A_PLACEHOLDER".getBytes();
    public static final byte[] keyB = "RC4_KEY_B_PLACEHOLDER".getBytes();

    public static byte[] rc4EncryptKeyB(byte[] data) {
        return rc4Crypt(data, keyB);
    }

    public static byte[] rc4DecryptKeyB(byte[] data) {
        return rc4Apply(data, keyB);
    }

    public static byte[] rc4EncryptKeyA(byte[] data) {
        return rc4Crypt(data, keyA);
    }

    public static byte[] rc4DecryptKeyA(byte[] data) {
        return rc4Apply(data, keyA);
    }


    /**
     * Keys must be 1 to 256 bytes, otherwise IllegalArgumentException is thrown. Empty data yields
     * an empty array. The key repeats cyclically to fill the 256-byte schedule box.
     */
    public static byte[] rc4Crypt(byte[] data, byte[] key) {
        if (key.length < 1 || key.length > 256) {
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");
        } else {
            byte[] state = new byte[256];
            byte[] keyBox = new byte[256];
            byte[] keyBytes = key;

            int j;
            for (j = 0; j < 256; ++j) {
                state[j] = (byte) j;
                keyBox[j] = keyBytes[j % keyBytes.length];
            }

            j = 0;

            for (int i = 0; i < 256; ++i) {
                // Java bytes are signed, so a state[i] of 200 reads as -56. Masking with 255 still
                // gives the correct index mod 256.
                j = j + state[i] + keyBox[i] & 255;
                byte tmp = state[i];
                state[i] = state[j];
                state[j] = tmp;
            }

            byte[] result = new byte[data.length];
            int x = 0;
            int y = 0;
            for (int i = 0; i < data.length; ++i) {
                x = x + 1 & 255;
                y = y + state[x] & 255;
                byte swap = state[x];
                state[x] = state[y];
                state[y] = swap;
                byte index = state[x];
                // Byte addition wraps and the mask makes the sum a 0-255 index; for example, 100 +
                // 100 wraps to -56 and masks to 200.
                index += state[y];
                byte keyStreamByte = state[index & 255];
                byte input = data[i];
                byte output = (byte) (keyStreamByte ^ input);
                result[i] = output;
            }

            return result;
        }
    }

    public static byte[] rc4Apply(byte[] data, byte[] key) {
        return rc4Crypt(data, key);
    }

    public static String encodeBody(String header, byte[] data) {
        if (header != null) {
            // Headers are compared case-insensitively and give the order of steps. "gzip,rc4"
            // decompresses first, then decrypts; "rc4,gzip" does the reverse. A null or unknown
            // header leaves the bytes untouched, and the String uses the platform default charset.
            if (header.equalsIgnoreCase("gzip,rc4")) {
                data = Compression.decompress(data);
                data = Rc4Cipher.rc4DecryptKeyB(data);
            } else if (header.equalsIgnoreCase("rc4,gzip")) {
                data = Rc4Cipher.rc4DecryptKeyB(data);
                data = Compression.decompress(data);
            } else if (header.equalsIgnoreCase("gzip")) {
                data = Compression.decompress(data);
            } else if (header.equalsIgnoreCase("rc4")) {
                data = Rc4Cipher.rc4DecryptKeyB(data);
            }
        }
        return new String(data);
    }

    public static String decodeBody(String header, byte[] data) {
        if (header != null) {
            if (header.equalsIgnoreCase("gzip,rc4")) {
                data = Compression.decompress(data);
                data = Rc4Cipher.rc4DecryptKeyA(data);
            } else if (header.equalsIgnoreCase("rc4,gzip")) {
                data = Rc4Cipher.rc4DecryptKeyA(data);
                data = Compression.decompress(data);
            } else if (header.equalsIgnoreCase("gzip")) {
                data = Compression.decompress(data);
            } else if (header.equalsIgnoreCase("rc4")) {
                data = Rc4Cipher.rc4DecryptKeyA(data);
            }
        }
        return new String(data);
    }

}
