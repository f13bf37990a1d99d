/*
 * Wraps the views of the video_ai_game_list_dialog layout so callers reach its children through
 * typed fields instead of repeated lookups. Callers either inflate the layout, which then hands
 * the new root to bind, or call bind on a view they already hold. bind finds each child by id and
 * builds the instance through the constructor. Every method first asks PatchRedirectCenter for a
 * redirector under class number 1954 and its own method index. When a redirector exists, the call
 * is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoAiGameListDialogBinding implements ViewBinding {
    /**
     * Top FrameLayout of the layout. bind receives it as its argument and getRoot_2 returns it
     * unchanged.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public ImageView downImg;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public VideoAiGameListDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView downImg, @NonNull CommonEmptyView emptyInclude,
            @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // Method index 1. A redirector receives this instance plus all seven views, and the return
        // below skips every assignment, so the fields stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, downImg, emptyInclude, loadingInclude,
                    swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.downImg = downImg;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding with a plain View. Without a redirector under index 6 it defers to
        // getRoot_2, so a redirector registered only for index 2 still affects what getRoot
        // returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        // Typed form of getRoot that returns the FrameLayout itself, so callers need no cast.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideoAiGameListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 3);
        if (redirector != null) {
            return (VideoAiGameListDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent, the inflated root gets no LayoutParams from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAiGameListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 4);
        if (redirector != null) {
            return (VideoAiGameListDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is given the parent but told not to attach, so the root's layout_
        // attributes become LayoutParams made by that parent; attaching, when asked, is done
        // separately below.
        View root = inflater.inflate(R.layout.video_ai_game_list_dialog, parent, false);
        // Precondition: attachToParent true with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so if a required child is missing the exception is
        // thrown after the view has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static VideoAiGameListDialogBinding bind(@NonNull View rootView) {
        // Method index 5. A redirector here replaces the whole lookup, including the missing-view
        // check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 5);
        if (redirector != null) {
            return (VideoAiGameListDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming exactly the
        // view that was not found. Lookups run in the order below, and the first missing one
        // decides the message.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.down_img;
            ImageView downImg = rootView.findViewById(id);
            if (downImg == null) {
                break missingId;
            }

            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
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

            // rootView must be a FrameLayout; any other type throws ClassCastException here even
            // after every child was found.
            return new VideoAiGameListDialogBinding((FrameLayout) rootView, container, downImg, emptyInclude,
                    loadingInclude, swipeTarget, swipeToLoadLayout);
        }
        // Example: if R.id.down_img is absent, id still holds that id, getResourceName yields a
        // name of the form package:id/down_img, and the exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
