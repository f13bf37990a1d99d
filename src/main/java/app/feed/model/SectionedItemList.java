/*
 * Holds list rows in three sections, header, content and footer, and maps one flat position onto
 * them in that order. Models are turned into SimpleItems through createItem before they are
 * stored, and a null model or a null created item adds nothing. Each mutating method first checks
 * that it runs on the Android main thread and throws otherwise, while reads do not check. Footer
 * rows count only once the content size reaches footerStartIndex, so counts, getItem and
 * isFooterPosition all shift as content grows. The later part of the class is alias names that
 * forward to these operations.
 */
package app.feed.model;

import android.os.Looper;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 带分区的数据封装模型
 */
public final class SectionedItemList {
    public ArrayList<SimpleItem> headerItems;
    public ArrayList<SimpleItem> footerItems;
    public ArrayList<SimpleItem> contentItems;
    /**
     * Minimum content size before footer rows are counted. It starts at 0, so footers show at once
     * until addFooterModel sets a value. For example, with startPos 10 and 9 content items,
     * getFooterCount returns 0.
     */
    public int footerStartIndex;

    /**
     * All three sections start empty, so counts are 0 and getItem returns null for any position.
     */
    public SectionedItemList() {
        headerItems = new ArrayList<>();
        footerItems = new ArrayList<>();
        contentItems = new ArrayList<>();
    }

    public ArrayList<SimpleItem> getHeaderItems() {
        return headerItems;
    }

    public ArrayList<SimpleItem> getFooterItems() {
        return footerItems;
    }

    public ArrayList<SimpleItem> getContentItems() {
        return contentItems;
    }

    //获取头部内容数量
    public int getHeaderCount() {
        return headerItems.size();
    }

    //获取尾部数量
    public int getFooterCount() {
        // 内容数量达到footerStartIndex时才显示尾部
        if (contentItems.size() >= footerStartIndex) {
            return footerItems.size();
        } else {
            return 0;
        }
    }

    /**
     * 安全获取
     */
    public SimpleItem getItem(int position) {
        // Content is tested first, then header, then footer, and anything outside returns null
        // instead of throwing. For example, with 2 headers, 5 content items and 1 shown footer,
        // positions 0–1 are headers, 2–6 map to content index position − 2, 7 maps to footer index
        // 0, and 8 gives null.
        if (position >= getHeaderCount() && position < getHeaderCount() + getContentCount()) {
            return contentItems.get(position - getHeaderCount());
        } else if (getHeaderCount() > 0 && position >= 0 && position < getHeaderCount()) {
            return headerItems.get(position);
        } else if (getFooterCount() > 0 && position >= getHeaderCount() + getContentCount()
            && position < getHeaderCount() + getContentCount() + getFooterCount()) {
            return footerItems.get(position - getHeaderCount() - getContentCount());
        } else {
            return null;
        }
    }

    public SectionedItemList addHeaderModel(SimpleModel model) {
        checkMainThread();
        addModel(headerItems, model);
        return this;
    }


    public SectionedItemList appendContentModel(SimpleModel model) {
        checkMainThread();
        addModel(contentItems, model);
        return this;
    }

    public SectionedItemList appendContentModels(List<? extends SimpleModel> models) {
        checkMainThread();
        return insertContentModels(-1, models);
    }

    public SectionedItemList addFooterModel(SimpleModel model, int startPos) {
        checkMainThread();
        // footerStartIndex changes whenever the model is non-null, even if createItem gave no
        // item, because addModel reports success on the model alone.
        boolean addSuccess = addModel(footerItems, model);
        if (addSuccess) {
            footerStartIndex = startPos;
        }
        return this;
    }


    public SectionedItemList addFooterItems(List<SimpleItem> footer) {
        checkMainThread();
        // Items go in as they are, and footerStartIndex is left unchanged.
        footerItems.addAll(footer);
        return this;
    }

