/*
 * Connects the views of R.layout.portrait_video_player_normal_collection_view to typed fields
 * along the same path as the other bindings: inflate builds the tree and bind finds seven children
 * by id. The root LinearLayout fills two fields, rootView and cpCidLl. Each method checks
 * PatchRedirectCenter first and returns the redirector's result in place of running its own body
 * when one is present.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * After bind, rootView and cpCidLl always refer to the same LinearLayout, although the constructor
 * would accept two different objects.
 */
public final class PortraitVideoPlayerNormalCollectionViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public FrameLayout cpAiNext;

    @NonNull
    public ImageView cpAiNextArrow;

    @NonNull
    public ImageView cpAiNextBg;

    @NonNull
    public ImageView cpCidArrow;

    @NonNull
    public LiteImageView cpCidIv;

    @NonNull
    public LinearLayout cpCidLl;

    @NonNull
    public TextView cpCidName;

    @NonNull
    public ImageView cpCidRlBg;

    public PortraitVideoPlayerNormalCollectionViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout cpAiNext, @NonNull ImageView cpAiNextArrow,
            @NonNull ImageView cpAiNextBg, @NonNull ImageView cpCidArrow,
            @NonNull LiteImageView cpCidIv, @NonNull LinearLayout cpCidLl,
            @NonNull TextView cpCidName, @NonNull ImageView cpCidRlBg) {
        // A loaded hot patch may take over any method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 1);
        // When redirected, none of the nine assignments below run.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, cpAiNext, cpAiNextArrow, cpAiNextBg, cpCidArrow, cpCidIv,
                    cpCidLl, cpCidName, cpCidRlBg);
            return;
        }
        this.rootView = rootView;
        this.cpAiNext = cpAiNext;
        this.cpAiNextArrow = cpAiNextArrow;
        this.cpAiNextBg = cpAiNextBg;
        this.cpCidArrow = cpCidArrow;
        this.cpCidIv = cpCidIv;
        this.cpCidLl = cpCidLl;
        this.cpCidName = cpCidName;
        this.cpCidRlBg = cpCidRlBg;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitVideoPlayerNormalCollectionViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 3);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalCollectionViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitVideoPlayerNormalCollectionViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 4);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalCollectionViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // false keeps inflate returning the new root rather than the parent; attaching is done by
        // hand just below.
        View root = inflater.inflate(R.layout.portrait_video_player_normal_collection_view, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitVideoPlayerNormalCollectionViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 5);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalCollectionViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the current lookup so that the throw at the end names the first view not
        // found. Lookups run in field order and stop at the first null.
        int id = R.id.cp_ai_next;
        FrameLayout cpAiNext = (FrameLayout) rootView.findViewById(id);
        if (cpAiNext != null) {
            id = R.id.cp_ai_next_arrow;
            ImageView cpAiNextArrow = (ImageView) rootView.findViewById(id);
            if (cpAiNextArrow != null) {
                id = R.id.cp_ai_next_bg;
                ImageView cpAiNextBg = (ImageView) rootView.findViewById(id);
                if (cpAiNextBg != null) {
                    id = R.id.cp_cid_arrow;
                    ImageView cpCidArrow = (ImageView) rootView.findViewById(id);
                    if (cpCidArrow != null) {
                        id = R.id.cp_cid_iv;
                        LiteImageView cpCidIv = (LiteImageView) rootView.findViewById(id);
                        if (cpCidIv != null) {
                            // The root layout is also the cp_cid_ll view.
                            LinearLayout cpCidLl = (LinearLayout) rootView;
                            id = R.id.cp_cid_name;
                            TextView cpCidName = (TextView) rootView.findViewById(id);
                            if (cpCidName != null) {
                                id = R.id.cp_cid_rl_bg;
                                ImageView cpCidRlBg = (ImageView) rootView.findViewById(id);
                                if (cpCidRlBg != null) {
                                    // cpCidLl is passed twice, once as the root and once as
                                    // itself.
                                    return new PortraitVideoPlayerNormalCollectionViewBinding(cpCidLl, cpAiNext,
                                            cpAiNextArrow, cpAiNextBg, cpCidArrow, cpCidIv, cpCidLl, cpCidName,
                                            cpCidRlBg);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cp_cid_name is absent, the root has already been cast, but the message names
        // cp_cid_name because id was set just before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1918, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the root through getRootView, so a redirector on either method can change the
        // result.
        return getRootView();
    }
}
