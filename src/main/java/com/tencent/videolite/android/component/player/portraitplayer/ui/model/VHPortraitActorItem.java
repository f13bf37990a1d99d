/*
 * View holder that binds one FollowActorItem to the PortraitActorView it wraps. updateViewBy reads
 * the nickname text, head URL, follow info, action and impression from the item. It passes null
 * for any piece whose item or intermediate object is missing, so a null item still calls every
 * setter, each with null.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VHPortraitActorItem extends RecyclerView.ViewHolder {
    @NotNull
    public PortraitActorView actorView;

    public VHPortraitActorItem(@NotNull View view) {
        super(view);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8003, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view);
            return;
        }
        // The cast requires the item view to be a PortraitActorView itself; any other view type
        // throws ClassCastException here.
        this.actorView = (PortraitActorView) view;
    }

    public final void updateViewBy(@Nullable FollowActorItem followActorItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8003, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, followActorItem);
            return;
        }
        // The five setters run in the same order on every call (name, avatar, follow info, action,
        // report data), whatever the input.
        PortraitActorView portraitActorView = this.actorView;
        Impression impression = null;
        ActorItem actorItem;
        TextInfo textInfo;
        // Short-circuit checks stop at the first null. For example, an item whose actorItem is
        // null gives setName(null), setAvatar(null), setAction(null) and setReportBy(null), while
        // setFollowInfo still gets followActorItem.followInfo.
        portraitActorView.setName((followActorItem == null || (actorItem = followActorItem.actorItem) == null || (textInfo = actorItem.nickName) == null) ? null : textInfo.text);
        ActorItem actorItem2;
        portraitActorView.setAvatar((followActorItem == null || (actorItem2 = followActorItem.actorItem) == null) ? null : actorItem2.headUrl);
        // Follow info is read directly from the item, so it needs only followActorItem to be
        // non-null.
        portraitActorView.setFollowInfo(followActorItem == null ? null : followActorItem.followInfo);
        ActorItem actorItem3;
        portraitActorView.setAction((followActorItem == null || (actorItem3 = followActorItem.actorItem) == null) ? null : actorItem3.action);
        ActorItem actorItem4;
        // impression stays null unless both the item and its actorItem exist.
        if (!(followActorItem == null || (actorItem4 = followActorItem.actorItem) == null)) {
            impression = actorItem4.impression;
        }
        portraitActorView.setReportBy(impression);
    }
}