    /**
     * 在内容指定位置插入一个内容，pos小于0时插入到内容尾部
     */
    public SectionedItemList insertContentModel(int pos, SimpleModel model) {
        checkMainThread();
        if (model == null) {
            return this;
        }

        // The single item is wrapped in a list so that the same addAll path as the batch insert
        // handles it.
        List<SimpleItem> models = new ArrayList<>();
        SimpleItem item = model.createItem();
        if (item != null) {
            models.add(item);
        }

        // A pos of −1 or less appends, and a pos from 0 up to the size inserts there. A larger pos
        // adds nothing. For example, with 3 items, pos 5 is dropped silently.
        if (pos <= -1) {
            contentItems.addAll(models);
        } else if (pos <= contentItems.size()) {
            contentItems.addAll(pos, models);
        }

        return this;
    }

    /**
     * 默认内容尾部插入一系列内容
     */
    public synchronized SectionedItemList insertContentModels(int pos, List<? extends SimpleModel> models) {
        checkMainThread();
        if (models == null || models.isEmpty()) {
            return this;
        }
        // Items are built first and inserted with one addAll, so they stay together in their
        // order. For example, [A, B] at pos 1 into [X, Y] gives [X, A, B, Y].
        List<SimpleItem> items = new ArrayList<>();
        for (SimpleModel model : models) {
            if (model == null) {
                continue;
            }
            SimpleItem item = model.createItem();
            if (item != null) {
                items.add(item);
            }
        }
        // Same pos rule as insertContentModel: a pos past the content size discards the whole
        // batch.
        if (pos <= -1) {
            contentItems.addAll(items);
        } else if (pos <= contentItems.size()) {
            contentItems.addAll(pos, items);
        }

        return this;
    }

    public SectionedItemList removeHeaderModel(SimpleModel model) {
        checkMainThread();
        removeModel(headerItems, model);
        return this;
    }

    public SectionedItemList removeContentModel(SimpleModel model) {
        checkMainThread();
        removeModel(contentItems, model);
        return this;
    }

    public SectionedItemList removeFooterModel(SimpleModel model) {
        checkMainThread();
        removeModel(footerItems, model);
        return this;
    }

    //按照对象删除
    public SectionedItemList removeHeaderItem(SimpleItem item) {
        checkMainThread();
        removeItem(headerItems, item);
        return this;
    }

    public SectionedItemList removeContentItem(SimpleItem item) {
        checkMainThread();
        removeItem(contentItems, item);
        return this;
    }

    public SectionedItemList removeFooterItem(SimpleItem item) {
        checkMainThread();
        removeItem(footerItems, item);
        return this;
    }

    //按照索引找到，直接删除
    public SectionedItemList removeHeaderAt(int index) {
        checkMainThread();
        removeItemAt(headerItems, index);
        return this;
    }

    public SectionedItemList removeContentAt(int index) {
        checkMainThread();
        removeItemAt(contentItems, index);
        return this;
    }

    public SectionedItemList removeFooterAt(int index) {
        checkMainThread();
        removeItemAt(footerItems, index);
        return this;
    }

    public int getContentCount() {
        return contentItems.size();
    }

    public int getTotalCount() {
        return getHeaderCount() + getContentCount() + getFooterCount();
    }

    public int getFooterStartIndex() {
        return footerStartIndex;
    }

    //判定是否是header
    public boolean isHeaderPosition(int position) {
        // A position is a header only while at least one header exists, so an empty header section
        // makes every position false.
        return getHeaderCount() > 0 && position < getHeaderCount() && position >= 0;
    }

    //判定是否是footer
    public boolean isFooterPosition(int position) {
        // This uses getFooterCount, so it is false for every position while the footer is hidden
        // below footerStartIndex.
        return getFooterCount() > 0 && position >= getHeaderCount() + getContentCount()
            && position < getHeaderCount() + getContentCount() + getFooterCount();
    }

    /**
     * 内容、尾部、头部的数据过滤方法
     */
    public List<SimpleItem> filterItems(ItemFilter filter) {
        // The result is a new list in header, content, footer order. The footer is scanned in full
        // even while getFooterCount hides it, and a null filter gives an empty list.
        List<SimpleItem> filterResultList = new ArrayList<>();
        if (filter == null) {
            return filterResultList;
        }
        for (SimpleItem item : headerItems) {
            if (filter.accept(item)) {
                filterResultList.add(item);
            }
        }
        for (SimpleItem item : contentItems) {
            if (filter.accept(item)) {
                filterResultList.add(item);
            }
        }
        for (SimpleItem item : footerItems) {
            if (filter.accept(item)) {
                filterResultList.add(item);
            }
        }
        return filterResultList;
    }

