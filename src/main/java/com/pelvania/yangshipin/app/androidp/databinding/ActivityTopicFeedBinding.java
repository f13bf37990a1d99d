/*
 * Wraps the topic feed activity layout, binding only its root FrameLayout. inflate builds
 * R.layout.activity_topic_feed, adds it to parent only on request, and passes the root to bind.
 * bind checks the root for null, casts it, and uses it both as rootView and as topicFeedRoot, so
 * the two fields refer to one object. The constructor and every method first query a patch
 * redirector under class number 16606 and a per-method index, returning its result when one is
 * registered.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityTopicFeedBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout topicFeedRoot;

    /**
     * Stores the two views as given; when a redirector is registered, the assignments below do not
     * run.
     */
    public ActivityTopicFeedBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout topicFeedRoot) {
        // An installed hot patch takes over the call when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16606, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, topicFeedRoot);
            return;
        }
        this.rootView = rootView;
        this.topicFeedRoot = topicFeedRoot;
    }

    /**
     * Same object as getRoot_2, returned as View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16606, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16606, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Uses no parent, so the view is not attached and its XML layout params are not applied.
     */
    @NonNull
    public static ActivityTopicFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16606, (short) 3);
        if (redirector != null) {
            return (ActivityTopicFeedBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16606, (short) 4);
        if (redirector != null) {
            return (ActivityTopicFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so the inflater returns the layout root rather than parent. parent
        // has to be non-null if attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_topic_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16606, (short) 5);
        if (redirector != null) {
            return (ActivityTopicFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // A null root fails here with the message rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the topic feed root; no child is looked up by id. The cast throws
        // ClassCastException for a root that is not a FrameLayout.
        FrameLayout topicFeedRoot = (FrameLayout) rootView;

        return new ActivityTopicFeedBinding((FrameLayout) rootView, topicFeedRoot);
    }
}
