/*
 * Shows a list of VipDecorPoster entries as a vertical grid of poster cells. Construction inflates
 * the shared poster layout into this view, gives its RecyclerView a grid layout manager and a
 * spacing decoration, and binds an empty SimpleAdapter. setData later wraps each poster in a
 * HomeVipThreePosterModel and pushes the new list through that same adapter.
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
import com.tencent.videolite.android.business.framework.model.item.HomeVipThreePosterModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import java.util.List;

import app.feed.model.SectionedItemList;

public class HomeVipThreePosterView extends LinearLayout {
    /**
     * 列数
     */
    public int mSpanCount = 3;
    /**
     * 行间距
     */
    public int mRowSpacing = AppUtils.dip2px(8f);
    /**
     * 列间距
     */
    public int mColSpacing = AppUtils.dip2px(8f);

    public RecyclerView recyclerView;

    public SimpleAdapter adapter;

    public HomeVipThreePosterView(Context context) {
        super(context);
        init(context);
    }

    public HomeVipThreePosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeVipThreePosterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_home_vip_poster, this);
        recyclerView = rootView.findViewById(R.id.home_vip_rl);
        // The column count is copied into the layout manager once here, while the decoration below
        // reads mSpanCount again on every layout pass.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //获取当前的view的index
                int index = parent.getChildAdapterPosition(view) % mSpanCount;
                //设置左右间距
                outRect.left = mColSpacing * index / mSpanCount;
                // Splits the column gap so every cell gives up the same total width and adjacent
                // cells sit one gap apart. For example, with a 24px gap and three columns, columns
                // 0, 1 and 2 get left/right insets of 0/16, 8/8 and 16/0, which gives 16+8 = 24
                // between each pair. Integer division can lose a pixel when the gap is not a
                // multiple of the column count.
                outRect.right = mColSpacing - (index + 1) * mColSpacing / mSpanCount;
                //设置底部的间距
                outRect.bottom = mRowSpacing;
            }
        });
        // Starts with an empty list so the grid has an adapter before setData is first called.
        adapter = new SimpleAdapter(recyclerView, new SectionedItemList());
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<VipDecorPoster> vipDecorPosters) {
        SectionedItemList dataBuilder = new SectionedItemList();
        // A null or empty list returns before the adapter is touched, so the posters shown before
        // stay on screen.
        if (vipDecorPosters == null || vipDecorPosters.size() == 0) {
            return;
        }
        for (VipDecorPoster vipDecorPoster : vipDecorPosters) {
            dataBuilder.appendContentModel(new HomeVipThreePosterModel(vipDecorPoster));
        }
        adapter.notifyChanged(dataBuilder);
    }

}
