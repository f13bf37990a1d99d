/*
 * Binds the views of the videodetail_feed_tab_fragment layout, whose root is a FrameLayout, to
 * typed fields. inflate builds the tree, and bind finds eight child views by ID and treats the
 * root itself as videoDetailRoot before calling the constructor. The constructor and every method
 * first check PatchRedirectCenter under their own index. If a redirector is returned, they return
 * its result instead of running their body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideodetailFeedTabFragmentBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public DetailCommentView comment;

    @NonNull
    public View commentShade;

    @NonNull
    public CommonEmptyView emptyInclude;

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
    public FrameLayout videoDetailRoot;

    public VideodetailFeedTabFragmentBinding(@NonNull FrameLayout rootView, @NonNull DetailCommentView comment,
            @NonNull View commentShade, @NonNull CommonEmptyView emptyInclude,
            @NonNull FrameLayout followFloatContainer, @NonNull FloatOutsideView followGuideParent,
            @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull FrameLayout videoDetailRoot) {
        // With a redirector present, the constructor hands over all ten views and returns early,
        // leaving every field below unassigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, comment, commentShade, emptyInclude, followFloatContainer,
                    followGuideParent, loadingInclude, swipeTarget, swipeToLoadLayout, videoDetailRoot);
            return;
        }
        this.rootView = rootView;
        this.comment = comment;
        this.commentShade = commentShade;
        this.emptyInclude = emptyInclude;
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRootLayout, so a redirector for getRootLayout also shapes getRoot's
        // result whenever getRoot has no redirector of its own.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideodetailFeedTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 3);
        if (redirector != null) {
            return (VideodetailFeedTabFragmentBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with a null parent and no attaching, so the caller must place getRoot() into a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideodetailFeedTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 4);
        if (redirector != null) {
            return (VideodetailFeedTabFragmentBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToRoot false, so the returned view is the layout's own
        // FrameLayout root and not the parent, which is what bind expects. Attaching happens
        // separately just below.
        View root = inflater.inflate(R.layout.videodetail_feed_tab_fragment, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideodetailFeedTabFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1840, (short) 5);
        if (redirector != null) {
            return (VideodetailFeedTabFragmentBinding) redirector.redirect((short) 5, rootView);
        }
        // Updated before each lookup, so after a break it holds the ID of the first view that was
        // not found.
        int id;
        // Labeled block that any failed lookup leaves with a break, skipping the return. For
        // example, if comment is present but comment_shade is missing, the break comes with id set
        // to R.id.comment_shade, and the later views are never searched.
        missingId: {
            id = R.id.comment;
            DetailCommentView comment = rootView.findViewById(id);
            if (comment == null) {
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

            // The root is cast instead of looked up. A root that is not a FrameLayout throws
            // ClassCastException here, after all eight lookups have succeeded.
            FrameLayout videoDetailRoot = (FrameLayout) rootView;

            return new VideodetailFeedTabFragmentBinding((FrameLayout) rootView, comment, commentShade, emptyInclude,
                    followFloatContainer, followGuideParent, loadingInclude, swipeTarget, swipeToLoadLayout,
                    videoDetailRoot);
        }
        // Resolves the failing ID to its resource name so the thrown NullPointerException names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
