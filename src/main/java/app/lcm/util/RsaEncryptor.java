/*
 * Encrypts bytes with an RSA public key and returns the ciphertext as uppercase hex. Callers build
 * the key with loadPublicKey from a Base64 string holding an X.509-encoded key, then pass it to
 * encrypt, which formats its output with toHex. Each method defers to a PatchRedirectCenter
 * redirector when one is returned.
 */
package app.lcm.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaEncryptor {
  public RsaEncryptor() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14961, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }

  public static String toHex(byte[] input) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14961, (short) 3);
    if (redirector != null) {
      return (String) redirector.redirect((short) 3, input);
    }
    StringBuffer hex = new StringBuffer(input.length);
    for (byte b : input) {
      // Masking with 0xff stops sign extension: byte -1 gives "ff" and then "FF", and byte 10
      // gives "a", which is padded to "0A".
      String byteHex = Integer.toHexString(b & 0xff);
      if (byteHex.length() < 2) {
        hex.append(0);
      }
      hex.append(byteHex.toUpperCase());
    }
    return hex.toString();
  }

  public static String encrypt(byte[] message, PublicKey publicKey) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14961, (short) 2);
    if (redirector != null) {
      return (String) redirector.redirect((short) 2, message, publicKey);
    }
    try {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      // Mode 1 is Cipher.ENCRYPT_MODE. With PKCS#1 padding a 2048-bit key takes at most 245 bytes
      // of message and yields 256 bytes, which is 512 hex characters.
      cipher.init(1, publicKey);
      return toHex(cipher.doFinal(message));
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure, such as an oversized message or an unusable key, returns an empty string, so
      // callers must test for it.
      return "";
    }
  }

  public static PublicKey loadPublicKey(String key) throws Exception {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14961, (short) 4);
    if (redirector != null) {
      return (PublicKey) redirector.redirect((short) 4, key);
    }
    try {
      // The string must decode to DER-encoded X.509 public key bytes.
      byte[] keyBuff = Base64Codec.decode(key);

      X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBuff);
      KeyFactory factory = KeyFactory.getInstance("RSA");
      return factory.generatePublic(x509EncodedKeySpec);
    } catch (NoSuchAlgorithmException e) {
      throw new Exception("无此算法");
    } catch (InvalidKeySpecException e) {
      throw new Exception("公钥非法");
    } catch (NullPointerException e) {
      throw new Exception("公钥数据为空");
    }
  }
}
