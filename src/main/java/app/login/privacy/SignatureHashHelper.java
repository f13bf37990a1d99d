/*
 * Produces an uppercase hex MD5 of the app's first signing signature, with "-1" as the failure
 * value. getSignatureMd5 reads the signatures from PackageManager and passes the first one's bytes
 * to md5Hex, which returns lowercase hex; the caller uppercases it.
 */
package app.login.privacy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.MessageDigest;

/**
 * MD5计算
 */
public class SignatureHashHelper {

    public SignatureHashHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14908, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 获取apk 的签名md5
     */
    public static String getSignatureMd5(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14908, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, context);
        }
        if (context == null) {
            // A null context returns "-1" rather than throwing.
            return "-1";
        }
        try {
            PackageInfo packageInfo;
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            Signature[] signs = packageInfo.signatures;
            if (signs != null && signs.length > 0) {
                // Only the first signature is hashed. The result is 32 hex characters, because MD5
                // produces 16 bytes.
                return md5Hex(signs[0].toByteArray()).toUpperCase();
            }
        } catch (Exception ignored) {
        }

        // Reached when the lookup throws or there are no signatures.
        return "-1";
    }


    public static String md5Hex(byte[] value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14908, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, value);
        }
        StringBuffer buf = new StringBuffer();

            MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(value);

            byte[] hexvalue = md.digest();

            for (byte b : hexvalue) {
                // Masking with 0xFF turns a signed byte into 0..255. Example: -1 becomes 255,
                // which prints as "ff".
                int pos = b & 0xFF;
                String result = Integer.toHexString(pos);
                // Single-digit values are zero-padded, so 0x0A prints as "0a" and every byte takes
                // exactly two characters.
                if (Integer.toHexString(pos).length() == 1) {
                    buf.append("0");
                    result = Integer.toHexString(pos);
                }
                buf.append(result);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // If the digest fails, whatever was appended so far is returned, which is an empty string
        // when nothing was appended.
        return buf.toString();
    }
}
