/*
 * Wraps RSA key generation, key parsing and one-shot encryption and decryption with PKCS#1
 * padding. generateKeyPairMap returns the public key's X.509 encoding and the private key's PKCS#8
 * encoding as text from Base64Codec. crypt encrypts with a public key and decrypts with a private
 * key, while cryptSwapped reverses those roles. Both go through a cipher factory that throws for
 * any mode other than encrypt or decrypt, and then parse the key bytes with parsePublicKey or
 * parsePrivateKey.
 */
package app.crypto;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import app.lcm.util.Base64Codec;

import javax.crypto.Cipher;

public class RsaUtil {

    /**
     * Serves as the algorithm for KeyPairGenerator and KeyFactory; the Cipher transformation comes
     * from the caller's keyType instead.
     */
    public static final String ALGORITHM = "RSA";

    public static final int KEY_SIZE = 1024;

    /**
     * Appended to keyType, so keyType RSA gives the transformation RSA/ECB/PKCS1Padding.
     */
    public static final String PADDING_SUFFIX = "/ECB/PKCS1Padding";

    public static byte[] crypt(final byte[] data, final byte[] key, final String keyType,
                               final int cipherMode) throws GeneralSecurityException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, new Object[]{data, key, keyType, Integer.valueOf(cipherMode)});
        }
        // doFinal handles the whole input as one RSA block; with a 1024-bit key and PKCS#1 v1.5
        // padding, plaintext may be at most 128 - 11 = 117 bytes, and longer input throws.
        return createCipher(key, keyType, cipherMode).doFinal(data);
    }

    public static byte[] cryptSwapped(final byte[] data, final byte[] key, final String keyType,
                                      final int cipherMode) throws GeneralSecurityException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 4);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 4, new Object[]{data, key, keyType, Integer.valueOf(cipherMode)});
        }
        // Same flow as crypt with the key roles swapped, so data encrypted here with a private key
        // is decrypted here with the matching public key, not through crypt.
        Cipher cipher = createSwappedCipher(key, keyType, cipherMode);

        return cipher.doFinal(data);
    }

    public static Map<String, String> generateKeyPairMap() throws NoSuchAlgorithmException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 2);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 2);
        }
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);
        // Each call seeds generation with a new SecureRandom and yields a 1024-bit pair.
        keyPairGen.initialize(KEY_SIZE, new SecureRandom());

        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

        // Keys sit under the literal names public and private, each as Base64Codec text of the
        // key's standard encoding.
        Map<String, String> keyMap = new HashMap();
        keyMap.put("public", Base64Codec.encode(publicKey.getEncoded()));
        keyMap.put("private", Base64Codec.encode(privateKey.getEncoded()));

        return keyMap;
    }

    public static Cipher createCipher(
            final byte[] key,
            final String keyType,
            final int cipherMode) throws GeneralSecurityException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 7);
        if (redirector != null) {
            return (Cipher) redirector.redirect((short) 7, key, keyType, cipherMode);
        }

        Cipher cipher;
        // Any other mode, such as Cipher.WRAP_MODE, throws before a Cipher instance is created.
        if (cipherMode == Cipher.ENCRYPT_MODE
                || cipherMode == Cipher.DECRYPT_MODE) {
            cipher = Cipher.getInstance(keyType + PADDING_SUFFIX);

            if (cipherMode == Cipher.ENCRYPT_MODE) {
                // Encrypt mode expects X.509 public key bytes and decrypt mode expects PKCS#8
                // private key bytes; passing the other half makes key parsing throw.
                cipher.init(cipherMode, parsePublicKey(key));
            } else {
                cipher.init(cipherMode, parsePrivateKey(key));
            }
        } else {
            throw new GeneralSecurityException("错误的加解密标识,目前KMI只支持Cipher.ENCRYPT_MODE和Cipher.DECRYPT_MODE");
        }

        return cipher;
    }

    public static Cipher createSwappedCipher(
            final byte[] key,
            final String keyType,
            final int cipherMode) throws GeneralSecurityException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 8);
        if (redirector != null) {
            return (Cipher) redirector.redirect((short) 8, key, keyType, cipherMode);
        }

        Cipher cipher;
        if (cipherMode == Cipher.ENCRYPT_MODE
                || cipherMode == Cipher.DECRYPT_MODE) {
            cipher = Cipher.getInstance(keyType + PADDING_SUFFIX);

            if (cipherMode == Cipher.ENCRYPT_MODE) {
                // Reversed pairing: encrypt needs PKCS#8 private key bytes and decrypt needs X.509
                // public key bytes.
                cipher.init(cipherMode, parsePrivateKey(key));
            } else {
                cipher.init(cipherMode, parsePublicKey(key));
            }
        } else {
            throw new GeneralSecurityException("错误的加解密标识,目前KMI只支持Cipher.ENCRYPT_MODE和Cipher.DECRYPT_MODE");
        }

        return cipher;
    }


    public static PrivateKey parsePrivateKey(byte[] encoded) throws GeneralSecurityException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 6);
        if (redirector != null) {
            return (PrivateKey) redirector.redirect((short) 6, encoded);
        }
        // getEncoded on an RSA private key returns PKCS#8 bytes, the format this spec parses.
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(encoded);
        KeyFactory keyFactory = KeyFactory.getInstance(RsaUtil.ALGORITHM);
        return keyFactory.generatePrivate(privateKeySpec);
    }

    public static PublicKey parsePublicKey(byte[] encoded) throws GeneralSecurityException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 5);
        if (redirector != null) {
            return (PublicKey) redirector.redirect((short) 5, encoded);
        }
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encoded);
        KeyFactory keyFactory = KeyFactory.getInstance(RsaUtil.ALGORITHM);
        return keyFactory.generatePublic(publicKeySpec);
    }

    public RsaUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11717, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
