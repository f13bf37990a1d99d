/*
 * Connects a RecyclerView that uses a SimpleAdapter to the ListRefreshHelper contract. Content,
 * header and footer rows live in the adapter's SectionedItemList, and each method reads or edits
 * that list and, where it does, asks the adapter to redraw. The helper's footer model and page
 * size (model, pageSize) are added as a footer when setupAdapter builds the list, so a model bound
 * earlier appears once the adapter exists. Many methods do nothing while the RecyclerView has no
 * adapter, and getDataBuilder and getItems return new empty lists instead. The later overrides
 * forward to the earlier methods under the base type's other names.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import refresh.ui.api.ListRefreshHelper;

/**
 * RecyclerView实现的通用范型接口
 */
public class RecyclerDefaultImpl extends ListRefreshHelper<RecyclerView> {
    /**
     * Keeps the RecyclerView in the inherited view field; no adapter is attached until
     * setupAdapter runs.
     */
    public RecyclerDefaultImpl(RecyclerView view) {
        this.view = view;
    }

    @Override
    public void setupAdapter(SimpleAdapter.OnItemListener dataListener, SimpleAdapter.OnEventListener eventListener, boolean hasProgress) {
        // A new list is built on each call, so calling setupAdapter again replaces the adapter and
        // drops every row the old one held.
        SectionedItemList builder = new SectionedItemList();
        if (model != null) {
            //预先添加model
            builder.addFooterModel(model, pageSize);
        }
        // Both listener setters are chained on the new adapter before setAdapter hands it to the
        // view; hasProgress goes to the adapter unchanged.
        view.setAdapter(new SimpleAdapter(view, builder, hasProgress).setOnItemListener(dataListener).setOnEventListener(eventListener));
    }

