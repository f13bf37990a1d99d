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

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000]\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010!\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0006*\u0001\r\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001*B\u000f\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0005J,\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0010\u0010\u0016\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0018\u0018\u00010\u0017H\u0014J\u0012\u0010\u0019\u001a\u00020\u00132\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0014J\b\u0010\u001c\u001a\u00020\u001dH\u0016J\n\u0010\u001e\u001a\u0004\u0018\u00010\u0018H\u0016J\b\u0010\u001f\u001a\u00020\u0015H\u0014J\b\u0010 \u001a\u00020\u0015H\u0016J\u0010\u0010!\u001a\u00020\u00112\u0006\u0010\"\u001a\u00020\u001bH\u0002J\u0010\u0010#\u001a\u00020\u00112\u0006\u0010$\u001a\u00020%H\u0016J\u0010\u0010&\u001a\u00020\u00112\u0006\u0010\'\u001a\u00020%H\u0016J\u0010\u0010(\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\tH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0016\u0010\b\u001a\u0004\u0018\u00010\t8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006+"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleModel;", "Lcom/tencent/videolite/android/business/framework/model/deepsight/SequenceNewsItem;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleModel;)V", "currentVH", "Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleItem$VHDeepReadingSingle;", "newsItemId", "", "getNewsItemId", "()Ljava/lang/String;", "queryCallback", "com/tencent/videolite/android/business/framework/model/item/DeepReadingSingleItem$queryCallback$1", "Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleItem$queryCallback$1;", "targetId", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getDateStamp", "", "getImpression", "getLayoutId", "getViewType", "onItemClick", "view", "setIsFirstNewsInGroup", "isFirstNews", "", "setIsLastNewsInGroup", "isLastNews", "setTarget", "itemId", "VHDeepReadingSingle", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
            boolean hasRead = NewsWatchRecords.isNewsRead$default(NewsWatchRecords.INSTANCE, ((DeepReadingSingleModel)this.mModel).mOriginData.itemId, (Long)null, 2, (Object)null);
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

    @Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\t\u001a\u00020\nJ\u000e\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\rJ\u000e\u0010\u000e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\rJ\u000e\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\rJ\u0010\u0010\u0012\u001a\u00020\n2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0015"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleItem$VHDeepReadingSingle;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "deepReadingSingleItemView", "Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleItemView;", "resetBgColorRunnable", "Ljava/lang/Runnable;", "setTargetStyle", "", "updateDividerVisibility", "hasDivider", "", "updateIsLastStyle", "isLastNews", "updateReadStyle", "hasRead", "updateViewBy", "data", "Lcom/tencent/videolite/android/datamodel/cctvjce/ONALabelNewsItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
