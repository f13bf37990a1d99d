/*
 * Receives export status messages and turns each one into a call on a TAVExporter.ExportListener.
 * The handler holds the listener only through a weak reference, so once the listener has been
 * garbage-collected, incoming messages are dropped. The message codes and the EXPORT_PROGRESS and
 * EXPORT_PATH bundle keys match the replies that VideoCutServerHandler's export listener sends
 * through its reply messenger.
 */
package video.export.ipc;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.tavkit.component.TAVExporter;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExportCallbackHandler extends Handler {
    @Nullable
    public WeakReference<TAVExporter.ExportListener> listenerRef;

    /**
     * Keeps the listener weakly so that queued messages do not keep it reachable. When a patch
     * redirector is registered, construction is handed to it and the field is not assigned here.
     */
    public ExportCallbackHandler(@NotNull TAVExporter.ExportListener serverMsgCallBack) {
        Intrinsics.checkNotNullParameter(serverMsgCallBack, "serverMsgCallBack");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8254, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, serverMsgCallBack);
        } else {
            this.listenerRef = new WeakReference<>(serverMsgCallBack);
        }
    }

    // Message codes: 1 start, 2 progress, 3 completed, 4 error, 5 cancelled
    @Override
    public void handleMessage(@NotNull Message msg) {
        // A registered redirector receives the message in place of the body below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8254, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msg);
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        WeakReference<TAVExporter.ExportListener> current = this.listenerRef;
        // Returns early when there is no reference or the listener is gone, so no message reaches
        // a collected listener. Each branch still re-reads the reference and null-checks get().
        if (current == null || (current == null ? null : current.get()) == null) {
            return;
        }
        int what = msg.what;
        if (what == 1) {
            WeakReference<TAVExporter.ExportListener> reference = this.listenerRef;
            if (reference != null) {
                TAVExporter.ExportListener listener = reference.get();
                if (listener != null) {
                    listener.onExportStart();
                }
            }
        } else if (what == 2) {
            // Bundle.getFloat yields 0 when the key is absent, so a progress message without data
            // reports 0.
            float progress = msg.getData().getFloat("EXPORT_PROGRESS");
            WeakReference<TAVExporter.ExportListener> reference = this.listenerRef;
            if (reference != null) {
                TAVExporter.ExportListener listener = reference.get();
                if (listener != null) {
                    listener.onExporting(progress);
                }
            }
        } else if (what != 3) {
            if (what != 4) {
                if (what == 5) {
                    WeakReference<TAVExporter.ExportListener> reference = this.listenerRef;
                    if (reference != null) {
                        TAVExporter.ExportListener listener = reference.get();
                        if (listener != null) {
                            listener.onExportCancel();
                        }
                    }
                }
            } else {
                WeakReference<TAVExporter.ExportListener> reference = this.listenerRef;
                if (reference != null) {
                    TAVExporter.ExportListener listener = reference.get();
                    if (listener != null) {
                        // The error message carries no export session, so the listener always
                        // receives null here.
                        listener.onExportError(null);
                    }
                }
            }
        } else {
            // Completion requires the EXPORT_PATH string. If it is missing, checkNotNull below
            // throws rather than passing null to the listener.
            String exportPath = msg.getData().getString("EXPORT_PATH");
            WeakReference<TAVExporter.ExportListener> reference = this.listenerRef;
            if (reference != null) {
                TAVExporter.ExportListener listener = reference.get();
                if (listener != null) {
                    Intrinsics.checkNotNull(exportPath);
                    listener.onExportCompleted(exportPath);
                }
            }
        }
    }
}
