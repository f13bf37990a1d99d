/*
 * Static helpers for channel data that share no state. Encrypt and decrypt hand the work to a
 * supplied Cipher2. Compress shrinks a payload and records in a header flag whether it did. Two
 * checks read a ChannelItem2's return code and session. normalizePublicKey strips the PEM framing
 * from a public key.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CryptoUtil
{
  public static byte[] encrypt(byte[] data, byte[] key, Cipher2 cipher)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14162, (short)2);
    if (redirector != null) {
      return (byte[])redirector.redirect((short)2, data, key, cipher);
    }
    // Null or empty input is returned unchanged without touching the cipher. Any throwable from
    // the cipher becomes a null result, so null only signals failure when the input had bytes.
    if ((data != null) && (data.length != 0)) {
      try
      {
        return cipher.encrypt(data, key);
      }
      catch (Throwable e)
      {
        return null;
      }
    }
    return data;
  }
  
  public static boolean isError(ChannelItem2 item)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14162, (short)4);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)4, item)).booleanValue();
    }
    // A null item counts as no error; only a nonzero retCode is an error.
    if (item == null) {
      return false;
    }
    return item.retCode != 0;
  }
  
  public static byte[] compress(byte[] data, CompressFlags header)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14162, (short)1);
    if (redirector != null) {
      return (byte[])redirector.redirect((short)1, data, header);
    }
    byte[] result = null;
    try
    {
      byte[] compressed;
      // only payloads over 50 bytes that actually shrink are sent compressed; bit 0 marks raw data
      if ((data != null) && (data.length > 50) && ((compressed = Compressor.compress(data)) != null) && (compressed.length < data.length))
      {
        // Clearing bit 0 marks the data as compressed. For example, 200 bytes that compress to 120
        // come back as the 120-byte result.
        header.flags &= 0xFFFFFFFE;
        data = compressed;
      }
      else
      {
        // Setting bit 0 marks raw data, for example a 40-byte payload or one whose compressed form
        // is not smaller. Null data also lands here, and null is then returned.
        header.flags |= 0x1;
      }
      result = data;
    }
    catch (Exception e) {}
    return result;
  }
  
  public static boolean hasSession(ChannelItem2 item)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14162, (short)5);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)5, item)).booleanValue();
    }
    if (item == null) {
      return false;
    }
    // An item with an error code never counts as having a session, even if it carries sessionInfo.
    // A session id of 0 also counts as no session.
    if (isError(item)) {
      return false;
    }
    SessionInfo sessionInfo = item.sessionInfo;
    return (sessionInfo != null) && (sessionInfo.sessionId != 0L);
  }
  
  public static byte[] decrypt(byte[] data, byte[] key, Cipher2 cipher)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14162, (short)3);
    if (redirector != null) {
      return (byte[])redirector.redirect((short)3, data, key, cipher);
    }
    if ((data != null) && (data.length != 0)) {
      try
      {
        return cipher.decrypt(data, key);
      }
      catch (Throwable e)
      {
        return null;
      }
    }
    return data;
  }
  
  public static String normalizePublicKey(String publicKey)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14162, (short)6);
    if (redirector != null) {
      return (String)redirector.redirect((short)6, publicKey);
    }
    // A null or empty key is rejected. A key that lacks the PEM header is taken to be bare already
    // and is returned as is.
    if ((publicKey == null) || (publicKey.length() == 0)) {
      throw new IllegalArgumentException("public key must not be empty: " + publicKey);
    }
    if (!publicKey.startsWith("-----BEGIN PUBLIC KEY-----")) {
      return publicKey;
    }
    StringBuilder builder = new StringBuilder();
    // Only one trailing newline is removed, so that a well-formed key splits into exactly six
    // lines.
    if (publicKey.endsWith("\n")) {
      publicKey = publicKey.substring(0, publicKey.length() - 1);
    }
    String[] lines = publicKey.split("\\n");
    if ((lines == null) || (lines.length != 6)) {
      throw new IllegalArgumentException("bad format public key: " + publicKey);
    }
    // keep only the body lines between the PEM header and footer
    int i = 1;
    while (i <= 4)
    {
      builder.append(lines[i]);
      i += 1;
    }
    return builder.toString();
  }
}
