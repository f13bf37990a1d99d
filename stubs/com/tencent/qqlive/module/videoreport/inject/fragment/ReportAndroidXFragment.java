// Stand-in for the in-house reporting SDK's fragment base (not served): an AndroidX fragment whose page visibility is tracked.
package com.tencent.qqlive.module.videoreport.inject.fragment;

import androidx.fragment.app.Fragment;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public class ReportAndroidXFragment extends Fragment {

    public ReportAndroidXFragment() {
        FragmentCollector.track(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            VideoReportInner.getInstance().pageOut(this);
        } else if (isResumed()) {
            VideoReportInner.getInstance().pageIn(this);
        }
    }
}
