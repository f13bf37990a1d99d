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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0014B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J,\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\u0010\u0010\u000b\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\r\u0018\u00010\fH\u0014J\u0012\u0010\u000e\u001a\u00020\b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\n\u0010\u0011\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u0012\u001a\u00020\nH\u0014J\b\u0010\u0013\u001a\u00020\nH\u0016\u00a8\u0006\u0015", d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/FollowTopicListItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/FollowTopicListModel;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/FollowTopicListModel;)V", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getImpression", "getLayoutId", "getViewType", "VHFollowTopic", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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

    @Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/FollowTopicListItem$VHFollowTopic;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "view", "Lcom/tencent/videolite/android/business/framework/model/view/FollowTopicView;", "updateViewBy", "", "data", "Lcom/tencent/videolite/android/datamodel/cctvjce/FollowingRelateInfo;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class VHFollowTopic extends RecyclerView.ViewHolder {
        @NotNull
        public FollowTopicView view;

        public final void updateViewBy(@Nullable FollowingRelateInfo data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2708, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, data);
                return;
            }
            if (data == null) {
                return;
            }
            FollowTopicView view = this.view;
            CommunityUserInfoItem userInfo = data.userInfo;
            String title = null;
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
            this.view = (FollowTopicView) itemView;
        }
    }
}
