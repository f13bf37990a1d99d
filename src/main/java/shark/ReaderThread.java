/*
 * Reads length-prefixed frames until the connection is closed: each frame is a 4-byte big-endian
 * length read by readInt, followed by that many bytes. Each complete frame is posted to the app
 * runtime as a PacketDelivery. Socket errors, end of stream and other failures are reported to the
 * listener as codes 10, 11 and 12, unless the connection is being closed on purpose, in which case
 * the loop simply ends.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.EOFException;
import java.io.InputStream;
import java.net.SocketException;

public final class ReaderThread extends Thread {
    public final SocketConnection owner;

    public ReaderThread(SocketConnection connection, String str) {
        super(str);
        this.owner = connection;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14295, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, connection, str);
        }
    }

    @Override
    public final void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14295, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        SocketConnection connection = this.owner;
        while (true) {
            // closed is volatile and is set by disconnect, so a disconnect from another thread
            // stops the loop before the next read.
            if (connection.closed) {
                break;
            }
            try {
                int frameLen = connection.input.readInt();
                // a frame at or above the size limit ends the reader without closing the socket
                if (frameLen >= connection.channel.appRuntime.config.maxPacketSize) {
                    return;
                }
                byte[] frame = null;
                InputStream is = connection.input;
                byte[] arr = new byte[frameLen];
                int total = 0;
                int pos = 0;
                int remaining = frameLen;
                // read may return fewer bytes than asked for, so this loops until frameLen bytes
                // arrive, and a zero or negative read stops it early. Example: a frameLen of 100
                // read as 60 then 40 fills the buffer, while 60 then end of stream leaves total at
                // 60 and the frame is dropped.
                while (total < frameLen && remaining > 0) {
                    int n = is.read(arr, pos, remaining);
                    if (n <= 0) {
                        break;
                    }
                    total += n;
                    pos += n;
                    remaining -= n;
                }
                if (total == frameLen) {
                    frame = arr;
                }
                if (frame != null) {
                    connection.channel.appRuntime.post(new PacketDelivery(connection, frame));
                }
            } catch (SocketException e) {
                // disconnect(false) sets closing to mark a close made on purpose, so the socket
                // error it causes is not reported.
                if (connection.closing) {
                    break;
                }
                connection.listener.onError(10);
                // disconnect(true) sets closed without setting closing, so the loop exits at the
                // top and the tail calls disconnect(false).
                connection.disconnect(true);
                connection.listener.onClosed(10);
            } catch (EOFException e2) {
                if (connection.closing) {
                    break;
                }
                connection.listener.onError(11);
                connection.disconnect(true);
                connection.listener.onClosed(11);
            } catch (Throwable th) {
                if (connection.closing) {
                    break;
                }
                connection.listener.onError(12);
                connection.disconnect(true);
                connection.listener.onClosed(12);
            }
        }
        // Reached on any break; a reader that ends without a close made on purpose closes the
        // socket itself.
        connection.closed = true;
        if (!connection.closing) {
            connection.disconnect(false);
        }
    }
}
