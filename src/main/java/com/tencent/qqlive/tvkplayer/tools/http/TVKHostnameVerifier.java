/*
 * Verifies TLS sessions against a host fixed at construction instead of the hostname the
 * connection passes in. Two verifiers are equal only when both hold the same non-empty host.
 */
package com.tencent.qqlive.tvkplayer.tools.http;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * a class to verify hostname
 */
public class TVKHostnameVerifier implements HostnameVerifier {

    public final String host;

    public TVKHostnameVerifier(String host){
        this.host = host;
    }
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The hostname argument is ignored, and the stored host is checked against the session
        // certificate by the platform default verifier.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

    @Override
    public boolean equals(Object obj) {
        // An empty or null host on this side never counts as equal, even to itself.
        if(TextUtils.isEmpty(host) || !(obj instanceof TVKHostnameVerifier)){
            return false;
        }
        final TVKHostnameVerifier hostnameVerifier = (TVKHostnameVerifier) obj;
        final String objHost = hostnameVerifier.host;
        return !(TextUtils.isEmpty(objHost)) && this.host.equals(objHost);
    }
}
