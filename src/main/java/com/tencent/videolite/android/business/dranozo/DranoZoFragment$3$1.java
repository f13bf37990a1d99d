package com.tencent.videolite.android.business.dranozo;

public class DranoZoFragment$3$1 implements Runnable {
    public final DranoZoFragment$3 observer;

    public DranoZoFragment$3$1(DranoZoFragment$3 dranoZoFragment$3) {
        observer = dranoZoFragment$3;
    }

    @Override // java.lang.Runnable
    public void run() {
        // This runs 500 ms after the screen-style change, so it stops if the fragment or its
        // activity is already gone.
        if (observer.fragment.isDetached()
                || observer.fragment.isRemoving()
                || observer.fragment.getActivity() == null
                || observer.fragment.getActivity().isFinishing()) {
            return;
        }
        // The item at that position must be a DranoZoTabFragment, or the cast throws.
        if (DranoZoFragment.access$300(observer.fragment)) {
            ((DranoZoTabFragment)
                            DranoZoFragment.access$500(observer.fragment)
                                    .getItem(DranoZoFragment.access$400(observer.fragment)))
                    .switchViewPager(DranoZoFragment.access$200(observer.fragment));
        }
        // Cleared on every run, even when no switch happened.
        DranoZoFragment.access$302(observer.fragment, false);
    }
}
