/*
 * Collects event reports and uploads them in batches on a background looper. report turns the
 * strings into a ReportEntry and posts it as message 2 to a QueueHandler. The handler buffers
 * entries in pending and, five seconds after the latest one, handles message 1 by copying pending
 * and calling uploadPending. uploadPending sends the copy as a LogBatch with command 3651 and a
 * 10-second timeout; on success, SendCallback runs a FlushTask that posts message 3 so the handler
 * drops the sent entries.
 */
package shark;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventReporter2 {
    /**
     * Entries not yet confirmed as uploaded; after creation here, it is read and changed only
     * inside QueueHandler.handleMessage.
     */
    public ArrayList<ReportEntry> pending;
    public Handler handler;

    public EventReporter2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13827, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.handler = null;
        this.pending = new ArrayList();
        // If the looper lookup or handler creation throws, handler stays null and the error is
        // only printed; enqueue relies on a non-null handler.
        try {
            LooperProvider provider = ServiceLocator.get(LooperProvider.class);
            this.handler = new QueueHandler(this, provider.getLooper());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void report(int event, String... msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13827, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, Integer.valueOf(event), msg);
        } else {
            // Going through ReporterHolder means the first report triggers construction of the
            // reporter and its handler.
            ReporterHolder.getInstance().enqueue(event, msg);
        }
    }

    public static void uploadPending(EventReporter2 reporter2, ArrayList<ReportEntry> pendingCopy, Runnable callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13827, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, reporter2, pendingCopy, callback);
            return;
        }
        try {
            // An empty copy sends nothing. A missing sender returns quietly and any throwable is
            // swallowed; in both cases the entries stay in pending for the next flush.
            if (pendingCopy.size() > 0) {
                LogBatch batch = new LogBatch();
                batch.a = new ArrayList();
                Iterator<ReportEntry> it = pendingCopy.iterator();
                while (it.hasNext()) {
                    batch.a.add(it.next());
                }
                if (batch.a.size() > 0) {
                    NetworkSender sender = ServiceLocator.get(NetworkSender.class);
                    if (sender == null) {
                        return;
                    }
                    // The callback is what later removes these entries, so they leave pending only
                    // after a response that SendCallback treats as success.
                    sender.sendRequestWithTimeout(3651, batch, null, new SendCallback(reporter2, callback), 10000L);
                }
            }
        } catch (Throwable th) {
        }
    }

    private void enqueue(int eventId, String... msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13827, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(eventId), msg);
            return;
        }
        // Each part is followed by ";", so ("a", "b") becomes "a;b;". With no parts the text stays
        // empty and entry.e is never set.
        StringBuilder sb = new StringBuilder();
        if (msg != null) {
            for (String part : msg) {
                sb.append(part);
                sb.append(";");
            }
        }
        ReportEntry entry = new ReportEntry();
        entry.a = eventId;
        // Whole seconds since the epoch, cast to int.
        entry.b = (int) (System.currentTimeMillis() / 1000);
        entry.c = 1;
        if (!TextUtils.isEmpty(sb)) {
            entry.e = new ArrayList<>();
            entry.e.add(sb.toString());
        }
        // In QueueHandler, what 2 means "append to pending and restart the flush timer".
        Message message = Message.obtain();
        message.what = 2;
        message.obj = entry;
        this.handler.sendMessage(message);
    }

    /**
     * The static block runs on first use of ReporterHolder, so the JVM's class initialization
     * gives one reporter, created lazily and once.
     */
    public static final class ReporterHolder {
        public static EventReporter2 instance;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13826, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
            } else {
                instance = new EventReporter2();
            }
        }

        public static EventReporter2 getInstance() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13826, (short) 1);
            if (redirector != null) {
                return (EventReporter2) redirector.redirect((short) 1);
            }
            return instance;
        }
    }
}
