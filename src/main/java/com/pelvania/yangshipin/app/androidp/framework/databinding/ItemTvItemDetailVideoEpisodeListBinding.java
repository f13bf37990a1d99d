/*
 * Wraps one inflated episode-list item layout and holds typed references to its views, so callers
 * reach them without doing their own lookups. inflate creates the view tree from the layout
 * resource and hands it to bind; a caller can also pass an existing tree straight to bind. bind
 * finds each required child by id and builds the holder through the constructor. Each method first
 * asks PatchRedirectCenter for a redirector under the shared number 1485 and its own short index;
 * when one is returned, the call goes to it with the same arguments and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Instances built by bind have every field pointing at a view from the same tree; the fields are
 * public and non-final, so callers read them directly.
 */
public final class ItemTvItemDetailVideoEpisodeListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public VideoCompletedTitlePopView completeVideoTitleTipLayout;

    /**
     * Refers to the same object as rootView, because bind stores the root itself here rather than
     * a looked-up child.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public FrameLayout fullVersionContainer;

    @NonNull
    public TextView fullVersionTv;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public FrameLayout richTitleView;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public ItemTvItemDetailVideoEpisodeListBinding(@NonNull LinearLayout rootView,
            @NonNull VideoCompletedTitlePopView completeVideoTitleTipLayout,
            @NonNull LinearLayout container, @NonNull CommonEmptyView emptyInclude,
            @NonNull FrameLayout fullVersionContainer, @NonNull TextView fullVersionTv,
            @NonNull LoadingFlashView loadingInclude, @NonNull FrameLayout richTitleView,
            @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // Index 1 covers the constructor; when a redirector is present, this body assigns none of
        // the fields below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1485, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, completeVideoTitleTipLayout, container, emptyInclude, fullVersionContainer, fullVersionTv, loadingInclude, richTitleView, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.completeVideoTitleTipLayout = completeVideoTitleTipLayout;
        this.container = container;
        this.emptyInclude = emptyInclude;
        this.fullVersionContainer = fullVersionContainer;
        this.fullVersionTv = fullVersionTv;
        this.loadingInclude = loadingInclude;
        this.richTitleView = richTitleView;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Reads through getRootView rather than the field, so a redirect on index 2 also changes
        // what getRoot returns when index 6 has none.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1485, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    // Root view with its concrete layout type.
    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1485, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvItemDetailVideoEpisodeListBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1485, (short) 3);
        if (redirector != null) {
            return (ItemTvItemDetailVideoEpisodeListBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvItemDetailVideoEpisodeListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1485, (short) 4);
        if (redirector != null) {
            return (ItemTvItemDetailVideoEpisodeListBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches here (third argument false); a given parent only supplies
        // layout params for the root, and attaching is done by addView below. A true
        // attachToParent with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_tv_item_detail_video_episode_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so a layout lacking a required id fails here
        // just as an external tree would.
        return bind(root);
    }

    @NonNull
    public static ItemTvItemDetailVideoEpisodeListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1485, (short) 5);
        if (redirector != null) {
            return (ItemTvItemDetailVideoEpisodeListBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Holds the id of the lookup in progress; a null lookup breaks out of the labelled block
        // with id still set, and the exception below names it. Lookups run in a fixed order, so
        // only the first missing view is reported: if both empty_include and swipe_target are
        // absent, the message names empty_include.
        int id;
        missingId: {
            id = R.id.complete_video_title_tip_layout;
            VideoCompletedTitlePopView completeVideoTitleTipLayout = (VideoCompletedTitlePopView) rootView.findViewById(id);
            if (completeVideoTitleTipLayout == null) {
                break missingId;
            }

            // The root itself, not a child, serves as container, and the cast throws
            // ClassCastException if the root is not a LinearLayout. A null rootView has already
            // failed at the findViewById call above.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.empty_include;
            CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.full_version_container;
            FrameLayout fullVersionContainer = (FrameLayout) rootView.findViewById(id);
            if (fullVersionContainer == null) {
                break missingId;
            }

            id = R.id.full_version_tv;
            TextView fullVersionTv = (TextView) rootView.findViewById(id);
            if (fullVersionTv == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.rich_title_view;
            FrameLayout richTitleView = (FrameLayout) rootView.findViewById(id);
            if (richTitleView == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            return new ItemTvItemDetailVideoEpisodeListBinding((LinearLayout) rootView,
                    completeVideoTitleTipLayout, container, emptyInclude, fullVersionContainer,
                    fullVersionTv, loadingInclude, richTitleView, swipeTarget, swipeToLoadLayout);
        }
        // getResourceName turns the numeric id into its full resource name for the message, which
        // is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
