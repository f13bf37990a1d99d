/*
 * Keeps album picker state in one shared instance: media loaded page by page, an ordered selection
 * with 1-based positions, per-folder selection counts and a mode derived from the selection. setup
 * resets state and picks the starting mode from the input's media type; loadData queries a page on
 * an IO thread and, on the main thread, stores it and tells listeners through SelectionNotifier.
 * setSelected and swapItems keep the selected list and position map in step. Each method first
 * asks PatchRedirectCenter for a redirector by id and, if one is returned, hands it the call and
 * skips its own body.
 */
package album.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import app.album.permission.MediaDisplayUtils;
import app.album.permission.MediaStoreUtil;
import app.album.strategy.DelegatingAlbumStrategy;

import rx.schedulers.Schedulers;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AlbumSelectionManager {
    /**
     * loadData emits this as the value handed to the media query and also uses it as the full-page
     * size. A later page shorter than 60 items ends paging, and so does a first page shorter than
     * 59.
     */
    public static final int MAX_SELECT_COUNT = 60;

    /**
     * Holds the shared instance. Its static block builds the instance when the holder class is
     * first used, which happens through getInstance, and skips building it when a redirector is
     * returned.
     */
    public static class InstanceHolder {
        public static AlbumSelectionManager INSTANCE;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8209, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3);
            } else {
                INSTANCE = new AlbumSelectionManager();
            }
        }

        public static AlbumSelectionManager getInstance() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8209, (short) 2);
            if (redirector != null) {
                return (AlbumSelectionManager) redirector.redirect((short) 2);
            }
            return INSTANCE;
        }

        public InstanceHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8209, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public AlbumSelectionManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Starts with a store built from 4 and with mode 1. setup later replaces the store with
        // one built from its enableCamera argument.
        this.selectData = new SelectionStore(4);
        this.mediaMode = 1;
        this.initialMode = 1;
        this.modeChanged = false;
    }

    /**
     * Delegates to the holder, so all callers share the one instance it builds.
     */
    public static AlbumSelectionManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 1);
        if (redirector != null) {
            return (AlbumSelectionManager) redirector.redirect((short) 1);
        }
        return AlbumSelectionManager.InstanceHolder.getInstance();
    }

    /**
     * The getters below pass through to this store's collections, and updateSelection and
     * swapItems modify what those getters return.
     */
    public SelectionStore selectData;
    /**
     * Current mode. It is 1 by default. After a selection change it becomes 2 when the first
     * selected item is an image and 3 otherwise, or initialMode when nothing is selected.
     */
    public int mediaMode;
    /**
     * Mode chosen by setup from the input's media type and restored when the selection becomes
     * empty; reset leaves it unchanged.
     */
    public int initialMode;
    /**
     * setMode raises this whenever the mode value actually changes. It is cleared only through
     * setModeChanged(false), which getSelectedIndices calls after using it.
     */
    public boolean modeChanged;
    /**
     * Non-null while a load is in flight. loadData refuses to start another load until the success
     * or error callback sets it back to null.
     */
    public Subscription subscription;

    /**
     * Shares the object lock with loadData, so the check there and the new subscription assignment
     * cannot interleave with another loadData call.
     */
    synchronized private boolean isLoading() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return this.subscription != null;
    }


    /**
     * Clears the store in place and puts the mode back to 1, but keeps initialMode. The
     * subscription is only set to null, not unsubscribed, so a running load still delivers its
     * page and clears the field again.
     */
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        selectData.clear();
        this.subscription = null;
        mediaMode = 1;
        modeChanged = false;
    }

    /**
     * 设置图片/视频的选择
     * @param albumInputParam 输入参数
     */
    public void setup(int enableCamera, AlbumInputParam albumInputParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enableCamera, albumInputParam);
            return;
        }
        // reset runs first, clearing the old store, before a new store replaces it below.
        reset();
        // Maps mediaType to a mode: 0 gives 1, 2 gives 2, and any other value, such as 1, gives 3.
        // A null albumInputParam throws NullPointerException here.
        int i = albumInputParam.mediaType;
        if (i == 0) {
            mediaMode = 1;
        } else if (i == 2) {
            mediaMode = 2;
        } else {
            mediaMode = 3;
        }

        // Saved so that updateSelection can fall back to it when the selection becomes empty.
        initialMode = mediaMode;
        selectData = new SelectionStore(enableCamera);
    }

    public int getMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this);
        }
        return mediaMode;
    }

    public int getDefaultMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }
        return initialMode;
    }

    /**
     * 模式是否已变更
     * @return true 是/false 否
     */
    public boolean isModeChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return modeChanged;
    }

    /**
     * 设置模式是否已变更
     */
    public void setModeChanged(boolean modeChanged) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, modeChanged);
            return;
        }
        this.modeChanged = modeChanged;
    }

    /**
     * 添加监听
     * @param selectionListener 监听器
     */
    public void addListener(SelectionListener selectionListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, selectionListener);
            return;
        }
        SelectionNotifier.getInstance().addListener(selectionListener);
    }

    /**
     * 移除监听
     *
     * @param selectionListener 监听器
     */
    public void removeListener(SelectionListener selectionListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, selectionListener);
            return;
        }
        SelectionNotifier.getInstance().removeListener(selectionListener);
    }

    /**
     * 获取当前主页面的数据
     *
     * @return 主程的数据列表
     */
    @NonNull
    public ArrayList<LocalMediaInfoBean> getItemList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 22);
        if (redirector != null) {
            return (ArrayList<LocalMediaInfoBean>) redirector.redirect((short) 22, this);
        }
        return selectData.getItemList();
    }

    /**
     * 添加item
     * @param folderPath 照片资源地址
     */
    public void addItem(String folderPath, int enableCamera) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, folderPath, enableCamera);
            return;
        }
        // Returns without any change when no media info can be built from the path.
        LocalMediaInfoBean localMediaInfoBean = MediaStoreUtil.createMediaInfoFromPath(folderPath, enableCamera);
        if (localMediaInfoBean == null) {
            return;
        }
        selectData.getAddedItems().add(localMediaInfoBean);
        // Inserts the new item at index 1 and leaves index 0 where it is. On an empty item list
        // this throws IndexOutOfBoundsException.
        selectData.getItemList().add(1, localMediaInfoBean);
        if (selectData.getAddedItems().isEmpty()) {
            SelectionNotifier.getInstance().notifyListLoaded(selectData.getItemList(), "");
        } else {
            SelectionNotifier.getInstance().notifyItemSelected(localMediaInfoBean);
        }
    }

    /**
     * Membership uses ArrayList.contains, so it depends on LocalMediaInfoBean equality rather than
     * identity.
     */
    public boolean isSelected(LocalMediaInfoBean item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, item);
        }
        return getSelectedList().contains(item);
    }

    /**
     * 获取已经选择item集合
     * @return 选择item列表
     */
    public ArrayList<LocalMediaInfoBean> getSelectedList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 11);
        if (redirector != null) {
            return (ArrayList<LocalMediaInfoBean>) redirector.redirect((short) 11, this);
        }
        return selectData.getSelectedList();
    }

    /**
     * 获取所有item所在序号
     * @return item所在序号列表
     */
    public HashMap<LocalMediaInfoBean, Integer> getPositionMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 12);
        if (redirector != null) {
            return (HashMap<LocalMediaInfoBean, Integer>) redirector.redirect((short) 12, this);
        }
        return selectData.getPositionMap();
    }

    /**
     * 获取文件夹
     * @return 文件夹列表
     */
    public HashMap<String, Integer> getFolderCounts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 13);
        if (redirector != null) {
            return (HashMap<String, Integer>) redirector.redirect((short) 13, this);
        }
        return selectData.getFolderCounts();
    }

    /**
     * 是否还有更多数据
     *
     * @return 是/否
     */
    public boolean hasMoreData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return selectData.hasMoreData();
    }

    // 在IO线程加载一页数据，在主线程更新列表并通知监听器
    public synchronized void loadData(@Nullable final String bucketId, final int pageSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, bucketId, pageSize);
            return;
        }
        // Only one load runs at a time. A call made while a load is in flight is dropped, not
        // queued.
        if (isLoading()) {
            return;
        }
        // A pageSize of exactly 1000 clears the loaded items first, so the next page counts as the
        // first page. Any other value appends to what is already loaded.
        if (pageSize == 1000) {
            selectData.clearLoadedItems();
        }
        // The emitted MAX_SELECT_COUNT becomes the integer passed to queryMedia. The query runs on
        // an IO thread, and its result is handled on the main thread.
        subscription = rx.Observable
                .just(MAX_SELECT_COUNT)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, ArrayList<LocalMediaInfoBean>>() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8207, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, AlbumSelectionManager.this, bucketId);
                        }
                    }

                    @Override
                    public ArrayList<LocalMediaInfoBean> call(Integer integer) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8207, (short) 3);
                        if (redirector != null) {
                            return (ArrayList<LocalMediaInfoBean>) redirector.redirect((short) 3, this, integer);
                        }
                        return loadPage(integer);
                    }

                    public ArrayList<LocalMediaInfoBean> loadPage(Integer integer) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8207, (short) 2);
                        if (redirector != null) {
                            return (ArrayList<LocalMediaInfoBean>) redirector.redirect((short) 2, this, integer);
                        }
                        // Reads selectData and its query type and flags when the query runs, not
                        // when loadData was called, so a setup in between changes which store is
                        // queried.
                        return MediaStoreUtil.queryMedia(selectData.getQueryType(), integer, selectData.getQueryFlags(), bucketId);
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ArrayList<LocalMediaInfoBean>>() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8205, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, AlbumSelectionManager.this, bucketId);
                        }
                    }

                    @Override
                    public void call(ArrayList<LocalMediaInfoBean> itemList) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8205, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, itemList);
                            return;
                        }
                        onSuccess(itemList);
                    }

                    public void onSuccess(ArrayList<LocalMediaInfoBean> itemList) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8205, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, itemList);
                            return;
                        }
                        // The loaded count before appending decides both the page-size threshold
                        // and which notification is sent.
                        int prePosition = selectData.getLoadedCount();

                        // On the first page the threshold is one lower: 58 items end paging while
                        // 59 keep it open. On later pages any count below 60 ends paging.
                        if (prePosition == 0) {
                            if (itemList.size() < MAX_SELECT_COUNT - 1) {
                                selectData.setHasMoreData(false);
                            }
                        } else {
                            if (itemList.size() < MAX_SELECT_COUNT) {
                                selectData.setHasMoreData(false);
                            }
                        }

                        selectData.addLoadedItems(itemList);
                        if (prePosition == 0) {
                            // For the first page, listeners get the whole list together with the
                            // bucketId it was loaded for.
                            SelectionNotifier.getInstance().notifyListLoaded(selectData.getItemList(), bucketId);
                        } else {
                            // Later pages report the appended range: start is the loaded count
                            // before this page, and the count is how much it grew. For example, a
                            // count rising from 59 to 119 sends start 59 and count 60.
                            SelectionNotifier.getInstance().notifyItemsMoved(selectData.getItemList(), prePosition, selectData.getLoadedCount() - prePosition);
                        }
                        // Cleared last, after listeners have run, so a loadData call made from
                        // inside a listener is still dropped.
                        subscription = null;
                    }

                }, new rx.functions.Action1<Throwable>() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8206, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, AlbumSelectionManager.this);
                        }
                    }

                    @Override
                    public void call(Throwable throwable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8206, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, throwable);
                            return;
                        }
                        onError(throwable);
                    }


                    public void onError(Throwable throwable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8206, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, throwable);
                            return;
                        }
                        // A failed load leaves the loaded items and hasMoreData unchanged.
                        // Clearing subscription lets the next loadData call try again.
                        throwable.printStackTrace();
                        subscription = null;
                    }
                });
    }

    /**
     * Returns false when adding an item that is already selected or removing one that is not; the
     * mode is recomputed either way.
     */
    public boolean setSelected(LocalMediaInfoBean item, final boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, new Object[]{this, item, Boolean.valueOf(isSelected)});
        }
        boolean ret = updateSelection(item, isSelected);
        return ret;
    }

    /**
     * Adds one per selected item to the count stored under its hashed parent folder, on top of
     * whatever counts are already in the map, which is not cleared first.
     */
    private void initFolderCounts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this);
            return;
        }
        ArrayList<LocalMediaInfoBean> imageList = getSelectedList();
        HashMap<String, Integer> folderCounts = getFolderCounts();
        for (int i = 0; i < imageList.size(); i++) {
            LocalMediaInfoBean image = imageList.get(i);
            // Folders are keyed by MediaDisplayUtils.hashString of the parent directory path, the
            // same key updateFolderCount uses.
            String parent = MediaDisplayUtils.hashString(new File(image.getPath()).getParent());
            Integer count = folderCounts.get(parent);
            if (count == null) {
                folderCounts.put(parent, 1);
            } else {
                folderCounts.put(parent, count + 1);
            }
        }
    }

    private void updateFolderCount(LocalMediaInfoBean image, boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, new Object[]{this, image, Boolean.valueOf(isSelected)});
            return;
        }
        // A null item is ignored.
        if (image == null) {
            return;
        }
        HashMap<String, Integer> folderCounts = getFolderCounts();
        String parent = MediaDisplayUtils.hashString(new File(image.getPath()).getParent());
        Integer count = folderCounts.get(parent);
        if (count == null) {
            count = 0;
        }
        // Selecting adds one. Deselecting drops the key once the count would reach 0, so a folder
        // at 2 goes to 1 and then disappears, and a folder with no entry stays absent.
        if (isSelected) {
            folderCounts.put(parent, count + 1);
        } else if (count <= 1) {
            folderCounts.remove(parent);
        } else {
            folderCounts.put(parent, count - 1);
        }
    }

    // 更新结构数据，添加或者删除
    // 如果是添加，加入到selectList的末尾
    // 如果是删除，则selectList中对应的项删除。这里有个问题，需要同时维护Map<item, postion>
    // 当删除一个选择项的时候，修改对应项的Index。
    private boolean updateSelection(LocalMediaInfoBean item, boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, new Object[]{this, item, Boolean.valueOf(isSelected)});
        }
        // The selected list and position map must stay in step: each selected item's position is
        // its list index plus one.
        ArrayList<LocalMediaInfoBean> selectList = getSelectedList();
        boolean ret = true;
        HashMap<LocalMediaInfoBean, Integer> itemsPosition = getPositionMap();
        if (isSelected) {
            if (!selectList.contains(item)) {
                selectList.add(item);
                // The new item is last, so its position equals the new size; the first selected
                // item gets 1.
                itemsPosition.put(item, selectList.size());
            } else {
                ret = false;
            }
        } else {
            if (!selectList.remove(item)) { // Remove selected item from the list.
                ret = false;
            } else {
                // Unboxes the stored position, so an item that is in the list but missing from the
                // map throws NullPointerException.
                int removedPosition = itemsPosition.get(item);
                itemsPosition.remove(item);
                // After removed, item posittion whose position after current position should reduce one.
                for (LocalMediaInfoBean key : itemsPosition.keySet()) {
                    if (itemsPosition.get(key) > removedPosition) {
                        itemsPosition.put(key, itemsPosition.get(key)  - 1);
                    }
                }
            }
        }

        // 当前选择列表为空的时候，切换成属于的类型
        if (selectList.size() == 0) {
            // Runs whether or not the list changed, so even a rejected call can raise modeChanged
            // if the computed mode differs.
            setMode(initialMode);
        } else if (selectList.size() > 0) {
            // 否则，切换为列表第0项类型
            int curMode = selectList.get(0).isImage() ? 2 : 3;
            setMode(curMode);
        }
        return ret;
    }

    /**
     * modeChanged is raised only when the value differs and is never lowered here.
     */
    public void setMode(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, mode);
            return;
        }
        if (mediaMode != mode) {
            this.modeChanged = true;
        }

        this.mediaMode = mode;
    }

    @NonNull
    public HashSet<Integer> getSelectedIndices(@Nullable LocalMediaInfoBean item, ArrayList<LocalMediaInfoBean> itemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 25);
        if (redirector != null) {
            return (HashSet<Integer>) redirector.redirect((short) 25, this, item, itemList);
        }
        // Collects the indices in itemList that need refreshing. indexOf uses equality, and any
        // item absent from itemList is skipped.
        HashSet<Integer> selected = new HashSet<>();
        // 更新当前的Item
        if (item != null) {
            int index = itemList.indexOf(item);
            if (index != -1) {
                selected.add(index);
            }
        }

        ArrayList<LocalMediaInfoBean> imageList = getSelectedList();
        if (imageList != null && !imageList.isEmpty()) {
            for (LocalMediaInfoBean temp : imageList) {
                int index = itemList.indexOf(temp);
                if (index != -1) {
                    selected.add(index);
                }
            }
        }

        // Counts the selection through the shared instance rather than this object, and takes the
        // limit from DelegatingAlbumStrategy, not from MAX_SELECT_COUNT.
        int selectedImageSize = AlbumSelectionManager.getInstance().getSelectedList().size();
        int maxCount = DelegatingAlbumStrategy.getInstance().getMaxSelectCount();

        // 已选数量达到上限或差一个时，刷新所有非拍摄入口的项
        if ((selectedImageSize == maxCount) || (selectedImageSize == (maxCount - 1))) {
            // With a limit of 9, for example, 8 or 9 selected items force the full refresh below;
            // 7 do not, unless a mode change already raised the flag.
            setModeChanged(true);
        }
        if (isModeChanged()) {
            for (int i = 0; i < itemList.size(); i ++) {
                if (!itemList.get(i).isCameraEntry) {
                    selected.add(i);
                }
            }
            // Consumes the flag, so the next call refreshes only the given and selected items
            // unless the mode changes again or the count is still near the limit.
            setModeChanged(false);
        }

        return selected;
    }

    public void swapItems(int fromPosition, int toPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8210, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, new Object[]{this, Integer.valueOf(fromPosition), Integer.valueOf(toPosition)});
            return;
        }
        // Swaps only when both indices are below the selection size. A negative index still
        // reaches Collections.swap and throws IndexOutOfBoundsException.
        LocalMediaInfoBean fromOne = null, toOne = null;
        ArrayList<LocalMediaInfoBean> selectedItems = getSelectedList();
        if (selectedItems != null) {
            int listSize = selectedItems.size();
            if (fromPosition < listSize && toPosition < listSize) {
                fromOne = selectedItems.get(fromPosition);
                toOne = selectedItems.get(toPosition);
                Collections.swap(selectedItems, fromPosition, toPosition);
            }
        }

        HashMap<LocalMediaInfoBean, Integer> itemPositions = getPositionMap();
        if (fromOne != null && toOne != null && itemPositions != null) {
            // Positions are 1-based. Swapping 0 and 2 gives the item moved to index 2 position 3
            // and the other item position 1. Nothing changes when an index was out of range.
            itemPositions.put(fromOne, toPosition + 1);
            itemPositions.put(toOne, fromPosition + 1);
        }
    }

    /**
     * Receives the events SelectionNotifier broadcasts. Callbacks run on the thread that called
     * the notify method, which for page loads is the main thread.
     */
    public static abstract class SelectionListener {
        public SelectionListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8208, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public abstract void onItemSelected(LocalMediaInfoBean item);
        public abstract void onListLoaded(ArrayList<LocalMediaInfoBean> items, String key);
        public abstract void onItemsMoved(ArrayList<LocalMediaInfoBean> items, int position, int count);
    }
}
