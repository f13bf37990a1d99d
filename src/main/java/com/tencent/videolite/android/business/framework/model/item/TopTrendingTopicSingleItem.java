package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.TopTrendingTopicModel;
import com.tencent.videolite.android.business.framework.model.view.TopTrendingTopicItemView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopTrendingTopicItem;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0016B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J,\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\u0010\u0010\u000b\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\r\u0018\u00010\fH\u0014J\u0012\u0010\u000e\u001a\u00020\b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\n\u0010\u0011\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u0012\u001a\u00020\nH\u0014J\b\u0010\u0013\u001a\u00020\nH\u0016J\b\u0010\u0014\u001a\u00020\u0015H\u0014\u00a8\u0006\u0017"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/TopTrendingTopicSingleItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/TopTrendingTopicModel;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/TopTrendingTopicModel;)V", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getImpression", "getLayoutId", "getViewType", "isFullSpanViewType", "", "VHTopic", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class TopTrendingTopicSingleItem extends SimpleItem<TopTrendingTopicModel> {

    public TopTrendingTopicSingleItem(@Nullable TopTrendingTopicModel model) {
        super(model);
        // A hotfix patch, when installed, takes over this call
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 7);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 7, (Object) this)).booleanValue() : false;
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, holder, Integer.valueOf(position), payloads);
        } else if (holder instanceof VHTopic) {
            ((VHTopic) holder).updateViewBy(((TopTrendingTopicModel) this.mModel).mOriginData);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 3);
        return iPatchRedirector != null ? (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) convertView) : new VHTopic(convertView);
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 5);
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 5, (Object) this) : ((TopTrendingTopicModel) getModel()).mOriginData.impression;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_top_trending_topic;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 6);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue() : ItemViewTypes.TOP_TRENDING_TOPIC;
    }

    @Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/TopTrendingTopicSingleItem$VHTopic;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "topicItem", "Lcom/tencent/videolite/android/business/framework/model/view/TopTrendingTopicItemView;", "updateViewBy", "", "data", "Lcom/tencent/videolite/android/datamodel/cctvjce/TopTrendingTopicItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class VHTopic extends RecyclerView.ViewHolder {

        @NotNull
        public TopTrendingTopicItemView topicItem;

        public VHTopic(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3213, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            this.topicItem = (TopTrendingTopicItemView) itemView;
        }

        public final void updateViewBy(@NotNull TopTrendingTopicItem data) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3213, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, data);
                return;
            }
            Intrinsics.checkNotNullParameter(data, "data");
            this.topicItem.setAction(data.action);
            TopTrendingTopicItemView topTrendingTopicItemView = this.topicItem;
            TextInfo textInfo = data.topicName;
            topTrendingTopicItemView.updateTitle(textInfo == null ? null : textInfo.text);
            this.topicItem.updateRightIcon(data.imageUrl);
        }
    }
}
