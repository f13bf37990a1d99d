/*
 * Wraps a layout whose root view is a TopicPageStickyView, binding only that root. inflate loads
 * R.layout.layout_topic_page_sticky, optionally adds it to the given parent, and passes the root
 * to bind. bind rejects a null root and casts the rest. Each member first asks PatchRedirectCenter
 * for a redirector under its own index; if there is one, the call is handed to it and the method
 * returns its result.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.view.TopicPageStickyView;

public final class LayoutTopicPageStickyBinding implements ViewBinding {
    @NonNull
    public TopicPageStickyView rootView;

    /**
     * The constructor only stores the root; bind is what checks and casts it.
     */
    public LayoutTopicPageStickyBinding(@NonNull TopicPageStickyView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16603, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TopicPageStickyView getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16603, (short) 2);
        if (redirector != null) {
            return (TopicPageStickyView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutTopicPageStickyBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16603, (short) 3);
        if (redirector != null) {
            return (LayoutTopicPageStickyBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicPageStickyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16603, (short) 4);
        if (redirector != null) {
            return (LayoutTopicPageStickyBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated detached and added by addView when requested, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_topic_page_sticky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicPageStickyBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16603, (short) 5);
        if (redirector != null) {
            return (LayoutTopicPageStickyBinding) redirector.redirect((short) 5, rootView);
        }
        // This is the only check bind makes, since the layout has no child views to find.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast assumes the layout root is a TopicPageStickyView; any other view type throws
        // ClassCastException.
        return new LayoutTopicPageStickyBinding((TopicPageStickyView) rootView);
    }
}
