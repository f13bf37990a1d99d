package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Encrypts a text for a URL parameter: a fresh AES key encrypts the text, the RSA public key
 * encrypts that AES key. Both come back Base64 and URL-encoded, ready to append.
 */
public class UrlParamCipher {

    /**
     * Returns "text" (the AES cipher text) and "key" (the RSA-encrypted AES key).
     *
     * @param publicKey the RSA public key, X.509 encoded, in Base64
     */
    public static Map<String, String> encryptParams(String text, String publicKey)
            throws UnsupportedEncodingException, GeneralSecurityException {
        byte[] aesKey = AesUtil.generateKey();
        byte[] cipherText = AesUtil.encrypt(aesKey, text);
        byte[] cipherKey = RsaUtil.crypt(aesKey, Base64.decode(publicKey, Base64.DEFAULT),
                RsaUtil.ALGORITHM, Cipher.ENCRYPT_MODE);
        Map<String, String> result = new HashMap<>();
        result.put("text", urlBase64(cipherText));
        result.put("key", urlBase64(cipherKey));
        return result;
    }

    private static String urlBase64(byte[] data) throws UnsupportedEncodingException {
        return URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8");
    }
}
