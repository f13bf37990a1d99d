/*
 * Binds the item_match_moment_topic layout. The layout has a LinearLayout root with an image, a
 * title and a visit-count view, each looked up by ID and held in a public field for callers to
 * fill. Both inflate overloads lead into bind, which checks every child and then builds the
 * instance through the constructor. getRoot reaches the stored root through getRoot_2. Every
 * method first asks PatchRedirectCenter for a redirector using 1372 and its own short index; when
 * one is returned, the call is handed to it and its result is used in place of the local body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMatchMomentTopicBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root view for both of the first two
     * constructor arguments.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LiteImageView ivImg;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView title;

    @NonNull
    public TextView tvVisitCount;

    @NonNull
    public static ItemMatchMomentTopicBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 5);
        if (redirector != null) {
            return (ItemMatchMomentTopicBinding) redirector.redirect((short) 5, view);
        }
        // id is reassigned before each lookup, so the exception names the view that came back
        // null. For example, if iv_img is found but title is not, id holds R.id.title when the
        // throw is reached.
        int id = R.id.iv_img;
        LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
        if (liteImageView != null) {
            id = R.id.title;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.tv_visit_count;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    // The root is cast to LinearLayout twice, filling both rootView and container.
                    // A root of any other type fails here with ClassCastException instead of the
                    // missing-view exception.
                    return new ItemMatchMomentTopicBinding((LinearLayout) view, (LinearLayout) view, liteImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMatchMomentTopicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 3);
        if (redirector != null) {
            return (ItemMatchMomentTopicBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with a null parent and attachToParent false, so the view gets no parent layout
        // params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    public ItemMatchMomentTopicBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LiteImageView liteImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, linearLayout2, liteImageView, textView, textView2);
            return;
        }
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.ivImg = liteImageView;
        this.title = textView;
        this.tvVisitCount = textView2;
    }

    @NonNull
    public static ItemMatchMomentTopicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 4);
        if (redirector != null) {
            return (ItemMatchMomentTopicBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout params. Attaching is left to the addView call below, which needs a
        // non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_match_moment_topic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
