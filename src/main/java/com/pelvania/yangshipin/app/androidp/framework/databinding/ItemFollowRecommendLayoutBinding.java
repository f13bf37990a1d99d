/*
 * Builds a typed holder for the item_follow_recommend_layout layout, whose LinearLayout root holds
 * a RecyclerView and a TextView. The inflate overloads build the tree and pass its root to bind,
 * which finds the two children and fills the four fields, two of which hold the root. The
 * constructor and each method first try a PatchRedirectCenter redirector, here under 1263, and
 * skip their own body when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemFollowRecommendLayoutBinding implements ViewBinding {

    /**
     * Holds the same LinearLayout object as rootView, because bind passes the root for both.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RecyclerView personLiveStatusRecycler;

    @NonNull
    public TextView textRecommend;

    public ItemFollowRecommendLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1263, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout, linearLayout2, recyclerView, textView);
            return;
        }
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.personLiveStatusRecycler = recyclerView;
        this.textRecommend = textView;
    }

    @NonNull
    public static ItemFollowRecommendLayoutBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1263, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemFollowRecommendLayoutBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // The root cast runs before any lookup, so a view that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view error.
        LinearLayout linearLayout = (LinearLayout) view;
        // id is reassigned before each lookup, so when the throw below is reached it names the
        // first required child that was not found. If the recycler is missing, text_recommend is
        // never searched.
        int id = R.id.person_live_status_recycler;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.text_recommend;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ItemFollowRecommendLayoutBinding(linearLayout, linearLayout, recyclerView, textView);
            }
        }
        // The message carries the full resource name of that id; for example, it names the
        // person_live_status_recycler entry when the RecyclerView is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFollowRecommendLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1263, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemFollowRecommendLayoutBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // Same as the three-argument inflate with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1263, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Returns the same object as getRoot_2, widened to View for the ViewBinding contract.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1263, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemFollowRecommendLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1263, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemFollowRecommendLayoutBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        // The parent is used only for layout params here. Attaching happens below through addView,
        // which throws NullPointerException if attachToParent is true and viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.item_follow_recommend_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
