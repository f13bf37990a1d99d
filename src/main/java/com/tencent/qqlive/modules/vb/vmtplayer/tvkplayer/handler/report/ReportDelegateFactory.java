/*
 * Holds a process-wide, replaceable factory for report listeners. The default returns null for
 * every operator, so no business listener is added.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReportDelegateFactory {

    public static final IReportPlayerEventListenerFactory DEFAULT_REPORT_DELEGATE_FACTORY = bizOperator -> null;

    public static IReportPlayerEventListenerFactory sReportManager = DEFAULT_REPORT_DELEGATE_FACTORY;

    @Nullable
    public static IReportPlayerEventListenerFactory getInstance() {
        return sReportManager;
    }

    /**
     * Accepts null; the report handler then skips all listener registration.
     */
    public static void setInstance(@Nullable IReportPlayerEventListenerFactory reportManager) {
        sReportManager = reportManager;
    }
}
