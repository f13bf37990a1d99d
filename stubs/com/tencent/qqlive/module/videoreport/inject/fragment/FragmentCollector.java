// Stand-in for the in-house reporting SDK's fragment hook (not served): a fragment with a page id is the current page while resumed.
package com.tencent.qqlive.module.videoreport.inject.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentCollector {

    private static final Set<Object> TRACKED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private FragmentCollector() {
    }

    public static void onAndroidXFragmentViewCreated(Fragment fragment, View view) {
        VideoReportInner.getInstance().setViewOwner(view != null ? view : fragment.getView(), fragment);
        track(fragment);
    }

    public static void onFragmentViewCreated(android.app.Fragment fragment, View view) {
        VideoReportInner.getInstance().setViewOwner(view != null ? view : fragment.getView(), fragment);
    }

    /** Follows the fragment's resume and pause, once per fragment. */
    static void track(Fragment fragment) {
        if (!TRACKED.add(fragment)) {
            return;
        }
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (fragment.getView() != null) {
                    VideoReportInner.getInstance().setViewOwner(fragment.getView(), fragment);
                }
                if (!fragment.isHidden()) {
                    VideoReportInner.getInstance().pageIn(fragment);
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                VideoReportInner.getInstance().pageOut(fragment);
            }
        });
    }
}
