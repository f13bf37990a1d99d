package com.tencent.videolite.android.business.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import app.banner.model.BannerItemList;
import app.dialog.SafeClickListener;
import app.pager.adapter.ItemAdapter2;
import app.pager.listener.ItemSelectListener;
import app.pager.outline.OutlineHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播滚动Adapter
 */
@Metadata(d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\b\u0016\u0018\0 #2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001#B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0014\u0010\u000f\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u000bJ\b\u0010\u0012\u001a\u00020\u000bH\u0016J\u0010\u0010\u0013\u001a\u00020\u000b2\u0006\u0010\u0011\u001a\u00020\u000bH\u0016J\u0006\u0010\u0014\u001a\u00020\u000bJ\u000e\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0011\u001a\u00020\u000bJ\u0018\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u00022\u0006\u0010\u0011\u001a\u00020\u000bH\u0016J\u0018\u0010\u0019\u001a\u00020\u00022\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u000bH\u0016J\u000e\u0010\u001d\u001a\u00020\u00172\u0006\u0010\u0003\u001a\u00020\u0004J\u0010\u0010\u001e\u001a\u00020\u00172\u0006\u0010\u001f\u001a\u00020\u000bH\u0016J\u0010\u0010 \u001a\u00020\u00172\u0006\u0010!\u001a\u00020\rH\u0016J\b\u0010\"\u001a\u00020\u0017H\u0016R\u001a\u0010\u0006\u001a\u00020\u0004X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\u0005R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006$"}, d2 = {"Lcom/tencent/videolite/android/business/banner/adapter/BannerAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "data", "Lcom/tencent/videolite/android/business/banner/data/BannerDataBuilder;", "(Lcom/tencent/videolite/android/business/banner/data/BannerDataBuilder;)V", "mBuilder", "getMBuilder", "()Lcom/tencent/videolite/android/business/banner/data/BannerDataBuilder;", "setMBuilder", "mIncreaseCount", "", "mOnBannerListener", "Lcom/tencent/videolite/android/business/banner/listener/OnBannerClickListener;", "mViewTypePosition", "getItem", "Lcom/tencent/videolite/android/business/banner/item/base/BaseBannerItem;", "position", "getItemCount", "getItemViewType", "getRealItemCount", "getRealPosition", "onBindViewHolder", "", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setData", "setIncreaseCount", "increaseCount", "setOnBannerListener", "listener", "unRegisterBannerListener", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 用户数据
     */
    public BannerItemList mBuilder;


    /**
     * 当前view type的代表值：位置
     */
    public int mViewTypePosition;


    public int mIncreaseCount;


    /**
     * banner被点击时的回调监听
     */
    @Nullable
    public ItemSelectListener mOnBannerListener;


    public static final int STEP_COUNT = 1024;
    public static final int NO_ITEM = STEP_COUNT * 2;

    public void setOnBannerListener(@NotNull ItemSelectListener listener) {
        
        Intrinsics.checkNotNullParameter(listener, "listener");
        mOnBannerListener = listener;
    }

    @NotNull
    public final BannerItemList getMBuilder() {
        BannerItemList bannerItemList = mBuilder;
        if (bannerItemList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBuilder");
        }
        return bannerItemList;
    }

    public final void setMBuilder(@NotNull BannerItemList bannerItemList) {
        
        Intrinsics.checkNotNullParameter(bannerItemList, "<set-?>");
        mBuilder = bannerItemList;
    }


    @NotNull
    public static final Companion Companion = new Companion(null);

    public BannerAdapter(@NotNull BannerItemList bannerItemList) {
        
        Intrinsics.checkNotNullParameter(bannerItemList, "data");
        setData(bannerItemList);
        mIncreaseCount = 2;
    }

    public final void setData(@NotNull BannerItemList bannerItemList) {
        
        Intrinsics.checkNotNullParameter(bannerItemList, "data");
        setMBuilder(bannerItemList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return (getRealItemCount() > 1) ? getRealItemCount() + mIncreaseCount : getRealItemCount();
    }


    @Nullable
    public final ItemAdapter2<?> getItem(int position) {
        int realPosition = getRealPosition(position);
        return getMBuilder().getItem(realPosition);
    }


    public final int getRealItemCount() {
        return getMBuilder().getCount();

    }

    public final int getRealPosition(int position) {

       return OutlineHelper.INSTANCE.wrapIndex(mIncreaseCount == 2, position, getRealItemCount());
    }


    @Override
    public int getItemViewType(int position) {
        mViewTypePosition = position;
        ItemAdapter2<?> item = getItem(position);
        return item != null ? item.getItemCount() : NO_ITEM;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        final int realPosition = getRealPosition(position);
        ItemAdapter2<?> item = getItem(position);
        if (item != null) {
            holder.itemView.setTag(R.id.banner_data_key, item);
            holder.itemView.setTag(R.id.banner_pos_key, realPosition);
            item.setExpanded(position == 0);
            item.setChecked(position == getRealItemCount() - 1);
            item.onBindViewHolder(holder, realPosition, position);
            holder.itemView.setOnClickListener(new SafeClickListener() {

                @Override
                public void onNoDoubleClick(@Nullable View view) {
                    if (mOnBannerListener != null) {
                        mOnBannerListener.onItemSelected(item, realPosition);
                    }
                }
            });
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
       ItemAdapter2<?> itemBuilder = getItem(mViewTypePosition);
        if (itemBuilder == null) {

            return new RecyclerView.ViewHolder(parent) {
                final /* synthetic */ ViewGroup parentGroup;

                {
                    this.parentGroup = parent;

                }
            };
        }
        RecyclerView.ViewHolder viewHolder = itemBuilder.onCreateViewHolder(parent, mViewTypePosition);
        return viewHolder != null ? viewHolder : new RecyclerView.ViewHolder(parent) {
            final /* synthetic */ ViewGroup parentGroup;

            {
                this.parentGroup = parent;

            }
        };
    }


    /**
     * 设定增量
     */

    public void setIncreaseCount(int increaseCount) {
        mIncreaseCount = increaseCount;
    }


    /**
     * 解绑定监听
     */
    public void unRegisterBannerListener() {
        mOnBannerListener = null;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
