/*
 * Delegates each TLS hostname check to the platform's default HttpsURLConnection verifier and logs
 * the outcome with the hostname. Any exception from that verifier counts as a rejection.
 * OkHttpClientPool.createClient installs this verifier on the clients it builds.
 */
package app.net.retry;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class CctvHostnameVerifier implements HostnameVerifier {
    public static final String LOG_TAG = "HostNameAddressCheck";

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // When a redirector is registered for this method, its answer replaces the local check
        // entirely, and no log line is written.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10492, (short) 2);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 2, this, hostname, session);
        }
        // Starts false, so an exception thrown by the default verifier leaves the connection
        // rejected.
        boolean result = false;
        try {
            if (HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogTools.logDebug(LOG_TAG, "--------verify()----" + result + "，-----hostname----" + hostname);
        return result;
    }

    public CctvHostnameVerifier() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10492, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
