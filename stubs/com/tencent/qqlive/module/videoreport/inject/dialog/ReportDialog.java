// Stand-in for the in-house reporting SDK's dialog base (not served): an android.app.Dialog that is the current page while shown, when it has a page id.
package com.tencent.qqlive.module.videoreport.inject.dialog;

import android.app.Dialog;
import android.content.Context;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public class ReportDialog extends Dialog {

    public ReportDialog(Context context) {
        super(context);
    }

    public ReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ReportDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            VideoReportInner.getInstance().setViewOwner(getWindow().getDecorView(), this);
        }
        VideoReportInner.getInstance().pageIn(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoReportInner.getInstance().pageOut(this);
    }
}
