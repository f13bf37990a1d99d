/*
 * Hosts DeepReadingDetailFragment in the deep_sight_root container. onCreate sets the layout, then
 * parseBundle stores a new, empty DeepReadingBundleBean, and then createFragment adds the fragment
 * with an empty Bundle. The fragment therefore gets no arguments from the bean or from the
 * launching intent. Each method forwards to a redirector under id 16769 when one is registered.
 */
package com.tencent.videolite.android.ui.deepsight;

import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import app.gesture.FragmentHelper;


import org.jetbrains.annotations.Nullable;

public final class DeepReadingDetailActivity extends CommonActivity {
    /**
     * Null until parseBundle runs during onCreate.
     */
    @Nullable
    public DeepReadingBundleBean bundleBean;

    public DeepReadingDetailActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16769, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    private final void parseBundle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16769, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        this.bundleBean = new DeepReadingBundleBean();
    }

    private final void createFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16769, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        FragmentHelper.addFragmentToActivity(this, R.id.deep_sight_root, DeepReadingDetailFragment.class, new Bundle(), null);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16769, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before createFragment, because the deep_sight_root container the
        // fragment is added to comes from this layout.
        setContentView(R.layout.activity_deepsight_detail);
        parseBundle();
        createFragment();
    }

    /**
     * Only forwards to a redirector; with none registered it does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16769, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
        }
    }
}
