// Stand-in for the in-house reporting SDK's fragment base (not served): a framework fragment whose page visibility is tracked.
package com.tencent.qqlive.module.videoreport.inject.fragment;

import android.app.Fragment;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public class ReportFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            VideoReportInner.getInstance().pageIn(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoReportInner.getInstance().pageOut(this);
    }
}
