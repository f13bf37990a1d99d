package com.tencent.videolite.android.ui.topic.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPodiumRanking;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserRankInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserVipIcon;
import com.tencent.videolite.android.ui.topic.view.PodiumRankingView;
import com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VHPodiumRanking extends RecyclerView.ViewHolder {
    @NotNull
    public PodiumRankingView podRankingView;

    private final void updateSinglePodium(SinglePodiumRankingView singlePodiumRankView, UserRankInfo userRankInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16893, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, singlePodiumRankView, userRankInfo);
            return;
        }
        if (userRankInfo == null) {
            return;
        }
        Action action = null;
        FollowActorItem followActorItem = userRankInfo.followItem;
        ActorItem actorItem;
        if (followActorItem == null) {
            actorItem = null;
        } else {
            actorItem = followActorItem.actorItem;
        }
        Action action2;
        if (actorItem == null) {
            action2 = null;
        } else {
            action2 = actorItem.action;
        }
        singlePodiumRankView.setAction(action2);
        singlePodiumRankView.setFollowActorItem(userRankInfo.followItem);
        FollowActorItem followActorItem2 = userRankInfo.followItem;
        ActorItem actorItem2;
        if (followActorItem2 == null) {
            actorItem2 = null;
        } else {
            actorItem2 = followActorItem2.actorItem;
        }
        TextInfo textInfo;
        if (actorItem2 == null) {
            textInfo = null;
        } else {
            textInfo = actorItem2.nickName;
        }
        String name;
        if (textInfo == null) {
            name = null;
        } else {
            name = textInfo.text;
        }
        singlePodiumRankView.setName(name);
        int i = (int) userRankInfo.score;
        singlePodiumRankView.setScore(String.valueOf(i));
        FollowActorItem followActorItem3 = userRankInfo.followItem;
        ActorItem actorItem3;
        if (followActorItem3 == null) {
            actorItem3 = null;
        } else {
            actorItem3 = followActorItem3.actorItem;
        }
        String str;
        if (actorItem3 == null) {
            str = null;
        } else {
            str = actorItem3.headUrl;
        }
        singlePodiumRankView.setAvatarUrl(str);

        UserVipIcon vipIcon = userRankInfo.vipIcon;
        boolean b = vipIcon == null ? false : vipIcon.isVip;
        UserLabelItem userLabelItem;
        if (b) {
            userLabelItem = userRankInfo.vipIcon.vipLabel;
        } else {
            userLabelItem = new UserLabelItem();
        }
        String str2;
        if (userLabelItem == null) {
            str2 = null;
        } else {
            str2 = userLabelItem.url;
        }
        Integer num;
        if (userLabelItem == null) {
            num = null;
        } else {
            num = Integer.valueOf(userLabelItem.width);
        }
        Integer num2;
        if (userLabelItem == null) {
            num2 = null;
        } else {
            num2 = Integer.valueOf(userLabelItem.height);
        }
        if (userLabelItem != null) {
            action = userLabelItem.action;
        }
        singlePodiumRankView.setUserTag(str2, num, num2, action);
    }

    @NotNull
    public final PodiumRankingView getPodRankingView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16893, (short) 2);
        if (redirector != null) {
            return (PodiumRankingView) redirector.redirect((short) 2, this);
        }
        return this.podRankingView;
    }

    public final void updateViewBy(@NotNull ONAPodiumRanking onaPodiumRanking) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16893, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, onaPodiumRanking);
            return;
        }
        Intrinsics.checkNotNullParameter(onaPodiumRanking, "data");
        ArrayList<UserRankInfo> arrayList = onaPodiumRanking.rankList;
        updateSinglePodium(this.podRankingView.getPrvRank1(), (UserRankInfo) CollectionsKt.getOrNull(arrayList, 0));
        updateSinglePodium(this.podRankingView.getPrvRank2(), (UserRankInfo) CollectionsKt.getOrNull(arrayList, 1));
        updateSinglePodium(this.podRankingView.getPrvRank3(), (UserRankInfo) CollectionsKt.getOrNull(arrayList, 2));
        this.podRankingView.setDesc(onaPodiumRanking.desc);
    }

    public VHPodiumRanking(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16893, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        this.podRankingView = (PodiumRankingView) view;
    }
}
