package com.tencent.videolite.android.business.framework.model.newspaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.newspaper.TopicClusterView;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J,\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\u0010\u0010\u000b\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\r\u0018\u00010\fH\u0014J\u0012\u0010\u000e\u001a\u00020\b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\b\u0010\u0011\u001a\u00020\nH\u0014J\b\u0010\u0012\u001a\u00020\nH\u0016\u00a8\u0006\u0014", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterModel;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterModel;)V", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getLayoutId", "getViewType", "VHAlumTopicCluster", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class AlbumTopicClusterItem extends SimpleItem<AlbumTopicClusterModel> {
    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3385, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        if (holder instanceof VHAlumTopicCluster) {
            ((VHAlumTopicCluster) holder).setData((AlbumTopicClusterData) ((AlbumTopicClusterModel) getModel()).mOriginData, ((AlbumTopicClusterModel) getModel()).getMockStickyFunc());
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3385, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        Intrinsics.checkNotNull(view);
        return new VHAlumTopicCluster(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3385, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_newspaper_alum;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3385, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.ALBUM_TOPIC_CLUSTER;
    }

    public AlbumTopicClusterItem(@NotNull AlbumTopicClusterModel mModel) {
        super(mModel);
        Intrinsics.checkNotNullParameter(mModel, "mModel");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3385, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mModel);
        }
    }

    @Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\u000eR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000f", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterItem$VHAlumTopicCluster;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "topicClusterView", "Lcom/tencent/videolite/android/business/framework/model/view/newspaper/TopicClusterView;", "getTopicClusterView", "()Lcom/tencent/videolite/android/business/framework/model/view/newspaper/TopicClusterView;", "setData", "", "data", "Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterData;", "mockStickyFunc1", "Lkotlin/Function0;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class VHAlumTopicCluster extends RecyclerView.ViewHolder {
        @NotNull
        public TopicClusterView topicClusterView;

        @NotNull
        public final TopicClusterView getTopicClusterView() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3384, (short) 2);
            if (redirector != null) {
                return (TopicClusterView) redirector.redirect((short) 2, this);
            }
            return this.topicClusterView;
        }

        public final void setData(@NotNull AlbumTopicClusterData data, @Nullable Function0<Unit> mockStickyFunc) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3384, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, data, mockStickyFunc);
                return;
            }
            Intrinsics.checkNotNullParameter(data, "data");
            TopicClusterView topicClusterView = this.topicClusterView;
            topicClusterView.setDataAndInit(data.getStickyModel(), data.getChildModels());
            topicClusterView.setIndexIdToPositionMap(data.getIndexIdToPosition());
            topicClusterView.setMockStickyFunc(mockStickyFunc);
        }

        public VHAlumTopicCluster(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3384, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            View findViewById = itemView.findViewById(R.id.topic_cluster);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.topic_cluster)");
            this.topicClusterView = (TopicClusterView) findViewById;
        }
    }
}
