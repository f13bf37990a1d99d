/*
 * Gives typed access to the views of the item_home_vip_two_picture_item_list layout: a
 * CommentBgView root and, found by id, a LinearLayout, a HomeVipMoreAndReplaceView and a
 * HomeVipTwoPosterView. inflate builds the views and hands the root to bind, which checks that
 * each child exists before constructing the binding, and every method first hands control to a
 * redirector when PatchRedirectCenter returns one for class number 1284 and that method's index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.HomeVipMoreAndReplaceView;
import com.tencent.videolite.android.business.framework.model.view.HomeVipTwoPosterView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemHomeVipTwoPictureItemListBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    /**
     * Looked up by the id container, unlike containerBg, which is the root itself.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public HomeVipMoreAndReplaceView moreAndReplace;

    @NonNull
    public HomeVipTwoPosterView twoPosterRl;

    public ItemHomeVipTwoPictureItemListBinding(@NonNull CommentBgView rootView,
            @NonNull LinearLayout container, @NonNull CommentBgView containerBg,
            @NonNull HomeVipMoreAndReplaceView moreAndReplace,
            @NonNull HomeVipTwoPosterView twoPosterRl) {
        // With a redirector present this constructor returns before storing anything, so all five
        // fields remain null unless the redirector fills them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1284, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, containerBg, moreAndReplace, twoPosterRl);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.containerBg = containerBg;
        this.moreAndReplace = moreAndReplace;
        this.twoPosterRl = twoPosterRl;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1284, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Same object getRoot returns, typed as CommentBgView.
     */
    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1284, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, giving a detached root.
     */
    @NonNull
    public static ItemHomeVipTwoPictureItemListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1284, (short) 3);
        if (redirector != null) {
            return (ItemHomeVipTwoPictureItemListBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeVipTwoPictureItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1284, (short) 4);
        if (redirector != null) {
            return (ItemHomeVipTwoPictureItemListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Never attaches during inflation, so the layout root, not the parent, is returned and can
        // be bound.
        View root = inflater.inflate(R.layout.item_home_vip_two_picture_item_list, parent, false);
        // Needs a non-null parent when true; null here throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks is container, more_and_replace, two_poster_rl, and the first missing one
     * ends the lookups, e.g. absent container and two_poster_rl reports container.
     */
    @NonNull
    public static ItemHomeVipTwoPictureItemListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1284, (short) 5);
        if (redirector != null) {
            return (ItemHomeVipTwoPictureItemListBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block at the first missing child; id then names the missing view.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Cast only after container was found, so a root of another type passes that lookup
            // and then throws ClassCastException here.
            CommentBgView containerBg = (CommentBgView) rootView;

            id = R.id.more_and_replace;
            HomeVipMoreAndReplaceView moreAndReplace = rootView.findViewById(id);
            if (moreAndReplace == null) {
                break missingId;
            }

            id = R.id.two_poster_rl;
            HomeVipTwoPosterView twoPosterRl = rootView.findViewById(id);
            if (twoPosterRl == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as containerBg.
            return new ItemHomeVipTwoPictureItemListBinding((CommentBgView) rootView, container,
                    containerBg, moreAndReplace, twoPosterRl);
        }
        // getResourceName gives the full package:id/name text for whichever id caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
