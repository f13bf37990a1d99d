/*
 * Gives typed access to the views of the item_home_vip_three_picture_item_list layout: a
 * CommentBgView root plus a HomeVipMoreAndReplaceView and a HomeVipThreePosterView found by id.
 * inflate inflates that layout and passes the root to bind, which finds the two children and
 * builds the binding; each method first defers to any redirector PatchRedirectCenter returns for
 * class number 1282 and that method's index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.HomeVipMoreAndReplaceView;
import com.tencent.videolite.android.business.framework.model.view.HomeVipThreePosterView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemHomeVipThreePictureItemListBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    /**
     * Set by bind to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public HomeVipMoreAndReplaceView moreAndReplace;

    @NonNull
    public HomeVipThreePosterView threePosterRl;

    /**
     * Assigns the four views unchecked; bind is the caller that makes sure each exists.
     */
    public ItemHomeVipThreePictureItemListBinding(@NonNull CommentBgView rootView,
            @NonNull CommentBgView containerBg, @NonNull HomeVipMoreAndReplaceView moreAndReplace,
            @NonNull HomeVipThreePosterView threePosterRl) {
        // With a redirector for index 1 the fields stay unassigned here and the constructor ends
        // after handing over its arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1282, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerBg, moreAndReplace, threePosterRl);
            return;
        }
        this.rootView = rootView;
        this.containerBg = containerBg;
        this.moreAndReplace = moreAndReplace;
        this.threePosterRl = threePosterRl;
    }

    /**
     * Returns a plain View through getRoot_2 when index 6 has no redirector, so a redirector for
     * index 2 also reaches this call.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1282, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1282, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemHomeVipThreePictureItemListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1282, (short) 3);
        if (redirector != null) {
            return (ItemHomeVipThreePictureItemListBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the inflater returns the layout root; a given parent only
     * supplies layout parameters until addView below.
     */
    @NonNull
    public static ItemHomeVipThreePictureItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1282, (short) 4);
        if (redirector != null) {
            return (ItemHomeVipThreePictureItemListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_home_vip_three_picture_item_list, parent, false);
        // A true flag with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * moreAndReplace is checked before threePosterRl, so if both are missing the message names
     * more_and_replace.
     */
    @NonNull
    public static ItemHomeVipThreePictureItemListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1282, (short) 5);
        if (redirector != null) {
            return (ItemHomeVipThreePictureItemListBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block at the first missing child; id then names the missing view.
        int id;
        missingId: {
            // Cast before any lookup: a root that is not a CommentBgView throws ClassCastException
            // at once, before any id is checked.
            CommentBgView containerBg = (CommentBgView) rootView;

            id = R.id.more_and_replace;
            HomeVipMoreAndReplaceView moreAndReplace = rootView.findViewById(id);
            if (moreAndReplace == null) {
                break missingId;
            }

            id = R.id.three_poster_rl;
            HomeVipThreePosterView threePosterRl = rootView.findViewById(id);
            if (threePosterRl == null) {
                break missingId;
            }

            return new ItemHomeVipThreePictureItemListBinding((CommentBgView) rootView, containerBg,
                    moreAndReplace, threePosterRl);
        }
        // Only reached via a break, so id holds one of the two looked-up ids, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
