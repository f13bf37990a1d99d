package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.NotNull;

public final class VHCoActorFollowMore extends RecyclerView.ViewHolder {
    @NotNull
    public CoActorFollowMoreView coMore;

    @NotNull
    public final CoActorFollowMoreView getCoMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2531, (short) 2);
        if (redirector != null) {
            return (CoActorFollowMoreView) redirector.redirect((short) 2, this);
        }
        return this.coMore;
    }

    public VHCoActorFollowMore(@NotNull View itemView) {
        super(itemView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2531, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
        }
        this.coMore = (CoActorFollowMoreView) itemView;
    }
}
