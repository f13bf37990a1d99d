/*
 * Success callback for an upload: it posts message 3, carrying the uploaded entries, back to the
 * reporter's handler. Removal from pending therefore happens on the handler's thread and not on
 * the thread that delivered the network response.
 */
package shark;

import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FlushTask implements Runnable {
    public final ArrayList entries;
    public final QueueHandler queueHandler;

    public FlushTask(QueueHandler q, ArrayList l) {
        this.queueHandler = q;
        this.entries = l;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13823, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, q, l);
        }
    }

    public final void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13823, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            // obtainMessage ties the message to that handler, so sendToTarget delivers it there.
            // If the handler is null, the throwable is printed and nothing is removed.
            Message message = this.queueHandler.eventReporter.handler.obtainMessage();
            message.what = 3;
            message.obj = this.entries;
            message.sendToTarget();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
