/*
 * Wraps the views of the portrait_live_float_ball_view layout (a FrameLayout root with two
 * LiteImageViews, an ImageView and a RelativeLayout) in one object whose public fields give direct
 * access to them. Both inflate overloads end in bind, which looks each child up by id in a fixed
 * order and hands the found views to the constructor. Every method, the constructor included,
 * first asks PatchRedirectCenter for a redirector under class number 1792 and its own method
 * index. When a redirector exists, the method returns whatever that redirector produces and skips
 * its own body. getRoot reaches the stored root through getRoot_2.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitLiveFloatBallViewBinding implements ViewBinding {
    @NonNull
    public LiteImageView liveBallViewClose;

    @NonNull
    public ImageView liveBallViewDelete;

    @NonNull
    public LiteImageView liveBallViewOpen;

    @NonNull
    public RelativeLayout liveBallViewParent;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static PortraitLiveFloatBallViewBinding bind(@NonNull View rootView) {
        // Index 5 belongs to bind; a non-null redirector replaces the whole lookup chain,
        // including the missing-view error below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1792, (short)5);
        if (iPatchRedirector != null)
            return (PortraitLiveFloatBallViewBinding)iPatchRedirector.redirect((short)5, rootView);
        // id holds the view currently looked up, so the error names the missing one
        int id = R.id.live_ball_view_close;
        // Lookups run close, delete, open, parent, and the first null ends the chain with id still
        // naming that view; if delete and open are both absent, the message names
        // live_ball_view_delete only.
        LiteImageView liveBallViewClose = (LiteImageView)rootView.findViewById(id);
        if (liveBallViewClose != null) {
            id = R.id.live_ball_view_delete;
            ImageView liveBallViewDelete = (ImageView)rootView.findViewById(id);
            if (liveBallViewDelete != null) {
                id = R.id.live_ball_view_open;
                LiteImageView liveBallViewOpen = (LiteImageView)rootView.findViewById(id);
                if (liveBallViewOpen != null) {
                    id = R.id.live_ball_view_parent;
                    RelativeLayout liveBallViewParent = (RelativeLayout)rootView.findViewById(id);
                    // The root is cast to FrameLayout only after all four children are found, so a
                    // root of another type fails with ClassCastException instead of the
                    // missing-view message.
                    if (liveBallViewParent != null)
                        return new PortraitLiveFloatBallViewBinding((FrameLayout)rootView, liveBallViewClose, liveBallViewDelete, liveBallViewOpen, liveBallViewParent);
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PortraitLiveFloatBallViewBinding inflate(@NonNull LayoutInflater inflater) {
        PortraitLiveFloatBallViewBinding portraitLiveFloatBallViewBinding;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1792, (short)3);
        if (iPatchRedirector != null)
            return (PortraitLiveFloatBallViewBinding)iPatchRedirector.redirect((short)3, inflater);
        // With a null parent the inflater has no parent to build layout params for the layout's
        // root view.
        portraitLiveFloatBallViewBinding = inflate(inflater, null, false);
        return portraitLiveFloatBallViewBinding;
    }

    @NonNull
    public static PortraitLiveFloatBallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PortraitLiveFloatBallViewBinding portraitLiveFloatBallViewBinding;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1792, (short)4);
        if (iPatchRedirector != null) {
            Object[] args = new Object[3];
            args[0] = inflater;
            args[1] = parent;
            args[2] = Boolean.valueOf(attachToParent);
            return (PortraitLiveFloatBallViewBinding)iPatchRedirector.redirect((short)4, args);
        }
        // Inflating with attach false still lets a non-null parent supply layout params, and the
        // add happens explicitly afterwards; attachToParent true needs a non-null parent, or
        // addView throws NullPointerException.
        View view = inflater.inflate(R.layout.portrait_live_float_ball_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        portraitLiveFloatBallViewBinding = bind(view);
        return portraitLiveFloatBallViewBinding;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1792, (short)2);
        if (iPatchRedirector != null)
            return (FrameLayout)iPatchRedirector.redirect((short)2, this);
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1792, (short)6);
        if (iPatchRedirector != null)
            return (View)iPatchRedirector.redirect((short)6, this);
        // getRoot meets the ViewBinding contract with a View return type, and because it routes
        // through getRoot_2, a redirector for index 2 also changes what getRoot returns.
        return getRoot_2();
    }

    public PortraitLiveFloatBallViewBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView liveBallViewClose, @NonNull ImageView liveBallViewDelete, @NonNull LiteImageView liveBallViewOpen, @NonNull RelativeLayout liveBallViewParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1792, (short)1);
        if (iPatchRedirector != null) {
            // The redirected path returns before any assignment, so every field of this instance
            // stays null unless the redirector sets it.
            iPatchRedirector.redirect((short)1, this, rootView, liveBallViewClose, liveBallViewDelete, liveBallViewOpen, liveBallViewParent);
            return;
        }
        this.rootView = rootView;
        this.liveBallViewClose = liveBallViewClose;
        this.liveBallViewDelete = liveBallViewDelete;
        this.liveBallViewOpen = liveBallViewOpen;
        this.liveBallViewParent = liveBallViewParent;
    }
}
