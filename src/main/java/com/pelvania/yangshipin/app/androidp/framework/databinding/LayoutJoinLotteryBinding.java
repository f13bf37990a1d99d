/*
 * Binds the lottery join layout, a ConstraintLayout with a close ImageView and a LiteImageView.
 * inflate creates the view tree and passes its root to bind, which looks up the two children by id
 * and stores them in public fields through the constructor. Before running its body, every method
 * checks PatchRedirectCenter for a redirector under its own index and returns that redirector's
 * result when one exists.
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

public final class LayoutJoinLotteryBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    /**
     * 关闭
     */
    @NonNull
    public ImageView ivClose;
    /**
     * 图片
     */
    @NonNull
    public LiteImageView livJoin;

    public LayoutJoinLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull LiteImageView livJoin) {
        // When redirected, the constructor returns before storing anything, and the redirector is
        // given this instance plus the three views.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1558, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivClose, livJoin);
            return;
        }
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.livJoin = livJoin;
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1558, (short) 6);
        // Falls through to getRootLayout, which returns the stored ConstraintLayout.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1558, (short) 2);
        return redirector != null ? (ConstraintLayout) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static LayoutJoinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1558, (short) 3);
        return redirector != null ? (LayoutJoinLotteryBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1558, (short) 4);
        if (redirector != null) {
            return (LayoutJoinLotteryBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches by itself; addView below attaches only when asked to, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.layout_join_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJoinLotteryBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1558, (short) 5);
        if (redirector != null) {
            return (LayoutJoinLotteryBinding) redirector.redirect((short) 5, rootView);
        }
        // The close icon is searched first and then the image. On the first null, id still holds
        // that view's id, so the exception names it; for example, a missing image reports
        // R.id.liv_join.
        int id = R.id.iv_close;
        missingId:
        {
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.liv_join;
            LiteImageView livJoin = rootView.findViewById(id);
            if (livJoin == null) {
                break missingId;
            }
            // The root passed to bind must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutJoinLotteryBinding((ConstraintLayout) rootView, ivClose, livJoin);
        }
        // getResourceName converts the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
