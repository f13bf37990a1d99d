package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.NotNull;

public final class VHDetailFollowCoCreationActors extends RecyclerView.ViewHolder {
    @NotNull
    public FollowCoCreationActorsView view;

    @NotNull
    public final FollowCoCreationActorsView getView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2532, (short) 2);
        if (redirector != null) {
            return (FollowCoCreationActorsView) redirector.redirect((short) 2, this);
        }
        return this.view;
    }

    public VHDetailFollowCoCreationActors(@NotNull View itemView) {
        super(itemView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
        }
        this.view = (FollowCoCreationActorsView) itemView;
    }
}
