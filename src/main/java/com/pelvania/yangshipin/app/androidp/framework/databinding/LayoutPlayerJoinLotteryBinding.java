/*
 * Binds the join-lottery button layout to typed fields: a ConstraintLayout root holding a close
 * ImageView and a LiteImageView. inflate creates the tree and passes its root to bind. bind finds
 * both children by ID and then builds the binding, or throws naming the first ID that found
 * nothing. Every method first defers to a redirector from PatchRedirectCenter when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * 参与抽奖按钮
 */
public final class LayoutPlayerJoinLotteryBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Both child fields and rootView are public, not final, and assigned only by the constructor.
     */
    @NonNull
    public ImageView ivClose;

    @NonNull
    public LiteImageView livJoin;

    public LayoutPlayerJoinLotteryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull LiteImageView livJoin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1575, (short) 1);
        if (redirector != null) {
            // Passes this and all three views to the redirector and returns without filling the
            // fields here.
            redirector.redirect((short) 1, this, rootView, ivClose, livJoin);
            return;
        }
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.livJoin = livJoin;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1575, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRootView, so both methods yield the same view unless a redirector steps
        // in.
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1575, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPlayerJoinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1575, (short) 3);
        if (redirector != null) {
            return (LayoutPlayerJoinLotteryBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1575, (short) 4);
        if (redirector != null) {
            return (LayoutPlayerJoinLotteryBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated detached and attached afterwards, so bind always gets the layout
        // root. attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_player_join_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerJoinLotteryBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1575, (short) 5);
        if (redirector != null) {
            return (LayoutPlayerJoinLotteryBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each failed lookup breaks to the shared throw with id still set to that lookup's ID. If
        // iv_close is present and liv_join is not, the message names liv_join.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.liv_join;
            // The generic findViewById casts on assignment, so a view of another type under this
            // ID throws ClassCastException instead of reaching the null check.
            LiteImageView livJoin = rootView.findViewById(id);
            if (livJoin == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any root type other than
            // ConstraintLayout.
            return new LayoutPlayerJoinLotteryBinding((ConstraintLayout) rootView, ivClose, livJoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
