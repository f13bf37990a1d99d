/*
 * Pager adapter that keeps the base adapter's behaviour but saves and restores no page state
 * unless a redirector is registered: restoreState ignores its arguments and saveState returns
 * null. Each method asks PatchRedirectCenter for a redirector under class id 10930 and a
 * per-method index, and hands the call to it when one exists.
 */
package com.tencent.videolite.android.component.simperadapter.pager.fragment;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class FixSimplePagerAdapter extends SimplePagerAdapter {

    public FixSimplePagerAdapter(FragmentActivity fa, List<Class<? extends Fragment>> clzs) {
        super(fa, clzs);
        // The lookup runs only after the superclass constructor has finished, so the base lists
        // are already set up when a redirector is called.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10930, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, fa, clzs);
        }
    }

    public FixSimplePagerAdapter(Fragment fa, List<Class<? extends Fragment>> clzs) {
        super(fa, clzs);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10930, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, fa, clzs);
        }
    }

    // State is intentionally not restored; only a patch may provide behaviour here.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10930, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, state, loader);
        }
    }

    @Override
    public Parcelable saveState() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10930, (short)4);
        // With no redirector this returns null, so no fragment states are saved for the pager to
        // restore.
        return patchRedirector != null ? (Parcelable)patchRedirector.redirect((short)4, this) : null;
    }
}
