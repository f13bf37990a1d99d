/*
 * Binds the item_portrait_tab_indicator layout, a FrameLayout root with a single channel_id_text
 * TextView. Either inflate overload ends in bind, which requires that TextView before it builds
 * the instance. getRoot returns the stored root via getRoot_2. Every method first asks
 * PatchRedirectCenter for a redirector with 1443 and its own short index and, when one is
 * returned, hands the call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemPortraitTabIndicatorBinding implements ViewBinding {

    @NonNull
    public TextView channelIdText;

    /**
     * Refers to the same FrameLayout as rootView, because bind passes the root view as both the
     * first and the third constructor argument.
     */
    @NonNull
    public FrameLayout itemRootView;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static ItemPortraitTabIndicatorBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 5);
        if (redirector != null) {
            return (ItemPortraitTabIndicatorBinding) redirector.redirect((short) 5, view);
        }
        int id = R.id.channel_id_text;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            // Constructor argument order is root, text view, root, unlike the other item bindings,
            // which put the shared root twice at the front.
            return new ItemPortraitTabIndicatorBinding((FrameLayout) view, textView, (FrameLayout) view);
        }
        // channel_id_text is the only lookup, so the message always names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPortraitTabIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 3);
        if (redirector != null) {
            return (ItemPortraitTabIndicatorBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * The two FrameLayout parameters go to rootView and itemRootView. Nothing outside bind keeps
     * them equal, so passing different views makes the two fields differ.
     */
    public ItemPortraitTabIndicatorBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, frameLayout, textView, frameLayout2);
            return;
        }
        this.rootView = frameLayout;
        this.channelIdText = textView;
        this.itemRootView = frameLayout2;
    }

    @NonNull
    public static ItemPortraitTabIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 4);
        if (redirector != null) {
            return (ItemPortraitTabIndicatorBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Attach is false here so the parent only supplies layout params. When attachToParent is
        // true, the addView call below attaches the view and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_portrait_tab_indicator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated view after any attach, so a missing channel_id_text throws
        // with the view already added to the parent.
        return bind(inflate);
    }
}
