/*
 * Bridges host activity lifecycle callbacks to the AndroidX window layout tracker, so a subclass
 * only has to implement onDisplayFeaturesChanged. The constructor builds one
 * LayoutStateChangeCallback and every later call reuses it, so the listener removed on stop is the
 * same one added on start. The adapter is assigned only in onActivityCreated, so that call must
 * come first; start or stop before it throws NullPointerException on the null field. Each method
 * first hands the call to a PatchRedirectCenter redirector under key 10189 (10188 for the inner
 * class) when one is returned.
 */
package com.zalnetia.ysp.window;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.WindowLayoutInfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import androidx.window.layout.WindowInfoTracker;

import java.util.List;

import app.fold.ActivityStateListener;

/**
 * Forwards the host activity's window layout changes to onDisplayFeaturesChanged. The adapter is
 * created on create; the listener is added on start and removed on stop.
 */
public abstract class AbsWindowInfoTracker implements ActivityStateListener {
    /**
     * The single listener instance used by both add and remove; removal matches it by this
     * reference.
     */
    public LayoutStateChangeCallback layoutStateCallback;
    /**
     * Null until onActivityCreated runs.
     */
    public WindowInfoTrackerCallbackAdapter infoTrackerAdapter;

    public AbsWindowInfoTracker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10189, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        layoutStateCallback = new LayoutStateChangeCallback();
    }

    /**
     * Receives the display features of each new window layout.
     */
    public abstract void onDisplayFeaturesChanged(List<DisplayFeature> features);

    @Override
    public void onActivityDestroyed(Activity hostActivity) {
        // Does no work of its own beyond the redirector hook; the listener is removed in
        // onActivityStopped instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10189, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, hostActivity);
        }
    }

    /**
     * Builds the adapter that the start and stop callbacks go through.
     */
    @Override
    public void onActivityCreated(Activity hostActivity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10189, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, hostActivity);
            return;
        }
        /* 手动绑定一个 WindowTracker
         **/
        infoTrackerAdapter = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(hostActivity));
    }

    @Override
    public void onActivityStarted(Activity hostActivity) {
        // Runnable::run as the executor runs each layout update directly on the thread that
        // delivers it, so onDisplayFeaturesChanged also runs on that thread.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10189, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, hostActivity);
            return;
        }
        /* 添加布局监听
         */
        infoTrackerAdapter.addWindowLayoutInfoListener(hostActivity, Runnable::run, layoutStateCallback);

    }

    @Override
    public void onActivityStopped(Activity hostActivity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10189, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, hostActivity);
            return;
        }
        /* 移除布局监听
         */
        infoTrackerAdapter.removeWindowLayoutInfoListener(layoutStateCallback);
    }

    /**
     * Implements the raw Consumer type, so the adapter calls accept(Object), which casts and
     * forwards to the typed overload.
     */
    public class LayoutStateChangeCallback implements Consumer {

        public LayoutStateChangeCallback() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10188, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, AbsWindowInfoTracker.this);
            }
        }

        @Override
        public void accept(Object layoutInfo) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10188, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, layoutInfo);
                return;
            }
            // An argument that is not a WindowLayoutInfo throws ClassCastException here.
            accept((WindowLayoutInfo) layoutInfo);
        }

        public void accept(WindowLayoutInfo newLayoutInfo) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10188, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, newLayoutInfo);
                return;
            }
            // The list goes to the subclass exactly as returned; a layout with no display features
            // gives it an empty list.
            List<DisplayFeature> displayFeatures = newLayoutInfo.getDisplayFeatures();
            onDisplayFeaturesChanged(displayFeatures);
        }
    }
}
