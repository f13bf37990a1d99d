/*
 * Shows VipDecorPoster entries as a two-column vertical grid of HomeVipTwoPosterModel cells and
 * passes live-card refreshes on to them. Construction inflates the shared poster layout, puts a
 * grid layout manager and a spacing decoration on its RecyclerView, and binds an empty
 * SimpleAdapter. setData replaces the adapter's list, and the two update methods walk whatever
 * content items that list holds at the time of the call. Until setData has supplied posters, the
 * list is empty and the updates reach nothing.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.model.item.HomeVipTwoPosterItem;
import com.tencent.videolite.android.business.framework.model.item.HomeVipTwoPosterModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class HomeVipTwoPosterView extends LinearLayout {
    /**
     * 列数
     */
    public int SPAN_COUNT = 2;
    /**
     * 行间距
     */
    public int ROW_SPACING = AppUtils.dip2px(8f);
    /**
     * 列间距
     */
    public int COL_SPACING = AppUtils.dip2px(8f);


    public SimpleAdapter adapter;

    public HomeVipTwoPosterView(Context context) {
        super(context);
        init(context);
    }

    public HomeVipTwoPosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeVipTwoPosterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_home_vip_poster, this);
        RecyclerView  recyclerView = rootView.findViewById(R.id.home_vip_rl);
        // Changing SPAN_COUNT has no effect on the grid, because the column count here and in the
        // decoration is the literal 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //获取当前的view的index
                int index = parent.getChildAdapterPosition(view) % 2;
                //设置左右间距
                outRect.left = COL_SPACING * index / 2;
                // With two columns, the gap is split as left 0 and right half for column 0, and
                // left half and right 0 for column 1. For example, a 16px gap gives insets of 0/8
                // and 8/0, so the two cells keep equal widths and sit 16px apart.
                outRect.right = COL_SPACING - (index + 1) * COL_SPACING / 2;
                //设置底部的间距
                outRect.bottom = ROW_SPACING;
            }
        });
        adapter = new SimpleAdapter(recyclerView, new SectionedItemList());
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<VipDecorPoster> vipDecorPosters) {
        SectionedItemList dataBuilder = new SectionedItemList();
        // A null or empty list returns without calling the adapter, which leaves the previous
        // posters in place.
        if (vipDecorPosters == null || vipDecorPosters.size() == 0) {
            return;
        }
        for (VipDecorPoster vipDecorPoster : vipDecorPosters) {
            dataBuilder.appendContentModel(new HomeVipTwoPosterModel(vipDecorPoster));
        }
        adapter.notifyChanged(dataBuilder);
    }

    /**
     * 更新直播卡片的预约状态
     */
    public void updateLiveCardBookStatus() {
        // Both update methods return quietly if the adapter or its builder is missing, and they
        // skip any item that is not a HomeVipTwoPosterItem, so other item types in the list are
        // left as they are.
        if (adapter != null && adapter.getDataBuilder() != null) {
            List<SimpleItem> items = adapter.getDataBuilder().getContentItems();
            if (items != null && items.size() > 0) {
                for (SimpleItem item : items) {
                    if (item instanceof HomeVipTwoPosterItem) {
                        ((HomeVipTwoPosterItem) item).updateLiveCardBookStatus();
                    }
                }
            }

        }
    }

    /**
     * 更新到直播开始时间
     */
    public void updateStartTime(long offset) {
        // The same offset is passed unchanged to each poster item, and each item applies it
        // itself.
        if (adapter != null && adapter.getDataBuilder() != null) {
            List<SimpleItem> items = adapter.getDataBuilder().getContentItems();
            if (items != null && items.size() > 0) {
                for (SimpleItem item : items) {
                    if (item instanceof HomeVipTwoPosterItem) {
                        ((HomeVipTwoPosterItem) item).updateStartTime(offset);
                    }
                }
            }

        }
    }
}
