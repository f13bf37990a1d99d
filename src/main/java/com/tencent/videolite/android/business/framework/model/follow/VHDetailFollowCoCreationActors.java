package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"Lcom/tencent/videolite/android/business/framework/model/follow/VHDetailFollowCoCreationActors;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "view", "Lcom/tencent/videolite/android/business/framework/model/follow/FollowCoCreationActorsView;", "getView", "()Lcom/tencent/videolite/android/business/framework/model/follow/FollowCoCreationActorsView;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
