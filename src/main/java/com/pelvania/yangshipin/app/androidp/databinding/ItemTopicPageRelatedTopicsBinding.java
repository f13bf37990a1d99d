/*
 * Wraps a layout whose root is a TopicRelatedEntryView, so callers get that view with its own
 * type. Each method first asks PatchRedirectCenter for a redirector under its own short code; when
 * one is returned, the call goes to it and the local body is skipped. Otherwise both inflate
 * overloads funnel into bind, which wraps the root, and getRoot reaches the field through
 * getRootView.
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
import com.tencent.videolite.android.ui.topic.view.TopicRelatedEntryView;

public final class ItemTopicPageRelatedTopicsBinding implements ViewBinding {
    @NonNull
    public TopicRelatedEntryView rootView;

    /**
     * When a redirector is present the call goes to it, and rootView is not assigned here.
     */
    public ItemTopicPageRelatedTopicsBinding(@NonNull TopicRelatedEntryView topicRelatedEntryView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16730, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, topicRelatedEntryView);
        } else {
            this.rootView = topicRelatedEntryView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16730, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Goes through getRootView rather than reading the field, so a redirector registered for
        // getRootView also affects getRoot.
        return getRootView();
    }

    @NonNull
    public static ItemTopicPageRelatedTopicsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16730, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemTopicPageRelatedTopicsBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // With a null parent the root is inflated detached, and LayoutInflater applies no parent
        // layout params to it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTopicPageRelatedTopicsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16730, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemTopicPageRelatedTopicsBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so the root's layout params are built for it. Attaching is
        // done by hand below, so bind gets the inflated root, not the parent. viewGroup must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_topic_page_related_topics, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemTopicPageRelatedTopicsBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16730, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemTopicPageRelatedTopicsBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // The root itself is the only bound view, so no child lookups occur; a root of another
        // type fails the cast with ClassCastException.
        if (view != null) {
            return new ItemTopicPageRelatedTopicsBinding((TopicRelatedEntryView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public TopicRelatedEntryView getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16730, (short) 2);
        if (iPatchRedirector != null) {
            return (TopicRelatedEntryView) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }
}
