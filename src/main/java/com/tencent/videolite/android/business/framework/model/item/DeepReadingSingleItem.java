package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.deepsight.NewsWatchRecords;
import com.tencent.videolite.android.business.framework.model.deepsight.SequenceNewsItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONALabelNewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import app.route2.ActionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepReadingSingleItem extends SimpleItem<DeepReadingSingleModel> implements SequenceNewsItem {
    @Nullable
    public DeepReadingSingleItem.VHDeepReadingSingle currentVH;
    @NotNull
    public String targetId;
    @NotNull
    public final NewsWatchRecords.QueryCallback queryCallback;

    public DeepReadingSingleItem(@Nullable DeepReadingSingleModel mModel) {
        super(mModel);
        this.targetId = "";
        this.queryCallback = (NewsWatchRecords.QueryCallback)(new NewsWatchRecords.QueryCallback() {
            @Override
            public void onResult(@Nullable String itemId, @Nullable Long dateStamp, boolean hasRead) {
                if (DeepReadingSingleItem.this.currentVH == null) {
                    return;
                }

                DeepReadingSingleItem.VHDeepReadingSingle holder = DeepReadingSingleItem.this.currentVH;
                // Only apply the result if the bound view still shows this news item
                if (NewsWatchRecords.INSTANCE.isViewHaveNewsId(holder == null ? null : holder.itemView, ((DeepReadingSingleModel)(DeepReadingSingleItem.this.getModel())).mOriginData.itemId)) {
                    DeepReadingSingleItem.VHDeepReadingSingle vh = DeepReadingSingleItem.this.currentVH;
                    if (vh != null) {
                        vh.updateReadStyle(hasRead);
                    }
                }

            }
        });
    }

    private final void onItemClick(View view) {
        DecorPoster poster = ((DeepReadingSingleModel)this.getModel()).mOriginData.poster;
        Action action = null;
        if (poster != null) {
            PosterInfo posterInfo = poster.poster;
            if (posterInfo != null) {
                action = posterInfo.action;
            }
        }

        if (action == null) {
            return;
        }

        NewsWatchRecords.INSTANCE.saveRecord(((DeepReadingSingleModel)this.getModel()).mOriginData.itemId, ((DeepReadingSingleModel)this.getModel()).mOriginData.dateStamp);
        DeepReadingSingleItem.VHDeepReadingSingle vh = this.currentVH;
        if (vh != null) {
            vh.updateReadStyle(true);
        }

        ActionUtils.dispatchAction(view.getContext(), action);
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        if (holder instanceof DeepReadingSingleItem.VHDeepReadingSingle) {
            DeepReadingSingleItem.VHDeepReadingSingle vh = (DeepReadingSingleItem.VHDeepReadingSingle)holder;
            this.currentVH = vh;
            NewsWatchRecords.INSTANCE.bindNewsIdOnView(vh.itemView, ((DeepReadingSingleModel)this.getModel()).mOriginData.itemId);
            vh.updateViewBy(((DeepReadingSingleModel)this.getModel()).mOriginData);
            boolean hasRead = NewsWatchRecords.INSTANCE.queryRecordExist(((DeepReadingSingleModel)this.mModel).mOriginData.itemId);
            vh.updateReadStyle(hasRead);
            NewsWatchRecords.INSTANCE.queryRecordExistAsync(((DeepReadingSingleModel)this.getModel()).mOriginData.itemId, ((DeepReadingSingleModel)this.getModel()).mOriginData.dateStamp, this.queryCallback);
            vh.updateDividerVisibility(!((DeepReadingSingleModel)this.getModel()).isFirstNews());
            vh.itemView.setOnClickListener(it -> {
                DeepReadingSingleItem.this.onItemClick(it);
                EventCollector.getInstance().onViewClicked(it);
            });
            vh.updateIsLastStyle(this.mModel.isLastNews());
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
        Intrinsics.checkNotNull(convertView);
        return (RecyclerView.ViewHolder)(new DeepReadingSingleItem.VHDeepReadingSingle(convertView));
    }

    @Override
    public long getDateStamp() {
        return ((DeepReadingSingleModel)this.getModel()).mOriginData.dateStamp;
    }

    @Override
    @Nullable
    public Object getImpression() {
        DecorPoster poster = ((DeepReadingSingleModel)this.getModel()).mOriginData.poster;
        Impression impression = null;
        if (poster != null) {
            PosterInfo posterInfo = poster.poster;
            if (posterInfo != null) {
                impression = posterInfo.impression;
            }
        }

        return impression;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_deep_reading_single;
    }

    @Override
    @Nullable
    public String getNewsItemId() {
        return ((DeepReadingSingleModel)this.getModel()).mOriginData.itemId;
    }

    @Override
    public int getViewType() {
        return 188;
    }

    @Override
    public void setIsFirstNewsInGroup(boolean isFirstNews) {
        ((DeepReadingSingleModel)this.getModel()).setFirstNews(isFirstNews);
        VHDeepReadingSingle vh = this.currentVH;
        if (vh == null) {
            return;
        }

        vh.updateDividerVisibility(!isFirstNews);
    }

    @Override
    public void setIsLastNewsInGroup(boolean isLastNews) {
        ((DeepReadingSingleModel)this.getModel()).setLastNews(isLastNews);
        VHDeepReadingSingle vh = this.currentVH;
        if (vh == null) {
            return;
        }

        vh.updateIsLastStyle(isLastNews);
    }

    @Override
    public void setTarget(@NotNull String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.targetId = itemId;
        DeepReadingSingleItem.VHDeepReadingSingle vh = this.currentVH;
        if (vh != null) {
            vh.setTargetStyle();
        }

    }

    public static final class VHDeepReadingSingle extends RecyclerView.ViewHolder {
        @NotNull
        public final Runnable resetBgColorRunnable;
        @NotNull
        public final DeepReadingSingleItemView deepReadingSingleItemView;

        // Highlights the item, then restores a white background after 3 seconds
        public final void setTargetStyle() {
            this.deepReadingSingleItemView.setBackgroundColor(ColorUtils.parseColor("#1AD7000F"));
            this.itemView.postDelayed(this.resetBgColorRunnable, 3000L);
        }

        public final void updateDividerVisibility(boolean hasDivider) {
            if (hasDivider) {
                this.deepReadingSingleItemView.setDividerVisibility(0);
            } else {
                this.deepReadingSingleItemView.setDividerVisibility(8);
            }

        }

        public final void updateIsLastStyle(boolean isLastNews) {
            int bottomMargin;
            if (isLastNews) {
                bottomMargin = AppUIUtils.dip2px(16.0F);
            } else {
                bottomMargin = 0;
            }

            UIHelper.setMargins(this.itemView, -100, -100, -100, bottomMargin);
        }

        public final void updateReadStyle(boolean hasRead) {
            this.deepReadingSingleItemView.updateReadStyle(hasRead);
        }

        public final void updateViewBy(@Nullable ONALabelNewsItem data) {
            if (data == null) {
                return;
            }

            DeepReadingSingleItemView itemView = this.deepReadingSingleItemView;
            DecorPoster poster = data.poster;
            PosterInfo posterInfo;
            TextInfo firstLine = null;
            if (poster != null && (posterInfo = poster.poster) != null) {
                firstLine = posterInfo.firstLine;
            }

            itemView.updateTitle(firstLine);
            poster = data.poster;
            TextInfo secondLine = null;
            if (poster != null && (posterInfo = poster.poster) != null) {
                secondLine = posterInfo.secondLine;
            }

            itemView.updateSubTitle(secondLine);
            poster = data.poster;
            TextInfo thirdLine = null;
            if (poster != null && (posterInfo = poster.poster) != null) {
                thirdLine = posterInfo.thirdLine;
            }

            itemView.updateSource(thirdLine);
            ArrayList<Decor> decors = data.decors;
            TextInfo primeText = null;
            Decor decor;
            if (decors != null && (decor = CollectionsKt.firstOrNull(decors)) != null) {
                primeText = decor.primeText;
            }

            itemView.updateCategory(primeText);
            poster = data.poster;
            itemView.updateMarkLabel(poster != null ? poster.decorList : null);
            poster = data.poster;
            itemView.updatePoster(poster != null ? poster.poster : null);
            itemView.updatePosterBottomShadowView(data.poster);
        }

        public VHDeepReadingSingle(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.resetBgColorRunnable = (Runnable)(() -> itemView.setBackgroundColor(-1));
            this.deepReadingSingleItemView = (DeepReadingSingleItemView)itemView;
        }
    }
}
