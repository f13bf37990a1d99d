/*
 * Implements the RC4 stream cipher with a fixed built-in key and decodes payloads whose encoding
 * chain combines it with the Compression inflater. Because RC4 XORs data with a keystream, encrypt
 * and decrypt run the same transform.
 */
package com.tencent.odk.player.client.util;

public class Rc4 {

    public static final byte defaultKey[] = "RC4_KEY_PLACEHOLDER".getBytes();

    public static byte[] encrypt(byte[] content){
        return rc4Transform(content, defaultKey);
    }

    public static byte[] decrypt(byte[] content){
        return rc4Decrypt(content, defaultKey);
    }

    // 加密 & 解密
    public static byte[] rc4Transform(byte[] data, byte[] key)
    {
        int[] sbox = new int[256];
        int[] keyb = new int[256];
        int taglen = key.length;

        if (taglen < 1 || taglen > 256)
        {
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");
        }
        else
        {
            for (int i = 0; i < 256; i++)
            {
                sbox[i] = i;
                // Repeats the key to fill 256 slots; with a 3-byte key, keyb holds k0, k1, k2, k0,
                // k1, k2 and so on.
                keyb[i] = key[i % taglen];
            }
            for (int i = 0, j = 0; i < 256; i++)
            {
                j = (j + sbox[i] + keyb[i]) & 0xFF;
                int temp = sbox[i];
                sbox[i] = sbox[j];
                sbox[j] = temp;
            }
            byte[] ret = new byte[data.length];
            // Each input byte is XORed with the next keystream byte, so the output has the input's
            // length and an empty array gives an empty array.
            for (int a = 0, i = 0, j = 0; a < data.length; a++)
            {
                i = (i + 1) & 0xFF;
                j = (j + sbox[i]) & 0xFF;
                int temp = sbox[i];
                sbox[i] = sbox[j];
                sbox[j] = temp;
                int k = sbox[(sbox[i] + sbox[j]) & 0xFF];
                ret[a] = (byte) (data[a] ^ k);
            }
            return ret;
        }
    }

    public static byte[] rc4Decrypt(byte[] data, byte[] key) {
        return rc4Transform(data, key);
    }

    /**
     * Applies steps in the order the chain names them, ignoring case: "gzip,rc4" inflates then
     * decrypts, "rc4,gzip" decrypts then inflates; null or any other value leaves the bytes
     * untouched.
     */
    public static String decodeChain(String encodeChain, byte[] data) {
        if(encodeChain != null){
            if(encodeChain.equalsIgnoreCase("gzip,rc4")){
                data = Compression.decompress(data);
                data = decrypt(data);
            } else if(encodeChain.equalsIgnoreCase("rc4,gzip")){
                data = decrypt(data);
                data = Compression.decompress(data);
            } else if(encodeChain.equalsIgnoreCase("gzip")){
                data = Compression.decompress(data);
            } else if(encodeChain.equalsIgnoreCase("rc4")){
                data = decrypt(data);
            }
        }
        // Decodes with the platform default charset.
        return new String(data);
    }

}
