/*
 * Checks that the installed app's signing certificate matches a fixed SHA-1 fingerprint. The
 * constructor reads the first signature in the package info of the context's own package, parses
 * it as an X.509 certificate, hashes its encoded form with SHA-1, formats the digest as
 * colon-separated uppercase hex through bytesToHex, and caches the result in signature.
 * isSignatureValid then compares that cached string with expectedSignature and logs any mismatch.
 * Each method defers to a PatchRedirectCenter redirector when one is registered.
 */
package app.ui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {
    public static final String TAG = "SignCheck";

    /**
     * Must keep the colon-separated uppercase hex layout that bytesToHex produces, or the plain
     * string comparison fails.
     */
    public static final String expectedSignature = "97:8C:6E:1D:61:8A:12:26:77:C5:78:6B:75:5A:21:0E:7E:1C:CF:09";

    public Context context;
    /**
     * Stays null when getCertificateSha1 returns null, which isSignatureValid reports as invalid.
     */
    public String signature = null;


    public SignatureChecker(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11686, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.context = context;
        // context must be assigned first because getCertificateSha1 reads it to reach the package
        // manager.
        signature = getCertificateSha1();
    }

    private String bytesToHex(byte[] sig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11686, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, sig);
        }
        if (sig == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(sig.length * 2);
        for (int i = 0; i < sig.length; i++) {
            // Integer.toHexString sign-extends negative bytes: -1 gives "ffffffff", cut below to
            // its last two digits "ff"; 10 gives "a", padded to "0a"; both are then uppercased.
            String hex = Integer.toHexString(sig[i]);
            int len = hex.length();
            if (len == 1) {
                hex = "0" + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            result.append(hex.toUpperCase());
            // The colon goes between pairs only, never after the last one.
            if (i < sig.length - 1) {
                result.append(':');
            }
        }
        return result.toString();
    }

    public boolean isSignatureValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11686, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this)).booleanValue();
        }
        if (TextUtils.isEmpty(signature)) {
            LogTools.y(TAG, "cer is empty");
            return false;
        }
        // The trimmed value is written back to the field, so later calls compare it directly.
        signature = signature.trim();
        if (TextUtils.equals(signature, expectedSignature)) {
            return true;
        }
        LogTools.y(TAG, "check false , cer = " + signature);
        return false;
    }

    public String getCertificateSha1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11686, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Signature[] signatures = null;
        try {
            signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signature is hashed; a missing signature array yields null.
        if (signatures == null || signatures[0] == null) {
            return null;
        }
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate returned by getEncoded, not just its
            // public key, whatever the variable name suggests.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e2) {
            e2.printStackTrace();
        }

        return hexString;
    }


}
