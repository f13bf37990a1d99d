/*
 * Shows the posters of one ProductCollectionItem as a vertical RecyclerView grid. initView sets up
 * a GridLayoutManager with columnCount columns, an item decoration that spaces the cells, and a
 * SimpleAdapter over an empty SectionedItemList. setData then refills that same list with one
 * model per ProductDecorPoster and refreshes the adapter. Each step first gives a
 * PatchRedirectCenter redirector the chance to take over.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ProductCollectionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;

import app.pay.product.ProductDecorItem;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class ProductListView extends LinearLayout {

    /**
     * Field initializers run before the constructor body calls initView, so the grid is built with
     * these values. The span count is fixed at that point, while the decoration reads all three
     * fields again on every offset query.
     */
    public int columnCount = 3;
    public int verticalSpacing = AppUtils.dip2px(12.0F);
    public int horizontalSpacing = AppUtils.dip2px(8.0F);

    public RecyclerView recyclerView;
    public SimpleAdapter adapter;

    public ProductListView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4610, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public ProductListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4610, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public ProductListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4610, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4610, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_list, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        // A vertical grid that is not reversed, so posters fill left to right and then top to
        // bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4608, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ProductListView.this);
                }
            }

            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4608, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, outRect, view, parent, state);
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                // Split the horizontal spacing so every column ends up with the same width
                int position = parent.getChildAdapterPosition(view);
                // With three columns and a spacing of 24px, integer division gives column 0 left 0
                // and right 16, column 1 left 8 and right 8, and column 2 left 16 and right 0.
                // Each cell loses 16px in total, and each adjacent pair is 24px apart.
                int column = position % columnCount;
                outRect.left = column * horizontalSpacing / columnCount;
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / columnCount;
                // Every cell, including those in the last row, gets verticalSpacing below it and
                // nothing above.
                outRect.bottom = verticalSpacing;
            }
        });

        // The adapter starts out empty; setData later fills this same builder through
        // getDataBuilder.
        SectionedItemList dataBuilder = new SectionedItemList();

        adapter = new SimpleAdapter(recyclerView, dataBuilder);
        recyclerView.setAdapter(adapter);
    }

    public void setData(ProductCollectionItem collectionItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4610, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, collectionItem);
            return;
        }

        // Clearing the content items of the adapter's own builder replaces the previous posters
        // rather than adding to them.
        SectionedItemList dataBuilder = adapter.getDataBuilder();
        dataBuilder.getContentItems().clear();

        for (ProductDecorPoster item : collectionItem.poster) {
            // Both locals are final so the anonymous model can capture them. createItem returns
            // the same prebuilt ProductDecorItem on every call instead of creating a new one.
            final Class itemClass = ProductDecorItem.class;
            final ProductDecorItem singleProductItem = new ProductDecorItem(item);
            dataBuilder.appendContentModel(new SimpleModel(itemClass) {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4609, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, ProductListView.this, (Object) itemClass, singleProductItem);
                    }
                }

                @Override
                public SimpleItem createItem() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4609, (short) 2);
                    if (redirector != null) {
                        return (SimpleItem) redirector.redirect((short) 2, this);
                    }
                    return singleProductItem;
                }
            });
        }

        // A full refresh, because the whole content list was rebuilt.
        adapter.notifyDataSetChanged();
    }
}
