/*
 * Gives callers typed fields for the item_tv_circle_card_list_item layout, whose root is a
 * CommentBgView. inflate builds the tree, bind finds eight children by id and casts the root, and
 * the constructor stores the result, keeping the root as both rootView and containerBg. A missing
 * child ends bind with a NullPointerException naming its id. Each method defers to a redirector
 * from PatchRedirectCenter whenever one is returned for it.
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
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvCircleCardListItemBinding implements ViewBinding {

    /**
     * Before each findViewById, id is set to the id about to be searched for, so the id left after
     * a break is the first one not found. For example, a layout without enter_btn reports
     * enter_btn even if later ids are missing too. A redirector for index 5 takes rootView and
     * replaces all of this.
     */
    @NonNull
    public static ItemTvCircleCardListItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1478, (short) 5);
        if (redirector != null) {
            return (ItemTvCircleCardListItemBinding) redirector.redirect((short) 5, rootView);
        }
        int id = R.id.container;
        // Any failed check breaks out of this block to the throw; only complete success returns
        // from inside it.
        missingView:
        {
            LinearLayout container = rootView.findViewById(id);
            if (container == null) break missingView;
            // The root is cast only after container has been found; a root of any other type
            // throws ClassCastException here instead of the missing-view error.
            CommentBgView containerBg = (CommentBgView) rootView;
            id = R.id.enter_btn;
            ImageView enterBtn = rootView.findViewById(id);
            if (enterBtn == null) break missingView;
            id = R.id.iv_right_icon;
            LiteImageView ivRightIcon = rootView.findViewById(id);
            if (ivRightIcon == null) break missingView;
            id = R.id.left_title;
            TextView leftTitle = rootView.findViewById(id);
            if (leftTitle == null) break missingView;
            id = R.id.ll_tv_circle_card;
            LinearLayout llTvCircleCard = rootView.findViewById(id);
            if (llTvCircleCard == null) break missingView;
            id = R.id.right_title;
            TextView rightTitle = rootView.findViewById(id);
            if (rightTitle == null) break missingView;
            id = R.id.rv_tv_circle_card;
            ImpressionRecyclerView rvTvCircleCard = rootView.findViewById(id);
            if (rvTvCircleCard == null) break missingView;
            id = R.id.v_tv_circle_bottom_separator;
            // Typed as plain View, so any view class carrying this id is accepted.
            View vTvCircleBottomSeparator = rootView.findViewById(id);
            if (vTvCircleBottomSeparator == null) break missingView;
            // The root is passed both as rootView and as containerBg, so getRoot_2 and containerBg
            // give the same CommentBgView.
            return new ItemTvCircleCardListItemBinding(containerBg, container, containerBg, enterBtn, ivRightIcon, leftTitle, llTvCircleCard, rightTitle, rvTvCircleCard, vTvCircleBottomSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public CommentBgView rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public ImageView enterBtn;

    @NonNull
    public LiteImageView ivRightIcon;

    @NonNull
    public TextView leftTitle;

    @NonNull
    public LinearLayout llTvCircleCard;

    @NonNull
    public TextView rightTitle;

    @NonNull
    public ImpressionRecyclerView rvTvCircleCard;

    @NonNull
    public View vTvCircleBottomSeparator;

    /**
     * Stores the arguments without checking them. When a redirector for index 1 exists, it
     * receives this and all of the arguments, and no field is assigned.
     */
    public ItemTvCircleCardListItemBinding(@NonNull CommentBgView rootView, @NonNull LinearLayout container, @NonNull CommentBgView containerBg, @NonNull ImageView enterBtn, @NonNull LiteImageView ivRightIcon, @NonNull TextView leftTitle, @NonNull LinearLayout llTvCircleCard, @NonNull TextView rightTitle, @NonNull ImpressionRecyclerView rvTvCircleCard, @NonNull View vTvCircleBottomSeparator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1478, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, containerBg, enterBtn, ivRightIcon, leftTitle, llTvCircleCard, rightTitle, rvTvCircleCard, vTvCircleBottomSeparator);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.containerBg = containerBg;
        this.enterBtn = enterBtn;
        this.ivRightIcon = ivRightIcon;
        this.leftTitle = leftTitle;
        this.llTvCircleCard = llTvCircleCard;
        this.rightTitle = rightTitle;
        this.rvTvCircleCard = rvTvCircleCard;
        this.vTvCircleBottomSeparator = vTvCircleBottomSeparator;
    }

    /**
     * Falls through to getRoot_2 when index 6 has no redirector, so an unredirected call makes two
     * redirector checks before the root comes back.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1478, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1478, (short) 2);
        return redirector != null ? (CommentBgView) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static ItemTvCircleCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1478, (short) 3);
        // With a null parent, the root's layout_ attributes give it no layout params.
        return redirector != null ? (ItemTvCircleCardListItemBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvCircleCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1478, (short) 4);
        if (redirector != null) {
            return (ItemTvCircleCardListItemBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so inflate returns the root itself, and a given parent only
        // supplies layout params until addView attaches the view. attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tv_circle_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required id makes this call throw, after the root has been
        // attached when attachToParent was true.
        return bind(root);
    }
}
