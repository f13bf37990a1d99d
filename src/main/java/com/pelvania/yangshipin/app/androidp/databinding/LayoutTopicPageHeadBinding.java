/*
 * Wraps a layout whose root is itself a TopicPageHeaderView, so the binding holds that one view
 * and no children. inflate inflates R.layout.layout_topic_page_head, adds it to the parent on
 * request, and passes the root to bind. bind only checks the root for null and casts it. Each
 * member first asks PatchRedirectCenter for a redirector by index and returns its result when one
 * is present.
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
import com.tencent.videolite.android.ui.topic.view.TopicPageHeaderView;

public final class LayoutTopicPageHeadBinding implements ViewBinding {
    @NonNull
    public TopicPageHeaderView rootView;

    /**
     * The binding's only field; no child views are bound.
     */
    public LayoutTopicPageHeadBinding(@NonNull TopicPageHeaderView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16596, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TopicPageHeaderView getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16596, (short) 2);
        if (redirector != null) {
            return (TopicPageHeaderView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutTopicPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16596, (short) 3);
        if (redirector != null) {
            return (LayoutTopicPageHeadBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with parent null and attachToParent false, leaving the result detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicPageHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16596, (short) 4);
        if (redirector != null) {
            return (LayoutTopicPageHeadBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated without attaching, so the value passed to bind is the header view itself; a
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_topic_page_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicPageHeadBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16596, (short) 5);
        if (redirector != null) {
            return (LayoutTopicPageHeadBinding) redirector.redirect((short) 5, rootView);
        }
        // With no children to look up, a null root is the only failure bind reports, using the
        // plain message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException instead of the
        // NullPointerException above.
        return new LayoutTopicPageHeadBinding((TopicPageHeaderView) rootView);
    }
}
