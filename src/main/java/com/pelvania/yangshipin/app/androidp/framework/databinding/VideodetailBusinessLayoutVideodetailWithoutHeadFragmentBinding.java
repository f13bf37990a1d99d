/*
 * Holds typed references to the views of the
 * videodetail_business_layout_videodetail_without_head_fragment layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass its root to bind, which finds
 * fourteen child views by ID and hands them, with the root, to the constructor. getRoot returns
 * that root through getRootLayout. The constructor and every method first ask PatchRedirectCenter
 * for a redirector, using the same first argument and an index of their own. When one is returned,
 * they forward their arguments to it and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView addComment;

    @NonNull
    public LiteImageView avatar;

    @NonNull
    public RelativeLayout comment;

    @NonNull
    public FrameLayout commentFl;

    @NonNull
    public ImageView commentIv;

    @NonNull
    public TextView commentNum;

    @NonNull
    public View commentShade;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public FrameLayout floatContainer;

    @NonNull
    public FrameLayout followFloatContainer;

    @NonNull
    public FloatOutsideView followGuideParent;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public LinearLayout videoDetailRoot;

    public VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addComment, @NonNull LiteImageView avatar, @NonNull RelativeLayout comment,
            @NonNull FrameLayout commentFl, @NonNull ImageView commentIv, @NonNull TextView commentNum,
            @NonNull View commentShade, @NonNull CommonEmptyView emptyInclude,
            @NonNull FrameLayout floatContainer, @NonNull FrameLayout followFloatContainer,
            @NonNull FloatOutsideView followGuideParent, @NonNull LoadingFlashView loadingInclude,
            @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull LinearLayout videoDetailRoot) {
        // A non-null redirector takes over construction and receives all sixteen views. The return
        // skips every field assignment below, so this constructor then sets none of the fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, addComment, avatar, comment, commentFl, commentIv,
                    commentNum, commentShade, emptyInclude, floatContainer, followFloatContainer, followGuideParent,
                    loadingInclude, swipeTarget, swipeToLoadLayout, videoDetailRoot);
            return;
        }
        this.rootView = rootView;
        this.addComment = addComment;
        this.avatar = avatar;
        this.comment = comment;
        this.commentFl = commentFl;
        this.commentIv = commentIv;
        this.commentNum = commentNum;
        this.commentShade = commentShade;
        this.emptyInclude = emptyInclude;
        this.floatContainer = floatContainer;
        this.followFloatContainer = followFloatContainer;
        this.followGuideParent = followGuideParent;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.videoDetailRoot = videoDetailRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by delegating to getRootLayout. If getRoot has no redirector of
        // its own, a redirector installed for getRootLayout's index still decides the result.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1839, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1839, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1839, (short) 3);
        if (redirector != null) {
            return (VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding) redirector.redirect((short) 3,
                    inflater);
        }
        // Inflates with no parent, so the returned tree is detached and the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1839, (short) 4);
        if (redirector != null) {
            return (VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always passes false to LayoutInflater.inflate. Passing true would make it return the
        // parent instead of the layout's root, and bind needs the layout's root, so attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.videodetail_business_layout_videodetail_without_head_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1839, (short) 5);
        if (redirector != null) {
            return (VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding) redirector.redirect((short) 5,
                    rootView);
        }
        // Always holds the ID of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on null, and the block returns a binding
        // only when all fourteen views are found. Lookups run in the order written, so if both
        // avatar and comment are missing, the error names avatar, the first to fail.
        missingId: {
            id = R.id.add_comment;
            TextView addComment = rootView.findViewById(id);
            if (addComment == null) {
                break missingId;
            }

            id = R.id.avatar;
            LiteImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.comment;
            RelativeLayout comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_fl;
            FrameLayout commentFl = rootView.findViewById(id);
            if (commentFl == null) {
                break missingId;
            }

            id = R.id.comment_iv;
            ImageView commentIv = rootView.findViewById(id);
            if (commentIv == null) {
                break missingId;
            }

            id = R.id.comment_num;
            TextView commentNum = rootView.findViewById(id);
            if (commentNum == null) {
                break missingId;
            }

            id = R.id.comment_shade;
            View commentShade = rootView.findViewById(id);
            if (commentShade == null) {
                break missingId;
            }

            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.float_container;
            FrameLayout floatContainer = rootView.findViewById(id);
            if (floatContainer == null) {
                break missingId;
            }

            id = R.id.follow_float_container;
            FrameLayout followFloatContainer = rootView.findViewById(id);
            if (followFloatContainer == null) {
                break missingId;
            }

            id = R.id.follow_guide_parent;
            FloatOutsideView followGuideParent = rootView.findViewById(id);
            if (followGuideParent == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingFlashView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast here. A root that is not a LinearLayout fails
            // with ClassCastException instead of the missing-view error.
            LinearLayout videoDetailRoot = (LinearLayout) rootView;

            return new VideodetailBusinessLayoutVideodetailWithoutHeadFragmentBinding((LinearLayout) rootView, addComment,
                    avatar, comment, commentFl, commentIv, commentNum, commentShade, emptyInclude, floatContainer,
                    followFloatContainer, followGuideParent, loadingInclude, swipeTarget, swipeToLoadLayout,
                    videoDetailRoot);
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form. A layout
        // lacking add_comment is therefore reported by that name and not by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message is the fixed prefix
        // followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
