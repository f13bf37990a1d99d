package com.alipay.security.mobile.module.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CipherUtils() {
    }

    public static String getKey() {
        return toHex(digest(CipherUtils.class.getPackage().getName().getBytes(StandardCharsets.UTF_8)));
    }

    public static String encrypt(String key, String plain) {
        if (key == null || plain == null) {
            return null;
        }
        try {
            return toHex(run(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String key, String hex) {
        if (key == null || hex == null) {
            return null;
        }
        try {
            return new String(run(Cipher.DECRYPT_MODE, key, fromHex(hex)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] run(int mode, String key, byte[] input) throws Exception {
        byte[] keyBytes = new byte[16];
        System.arraycopy(digest(key.getBytes(StandardCharsets.UTF_8)), 0, keyBytes, 0, 16);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(input);
    }

    private static byte[] digest(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
