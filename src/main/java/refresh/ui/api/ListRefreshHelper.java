/*
 * Base class bridging a list view and the paging layer. Subclasses implement the abstract list
 * operations, and the concrete methods are extra entry names that forward, often through several
 * hops, to those abstract members. The public fields hold the wrapped view, the footer model and
 * the page size. bindModel fills the last two, and implementations such as ViewRefresher read them
 * when the footer is shown. Nothing here touches the view directly, so all behavior comes from the
 * subclass.
 */
package refresh.ui.api;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.List;

import app.feed.model.SectionedItemList;

public abstract class ListRefreshHelper<T> {

    /**
     * Page size used until bindModel supplies a non-negative one.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    public T view;

    /**
     * Footer model stored by bindModel; it stays null until then.
     */
    public SimpleModel model;

    public int pageSize = DEFAULT_PAGE_SIZE;

    public abstract Context getContext();

    public abstract RecyclerView.Adapter createAdapter();

    public T getView() {
        return view;
    }

    public abstract void prepareRefresh();

    public abstract void bindListeners(SimpleAdapter.OnItemListener itemListener, SimpleAdapter.OnEventListener eventListener, boolean usePrefetch);

    public abstract void onBindModel(SimpleModel model, int position);

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void setItemList(SectionedItemList itemList);

    public abstract void insertItems(int position, List<?> contentList);

    public abstract void setCount(int count);

    public abstract void setContentList(List<?> contentList);

    /**
     * Gets the section and item list.
     *
     * @return the section and item list
     */
    public abstract SectionedItemList getItemList();

    /**
     * 得到底层数据 list
     *
     * @return
     */
    public abstract List<?> getDataList();

    /**
     * Sets the footer visible.
     */
    public abstract void setFooterVisible(boolean visible);

    public abstract void setFooterModel(SimpleModel footerModel);

    /**
     * Sets the footer model; a negative page size keeps the current one.
     *
     * @param model    the footer data
     * @param pageSize
     */
    public void bindModel(SimpleModel model, int pageSize) {
        // Only a negative page size is ignored: bindModel(m, -1) keeps 10, bindModel(m, 0) stores
        // 0 and bindModel(m, 20) stores 20. The model is stored as given, null included, and no
        // subclass method is called here.
        this.model = model;
        if (pageSize >= 0) {
            this.pageSize = pageSize;
        }
    }

    // The forms below are the names callers use; each hands on to the member above that does the
    // work, so a subclass overriding either name serves both.

    public void setupAdapter(SimpleAdapter.OnItemListener itemListener, SimpleAdapter.OnEventListener eventListener, boolean usePrefetch) {
        bindListeners(itemListener, eventListener, usePrefetch);
    }

    public void setItemListeners(SimpleAdapter.OnItemListener itemListener, SimpleAdapter.OnEventListener eventListener, boolean usePrefetch) {
        setupAdapter(itemListener, eventListener, usePrefetch);
    }

    /**
     * Calls createAdapter each time, so whether a new adapter is built per call is up to the
     * subclass.
     */
    public RecyclerView.Adapter getAdapter() {
        return createAdapter();
    }

    public SectionedItemList getDataBuilder() {
        return getItemList();
    }

    public List getItems() {
        return getDataList();
    }

    /**
     * Two hops: getDataHolder goes to getDataBuilder, which goes to getItemList.
     */
    public SectionedItemList getDataHolder() {
        return getDataBuilder();
    }

    public void insertModels(int position, List models) {
        insertItems(position, models);
    }

    /**
     * addItems reaches insertItems through insertModels, so overriding either one changes
     * addItems.
     */
    public void addItems(int position, List models) {
        insertModels(position, models);
    }

    public void replaceContent(List models) {
        setContentList(models);
    }

    /**
     * replaceItems, setData and setItems all reach setContentList through replaceContent.
     */
    public void replaceItems(List models) {
        replaceContent(models);
    }

    public void setData(List models) {
        replaceContent(models);
    }

    public void setItems(List models) {
        replaceContent(models);
    }

    public void notifyChanged(SectionedItemList datas) {
        setItemList(datas);
    }

    public void toggleModel(boolean hasMore) {
        setFooterVisible(hasMore);
    }

    /**
     * The status setters below all funnel here and then into setCount, so the status int arrives
     * as setCount's count argument.
     */
    public void updateFooterStatus(int currentStatus) {
        setCount(currentStatus);
    }

    public void setFooterStatus(int currentStatus) {
        updateFooterStatus(currentStatus);
    }

    public void setLoadState(int currentStatus) {
        updateFooterStatus(currentStatus);
    }

    public void setFooterState(int currentStatus) {
        updateFooterStatus(currentStatus);
    }

    public void setState(int currentStatus) {
        updateFooterStatus(currentStatus);
    }

    /**
     * Removes the model from the footer items.
     */
    public void removeModel(SimpleModel model) {
        // Acts on whatever list getItemList returns at the moment of the call.
        getDataBuilder().removeFooterModel(model);
    }

    public void hideFooter() {
        toggleModel(false);
    }

    public void setHasMoreData(boolean hasMore) {
        toggleModel(hasMore);
    }

    /**
     * Removes the first header.
     */
    public void removeHeader() {
        // Removes the entry at header index 0 of the list from getDataBuilder.
        getDataBuilder().removeHeaderAt(0);
    }

    /**
     * Rebinds the whole list.
     */
    public void notifyDataChanged() {
        // refresh and notifyDataChanged pass getItemList's result back into setItemList, so a
        // rebind uses the list the subclass currently reports.
        notifyChanged(getDataBuilder());
    }

    public void refresh() {
        notifyDataChanged();
    }

}