    public SectionedItemList clearFooter() {
        checkMainThread();
        // footerStartIndex is kept, so footers added later still wait for the same content size.
        footerItems.clear();
        return this;
    }

    public SectionedItemList clearHeader() {
        checkMainThread();
        headerItems.clear();
        return this;
    }

    public SectionedItemList clearContent() {
        checkMainThread();
        contentItems.clear();
        return this;
    }

    // The forms below are the names callers use for the members above: items and models mean the
    // content section, counts and full lists run over header, content and footer in position order.

    public <T extends SimpleItem> ArrayList<T> getItems() {
        // This returns the live content list through an unchecked cast. Changes made through it
        // skip the main-thread check, and a wrong T only fails with ClassCastException when an
        // element is read as T.
        return (ArrayList<T>) contentItems;
    }

    public <T extends SimpleItem> ArrayList<T> getItemList() {
        return getItems();
    }

    public <T extends SimpleItem> ArrayList<T> getDataList() {
        return getItems();
    }

    public ArrayList<SimpleItem> getFullItems() {
        // The copy is built position by position through getItem, so footer rows hidden by
        // footerStartIndex are left out, unlike in filterItems.
        ArrayList<SimpleItem> fullItems = new ArrayList<>();
        for (int i = 0; i < getTotalCount(); i++) {
            fullItems.add(getItem(i));
        }
        return fullItems;
    }

    public List<SimpleModel> getContentModels() {
        List<SimpleModel> models = new ArrayList<>();
        for (SimpleItem item : contentItems) {
            // Only items whose wrapper is a SimpleModel are returned. Null items and other
            // wrappers are skipped, so the result can be shorter than the content.
            if (item != null && item.getModelWrapper() instanceof SimpleModel) {
                models.add((SimpleModel) item.getModelWrapper());
            }
        }
        return models;
    }

    public int getItemCount() {
        return getTotalCount();
    }

    public int getCount() {
        return getTotalCount();
    }

    public int size() {
        return getTotalCount();
    }

    public int getDataCount() {
        return getContentCount();
    }

    /**
     * Only content is cleared, and header and footer rows stay. clearAll empties all three
     * sections.
     */
    public SectionedItemList clear() {
        return clearContent();
    }

    public SectionedItemList reset() {
        return clearContent();
    }

    public SectionedItemList clearContentModels() {
        return clearContent();
    }

    /**
     * footerStartIndex is not reset, so a later footer is still gated by the old threshold unless
     * addFooterModel sets a new one.
     */
    public SectionedItemList clearAll() {
        clearHeader();
        clearFooter();
        return clearContent();
    }

    public SectionedItemList add(SimpleModel model) {
        return appendContentModel(model);
    }

    public SectionedItemList add(int pos, SimpleModel model) {
        return insertContentModel(pos, model);
    }

