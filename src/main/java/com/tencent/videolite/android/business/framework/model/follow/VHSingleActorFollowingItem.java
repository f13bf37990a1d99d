package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.NotNull;

public final class VHSingleActorFollowingItem extends RecyclerView.ViewHolder {
    @NotNull
    public SingleActorFollowingView singleActorFollowingView;

    @NotNull
    public final SingleActorFollowingView getSingleActorFollowingView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2533, (short) 2);
        if (redirector != null) {
            return (SingleActorFollowingView) redirector.redirect((short) 2, this);
        }
        return this.singleActorFollowingView;
    }

    public VHSingleActorFollowingItem(@NotNull View itemView) {
        super(itemView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2533, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
        }
        this.singleActorFollowingView = (SingleActorFollowingView) itemView;
    }
}
