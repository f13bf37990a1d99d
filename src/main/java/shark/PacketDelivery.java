/*
 * Carries one received frame from the reader thread to the app runtime, where execute passes the
 * bytes to the connection's listener. Anything the listener throws is swallowed, so it does not
 * escape the task.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PacketDelivery extends NamedRunnable {
    public final SocketConnection connection;
    public final byte[] data;

    public PacketDelivery(SocketConnection connection, byte[] data2) {
        this.connection = connection;
        this.data = data2;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14296, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, connection, data2);
        }
    }

    @Override
    public final void execute() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14296, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            // The listener is read from the connection when the task runs, not when the task is
            // created.
            this.connection.listener.onData(this.data);
        } catch (Throwable th) {
        }
    }
}
