/*
 * Binds the item_perspective_loop_board layout, whose root is a CommentBgView. It keeps the root,
 * the same root again as container, and five children found by id, including an
 * ImpressionLoopViewPager and a RoundFrameLayout2. inflate inflates the layout and hands its root
 * to bind. bind resolves each child in order and either constructs the binding or throws naming
 * the first missing id. The constructor and every method first ask PatchRedirectCenter for a
 * redirector under key 1381 and their own slot. When one is returned, they use its result and skip
 * the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.ImpressionLoopViewPager;
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout2;

public final class ItemPerspectiveLoopBoardBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root for both.
     */
    @NonNull
    public CommentBgView rootView;

    @NonNull
    public ImageView bannerMaskTop;

    @NonNull
    public TextView boardRightIndicator;

    /**
     * The root view itself, not a child looked up by id.
     */
    @NonNull
    public CommentBgView container;

    @NonNull
    public ImpressionLoopViewPager coverViewPager;

    @NonNull
    public ImageView ivMore;

    @NonNull
    public RoundFrameLayout2 viewPagerContainer;

    public ItemPerspectiveLoopBoardBinding(@NonNull CommentBgView rootView,
            @NonNull ImageView bannerMaskTop, @NonNull TextView boardRightIndicator,
            @NonNull CommentBgView container, @NonNull ImpressionLoopViewPager coverViewPager,
            @NonNull ImageView ivMore, @NonNull RoundFrameLayout2 viewPagerContainer) {
        // If the redirector handles construction, the method returns before any field is assigned,
        // so all fields stay null unless it sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1381, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bannerMaskTop, boardRightIndicator, container,
                    coverViewPager, ivMore, viewPagerContainer);
            return;
        }
        this.rootView = rootView;
        this.bannerMaskTop = bannerMaskTop;
        this.boardRightIndicator = boardRightIndicator;
        this.container = container;
        this.coverViewPager = coverViewPager;
        this.ivMore = ivMore;
        this.viewPagerContainer = viewPagerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRoot_2 for the CommentBgView-typed root. Slots 6 and 2 can be redirected
        // independently.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1381, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1381, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPerspectiveLoopBoardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1381, (short) 3);
        if (redirector != null) {
            return (ItemPerspectiveLoopBoardBinding) redirector.redirect((short) 3, inflater);
        }
        // Null parent and false: the root comes back detached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPerspectiveLoopBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1381, (short) 4);
        if (redirector != null) {
            return (ItemPerspectiveLoopBoardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching, then attaches by hand if asked; a non-null parent still
        // provides layout params. With attachToParent true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_perspective_loop_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPerspectiveLoopBoardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1381, (short) 5);
        if (redirector != null) {
            return (ItemPerspectiveLoopBoardBinding) redirector.redirect((short) 5, rootView);
        }
        // On a missing child, id holds the id that was not found.
        int id;
        // Children are checked in the order below and the first miss ends the search. For example,
        // if iv_more and view_pager_container are both absent, only iv_more is named.
        missingId: {
            id = R.id.banner_mask_top;
            ImageView bannerMaskTop = rootView.findViewById(id);
            if (bannerMaskTop == null) {
                break missingId;
            }

            id = R.id.board_right_indicator;
            TextView boardRightIndicator = rootView.findViewById(id);
            if (boardRightIndicator == null) {
                break missingId;
            }

            // The cast runs after banner_mask_top and board_right_indicator were found. A root
            // that is not a CommentBgView then fails with ClassCastException rather than the
            // missing-view exception.
            CommentBgView container = (CommentBgView) rootView;

            id = R.id.cover_view_pager;
            ImpressionLoopViewPager coverViewPager = rootView.findViewById(id);
            if (coverViewPager == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.view_pager_container;
            RoundFrameLayout2 viewPagerContainer = rootView.findViewById(id);
            if (viewPagerContainer == null) {
                break missingId;
            }

            // The root is cast once more and fills both rootView and container.
            return new ItemPerspectiveLoopBoardBinding((CommentBgView) rootView, bannerMaskTop,
                    boardRightIndicator, container, coverViewPager, ivMore, viewPagerContainer);
        }
        // Only reached through a break; getResourceName expands the int id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