    public SectionedItemList add(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList addItem(SimpleModel model) {
        return appendContentModel(model);
    }

    public SectionedItemList addItem(int pos, SimpleModel model) {
        return insertContentModel(pos, model);
    }

    public SectionedItemList addAll(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList addAll(int pos, List<? extends SimpleModel> models) {
        return insertContentModels(pos, models);
    }

    /**
     * Because the List is raw, each element is cast to SimpleModel inside insertContentModels'
     * loop. Any other element type throws ClassCastException partway through, before anything is
     * inserted.
     */
    public SectionedItemList insertAll(int pos, List models) {
        return insertContentModels(pos, models);
    }

    public SectionedItemList insertModels(int pos, List models) {
        return insertContentModels(pos, models);
    }

    public SectionedItemList insertData(int pos, List models) {
        return insertContentModels(pos, models);
    }

    public SectionedItemList insertItems(int pos, List models) {
        return insertContentModels(pos, models);
    }

    public SectionedItemList addItems(int pos, List models) {
        return insertContentModels(pos, models);
    }

    public SectionedItemList addItems(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList addModels(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList appendItems(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public List<SimpleModel> getModelList() {
        return getContentModels();
    }

    public SectionedItemList setData(List<? extends SimpleModel> models) {
        // Content is cleared before appending, so a null or empty list leaves the content section
        // empty while header and footer stay.
        return clearContent().appendContentModels(models);
    }

    public SectionedItemList setItems(List<? extends SimpleModel> models) {
        return setData(models);
    }

    public SectionedItemList setModels(List<? extends SimpleModel> models) {
        return setData(models);
    }

    public SectionedItemList addData(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList appendAll(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList remove(SimpleItem item) {
        return removeContentItem(item);
    }

    public SectionedItemList removeAt(int index) {
        return removeContentAt(index);
    }

    public SectionedItemList removeItem(int index) {
        return removeContentAt(index);
    }

    public SectionedItemList insertItem(int pos, SimpleModel model) {
        return insertContentModel(pos, model);
    }

    public <T extends SimpleItem> ArrayList<T> getSimpleItemList() {
        return getItems();
    }

    public SectionedItemList insertModel(int pos, SimpleModel model) {
        return insertContentModel(pos, model);
    }

    public SectionedItemList insertAt(int pos, SimpleModel model) {
        return insertContentModel(pos, model);
    }

    public SectionedItemList addDataList(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    public SectionedItemList addContentModels(List<? extends SimpleModel> models) {
        return appendContentModels(models);
    }

    /**
     * Callers reach the list through a holder that is the list itself.
     */
    public SectionedItemList getDataBuilder() {
        return this;
    }

    public SectionedItemList setDataList(List<? extends SimpleModel> models) {
        return setData(models);
    }

    public SectionedItemList clearData() {
        return clearContent();
    }

    public SectionedItemList clearItems() {
        return clearContent();
    }

    public ArrayList<SimpleItem> getAllItems() {
        return getFullItems();
    }

    public ArrayList<SimpleItem> getAllDataList() {
        return getFullItems();
    }

    /**
     * Every item whose wrapper equals the model is removed, not just the first. The iterator's
     * remove avoids ConcurrentModificationException during the scan.
     */
    private void removeModel(List<SimpleItem> items, SimpleModel model) {
        checkMainThread();
        if (model == null || items == null || items.isEmpty()) {
            return;
        }
        Iterator<SimpleItem> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            SimpleItem item = itemIterator.next();
            if (item != null && model.equals(item.getModelWrapper())) {
                itemIterator.remove();
            }
        }
    }

    /**
     * The return value reflects only whether the model was non-null. A null item from createItem
     * still returns true.
     */
    private boolean addModel(List<SimpleItem> items, SimpleModel model) {
        checkMainThread();
        if (model == null) {
            return false;
        }
        SimpleItem item = model.createItem();
        if (item != null) {
            items.add(item);
        }
        return true;
    }

    private void removeItem(List<SimpleItem> items, SimpleItem item) {
        checkMainThread();
        if (item == null || items == null || items.isEmpty()) {
            return;
        }
        // List.remove(Object) drops only the first equal item, so duplicates of the same item
        // stay.
        items.remove(item);
    }

    private void removeItemAt(List<SimpleItem> items, int index) {
        checkMainThread();
        // An out-of-range index is ignored rather than throwing.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
    }

    //只保留索引不大于num的元素，其余删除
    public void truncateList(List<SimpleItem> items, int num) {
        checkMainThread();
        // Indices 0 to num are kept. When num is at least size − 1 nothing lies beyond it, so the
        // method returns early. For example, size 5 and num 1 keeps 2 items and removes indices 2,
        // 3 and 4, while num −1 empties the list. Any list may be passed, including the live
        // section lists from the getters.
        if (items == null || items.isEmpty() || num >= items.size() - 1) {
            return;
        }
        Iterator<SimpleItem> iterator = items.iterator();
        int i = -1;
        while (iterator.hasNext()) {
            iterator.next();
            i++;
            if (i > num) {
                iterator.remove();
            }
        }
    }

    private void checkMainThread() {
        // On a thread without a Looper, myLooper() is null, which also differs from the main
        // looper, so such threads throw as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("you must append or remote data on main thread");
        }
    }
}
