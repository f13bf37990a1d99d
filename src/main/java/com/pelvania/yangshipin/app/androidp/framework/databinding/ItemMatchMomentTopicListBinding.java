/*
 * Binds the item_match_moment_topic_list layout, a FrameLayout root that holds a RecyclerView and
 * a title TextView, and exposes them as public fields. Either inflate overload ends in bind, which
 * checks that both children exist before it constructs the binding. getRoot returns the stored
 * root through getRoot_2. Each method first looks up a redirector from PatchRedirectCenter with
 * 1373 and its own short index and, if one exists, returns its result without running the local
 * code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemMatchMomentTopicListBinding implements ViewBinding {

    /**
     * Same object as rootView, since bind supplies the root view for both.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public RecyclerView rvTopicList;

    @NonNull
    public TextView title;

    @NonNull
    public static ItemMatchMomentTopicListBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 5);
        if (redirector != null) {
            return (ItemMatchMomentTopicListBinding) redirector.redirect((short) 5, view);
        }
        // Lookups run in a fixed order, rv_topic_list then title, and id holds the one just tried.
        // If both views are absent, the RecyclerView is the one reported.
        int id = R.id.rv_topic_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.title;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // Both FrameLayout casts apply to the root, so a root of another type throws
                // ClassCastException.
                return new ItemMatchMomentTopicListBinding((FrameLayout) view, (FrameLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMatchMomentTopicListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 3);
        if (redirector != null) {
            return (ItemMatchMomentTopicListBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with a null parent and attachToParent false, leaving the new view detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    public ItemMatchMomentTopicListBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 1);
        if (redirector != null) {
            // When redirected, the constructor returns before any assignment. The fields then stay
            // null on this instance unless the redirector sets them.
            redirector.redirect((short) 1, this, frameLayout, frameLayout2, recyclerView, textView);
            return;
        }
        this.rootView = frameLayout;
        this.container = frameLayout2;
        this.rvTopicList = recyclerView;
        this.title = textView;
    }

    @NonNull
    public static ItemMatchMomentTopicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 4);
        if (redirector != null) {
            return (ItemMatchMomentTopicListBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // With attachToParent true, viewGroup must be non-null because addView is called on it
        // directly.
        View inflate = layoutInflater.inflate(R.layout.item_match_moment_topic_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
