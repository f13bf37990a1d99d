/*
 * Wraps the views of the item_details_video_left_piclist layout, which are a LinearLayout root
 * holding a TextView and an ImpressionRecyclerView. The inflate overloads build the view tree and
 * pass it to bind, which finds each child by id and hands them with the root to the constructor;
 * getRoot reads the root back through getRootLayout. Every method first asks PatchRedirectCenter
 * for a redirector under 1238 and its own index, and when one is returned the call goes to it and
 * the body below is skipped.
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
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemDetailsVideoLeftPiclistBinding implements ViewBinding {
    @NonNull
    public TextView expendView;
    @NonNull
    public ImpressionRecyclerView innerVerticalRecyclerView;
    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot goes through getRootLayout instead of reading rootView, so a redirector under
        // index 2 also changes what getRoot returns when index 6 has none.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1238, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemDetailsVideoLeftPiclistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1238, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoLeftPiclistBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsVideoLeftPiclistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1238, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoLeftPiclistBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so the root's layout params can be generated from it;
        // attaching is done by hand below, because passing true here would make inflate return the
        // parent rather than the item root.
        View inflate = layoutInflater.inflate(R.layout.item_details_video_left_piclist, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDetailsVideoLeftPiclistBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1238, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoLeftPiclistBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // id is updated before each lookup, so if expend_view is found but the recycler view is
        // not, the exception below names inner_vertical_recycler_view.
        int id = R.id.expend_view;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.inner_vertical_recycler_view;
            ImpressionRecyclerView impressionRecyclerView = (ImpressionRecyclerView) view.findViewById(id);
            if (impressionRecyclerView != null) {
                // The cast requires the layout's root to be a LinearLayout; otherwise a
                // ClassCastException is thrown instead of the NullPointerException below.
                return new ItemDetailsVideoLeftPiclistBinding((LinearLayout) view, textView, impressionRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ItemDetailsVideoLeftPiclistBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImpressionRecyclerView impressionRecyclerView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1238, (short) 1);
        if (iPatchRedirector != null) {
            // On this path the fields are left unassigned by this constructor.
            iPatchRedirector.redirect((short) 1, this, linearLayout, textView, impressionRecyclerView);
            return;
        }
        this.rootView = linearLayout;
        this.expendView = textView;
        this.innerVerticalRecyclerView = impressionRecyclerView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1238, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