    @Override
    public void bindModel(SimpleModel model, int pageSize) {
        if (model == null) {
            return;
        }
        if (view.getAdapter() == null) {
            // Bound before the adapter exists: kept, and added when setupAdapter builds the list.
            super.bindModel(model, pageSize);
            return;
        }
        // A model that is already a footer row is not added a second time.
        if (containsModel(model)) {
            return;
        }

        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.getDataBuilder().addFooterModel(model, pageSize);
        }
    }

    /**
     * Called only after bindModel has seen a non-null adapter, because it casts and dereferences
     * the adapter without checking. It scans the footer rows from the last one backwards and stops
     * at the first whose getModel() equals the given model. A null footer list counts as not
     * found.
     */
    private boolean containsModel(SimpleModel model) {
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        List<SimpleItem> itemList = adapter.getDataBuilder().getFooterItems();
        if (itemList == null) {
            return false;
        }
        boolean contains = false;
        for (int i = itemList.size() - 1; i >= 0; i--) {
            SimpleItem item = itemList.get(i);
            if (item.getModel().equals(model)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public void removeModel(SimpleModel model) {
        if (model == null) {
            return;
        }
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.getDataBuilder().removeFooterModel(model);
        }
    }

    @Override
    public void toggleModel(boolean hasMore) {
        // With hasMore false, or no footer model set, the list is only asked to remove model, and
        // the method returns without adding anything.
        if (!hasMore || model == null) {
            getDataBuilder().removeFooterModel(model);
            return;
        }
        SectionedItemList items = getDataBuilder();
        boolean containModel = false;
        // Matching here uses each footer's model wrapper. The footer is re-added with pageSize
        // only when no wrapper equals model, so repeated calls with hasMore true add it once.
        for (SimpleItem simpleItem : items.getFooterItems()) {
            if (model.equals(simpleItem.getModelWrapper())) {
                containModel = true;
                break;
            }
        }
        if (!containModel) {
            getDataBuilder().addFooterModel(model, pageSize);
        }
    }

    @Override
    public void updateFooterStatus(int currentStatus) {
        if (view == null || view.getAdapter() == null) {
            return;
        }
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter.getDataBuilder() == null) {
            return;
        }
        // The footer is taken to be the adapter's last item. These guards stop when the item count
        // is below the footer start index or is zero, so getItem is never asked for index -1.
        int footerIndex = adapter.getDataBuilder().getFooterStartIndex();
        if (adapter.getItemCount() < footerIndex) {
            return;
        }
        if (adapter.getItemCount() <= 0) {
            return;
        }

        SimpleItem item = adapter.getItem(adapter.getItemCount() - 1);
        if (item == null) {
            return;
        }
        Object model = item.getModel();
        if (!(model instanceof FooterModel)) {
            return;
        }
        FooterModel footer = (FooterModel) model;
        // An unchanged status skips the redraw entirely.
        if (footer.refreshStatus == currentStatus) {
            return;
        }
        footer.refreshStatus = currentStatus;

        // Status 1 redraws the last row at once. Any other status is stored now but redrawn 500 ms
        // later, and the delayed task reads getItemCount when it runs, so it redraws whichever row
        // is last at that moment.
        if (currentStatus != 1) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }, 500);
        } else {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    /**
     * Without an adapter, a new empty list is returned, so edits made to it never reach the
     * screen.
     */
    @Override
    public SectionedItemList getDataBuilder() {
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            return adapter.getDataBuilder();
        }
        return new SectionedItemList();
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        if (view.getAdapter() == null) {
            return new ArrayList<SimpleItem>();
        }
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        return adapter.getDataBuilder().getContentItems();
    }

    /**
     * Inserts into the content section, then notifies both an inserted and a changed range at the
     * same position with models.size() rows; for example, 3 models at position 5 notify rows 5 to
     * 7. models must not be null because its size is read.
     */
    @Override
    public void insertModels(int position, List models) {
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.getDataBuilder().insertContentModels(position, models);
            adapter.notifyItemRangeInserted(position, models.size());
            adapter.notifyItemRangeChanged(position, models.size());
        }
    }

    @Override
    public void removeHeader() {
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            // Only the first header row is removed, and no redraw is requested here.
            adapter.getDataBuilder().removeHeaderAt(0);
        }
    }

    @Override
    public void replaceContent(List models) {
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            // Clears the content section and appends models in one chain, then passes the
            // resulting list to the adapter to redraw.
            SectionedItemList list = adapter.getDataBuilder().clearContent().appendContentModels(models);
            notifyChanged(list);
        }
    }

    @Override
    public void notifyChanged(SectionedItemList datas) {
        SimpleAdapter adapter = (SimpleAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.notifyChanged(datas);
        }
    }

    /**
     * Only sets a flag on the footer model, and only when that model is a FooterModel; nothing is
     * redrawn here.
     */
    public void hideEmptyLayout() {
        if (model instanceof FooterModel) {
            ((FooterModel) model).hideEmptyLayout = true;
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (view != null) {
            return view.getAdapter();
        }
        return null;
    }

    /**
     * Redraws every row, unlike notifyChanged, which hands the adapter a specific list.
     */
    @Override
    public void notifyDataChanged() {
        if (view != null && view.getAdapter() != null) {
            view.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    // ListRefreshHelper's other names for the members above.

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the existing adapter rather than building one, so the result is null until
        // setupAdapter has run.
        return getAdapter();
    }

    @Override
    public void bindListeners(SimpleAdapter.OnItemListener itemListener, SimpleAdapter.OnEventListener eventListener, boolean usePrefetch) {
        // usePrefetch is passed on as hasProgress.
        setupAdapter(itemListener, eventListener, usePrefetch);
    }

    @Override
    public void onBindModel(SimpleModel model, int position) {
        // The second argument reaches bindModel as the page size, not as a row position.
        bindModel(model, position);
    }

    @Override
    public void setItemList(SectionedItemList itemList) {
        notifyChanged(itemList);
    }

    @Override
    public void insertItems(int position, List<?> contentList) {
        insertModels(position, contentList);
    }

    @Override
    public void setCount(int count) {
        // count is used as the footer status code.
        updateFooterStatus(count);
    }

    @Override
    public void setContentList(List<?> contentList) {
        replaceContent(contentList);
    }

    @Override
    public SectionedItemList getItemList() {
        return getDataBuilder();
    }

    @Override
    public List<?> getDataList() {
        return getItems();
    }

    @Override
    public void setFooterVisible(boolean visible) {
        // visible is passed on as hasMore.
        toggleModel(visible);
    }

    @Override
    public void setFooterModel(SimpleModel footerModel) {
        // Only stores the model; it becomes a footer row at the next setupAdapter or
        // toggleModel(true).
        this.model = footerModel;
    }

    /**
     * The adapter lives and dies with the RecyclerView, so there is nothing to prepare, pause or
     * release here.
     */
    @Override
    public void prepareRefresh() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
