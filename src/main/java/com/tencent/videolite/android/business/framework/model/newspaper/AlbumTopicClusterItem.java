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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
