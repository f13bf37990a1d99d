/*
 * Binds the item_watch_record_hori_count layout, whose root is itself the only bound view, a
 * TextView. The inflate overloads funnel into bind, which wraps that view; getRoot reaches it
 * through getRootView. Each method first asks PatchRedirectCenter for a redirector under its own
 * short code. If one is returned, the method returns its result and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemWatchRecordHoriCountBinding implements ViewBinding {
    @NonNull
    public TextView rootView;
    /**
     * Holds the same TextView as rootView, because bind passes one view for both.
     */
    @NonNull
    public TextView watchRecordCount;

    /**
     * When redirected, neither field is assigned here.
     */
    public ItemWatchRecordHoriCountBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16724, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) textView, (Object) textView2);
            return;
        }
        this.rootView = textView;
        this.watchRecordCount = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16724, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Delegates to getRootView, so getRoot and getRootView return the one TextView.
        return getRootView();
    }

    @NonNull
    public static ItemWatchRecordHoriCountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16724, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemWatchRecordHoriCountBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemWatchRecordHoriCountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16724, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemWatchRecordHoriCountBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Attached by hand after inflating with attachToParent false, so bind wraps the inflated
        // TextView, not the parent; viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_watch_record_hori_count, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemWatchRecordHoriCountBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16724, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemWatchRecordHoriCountBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // No child lookups happen, so there are two failure paths: a null view, reported as a
        // NullPointerException naming rootView, and a root that is not a TextView, which fails the
        // cast.
        if (view != null) {
            return new ItemWatchRecordHoriCountBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public TextView getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16724, (short) 2);
        if (iPatchRedirector != null) {
            return (TextView) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }
}
