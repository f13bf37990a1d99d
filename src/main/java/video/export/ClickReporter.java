/*
 * Reports click events for four controls through the shared ReportCenter provider. One instance is
 * created when the class loads. Each public method null-checks its view and parameter map, then
 * passes them to a private helper with a fixed element id. The helper tags the view with that id
 * and those params and reports a "clck" event for it. Every method first asks PatchRedirectCenter
 * for a redirector under its own index; if one is returned, the method hands it the arguments and
 * skips its own body.
 */
package video.export;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClickReporter {
    @NotNull
    public static final ClickReporter instance;

    public ClickReporter() {
        // Index 1 is the constructor's slot: a returned redirector is given the new object, and
        // otherwise the constructor does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }

    }

    /**
     * The element id and params are written onto the view before reportEvent runs, so they are
     * already attached when the "clck" event for that view is reported. The same paramMap is also
     * passed directly as the event's map.
     */
    private final void reportClick(View view, String elementId, Map<String, String> paramMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this, view, elementId, paramMap);
        } else {

            ReportCenter.getReportProvider().setElementId(view, elementId);

            ReportCenter.getReportProvider().setElementParams(view, paramMap);

            ReportCenter.getReportProvider().reportEvent("clck", view, (Map) paramMap);
        }

    }

    /**
     * Both null checks throw before anything is reported; the click is then reported with element
     * id "goback". reportNext, reportPlay and reportVideoClip follow the same steps with ids
     * "next", "play" and "video_clip".
     */
    public final void reportGoBack(@NotNull View view, @NotNull Map<String, String> paramMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, view, paramMap);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(paramMap, "paramMap");
            this.reportClick(view, "goback", paramMap);
        }
    }

    public final void reportNext(@NotNull View view, @NotNull Map<String, String> paramMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, view, paramMap);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(paramMap, "paramMap");
            this.reportClick(view, "next", paramMap);
        }
    }

    public final void reportPlay(@NotNull View view, @NotNull Map<String, String> paramMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this, view, paramMap);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(paramMap, "paramMap");
            this.reportClick(view, "play", paramMap);
        }
    }

    public final void reportVideoClip(@NotNull View view, @NotNull Map<String, String> paramMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, view, paramMap);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(paramMap, "paramMap");
            this.reportClick(view, "video_clip", paramMap);
        }
    }

    static {
        // Runs once when the class loads, under index 7.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8238, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7);
            // a patched initializer leaves the instance unset
            instance = null;
        } else {
            instance = new ClickReporter();
        }
    }
}
