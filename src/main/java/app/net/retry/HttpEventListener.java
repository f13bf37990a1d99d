/*
 * Forwards OkHttp call lifecycle events to a RequestTracer carried as the request's tag, stamping
 * most of them with the current wall-clock time in milliseconds. OkHttpClientPool gives each
 * client it builds one instance of this listener, so every call on that client shares it; it keeps
 * no state of its own, and all per-call data lives in each request's tracer. OkHttp fires the
 * callbacks in phase order: DNS, connect, TLS, connection acquired, request headers and body, then
 * response headers and body. Every callback first checks for a registered redirector; if one
 * exists, it hands over its arguments and returns without tracing.
 */
package app.net.retry;

import androidx.annotation.Nullable;

import app.net.trace.RequestTracer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpEventListener extends EventListener {

    @Override
    public void callFailed(Call call, IOException ioe) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, call, ioe);
            return;
        }
        Object tag = call.request().tag();
        // instanceof is also false for a null tag, so untagged requests and requests with other
        // tag types pass through untraced. The same guard protects every callback in this class.
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            tracer.logError(ioe);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, call, inetSocketAddress, proxy, protocol);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            // Stamps are wall-clock milliseconds taken when the callback runs; a connectStart at
            // 1000 and a connectEnd at 1030 bound a 30 ms connect phase.
            long now = System.currentTimeMillis();
            tracer.onConnectEnd(now, inetSocketAddress, proxy, protocol);
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, call, inetSocketAddress, proxy, protocol, ioe);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onConnectFailed(now, inetSocketAddress, proxy, protocol, ioe);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, call, inetSocketAddress, proxy);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onConnectStart(now, inetSocketAddress, proxy);
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, call, connection);
            return;
        }
        super.connectionAcquired(call, connection);
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            tracer.onConnectionAcquired(call, connection);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, call, domainName, inetAddressList);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onDnsEnd(now, domainName, inetAddressList);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, call, domainName);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onDnsStart(now, domainName);
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, call, Long.valueOf(byteCount)});
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onRequestBodyEnd(now, byteCount);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, call);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onRequestBodyStart(now);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, call, request);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onRequestHeaderEnd(now);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, call);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onRequestHeaderStart(now);
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, new Object[]{this, call, Long.valueOf(byteCount)});
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onResponseBodyEnd(now, byteCount);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, call);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onResponseBodyStart(now);
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, call, response);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onResponseHeaderEnd(now);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, call);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onResponseHeaderStart(now);
        }
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, call, handshake);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onSecureConnectEnd(now, handshake);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, call);
            return;
        }
        Object tag = call.request().tag();
        if (tag instanceof RequestTracer) {
            RequestTracer tracer = (RequestTracer) tag;
            long now = System.currentTimeMillis();
            tracer.onSecureConnectStart(now);
        }
    }

    /**
     * Only the redirector hook runs here, because the class has no fields to set.
     */
    public HttpEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10496, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
