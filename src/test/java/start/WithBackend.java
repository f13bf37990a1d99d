package start;

import org.junit.rules.ExternalResource;

import javax.net.ssl.HttpsURLConnection;

import backend.Backend;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Test host: the app's servers answer on this machine, as they would on a device's network: the
 * backend stand-in (stubs/backend) is started, and HTTPS names are checked against the certificate
 * for real (the JDK's default verifier, which the app's own verifier asks, rejects every name).
 */
public class WithBackend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        Backend.start();
    }
}
