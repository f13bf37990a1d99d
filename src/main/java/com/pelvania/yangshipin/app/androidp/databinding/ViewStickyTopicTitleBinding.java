/*
 * Binds the view_sticky_topic_title layout, a FrameLayout root containing a tab indicator view and
 * a tab name TextView, to typed fields. The inflate methods create the layout and pass it to bind.
 * bind finds both children by id and either constructs the binding or throws with the missing id.
 * Each method hands the call to a redirector from PatchRedirectCenter when one exists.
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

public final class ViewStickyTopicTitleBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;
    /**
     * Kept as a plain View because bind does not cast it, so any view type with this id satisfies
     * bind.
     */
    @NonNull
    public View topicPostTabIndicator;
    @NonNull
    public TextView topicPostTabName;

    public ViewStickyTopicTitleBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16694, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, frameLayout, view, textView);
            return;
        }
        this.rootView = frameLayout;
        this.topicPostTabIndicator = view;
        this.topicPostTabName = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16694, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ViewStickyTopicTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16694, (short) 3);
        if (redirector != null) {
            return (ViewStickyTopicTitleBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Passes no parent and no attach, so the root comes back detached from any view tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewStickyTopicTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16694, (short) 4);
        if (redirector != null) {
            return (ViewStickyTopicTitleBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false so the inflated root is returned. When z is true the root is
        // attached by addView, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_sticky_topic_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewStickyTopicTitleBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16694, (short) 5);
        if (redirector != null) {
            return (ViewStickyTopicTitleBinding) redirector.redirect((short) 5, view);
        }
        // i2 records the id being looked up so that the throw reports the first missing child. The
        // indicator is checked before the name.
        int i2 = R.id.topic_post_tab_indicator;
        View findViewById = view.findViewById(R.id.topic_post_tab_indicator);
        if (findViewById != null) {
            i2 = R.id.topic_post_tab_name;
            TextView textView = (TextView) view.findViewById(R.id.topic_post_tab_name);
            if (textView != null) {
                // The FrameLayout cast runs only after both lookups succeed, so a root of another
                // type raises ClassCastException here.
                return new ViewStickyTopicTitleBinding((FrameLayout) view, findViewById, textView);
            }
        }
        // getResourceName renders the id held in i2 as its full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
