package album.selection;

import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The album state of one selection session: the media type queried, the loaded items (the next
 * page starts after them), items added from the camera, the selection with its 1-based
 * positions, and the selected count per folder.
 */
public class SelectionStore {
    private final int queryType;
    private final ArrayList<LocalMediaInfoBean> itemList = new ArrayList<>();
    private final ArrayList<LocalMediaInfoBean> addedItems = new ArrayList<>();
    private final ArrayList<LocalMediaInfoBean> selectedList = new ArrayList<>();
    private final HashMap<LocalMediaInfoBean, Integer> positionMap = new HashMap<>();
    private final HashMap<String, Integer> folderCounts = new HashMap<>();
    private int loadedCount;
    private boolean hasMoreData = true;

    public SelectionStore(int queryType) {
        this.queryType = queryType;
    }

    public int getQueryType() {
        return queryType;
    }

    /**
     * The query offset of the next page: the number of items loaded so far.
     */
    public int getQueryFlags() {
        return loadedCount;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public ArrayList<LocalMediaInfoBean> getItemList() {
        return itemList;
    }

    public ArrayList<LocalMediaInfoBean> getAddedItems() {
        return addedItems;
    }

    public ArrayList<LocalMediaInfoBean> getSelectedList() {
        return selectedList;
    }

    public HashMap<LocalMediaInfoBean, Integer> getPositionMap() {
        return positionMap;
    }

    public HashMap<String, Integer> getFolderCounts() {
        return folderCounts;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void addLoadedItems(ArrayList<LocalMediaInfoBean> items) {
        if (items == null) {
            return;
        }
        itemList.addAll(items);
        loadedCount += items.size();
    }

    /**
     * Drops the loaded pages so loading starts again from the first page; the selection stays.
     */
    public void clearLoadedItems() {
        itemList.clear();
        addedItems.clear();
        loadedCount = 0;
        hasMoreData = true;
    }

    public void clear() {
        clearLoadedItems();
        selectedList.clear();
        positionMap.clear();
        folderCounts.clear();
    }
}
