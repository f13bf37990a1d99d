/*
 * Holds typed references to the views of the item_details_top_tab_top_pic_list layout: a
 * LinearLayout root that contains an ImpressionRecyclerView, a FrameLayout and a
 * ModelRichTitleView. The inflate methods build the layout and pass its root to bind. bind finds
 * each child by ID and hands them all to the constructor, and getRoot exposes the root through the
 * ViewBinding interface. Every method first asks PatchRedirectCenter for a redirector under its
 * own slot number; when one is returned, the method returns the redirector's result instead of
 * running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;

public final class ItemDetailsTopTabTopPicListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the root it receives as both of the
     * first two constructor arguments.
     */
    @NonNull
    public LinearLayout detailsVideoTopPicListContainer;
    @NonNull
    public ImpressionRecyclerView indicatorRecyclerView;
    @NonNull
    public FrameLayout recyclerViewContainer;
    @NonNull
    public ModelRichTitleView richTitleView;

    @NonNull
    public static ItemDetailsTopTabTopPicListBinding bind(@NonNull View view) {
        // When a redirector exists it takes over the whole call, so none of the lookups below run
        // and no exception is thrown from them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1234, (short) 5);
        if (redirector != null) {
            return (ItemDetailsTopTabTopPicListBinding) redirector.redirect((short) 5, view);
        }
        // The root must itself be a LinearLayout, because the cast comes before any child lookup;
        // any other root type throws ClassCastException here.
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the ID of the latest lookup, so when one returns null the exception below
        // names that view; for example, if only rich_title_view is absent, the message ends with
        // that ID's resource name.
        int i = R.id.indicator_recycler_view;
        ImpressionRecyclerView impressionRecyclerView = (ImpressionRecyclerView) view.findViewById(i);
        if (impressionRecyclerView != null) {
            i = R.id.recycler_view_container;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
            if (frameLayout != null) {
                i = R.id.rich_title_view;
                ModelRichTitleView modelRichTitleView = (ModelRichTitleView) view.findViewById(i);
                if (modelRichTitleView != null) {
                    return new ItemDetailsTopTabTopPicListBinding(linearLayout, linearLayout, impressionRecyclerView, frameLayout, modelRichTitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDetailsTopTabTopPicListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1234, (short) 3);
        if (redirector != null) {
            return (ItemDetailsTopTabTopPicListBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsTopTabTopPicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1234, (short) 4);
        if (redirector != null) {
            return (ItemDetailsTopTabTopPicListBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Passing the parent with attachToParent false lets the inflater build layout params for
        // the root from it without adding the view; the view is added below only on request, so a
        // true flag needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_details_top_tab_top_pic_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * When a redirector is present the body returns right after delegating, so these fields are
     * set only if the redirector sets them.
     */
    public ItemDetailsTopTabTopPicListBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImpressionRecyclerView impressionRecyclerView, @NonNull FrameLayout frameLayout, @NonNull ModelRichTitleView modelRichTitleView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1234, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, linearLayout2, impressionRecyclerView, frameLayout, modelRichTitleView);
            return;
        }
        this.rootView = linearLayout;
        this.detailsVideoTopPicListContainer = linearLayout2;
        this.indicatorRecyclerView = impressionRecyclerView;
        this.recyclerViewContainer = frameLayout;
        this.richTitleView = modelRichTitleView;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1234, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * getRoot meets the ViewBinding contract with a View return type, while getRoot_2 returns the
     * same root typed as LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1234, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }
}
