/*
 * Binds the search hot word tips item layout, whose LinearLayout root holds two TextViews, and
 * keeps references to all three. Each method forwards to a redirector from PatchRedirectCenter
 * when one is returned; otherwise it inflates, looks up or returns views itself. The inflate
 * overloads always end in bind, which is the only local path that builds an instance.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchHotWordTipsItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView searchTips;
    @NonNull
    public TextView searchTv;

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1931, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        // Returns the root typed as LinearLayout, and getRoot exposes the same object as a plain
        // View.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1931, (short) 2);
        return (LinearLayout) (iPatchRedirector != null ? iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView);
    }

    public SearchHotWordTipsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView searchTips, @NonNull TextView searchTv) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1931, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, searchTips, searchTv);
            return;
        }
        this.rootView = rootView;
        this.searchTips = searchTips;
        this.searchTv = searchTv;
    }

    @NonNull
    public static SearchHotWordTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1931, (short) 3);
        // Inflates with a null parent and without attaching, so no parent layout parameters are
        // applied to the item root.
        return iPatchRedirector != null ? (SearchHotWordTipsItemBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHotWordTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1931, (short) 4);
        if (iPatchRedirector != null) {
            return (SearchHotWordTipsItemBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent supplies only layout parameters here. Attaching goes through addView, so bind
        // receives the item root and not the parent, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.search_hot_word_tips_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHotWordTipsItemBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1931, (short) 5);
        if (iPatchRedirector != null) {
            return (SearchHotWordTipsItemBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        int id = R.id.search_tips;
        TextView textView = (TextView) rootView.findViewById(id);
        if (textView != null) {
            id = R.id.search_tv;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 != null) {
                // The root is cast to LinearLayout only after both lookups succeed, so a root of
                // another type throws ClassCastException here rather than the missing-view
                // exception.
                return new SearchHotWordTipsItemBinding((LinearLayout) rootView, textView, textView2);
            }
        }
        // id names whichever lookup returned null. For example, a layout lacking only search_tv
        // sets id to R.id.search_tv before that failing lookup, so the message carries that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
