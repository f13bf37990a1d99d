/*
 * Generates AES keys and turns UTF-8 strings into ciphertext bytes and back, using raw key bytes.
 * generateKey produces the array that encrypt and decrypt wrap in a SecretKeySpec, and decrypt
 * needs the same key and the exact bytes that encrypt returned. Each method first looks up its
 * redirector and returns that result instead when one is registered.
 */
package app.crypto;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * Both names are the bare algorithm AES, so the Cipher transformation takes the provider's
     * default mode and padding.
     */
    public static final String ALGORITHM = "AES";

    public static final String CIPHER_ALGORITHM = "AES";

    /**
     * Key length in bits read by generateKey; it is 128 after normal static initialization, and
     * keeps the int default of 0 unless a redirector that handles initialization sets it.
     */
    public static int KEY_SIZE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11716, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            KEY_SIZE = 128;
        }
    }


    public static byte[] generateKey() throws NoSuchAlgorithmException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11716, (short) 2);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 2);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM);
        keyGenerator.init(KEY_SIZE);
        // With KEY_SIZE 128, the encoded key is 128 / 8 = 16 bytes.
        return keyGenerator.generateKey().getEncoded();
    }


    public static byte[] encrypt(byte[] key, String data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11716, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, key, data);
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // The string is encoded as UTF-8 before encryption, so decrypt decodes the plaintext bytes
        // with the same charset to get the identical string back.
        byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return encryptedBytes;
    }


    public static String decrypt(byte[] key, byte[] encryptedData) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11716, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, key, encryptedData);
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] decryptedBytes = cipher.doFinal(encryptedData);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    public AesUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11716, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
