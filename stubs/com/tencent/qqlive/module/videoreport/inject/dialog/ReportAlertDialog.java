// Stand-in for the in-house reporting SDK's dialog base (not served): an android.app.AlertDialog that is the current page while shown, when it has a page id.
package com.tencent.qqlive.module.videoreport.inject.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public class ReportAlertDialog extends AlertDialog {

    public ReportAlertDialog(Context context) {
        super(context);
    }

    public ReportAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReportAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
