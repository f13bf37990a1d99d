package com.tencent.videolite.android.business.videodetail.cp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VHCoFollow extends RecyclerView.ViewHolder {
    @NotNull
    public CoFollowItemView coFollowView;

    public VHCoFollow(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5195, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        this.coFollowView = (CoFollowItemView) view;
    }

    @NotNull
    public final CoFollowItemView getCoFollowView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5195, (short) 2);
        if (redirector != null) {
            return (CoFollowItemView) redirector.redirect((short) 2, this);
        }
        return this.coFollowView;
    }

    public final void updateViewBy(@Nullable FollowActorItem followActorItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5195, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, followActorItem);
            return;
        }
        Action action;
        ActorItem actorItem;
        CoFollowItemView coFollowItemView = this.coFollowView;
        ArrayList<UserLabelItem> list = null;
        coFollowItemView.setImpression((followActorItem == null || (actorItem = followActorItem.actorItem) == null) ? null : actorItem.impression);
        if (followActorItem == null || (actorItem = followActorItem.actorItem) == null) {
            action = null;
        } else {
            action = actorItem.action;
        }
        coFollowItemView.setAction(action);
        coFollowItemView.setName((followActorItem == null || (actorItem = followActorItem.actorItem) == null) ? null : actorItem.nickName);
        coFollowItemView.setAvatar((followActorItem == null || (actorItem = followActorItem.actorItem) == null) ? null : actorItem.headUrl);
        coFollowItemView.setIntro((followActorItem == null || (actorItem = followActorItem.actorItem) == null) ? null : actorItem.introduction);
        coFollowItemView.setFollowInfo(followActorItem == null ? null : followActorItem.followInfo);
        coFollowItemView.setMarkLabel((followActorItem == null || (actorItem = followActorItem.actorItem) == null) ? null : actorItem.decorPoster);
        if (!(followActorItem == null || (actorItem = followActorItem.actorItem) == null)) {
            list = actorItem.userLabel;
        }
        coFollowItemView.setTags(list);
    }
}
