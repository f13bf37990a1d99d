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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播滚动Adapter
 */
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
