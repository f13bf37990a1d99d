/*
 * Owns one TCP connection. connect asks the HostProvider for candidate addresses, lets
 * HandshakeBuilder open a socket, then publishes the socket and streams under lock and starts a
 * ReaderThread. send writes one frame as a 4-byte length plus payload and reports its size to flow
 * statistics; received frames and errors come back through ConnectionListener. closed and closing
 * coordinate shutdown with the reader: closed stops its loop, and closing marks a close made on
 * purpose whose errors go unreported.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public final class SocketConnection {
    public HostProvider packer;
    public ConnectionListener listener;
    public SharkNetworkManager channel;
    public boolean closing;
    /**
     * Starts as true, so a connection that never connected reads as closed; a successful connect
     * clears it.
     */
    public volatile boolean closed;
    public DataInputStream input;
    public DataOutputStream output;
    public Socket socket;
    public Thread readerThread;
    /**
     * Guards the socket and stream assignments, the isConnected check and the close in disconnect.
     */
    public Object lock;

    public interface ConnectionListener {
        void onData(byte[] data);

        void onError(int i);

        void onClosed(int i);
    }

    public SocketConnection(ConnectionListener listener, HostProvider hostProvider, SharkNetworkManager sharkNetworkManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14298, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener, hostProvider, sharkNetworkManager);
            return;
        }
        this.lock = new Object();
        this.closed = true;
        this.closing = false;
        this.listener = listener;
        this.packer = hostProvider;
        this.channel = sharkNetworkManager;
    }

    /**
     * Returns 0 on success, -10 for a null entry or data, -17 for an expired entry, -330000 on a
     * SocketException, and -320000 on any other failure, including a null output before
     * connecting. The frame is built in memory so the length and payload go out in one write; 5
     * bytes of data produce 9 bytes on the wire, and that is the size reported.
     */
    public final int send(SharkNetworkManager.SharkEntry sharkEntry, byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14298, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this, sharkEntry, data);
        }
        if (!(sharkEntry == null || data == null)) {
            if (sharkEntry.isExpired()) {
                return -17;
            }
            try {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                DataOutputStream os = new DataOutputStream(bo);
                os.writeInt(data.length);
                os.write(data);
                byte[] packed = bo.toByteArray();
                this.output.write(packed);
                this.channel.appRuntime.flowStats.report(40, sharkEntry, 0, packed.length);
                return 0;
            } catch (SocketException e) {
                return -330000;
            } catch (Throwable th2) {
                return -320000;
            }
        }
        return -10;
    }

    /**
     * With reset true, the current socket is closed first. With no network it returns -220000
     * without trying; otherwise it returns HandshakeBuilder.connect's result, and only 0 installs
     * the new socket.
     */
    public final int connect(boolean reset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14298, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this, reset);
        }
        int result = 0;
        if (reset) {
            disconnect(false);
        }
        if (!DeviceUtil.isNetworkAvailable()) {
            result = -220000;
        } else {
            ArrayList<String> v4 = new ArrayList<>();
            ArrayList<String> proxies = new ArrayList<>();
            this.packer.collectAddresses(v4, proxies);
            HandshakeBuilder builder = new HandshakeBuilder(this.channel, this.packer);
            result = builder.connect(v4, proxies);
            if (result == 0) {
                // The socket and streams are replaced together under lock, so isConnected and
                // disconnect see one consistent set.
                synchronized (this.lock) {
                    this.socket = builder.socket;
                    this.input = builder.input;
                    this.output = builder.output;
                }
                SocketRegistry.addSocket(builder.socket);
                // The flags are cleared after the streams are set and before the reader starts, so
                // the reader's first check of closed lets it run.
                this.closing = false;
                this.closed = false;
                this.readerThread = new ReaderThread(this, "RcvThread");
                // 10 is Thread.MAX_PRIORITY.
                this.readerThread.setPriority(10);
                startThread(this.readerThread);
            }
        }
        return result;
    }

    public final boolean isConnected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14298, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        boolean z = true;
        synchronized (this.lock) {
            if (this.socket == null || this.socket.isClosed() || !this.socket.isConnected()) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Always sets closed so the reader stops; with closeNow false it also sets closing, telling
     * the reader the resulting socket error is expected. Only an open socket is closed, removed
     * from SocketRegistry and nulled, so repeated calls return 0, and a failure while closing
     * returns -900000.
     */
    public final int disconnect(boolean closeNow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14298, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this, closeNow);
        }
        int i = 0;
        this.closed = true;
        if (!closeNow) {
            this.closing = true;
        }
        try {
            synchronized (this.lock) {
                if (!(this.socket == null || this.socket.isClosed())) {
                    this.socket.close();
                    SocketRegistry.removeSocket(this.socket);
                    this.socket = null;
                }
            }
        } catch (Throwable th) {
            i = -900000;
        }
        return i;
    }

    /**
     * ThreadHooker gets the first chance to start the thread, and Thread.start is called only when
     * it reports false.
     */
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14298, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, thread);
            return;
        }
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }
}
