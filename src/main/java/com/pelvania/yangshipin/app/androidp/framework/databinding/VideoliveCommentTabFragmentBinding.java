/*
 * Wraps the comment-tab fragment layout: a FrameLayout root that holds a pull-to-load list, empty,
 * loading and tips views, a popup, a float ball and an option panel, and exposes each one as a
 * public field. The inflate methods create the view tree and pass it to bind. Callers can also
 * give bind a tree they already have. bind finds fourteen child views by id, throws on the first
 * one that is missing, and builds the instance through the constructor. Every method first asks
 * PatchRedirectCenter for a redirector under class key 1847 and its own method index; if it gets
 * one, the call goes to that redirector and the body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.HideEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videolive.view.BottomPopupWindowView;
import com.tencent.videolite.android.business.videolive.view.LiveFloatBallView;
import com.tencent.videolite.android.business.videolive.view.LiveOptionCommentView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoliveCommentTabFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind stores this same view in root too, so both fields refer to
     * one FrameLayout.
     */
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public BottomPopupWindowView bottomPopupWindow;
    @NonNull
    public TextView commentTips;
    @NonNull
    public LinearLayout emptyComment;
    @NonNull
    public HideEmptyView emptyInclude;
    @NonNull
    public ImageView ivEmptyComment;
    @NonNull
    public LiveFloatBallView liveBallViewWrap;
    @NonNull
    public LiveOptionCommentView liveOptionCommentView;
    @NonNull
    public LoadingFlashView loadingInclude;
    @NonNull
    public FrameLayout lottieParent;
    @NonNull
    public ImageView optionCommentArrow;
    @NonNull
    public LinearLayout optionCommentPanelLayout;
    /**
     * Same object as rootView. bind gets it by casting the view it was given, not by an id lookup.
     */
    @NonNull
    public FrameLayout root;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;
    @NonNull
    public TextView tvEmptyComment;

    /**
     * Only stores the views and checks nothing, so a caller other than bind must pass views that
     * belong to one tree.
     */
    public VideoliveCommentTabFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull BottomPopupWindowView bottomPopupWindow, @NonNull TextView commentTips,
            @NonNull LinearLayout emptyComment, @NonNull HideEmptyView emptyInclude,
            @NonNull ImageView ivEmptyComment, @NonNull LiveFloatBallView liveBallViewWrap,
            @NonNull LiveOptionCommentView liveOptionCommentView,
            @NonNull LoadingFlashView loadingInclude, @NonNull FrameLayout lottieParent,
            @NonNull ImageView optionCommentArrow, @NonNull LinearLayout optionCommentPanelLayout,
            @NonNull FrameLayout root, @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvEmptyComment) {
        // A non-null redirector receives this instance and all sixteen arguments, and the
        // assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1847, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bottomPopupWindow, commentTips, emptyComment, emptyInclude,
                    ivEmptyComment, liveBallViewWrap, liveOptionCommentView, loadingInclude, lottieParent,
                    optionCommentArrow, optionCommentPanelLayout, root, swipeTarget, swipeToLoadLayout, tvEmptyComment);
            return;
        }
        this.rootView = rootView;
        this.bottomPopupWindow = bottomPopupWindow;
        this.commentTips = commentTips;
        this.emptyComment = emptyComment;
        this.emptyInclude = emptyInclude;
        this.ivEmptyComment = ivEmptyComment;
        this.liveBallViewWrap = liveBallViewWrap;
        this.liveOptionCommentView = liveOptionCommentView;
        this.loadingInclude = loadingInclude;
        this.lottieParent = lottieParent;
        this.optionCommentArrow = optionCommentArrow;
        this.optionCommentPanelLayout = optionCommentPanelLayout;
        this.root = root;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tvEmptyComment = tvEmptyComment;
    }

    /**
     * getRoot reaches the root through this method. So a redirector on index 2 also changes what
     * getRoot returns, unless index 6 is redirected first.
     */
    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1847, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the new root gets no parent layout
     * params and is not added to any container.
     */
    @NonNull
    public static VideoliveCommentTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1847, (short) 3);
        if (redirector != null) {
            return (VideoliveCommentTabFragmentBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootView. The only difference is the
     * wider return type, View.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1847, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    /**
     * Inflates the layout and binds it. parent serves only as the source of layout params and,
     * when attachToParent is true, as the container the root is added to.
     */
    @NonNull
    public static VideoliveCommentTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1847, (short) 4);
        if (redirector != null) {
            return (VideoliveCommentTabFragmentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so the inflater returns the new root itself rather than parent.
        // bind needs that root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.videolive_comment_tab_fragment, parent, false);
        // parent must be non-null here. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView in a fixed order and throws on the first one
     * missing. rootView must be a FrameLayout, or the cast below throws ClassCastException.
     * findViewById searches rootView and its descendants, so if an id appears more than once, the
     * first match found is used.
     */
    @NonNull
    public static VideoliveCommentTabFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1847, (short) 5);
        if (redirector != null) {
            return (VideoliveCommentTabFragmentBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id currently being looked up. After a break it still names the view that was
        // not found.
        int id;
        // Every break leaves this block and falls through to the throw. Only a full set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.bottom_popup_window;
            // The result is cast to the declared type. A view with this id but a different class
            // fails with ClassCastException, not with the missing-view error.
            BottomPopupWindowView bottomPopupWindow = rootView.findViewById(id);
            if (bottomPopupWindow == null) {
                break missingId;
            }
            id = R.id.comment_tips;
            TextView commentTips = rootView.findViewById(id);
            if (commentTips == null) {
                break missingId;
            }
            id = R.id.empty_comment;
            LinearLayout emptyComment = rootView.findViewById(id);
            if (emptyComment == null) {
                break missingId;
            }
            id = R.id.empty_include;
            HideEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }
            id = R.id.iv_empty_comment;
            ImageView ivEmptyComment = rootView.findViewById(id);
            if (ivEmptyComment == null) {
                break missingId;
            }
            id = R.id.live_ball_view_wrap;
            LiveFloatBallView liveBallViewWrap = rootView.findViewById(id);
            if (liveBallViewWrap == null) {
                break missingId;
            }
            id = R.id.live_option_comment_view;
            LiveOptionCommentView liveOptionCommentView = rootView.findViewById(id);
            if (liveOptionCommentView == null) {
                break missingId;
            }
            id = R.id.loading_include;
            LoadingFlashView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }
            id = R.id.lottie_parent;
            FrameLayout lottieParent = rootView.findViewById(id);
            if (lottieParent == null) {
                break missingId;
            }
            id = R.id.option_comment_arrow;
            ImageView optionCommentArrow = rootView.findViewById(id);
            if (optionCommentArrow == null) {
                break missingId;
            }
            id = R.id.option_comment_panel_layout;
            LinearLayout optionCommentPanelLayout = rootView.findViewById(id);
            if (optionCommentPanelLayout == null) {
                break missingId;
            }
            // root needs no lookup because it is rootView itself. The cast sits between lookups,
            // but it does not change which id a later failure reports.
            FrameLayout root = (FrameLayout) rootView;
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
            id = R.id.tv_empty_comment;
            TextView tvEmptyComment = rootView.findViewById(id);
            if (tvEmptyComment == null) {
                break missingId;
            }

            // rootView is passed twice: once as rootView and once, through the earlier cast, as
            // root.
            return new VideoliveCommentTabFragmentBinding(
                    (FrameLayout) rootView,
                    bottomPopupWindow, commentTips, emptyComment, emptyInclude,
                    ivEmptyComment, liveBallViewWrap, liveOptionCommentView,
                    loadingInclude, lottieParent, optionCommentArrow,
                    optionCommentPanelLayout, root, swipeTarget, swipeToLoadLayout,
                    tvEmptyComment);
        }
        // Example: if every view up to loading_include is found but lottie_parent is absent, id
        // still equals R.id.lottie_parent, and the message ends with that entry's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
