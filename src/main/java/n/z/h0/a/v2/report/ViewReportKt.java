/*
 * Null-tolerant helpers that pass a view's element id or params to the current report provider,
 * plus a trigger for the provider's exposure pass.
 */
package n.z.h0.a.v2.report;

import android.view.View;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewReportKt {
    /**
     * A null id is skipped, but an empty string is passed on.
     */
    public static final void bindElementId(@NotNull View view, @Nullable String elementId) {
        if (elementId == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, elementId);
    }

    public static final void bindElementParams(@NotNull View view, @Nullable Map<String, ? extends Object> params) {
        if (params == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    /**
     * The view argument is not used; this asks the provider to traverse exposure as a whole.
     */
    public static final void exposeView(@NotNull View view) {
        ReportCenter.getReportProvider().traverseExposure();
    }
}
