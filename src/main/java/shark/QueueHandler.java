/*
 * Runs on the reporter's looper and drives the batching. Message 2 appends an entry and restarts a
 * 5-second timer. Message 1 fires when that timer runs out and uploads a snapshot of pending.
 * Message 3 handles entries confirmed as sent. Since every change to pending happens here on one
 * thread, the list needs no lock.
 */
package shark;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.Iterator;

public final class QueueHandler extends Handler {
    public final EventReporter2 eventReporter;

    public QueueHandler(EventReporter2 eventCollector, Looper looper) {
        super(looper);
        this.eventReporter = eventCollector;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13824, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, eventCollector, looper);
        }
    }

    public final void handleMessage(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13824, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msg);
            return;
        }
        // Any throwable inside a case is swallowed, so that message is simply dropped.
        try {
            switch (msg.what) {
                case 1:
                    if (this.eventReporter.pending != null && this.eventReporter.pending.size() > 0) {
                        // The upload works on this snapshot, so entries that arrive while it is in
                        // flight are not part of this batch.
                        ArrayList<ReportEntry> pendingCopy = new ArrayList<>();
                        pendingCopy.addAll(this.eventReporter.pending);
                        EventReporter2.uploadPending(this.eventReporter, pendingCopy, new FlushTask(this, pendingCopy));
                        return;
                    }
                    return;
                case 2:
                    this.eventReporter.pending.add((ReportEntry) msg.obj);
                    // Removing the scheduled flush before posting a new one turns the timer into a
                    // debounce. With entries at 0 s, 3 s and 7 s, there is one flush at 12 s.
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 5000);
                    return;
                case 3:
                    ArrayList sent = (ArrayList) msg.obj;
                    if (sent != null) {
                        Iterator<ReportEntry> iterator = this.eventReporter.pending.iterator();
                        while (iterator.hasNext()) {
                            for (ReportEntry entry : (ArrayList<ReportEntry>) sent) {
                                if (entry.equals(iterator.next())) {
                                    iterator.remove();
                                }
                            }
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
        }
    }
}
