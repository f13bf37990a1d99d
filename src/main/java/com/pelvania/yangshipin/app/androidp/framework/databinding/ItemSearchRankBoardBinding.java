/*
 * Gives typed access to the views of the item_search_rank_board layout: a LinearLayout root with a
 * background view, left and right icons and titles, an enter button, a rank box and a
 * sub-container with its own background. inflate creates the layout from its resource and passes
 * the root to bind. bind finds each of nine children by id, fails on the first absent one, and
 * gives them with the root to the constructor. getRoot returns the root. Each method first asks
 * PatchRedirectCenter for a handler keyed by 1444 and its index, and when one is returned the call
 * is delegated and the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.SearchRankBox;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchRankBoardBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Unlike the container of the other item bindings, this is a separate CommentBgView found by
     * id under the root, not the root itself.
     */
    @NonNull
    public CommentBgView container;

    @NonNull
    public ImageView enterBtn;

    @NonNull
    public LiteImageView ivRightIcon;

    @NonNull
    public LiteImageView leftIcon;

    @NonNull
    public TextView leftTitle;

    @NonNull
    public SearchRankBox rankBoxContainer;

    @NonNull
    public TextView rightTitle;

    @NonNull
    public LinearLayout subContainer;

    @NonNull
    public CommentBgView subContainerBg;

    public ItemSearchRankBoardBinding(@NonNull LinearLayout rootView, @NonNull CommentBgView container,
            @NonNull ImageView enterBtn, @NonNull LiteImageView ivRightIcon, @NonNull LiteImageView leftIcon,
            @NonNull TextView leftTitle, @NonNull SearchRankBox rankBoxContainer, @NonNull TextView rightTitle,
            @NonNull LinearLayout subContainer, @NonNull CommentBgView subContainerBg) {
        // If this returns early, the fields keep their default null values.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, enterBtn, ivRightIcon, leftIcon, leftTitle,
                    rankBoxContainer, rightTitle, subContainer, subContainerBg);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.enterBtn = enterBtn;
        this.ivRightIcon = ivRightIcon;
        this.leftIcon = leftIcon;
        this.leftTitle = leftTitle;
        this.rankBoxContainer = rankBoxContainer;
        this.rightTitle = rightTitle;
        this.subContainer = subContainer;
        this.subContainerBg = subContainerBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1444, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchRankBoardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1444, (short) 3);
        if (redirector != null) {
            return (ItemSearchRankBoardBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent is given, so nothing supplies layout params and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRankBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1444, (short) 4);
        if (redirector != null) {
            return (ItemSearchRankBoardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated unattached and, if requested, added to the parent by hand. A true
        // attachToParent therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_search_rank_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRankBoardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1444, (short) 5);
        if (redirector != null) {
            return (ItemSearchRankBoardBinding) redirector.redirect((short) 5, rootView);
        }
        // Before each lookup id is set to the id being searched, so a failed lookup leaves id
        // naming the missing view for the message after the block.
        int id;
        missingId: {
            // No cast of the root happens before the lookups here. The root is first cast to
            // LinearLayout at the constructor call, so a root of another type passes every lookup
            // and only then throws ClassCastException.
            id = R.id.container;
            CommentBgView container = (CommentBgView) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.enter_btn;
            ImageView enterBtn = (ImageView) rootView.findViewById(id);
            if (enterBtn == null) {
                break missingId;
            }
            id = R.id.iv_right_icon;
            LiteImageView ivRightIcon = (LiteImageView) rootView.findViewById(id);
            if (ivRightIcon == null) {
                break missingId;
            }
            id = R.id.left_icon;
            LiteImageView leftIcon = (LiteImageView) rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.left_title;
            TextView leftTitle = (TextView) rootView.findViewById(id);
            if (leftTitle == null) {
                break missingId;
            }
            id = R.id.rank_box_container;
            // The cast requires the found view to be a SearchRankBox, a class defined elsewhere in
            // this program; any other class with this id throws ClassCastException.
            SearchRankBox rankBoxContainer = (SearchRankBox) rootView.findViewById(id);
            if (rankBoxContainer == null) {
                break missingId;
            }
            id = R.id.right_title;
            TextView rightTitle = (TextView) rootView.findViewById(id);
            if (rightTitle == null) {
                break missingId;
            }
            id = R.id.sub_container;
            LinearLayout subContainer = (LinearLayout) rootView.findViewById(id);
            if (subContainer == null) {
                break missingId;
            }
            id = R.id.sub_container_bg;
            // This is the last of the nine lookups; getting past it means every required child
            // exists.
            CommentBgView subContainerBg = (CommentBgView) rootView.findViewById(id);
            if (subContainerBg == null) {
                break missingId;
            }
            return new ItemSearchRankBoardBinding((LinearLayout) rootView, container, enterBtn, ivRightIcon,
                    leftIcon, leftTitle, rankBoxContainer, rightTitle, subContainer, subContainerBg);
        }
        // For example, if sub_container is missing, every earlier lookup succeeded, id equals
        // R.id.sub_container, and the exception reads "Missing required view with ID: " plus a
        // name of the form "<package>:id/sub_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
