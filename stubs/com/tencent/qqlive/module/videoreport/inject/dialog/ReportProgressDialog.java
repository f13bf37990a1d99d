// Stand-in for the in-house reporting SDK's dialog base (not served): an android.app.ProgressDialog that is the current page while shown, when it has a page id.
package com.tencent.qqlive.module.videoreport.inject.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public class ReportProgressDialog extends ProgressDialog {

    public ReportProgressDialog(Context context) {
        super(context);
    }

    public ReportProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            VideoReportInner.getInstance().setViewOwner(getWindow().getDecorView(), this);
        }
        VideoReportInner.getInstance().pageIn(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        VideoReportInner.getInstance().pageOut(this);
    }
}
