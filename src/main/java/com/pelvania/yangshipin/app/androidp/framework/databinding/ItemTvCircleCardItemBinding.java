/*
 * Gives callers typed public fields for the views of the item_tv_circle_card_item layout, so they
 * need no lookups of their own. The inflate overloads build the view tree and pass its root to
 * bind. bind finds nineteen children by id, casts the root to RelativeLayout and hands all of them
 * to the constructor, which stores the root twice, as rootView and as llTvCircleItem. bind stops
 * with a NullPointerException naming the first id it cannot find. Every method first asks
 * PatchRedirectCenter for a redirector and, if one comes back, hands the whole call to it instead
 * of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelExpandView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Holds references only: the views belong to the inflated tree, and each bind call builds a new
 * instance around them.
 */
public final class ItemTvCircleCardItemBinding implements ViewBinding {

    /**
     * Requires rootView to be this layout's root, a RelativeLayout that contains every id below.
     * Each step sets id before calling findViewById, so after a null result the break leaves id
     * naming that view. For example, if iv_tv_circle_icon is absent, id already holds
     * R.id.iv_tv_circle_icon and the message ends with its name. The lookups stop at the first
     * missing view, so at most one id is reported even when several are missing.
     */
    @NonNull
    public static ItemTvCircleCardItemBinding bind(@NonNull View rootView) {
        // When a redirector is returned, rootView goes to it under index 5 and its result is cast
        // and returned, so none of the lookups or checks below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 5);
        if (redirector != null) {
            return (ItemTvCircleCardItemBinding) redirector.redirect((short) 5, rootView);
        }
        int id = R.id.container_bg;
        // Labelled block: each failed check breaks out to the throw that follows it, and full
        // success returns from inside, so control reaches the throw only when a view is missing.
        missingView:
        {
            CommentBgView containerBg = rootView.findViewById(id);
            if (containerBg == null) {
                break missingView;
            }

            id = R.id.iv_tv_circle_cover;
            LiteImageView ivTvCircleCover = rootView.findViewById(id);
            if (ivTvCircleCover == null) {
                break missingView;
            }
            id = R.id.iv_tv_circle_icon;
            LiteImageView ivTvCircleIcon = rootView.findViewById(id);
            if (ivTvCircleIcon == null) {
                break missingView;
            }

            id = R.id.iv_tv_post_circle_icon;
            LiteImageView ivTvPostCircleIcon = rootView.findViewById(id);
            if (ivTvPostCircleIcon == null) {
                break missingView;
            }
            id = R.id.label_tv_circle_cover;
            MarkLabelExpandView labelTvCircleCover = rootView.findViewById(id);
            if (labelTvCircleCover == null) {
                break missingView;
            }

            id = R.id.ll_tv_circle_circle;
            LinearLayout llTvCircleCircle = rootView.findViewById(id);
            if (llTvCircleCircle == null) {
                break missingView;
            }
            // The root itself is cast rather than looked up. This runs only after the six lookups
            // above succeed, and it throws ClassCastException, not the missing-view
            // NullPointerException, if the root is another view type.
            RelativeLayout llTvCircleItem = (RelativeLayout) rootView;
            id = R.id.ll_tv_circle_post;
            RelativeLayout llTvCirclePost = rootView.findViewById(id);
            if (llTvCirclePost == null) {
                break missingView;
            }


            id = R.id.ll_tv_circle_trad;
            RelativeLayout llTvCircleTrad = rootView.findViewById(id);
            if (llTvCircleTrad == null) {
                break missingView;
            }
            id = R.id.ll_tv_post_circle_name;
            LinearLayout llTvPostCircleName = rootView.findViewById(id);
            if (llTvPostCircleName == null) {
                break missingView;
            }
            id = R.id.pl_tv_trad;
            PileLayout plTvTrad = rootView.findViewById(id);
            if (plTvTrad == null) {
                break missingView;
            }

            id = R.id.rl_tv_circle;
            FrameLayout rlTvCircle = rootView.findViewById(id);
            if (rlTvCircle == null) {
                break missingView;
            }
            id = R.id.tv_post_comment;
            TextView tvPostComment = rootView.findViewById(id);
            if (tvPostComment == null) {
                break missingView;
            }

            id = R.id.tv_tv_circle_join;
            TextView tvTvCircleJoin = rootView.findViewById(id);
            if (tvTvCircleJoin == null) {
                break missingView;
            }
            id = R.id.tv_tv_person_num;
            TextView tvTvPersonNum = rootView.findViewById(id);
            if (tvTvPersonNum == null) {
                break missingView;
            }

            id = R.id.tv_tv_post_circle_name;
            TextView tvTvPostCircleName = rootView.findViewById(id);
            if (tvTvPostCircleName == null) {
                break missingView;
            }

            id = R.id.tv_tv_post_des;
            TextView tvTvPostDes = rootView.findViewById(id);
            if (tvTvPostDes == null) {
                break missingView;
            }

            id = R.id.tv_tv_post_like;
            TextView tvTvPostLike = rootView.findViewById(id);
            if (tvTvPostLike == null) {
                break missingView;
            }

            id = R.id.tv_tv_trad_des;
            TextView tvTvTradDes = rootView.findViewById(id);
            if (tvTvTradDes == null) {
                break missingView;
            }

            id = R.id.tv_tv_trad_title;
            TextView tvTvTradTitle = rootView.findViewById(id);
            if (tvTvTradTitle == null) {
                break missingView;
            }

            // llTvCircleItem is passed both as the root and as its own field, so in bindings made
            // here rootView and llTvCircleItem are one object.
            return new ItemTvCircleCardItemBinding(llTvCircleItem, containerBg, ivTvCircleCover,
                    ivTvCircleIcon, ivTvPostCircleIcon, labelTvCircleCover, llTvCircleCircle, llTvCircleItem,
                    llTvCirclePost, llTvCircleTrad, llTvPostCircleName, plTvTrad,
                    rlTvCircle, tvPostComment, tvTvCircleJoin, tvTvPersonNum, tvTvPostCircleName, tvTvPostDes,
                    tvTvPostLike, tvTvTradDes, tvTvTradTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException instead if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Returned by getRoot_2 and therefore by getRoot.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public LiteImageView ivTvCircleCover;

    @NonNull
    public LiteImageView ivTvCircleIcon;

    @NonNull
    public LiteImageView ivTvPostCircleIcon;

    @NonNull
    public MarkLabelExpandView labelTvCircleCover;

    @NonNull
    public LinearLayout llTvCircleCircle;

    @NonNull
    public RelativeLayout llTvCircleItem;

    @NonNull
    public RelativeLayout llTvCirclePost;

    @NonNull
    public RelativeLayout llTvCircleTrad;

    @NonNull
    public LinearLayout llTvPostCircleName;

    @NonNull
    public PileLayout plTvTrad;

    @NonNull
    public FrameLayout rlTvCircle;

    @NonNull
    public TextView tvPostComment;

    @NonNull
    public TextView tvTvCircleJoin;

    @NonNull
    public TextView tvTvPersonNum;

    @NonNull
    public TextView tvTvPostCircleName;

    @NonNull
    public TextView tvTvPostDes;

    @NonNull
    public TextView tvTvPostLike;

    @NonNull
    public TextView tvTvTradDes;

    @NonNull
    public TextView tvTvTradTitle;

    public ItemTvCircleCardItemBinding(@NonNull RelativeLayout rootView, @NonNull CommentBgView containerBg,
            @NonNull LiteImageView ivTvCircleCover, @NonNull LiteImageView ivTvCircleIcon,
            @NonNull LiteImageView ivTvPostCircleIcon, @NonNull MarkLabelExpandView labelTvCircleCover,
            @NonNull LinearLayout llTvCircleCircle, @NonNull RelativeLayout llTvCircleItem,
            @NonNull RelativeLayout llTvCirclePost, @NonNull RelativeLayout llTvCircleTrad,
            @NonNull LinearLayout llTvPostCircleName, @NonNull PileLayout plTvTrad,
            @NonNull FrameLayout rlTvCircle, @NonNull TextView tvPostComment, @NonNull TextView tvTvCircleJoin,
            @NonNull TextView tvTvPersonNum, @NonNull TextView tvTvPostCircleName, @NonNull TextView tvTvPostDes,
            @NonNull TextView tvTvPostLike, @NonNull TextView tvTvTradDes, @NonNull TextView tvTvTradTitle) {
        // With a redirector present, the constructor passes this and every argument to it under
        // index 1 and returns before any field below is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerBg, ivTvCircleCover, ivTvCircleIcon,
                    ivTvPostCircleIcon, labelTvCircleCover, llTvCircleCircle, llTvCircleItem, llTvCirclePost,
                    llTvCircleTrad, llTvPostCircleName, plTvTrad, rlTvCircle, tvPostComment, tvTvCircleJoin,
                    tvTvPersonNum, tvTvPostCircleName, tvTvPostDes, tvTvPostLike, tvTvTradDes, tvTvTradTitle);
            return;
        }
        this.rootView = rootView;
        this.containerBg = containerBg;
        this.ivTvCircleCover = ivTvCircleCover;
        this.ivTvCircleIcon = ivTvCircleIcon;
        this.ivTvPostCircleIcon = ivTvPostCircleIcon;
        this.labelTvCircleCover = labelTvCircleCover;
        this.llTvCircleCircle = llTvCircleCircle;
        this.llTvCircleItem = llTvCircleItem;
        this.llTvCirclePost = llTvCirclePost;
        this.llTvCircleTrad = llTvCircleTrad;
        this.llTvPostCircleName = llTvPostCircleName;
        this.plTvTrad = plTvTrad;
        this.rlTvCircle = rlTvCircle;
        this.tvPostComment = tvPostComment;
        this.tvTvCircleJoin = tvTvCircleJoin;
        this.tvTvPersonNum = tvTvPersonNum;
        this.tvTvPostCircleName = tvTvPostCircleName;
        this.tvTvPostDes = tvTvPostDes;
        this.tvTvPostLike = tvTvPostLike;
        this.tvTvTradDes = tvTvTradDes;
        this.tvTvTradTitle = tvTvTradTitle;
    }

    /**
     * Meets the ViewBinding contract with a plain View type. With no redirector for index 6 it
     * defers to getRoot_2, which makes its own redirector check before returning rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    /**
     * Typed form of getRoot that gives the RelativeLayout root.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, this) : rootView;
    }

    /**
     * Inflates with no parent and no attaching, so LayoutInflater does not turn the root's layout_
     * attributes into layout params.
     */
    @NonNull
    public static ItemTvCircleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 3);
        return redirector != null ? (ItemTvCircleCardItemBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    /**
     * inflate is called with attachToRoot false, so it returns the new root rather than the
     * parent. A non-null parent still supplies layout params for that root. Attaching is done
     * separately by addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ItemTvCircleCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 4);
        if (redirector != null) {
            return (ItemTvCircleCardItemBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_tv_circle_card_item, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it is already inside parent if bind then
            // throws on a missing view.
            parent.addView(root);
        }
        // The lookups run on the freshly inflated tree, so a layout that lacks any required id
        // fails here rather than later.
        return bind(root);
    }
}
