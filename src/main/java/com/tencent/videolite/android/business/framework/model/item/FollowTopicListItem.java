/*
 * Shows one followed topic or community user as a FollowTopicView row, fed by the
 * FollowingRelateInfo held as the model's origin data. createHolder wraps convertView, which is
 * itself cast to FollowTopicView, in a VHFollowTopic. bindView passes the origin data to
 * updateViewBy, which pushes the action, avatar URL, nickname and introduction into the view. Null
 * origin data or a null userInfo are handled without exceptions: the item then reports no
 * impression, and the view receives nulls or is left unchanged. Every method first checks
 * PatchRedirectCenter for a redirector under its own id and hands the call to it when present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.FollowTopicListModel;
import com.tencent.videolite.android.business.framework.model.view.FollowTopicView;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowTopicListItem extends SimpleItem<FollowTopicListModel> {
    public FollowTopicListItem(@Nullable FollowTopicListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2709, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2709, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payloads);
            return;
        }
        // Holders of any other type are skipped silently instead of being cast.
        if (holder instanceof VHFollowTopic) {
            ((VHFollowTopic) holder).updateViewBy(((FollowTopicListModel) getModel()).mOriginData);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2709, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        // Throws a NullPointerException for a null convertView even though the parameter is marked
        // nullable.
        Intrinsics.checkNotNull(convertView);
        return new VHFollowTopic(convertView);
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2709, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        Object impression;
        FollowingRelateInfo mOriginData = ((FollowTopicListModel) mModel).mOriginData;
        if (mOriginData == null) {
            impression = null;
        } else {
            impression = mOriginData.impression;
        }
        return impression;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2709, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_follow_topic;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2709, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        return ItemViewTypes.FOLLOW_TOPIC_LIST;
    }

    /**
     * Holder whose item view is itself the FollowTopicView; view is assigned only on the
     * non-redirected path.
     */
    public static final class VHFollowTopic extends RecyclerView.ViewHolder {
        @NotNull
        public FollowTopicView view;

        public final void updateViewBy(@Nullable FollowingRelateInfo data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2708, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, data);
                return;
            }
            // Null data leaves every part of the view as it was from the previous bind.
            if (data == null) {
                return;
            }
            FollowTopicView view = this.view;
            CommunityUserInfoItem userInfo = data.userInfo;
            String title = null;
            // Each update reads userInfo again and passes null down when it or the nested TextInfo
            // is missing; for example a userInfo with a null nickName leads to updateTitle(null).
            view.setAction(userInfo == null ? null : userInfo.action);
            FollowTopicView avatarView = this.view;
            CommunityUserInfoItem avatarUserInfo = data.userInfo;
            avatarView.updateAvatar(avatarUserInfo == null ? null : avatarUserInfo.headUrl);
            FollowTopicView titleView = this.view;
            CommunityUserInfoItem titleUserInfo = data.userInfo;
            TextInfo nickName = titleUserInfo == null ? null : titleUserInfo.nickName;
            if (nickName != null) {
                title = nickName.text;
            }
            titleView.updateTitle(title);
            FollowTopicView subtitleView = this.view;
            CommunityUserInfoItem subtitleUserInfo = data.userInfo;
            TextInfo introduction = subtitleUserInfo != null ? subtitleUserInfo.introduction : null;
            subtitleView.updateSubtitle(introduction != null ? introduction.text : null);
        }

        public VHFollowTopic(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2708, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // A ClassCastException here means the inflated item_follow_topic root is not a
            // FollowTopicView.
            this.view = (FollowTopicView) itemView;
        }
    }
}
