/*
 * Binds a looping board card: the root CommentBgView holds a top mask image, a right indicator
 * text, a looping view pager and a more icon, and all of them are exposed as fields. The root is
 * also exposed as container. inflate creates the layout and hands it to bind, which looks up the
 * children in a fixed order and throws on the first missing one. Each method first checks
 * PatchRedirectCenter for a redirector, using this class's number and a per-method index, and
 * returns that redirector's result when one exists.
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

public final class ItemLoopBoardBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    @NonNull
    public ImageView bannerMaskTop;

    @NonNull
    public TextView boardRightIndicator;

    /**
     * Same object as rootView; bind casts the root view itself instead of looking up a child.
     */
    @NonNull
    public CommentBgView container;

    @NonNull
    public ImpressionLoopViewPager coverViewPager;

    @NonNull
    public ImageView ivMore;

    public ItemLoopBoardBinding(@NonNull CommentBgView rootView, @NonNull ImageView bannerMaskTop,
                                @NonNull TextView boardRightIndicator, @NonNull CommentBgView container,
                                @NonNull ImpressionLoopViewPager coverViewPager, @NonNull ImageView ivMore) {
        // A redirector on index 1 receives all six views, and then the field assignments are
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1317, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bannerMaskTop, boardRightIndicator, container,
                    coverViewPager, ivMore);
            return;
        }
        this.rootView = rootView;
        this.bannerMaskTop = bannerMaskTop;
        this.boardRightIndicator = boardRightIndicator;
        this.container = container;
        this.coverViewPager = coverViewPager;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Resolves through getBindingRoot, so redirecting index 2 also changes getRoot unless
        // index 6 is redirected as well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1317, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getBindingRoot();
    }

    @NonNull
    public CommentBgView getBindingRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1317, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLoopBoardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1317, (short) 3);
        if (redirector != null) {
            return (ItemLoopBoardBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoopBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1317, (short) 4);
        // Boxes attachToParent so that all three arguments fit into one Object array for the
        // redirect call.
        if (redirector != null) {
            return (ItemLoopBoardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so parent only shapes the layout params; attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_loop_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoopBoardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1317, (short) 5);
        if (redirector != null) {
            return (ItemLoopBoardBinding) redirector.redirect((short) 5, rootView);
        }
        // id is updated before each lookup, so after a break it still names the view that came
        // back null.
        int id;
        missingId:
        {
            // Order is banner_mask_top, board_right_indicator, cover_view_pager, iv_more. For
            // example, a missing iv_more is reported only if the first three are found.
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

            // This cast sits between the lookups. If the first two children exist but the root is
            // not a CommentBgView, ClassCastException is thrown before cover_view_pager or iv_more
            // is checked.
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

            return new ItemLoopBoardBinding((CommentBgView) rootView, bannerMaskTop, boardRightIndicator,
                    container, coverViewPager, ivMore);
        }
        // Resolves the saved ID to its resource name for the NullPointerException message. For
        // example, when cover_view_pager is absent, the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
