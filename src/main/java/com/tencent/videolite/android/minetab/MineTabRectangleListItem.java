/*
 * Renders a row that holds a two-column grid of rectangle tiles. bindView reads the rectangleItems
 * list from the ONAMineTabRectangleItem in its model. It wraps each entry in a
 * MineTabRectangleItemModel carrying the list model's isLocal flag and hands the models to a fresh
 * SimpleAdapter on the nested RecyclerView. Each tile model then creates its own
 * MineTabRectangleItem, which binds the icon, text, red dot and click action.
 */
package com.tencent.videolite.android.minetab;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabRectangleItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class MineTabRectangleListItem extends SimpleItem<MineTabRectangleListModel> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvRectGrid;

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16512, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.rvRectGrid = (RecyclerView) view.findViewById(R.id.rv_rect_grid);
            // Item animations are off on the nested grid, so rebinding swaps tile content without
            // animating it.
            this.rvRectGrid.setItemAnimator(null);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16522, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_mine_tab_rectangle_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16522, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16522, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        ViewHolder listHolder = (ViewHolder) viewHolder;
        Context context = listHolder.itemView.getContext();
        // A new two-column GridLayoutManager is set on every bind; for example, tiles at positions
        // 0 and 1 share the first row, which is the pair MineTabRectangleItem leaves without a top
        // margin.
        listHolder.rvRectGrid.setLayoutManager(new GridLayoutManager(context, 2));
        // Decorations survive on a recycled RecyclerView, so this check keeps rebinds from
        // stacking another copy.
        if (listHolder.rvRectGrid.getItemDecorationCount() == 0) {
            listHolder.rvRectGrid.addItemDecoration(new GridVerticleLineItemDecoration());
        }
        // A new list and adapter are built on each bind, so no tiles from an earlier bind of this
        // holder remain.
        SectionedItemList sectionedItemList = new SectionedItemList();
        SimpleAdapter simpleAdapter = new SimpleAdapter(listHolder.rvRectGrid, sectionedItemList);
        listHolder.rvRectGrid.setAdapter(simpleAdapter);
        ArrayList itemModels = new ArrayList();
        // Tiles follow the order of rectangleItems; an empty list yields an empty grid.
        for (int index = 0; index < ((ONAMineTabRectangleItem) ((MineTabRectangleListModel) this.mModel).mOriginData).rectangleItems.size(); index++) {
            itemModels.add(new MineTabRectangleItemModel(((ONAMineTabRectangleItem) ((MineTabRectangleListModel) this.mModel).mOriginData).rectangleItems.get(index), ((MineTabRectangleListModel) this.mModel).isLocal));
        }
        sectionedItemList.appendContentModels(itemModels);
        // The adapter is notified only after all models are appended, so the grid is filled in one
        // pass.
        simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16522, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.MINE_TAB_RECTANGLE_LIST;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16522, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        return null;
    }

    public MineTabRectangleListItem(MineTabRectangleListModel mineTabRectangleListModel) {
        super(mineTabRectangleListModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16522, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mineTabRectangleListModel);
        }
    }
}
