/*
 * Holds typed references to the views of the match_center_float_ball_view layout: a FrameLayout
 * root with two LiteImageView children, a delete ImageView and a RelativeLayout parent. Callers
 * get an instance from inflate, which creates the view tree and passes it to bind, or by calling
 * bind on a tree that is already inflated. bind looks up every child by id and only then calls the
 * constructor. Every method and the constructor first ask PatchRedirectCenter for a redirector;
 * when one is returned, the call is handed to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PeltaVioFloatBallViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LiteImageView liveBallViewClose;

    @NonNull
    public ImageView liveBallViewDelete;

    @NonNull
    public LiteImageView liveBallViewOpen;

    @NonNull
    public RelativeLayout liveBallViewParent;

    public PeltaVioFloatBallViewBinding(@NonNull FrameLayout rootView,
            @NonNull LiteImageView liveBallViewClose, @NonNull ImageView liveBallViewDelete,
            @NonNull LiteImageView liveBallViewOpen, @NonNull RelativeLayout liveBallViewParent) {
        // When a redirector is present, the plain field assignments below are skipped, so the
        // fields are not set by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16619, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, liveBallViewClose, liveBallViewDelete,
                    liveBallViewOpen, liveBallViewParent);
            return;
        }
        this.rootView = rootView;
        this.liveBallViewClose = liveBallViewClose;
        this.liveBallViewDelete = liveBallViewDelete;
        this.liveBallViewOpen = liveBallViewOpen;
        this.liveBallViewParent = liveBallViewParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns View to satisfy ViewBinding and forwards to getRoot_2, which has its own
        // redirect check, so a redirect on either accessor changes the root callers receive.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16619, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16619, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioFloatBallViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16619, (short) 3);
        if (redirector != null) {
            return (PeltaVioFloatBallViewBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent and no attach, the root is created detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioFloatBallViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16619, (short) 4);
        if (redirector != null) {
            return (PeltaVioFloatBallViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Here the parent, when given, is used only to build the root's layout params, and
        // attaching is done by hand below. Passing attachToParent true with a null parent
        // therefore throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.match_center_float_ball_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeltaVioFloatBallViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16619, (short) 5);
        if (redirector != null) {
            return (PeltaVioFloatBallViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id of the most recent lookup, so after a break it names the first
        // missing child. For example, if the close image is found but live_ball_view_delete is
        // not, the block exits with id set to R.id.live_ball_view_delete.
        int id;
        missingId: {
            id = R.id.live_ball_view_close;
            LiteImageView liveBallViewClose = rootView.findViewById(id);
            if (liveBallViewClose == null) {
                break missingId;
            }

            id = R.id.live_ball_view_delete;
            ImageView liveBallViewDelete = rootView.findViewById(id);
            if (liveBallViewDelete == null) {
                break missingId;
            }

            id = R.id.live_ball_view_open;
            LiteImageView liveBallViewOpen = rootView.findViewById(id);
            if (liveBallViewOpen == null) {
                break missingId;
            }

            id = R.id.live_ball_view_parent;
            RelativeLayout liveBallViewParent = rootView.findViewById(id);
            if (liveBallViewParent == null) {
                break missingId;
            }

            // This line is reached only when all four lookups found views. rootView must itself be
            // a FrameLayout, or the cast throws ClassCastException.
            return new PeltaVioFloatBallViewBinding((FrameLayout) rootView, liveBallViewClose,
                    liveBallViewDelete, liveBallViewOpen, liveBallViewParent);
        }
        // getResourceName turns the id into its package:type/entry form, so the message names the
        // missing view, such as id/live_ball_view_delete, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
