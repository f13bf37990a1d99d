/*
 * Binds the views of the full-screen video selection layer layout to typed fields. It can inflate
 * the layout, or look up the children of a root that is already inflated. Both inflate overloads
 * end in bind, which finds each required child by id and passes them all to the constructor;
 * getRoot goes through getRootLayout to return the stored root. Each method first asks
 * PatchRedirectCenter for a redirector, keyed by the class number and a per-method index. When one
 * is returned, the call and its arguments go to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayerFullScreenVideoSelectionBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    /**
     * Holds the same object as rootView, because bind casts the root itself for this field instead
     * of looking up a child.
     */
    @NonNull
    public FrameLayout episodeOverlayPanel;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public TextView mTvTitle;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public LayerFullScreenVideoSelectionBinding(@NonNull FrameLayout rootView,
                                                 @NonNull CommonEmptyView emptyInclude, @NonNull FrameLayout episodeOverlayPanel,
                                                 @NonNull LoadingFlashView loadingInclude, @NonNull TextView mTvTitle,
                                                 @NonNull ImpressionRecyclerView swipeTarget,
                                                 @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // With a redirector present, the arguments go to it in declaration order and the field
        // assignments below are skipped for this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1524, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, episodeOverlayPanel, loadingInclude, mTvTitle,
                    swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.episodeOverlayPanel = episodeOverlayPanel;
        this.loadingInclude = loadingInclude;
        this.mTvTitle = mTvTitle;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1524, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRootLayout instead of reading rootView directly means a redirector
        // registered for getRootLayout also decides what getRoot returns.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1524, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayerFullScreenVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1524, (short) 3);
        if (redirector != null) {
            return (LayerFullScreenVideoSelectionBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerFullScreenVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1524, (short) 4);
        if (redirector != null) {
            return (LayerFullScreenVideoSelectionBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false here makes inflate return the inflated root rather than the parent, which
        // is what bind needs. A parent that is given only supplies layout params, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layer_full_screen_video_selection, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayerFullScreenVideoSelectionBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1524, (short) 5);
        if (redirector != null) {
            return (LayerFullScreenVideoSelectionBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the last id looked up, so when a lookup fails and the block is left, the
        // message names that view. For example, if empty_include is found but loading_include is
        // not, the message names loading_include.
        int id;
        missingId: {
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException before the
            // remaining lookups run.
            FrameLayout episodeOverlayPanel = (FrameLayout) rootView;

            id = R.id.loading_include;
            LoadingFlashView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = rootView.findViewById(id);
            if (mTvTitle == null) {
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

            // Reached only when all four child lookups succeeded. The root is cast again for the
            // rootView parameter, so rootView and episodeOverlayPanel end up as one object.
            return new LayerFullScreenVideoSelectionBinding((FrameLayout) rootView, emptyInclude,
                    episodeOverlayPanel, loadingInclude, mTvTitle, swipeTarget, swipeToLoadLayout);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // failure names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
