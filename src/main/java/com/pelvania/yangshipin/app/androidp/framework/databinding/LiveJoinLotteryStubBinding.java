/*
 * Wraps a layout whose root is itself a JoinLotteryView, exposing that one view both as the root
 * and as a named field. inflate builds it from the layout resource and passes it to bind. bind
 * does no child lookups and only checks for null before casting. Each constructor and method asks
 * PatchRedirectCenter under key 1619 with its index and hands the call to any redirector it gets.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;

public final class LiveJoinLotteryStubBinding implements ViewBinding {
    @NonNull
    public JoinLotteryView rootView;

    /**
     * When built by bind, this is the same instance as rootView.
     */
    @NonNull
    public JoinLotteryView joinLotteryView;

    public LiveJoinLotteryStubBinding(@NonNull JoinLotteryView rootView,
            @NonNull JoinLotteryView joinLotteryView) {
        // A redirector, if present, takes over and both fields stay unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1619, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, joinLotteryView);
            return;
        }
        this.rootView = rootView;
        this.joinLotteryView = joinLotteryView;
    }

    @Override
    @NonNull
    public JoinLotteryView getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1619, (short) 2);
        if (redirector != null) {
            return (JoinLotteryView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }  @NonNull
    public static LiveJoinLotteryStubBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1619, (short) 3);
        if (redirector != null) {
            return (LiveJoinLotteryStubBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and attachToParent false, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveJoinLotteryStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1619, (short) 4);
        if (redirector != null) {
            return (LiveJoinLotteryStubBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Not attached during inflation. If attachToParent is true, the root is added to parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.live_join_lottery_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveJoinLotteryStubBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1619, (short) 5);
        if (redirector != null) {
            return (LiveJoinLotteryStubBinding) redirector.redirect((short) 5, rootView);
        }
        // The only check in bind: a null root throws NullPointerException with the message
        // rootView. Since there are no children to find, no resource-name lookup is needed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        JoinLotteryView joinLotteryView = (JoinLotteryView) rootView;

        return new LiveJoinLotteryStubBinding(joinLotteryView, joinLotteryView);
    }
}
