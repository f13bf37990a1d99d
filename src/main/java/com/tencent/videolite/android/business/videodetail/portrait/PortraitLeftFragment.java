/*
 * Inflates layout_video_left_portrait and paints its root black when the arguments carry a TBean
 * whose longVideoScrollBackBlack flag is set; otherwise the layout keeps its own background. The
 * view is stored in the public view field and reported to FragmentCollector before it is returned.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.observer.TBean;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;

public class PortraitLeftFragment extends CommonFragment {

    /**
     * Holds the view from the latest onCreateView call and stays null until that first call.
     */
    public View view;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5618, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this, inflater, container, savedInstanceState);
        }
        view = inflater.inflate(R.layout.layout_video_left_portrait, container, false);
        // Missing arguments, or a missing "TBean" entry, leave the background unchanged, so the
        // fragment works without arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            TBean info = (TBean) bundle.getSerializable("TBean");
            if (info != null && info.longVideoScrollBackBlack) {
                view.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }
        // Reports the view only after the background choice is made, just before returning it to
        // the fragment system.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    public PortraitLeftFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5618, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
