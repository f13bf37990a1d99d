/*
 * Records which socket address each OkHttp call connects through, keyed by the call's URL, in the
 * shared HostConnectionRegistry singleton. Each of the four callbacks lets the base EventListener
 * run, reads the URL from the call and an address string from the socket address or connection,
 * and overwrites that URL's registry entry. Because every callback writes the same entry, the last
 * event to fire for a URL decides what getConnectionInfo returns: a failed attempt on one address
 * followed by a successful one on another leaves the second address.
 */
package app.image.loader;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import app.net.retry.OkHttpUtils;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class ConnectionEventListener extends EventListener {

    public ConnectionEventListener() {
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        String url = OkHttpUtils.getCallUrl(call);
        final String address = OkHttpUtils.getSocketHostAddress(inetSocketAddress);
        HostConnectionRegistry.getInstance().setEntryUrl(url, address);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        String url = OkHttpUtils.getCallUrl(call);
        final String address = OkHttpUtils.getSocketHostAddress(inetSocketAddress);
        HostConnectionRegistry.getInstance().setEntryUrl(url, address);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        String url = OkHttpUtils.getCallUrl(call);
        final String address = OkHttpUtils.getSocketHostAddress(inetSocketAddress);
        HostConnectionRegistry.getInstance().setEntryUrl(url, address);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        String url = OkHttpUtils.getCallUrl(call);
        // A pooled connection reused by OkHttp reaches this callback without connectStart or
        // connectEnd, so the address is read from the Connection itself rather than from a socket
        // address.
        final String address = OkHttpUtils.getConnectionHostAddress(connection);
        HostConnectionRegistry.getInstance().setEntryUrl(url, address);
    }

}
