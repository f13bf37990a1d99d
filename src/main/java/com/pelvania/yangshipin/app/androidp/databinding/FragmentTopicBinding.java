/*
 * Binds the views of the fragment_topic layout into one object so that callers reach them through
 * typed fields instead of repeated lookups. Callers either call inflate, which builds the layout
 * and hands the new root to bind, or call bind on a root they already hold. bind finds each
 * required child by id and passes them all to the constructor. The root must be a FrameLayout and
 * is stored twice, as rootView and fragmentRootView. Every method first asks PatchRedirectCenter
 * for a redirector; when one is returned, the call goes to it and the method's own body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;

public final class FragmentTopicBinding implements ViewBinding {
    @NonNull
    public ImageView backIconWhite;

    @NonNull
    public View bgColorView;

    @NonNull
    public HomeTabBottomBGView bgImgView;

    @NonNull
    public View blurBgAlphaView;

    @NonNull
    public ImageView blurBgImgView;

    @NonNull
    public CommonEmptyView emptyInclude;

    /**
     * Returned by getRoot through getRootLayout. bind sets it to the same object as
     * fragmentRootView.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * Not found by id: bind casts the root itself, so this field and rootView are one view.
     */
    @NonNull
    public FrameLayout fragmentRootView;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LinearLayout layoutContentContainer;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImageView shareIconWhite;

    @NonNull
    public NestedRecycleView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public TextView textTitle;

    @NonNull
    public RelativeLayout titleRl;

    /**
     * Unlike the root, this view is looked up by id inside the tree, so the layout must contain a
     * ConstraintLayout with the id topic_feed_root.
     */
    @NonNull
    public ConstraintLayout topicFeedRoot;

    /**
     * Only stores the given references and checks none of them for null. A caller that skips bind
     * must supply every view itself.
     */
    public FragmentTopicBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIconWhite,
            @NonNull View bgColorView, @NonNull HomeTabBottomBGView bgImgView,
            @NonNull View blurBgAlphaView, @NonNull ImageView blurBgImgView,
            @NonNull CommonEmptyView emptyInclude, @NonNull FrameLayout fragmentRootView,
            @NonNull View headerSpaceView, @NonNull LinearLayout layoutContentContainer,
            @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImageView shareIconWhite,
            @NonNull NestedRecycleView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull TextView textTitle, @NonNull RelativeLayout titleRl,
            @NonNull ConstraintLayout topicFeedRoot) {
        // A redirector receives this instance and every argument, and the return that follows
        // comes before any field is assigned. The fields are therefore set only if the redirector
        // sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16737, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backIconWhite, bgColorView, bgImgView, blurBgAlphaView,
                    blurBgImgView, emptyInclude, fragmentRootView, headerSpaceView, layoutContentContainer,
                    loadingInclude, shareIconWhite, swipeTarget, swipeToLoadLayout, textTitle, titleRl, topicFeedRoot);
            return;
        }
        this.rootView = rootView;
        this.backIconWhite = backIconWhite;
        this.bgColorView = bgColorView;
        this.bgImgView = bgImgView;
        this.blurBgAlphaView = blurBgAlphaView;
        this.blurBgImgView = blurBgImgView;
        this.emptyInclude = emptyInclude;
        this.fragmentRootView = fragmentRootView;
        this.headerSpaceView = headerSpaceView;
        this.layoutContentContainer = layoutContentContainer;
        this.loadingInclude = loadingInclude;
        this.shareIconWhite = shareIconWhite;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.textTitle = textTitle;
        this.titleRl = titleRl;
        this.topicFeedRoot = topicFeedRoot;
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout. If getRoot itself is not
     * redirected, a redirector registered for getRootLayout also changes what getRoot returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16737, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16737, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16737, (short) 3);
        if (redirector != null) {
            return (FragmentTopicBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16737, (short) 4);
        if (redirector != null) {
            return (FragmentTopicBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attach set to false and adds the view by hand below. Passing the
        // parent still lets the inflater build layout params from it. If attachToParent is true
        // and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing child throws while the root is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Accepts a root from any source, as long as it is a FrameLayout and holds every id looked up
     * below.
     */
    @NonNull
    public static FragmentTopicBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16737, (short) 5);
        if (redirector != null) {
            return (FragmentTopicBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back_icon_white;
            ImageView backIconWhite = rootView.findViewById(id);
            if (backIconWhite == null) {
                break missingId;
            }

            id = R.id.bg_color_view;
            View bgColorView = rootView.findViewById(id);
            if (bgColorView == null) {
                break missingId;
            }

            id = R.id.bg_img_view;
            HomeTabBottomBGView bgImgView = rootView.findViewById(id);
            if (bgImgView == null) {
                break missingId;
            }

            id = R.id.blur_bg_alpha_view;
            View blurBgAlphaView = rootView.findViewById(id);
            if (blurBgAlphaView == null) {
                break missingId;
            }

            id = R.id.blur_bg_img_view;
            ImageView blurBgImgView = rootView.findViewById(id);
            if (blurBgImgView == null) {
                break missingId;
            }

            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a FrameLayout throws
            // ClassCastException here, after the six earlier lookups have passed.
            FrameLayout fragmentRootView = (FrameLayout) rootView;

            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.layout_content_container;
            LinearLayout layoutContentContainer = rootView.findViewById(id);
            if (layoutContentContainer == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.share_icon_white;
            ImageView shareIconWhite = rootView.findViewById(id);
            if (shareIconWhite == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            NestedRecycleView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = rootView.findViewById(id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.topic_feed_root;
            ConstraintLayout topicFeedRoot = rootView.findViewById(id);
            if (topicFeedRoot == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view.
            return new FragmentTopicBinding((FrameLayout) rootView, backIconWhite, bgColorView,
                    bgImgView, blurBgAlphaView, blurBgImgView, emptyInclude, fragmentRootView,
                    headerSpaceView, layoutContentContainer, loadingInclude, shareIconWhite,
                    swipeTarget, swipeToLoadLayout, textTitle, titleRl, topicFeedRoot);
        }
        // Turns the numeric id into its full resource name for the message. The failure is an
        // unchecked NullPointerException, so a caller that does not catch it fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
