/*
 * Binds the sticky match topic title layout: a FrameLayout root with a single TextView for the
 * topic title. inflate creates the view detached or adds it to a given parent, then hands the
 * inflated root to bind, which finds the title by ID and builds the binding. Each method first
 * checks PatchRedirectCenter and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewStickyMatchTopicTitleBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView topicTitle;

    public ViewStickyMatchTopicTitleBinding(@NonNull FrameLayout rootView,
                                            @NonNull TextView topicTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18413, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, topicTitle);
            return;
        }
        this.rootView = rootView;
        this.topicTitle = topicTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18413, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ViewStickyMatchTopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18413, (short) 3);
        if (redirector != null) {
            return (ViewStickyMatchTopicTitleBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        // This is the same as passing a null parent and false, which yields a detached root
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStickyMatchTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18413, (short) 4);
        if (redirector != null) {
            return (ViewStickyMatchTopicTitleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated unattached so that the attach step below happens only on request. A
        // non-null parent still shapes the layout params.
        View root = inflater.inflate(R.layout.view_sticky_match_topic_title, parent, false);
        if (attachToParent) {
            // Here parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStickyMatchTopicTitleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18413, (short) 5);
        if (redirector != null) {
            return (ViewStickyMatchTopicTitleBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Only one child is required, so there is a single lookup. If topic_title is absent, the
        // error names that ID.
        int id = R.id.topic_title;
        TextView topicTitle = rootView.findViewById(R.id.topic_title);
        if (topicTitle != null) {
            // rootView must be a FrameLayout; otherwise this cast throws a ClassCastException even
            // though the title was found.
            return new ViewStickyMatchTopicTitleBinding((FrameLayout) rootView, topicTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
