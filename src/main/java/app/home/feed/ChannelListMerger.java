/*
 * Rebuilds the home channel list from a server response and the locally stored channel order, then
 * saves the result in KvConfig.defaultChannelItemList. mergeChannelList intersects the stored
 * order with the response and moves locked channels to the front. It fills the remaining response
 * positions with channels in stored order, then calls markSelectedTab. updateChannelList
 * overwrites the stored order directly.
 */
package app.home.feed;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;

public class ChannelListMerger {
    /**
     * 将response.channelList和本地编辑顺序合并。
     * 1.本地没有排序数据，或者未编辑过频道，直接使用返回数据。
     * 2.否则将本地排序和返回数据按顺序合并，并处理锁定栏目和选中tab。
     *
     * @param response 数据
     * @return 合并后的数据
     */
    @NonNull
    public static ArrayList<ChannelItem> mergeChannelList(@NonNull ChannelListResponse response) {
        ArrayList<ChannelItem> lockList = new ArrayList<>();
        // This is the stored wrapper's own list, so the clear, addAll and remove calls below
        // change it in place.
        ArrayList<ChannelItem> newChannelList = KvConfig.defaultChannelItemList.get().channelList;

        if (newChannelList != null && (Boolean) KvConfig.isChannelEdit.get()) {
            // 交集
            ArrayList<ChannelItem> changedChannelList = new ArrayList<>();
            // Builds the intersection in stored order but keeps the response's objects, so server
            // fields win and stored channels missing from the response drop out. Example: stored
            // [B, A, C] and response [L(locked), A, B, D] give [B, A].
            for (int index1 = 0; index1 < newChannelList.size(); index1++) {
                int index2 = -1;
                for (int i = 0; i < response.channelList.size(); i++) {
                    if (newChannelList.get(index1).id.equals(response.channelList.get(i).id)) {
                        index2 = i;
                        break;
                    }
                }
                if (index2 != -1) {
                    changedChannelList.add(response.channelList.get(index2));
                }
            }
            // 将上次用户编辑完的新旧结合的交集赋值给newChannelList
            newChannelList.clear();
            newChannelList.addAll(changedChannelList);

            // 收集response.channelList中的锁定栏目
            for (int index3 = 0; index3 < response.channelList.size(); index3++) {
                if (response.channelList.get(index3).lock) {
                    lockList.add(response.channelList.get(index3));
                }
            }

            // Each locked channel is removed from response.channelList, which mutates the caller's
            // response, and from the intersection, so it appears only once, at the front. In the
            // example the response becomes [A, B, D].
            for (int i = 0; i < lockList.size(); i++) {
                int index = -1;
                for (int j = 0; j < response.channelList.size(); j++) {
                    if (lockList.get(i).id.equals(response.channelList.get(j).id)) {
                        index = j;
                        break;
                    }
                }
                if (index != -1) {
                    // 将response.channelList中的锁定栏目剔除
                    response.channelList.remove(index);
                }
                int locktag = -1;
                for (int j = 0; j < newChannelList.size(); j++) {
                    if (lockList.get(i).id.equals(newChannelList.get(j).id)) {
                        locktag = j;
                        break;
                    }
                }
                if (locktag != -1) {
                    // 将新旧list交集中的锁定栏目剔除
                    newChannelList.remove(locktag);
                }
            }
            // changedChannelList = 去除锁定栏目后的新旧list交集
            changedChannelList.clear();
            changedChannelList.addAll(newChannelList);

            // 按返回顺序追加：属于交集的位置依次换成本地排序中的频道
            for (int listIndex = 0; listIndex < response.channelList.size(); listIndex++) {
                int i = -1;
                for (int j = 0; j < changedChannelList.size(); j++) {
                    if (changedChannelList.get(j).id.equals(response.channelList.get(listIndex).id)) {
                        i = j;
                        break;
                    }
                }
                // A response channel found in the intersection is swapped for the next channel in
                // stored order, with lock cleared; other channels keep their response slot.
                // Example: A→B, B→A, D→D, giving [L, B, A, D].
                if (i == -1 || newChannelList.size() <= 0) {
                    lockList.add(response.channelList.get(listIndex));
                } else {
                    newChannelList.get(0).lock = false;
                    lockList.add(newChannelList.get(0));
                    newChannelList.remove(0);
                }
            }
            // 未开启homeTabSwitch时，按homeTabIndex标记选中tab
            markSelectedTab(response, lockList);
        } else {
            // Without a stored list or a past edit, the response order is kept as is, locked
            // channels included.
            lockList.addAll(response.channelList);
        }
        // 保存合并后的频道
        ChannelItemListWrapper channelItemListWrapper = ChannelItemListWrapper.createChannelItemListWrapper(lockList);
        KvConfig.defaultChannelItemList.set(channelItemListWrapper);

        return lockList;
    }

    /**
     * 标记选中项
     *
     * @param response 数据
     * @param list     源list
     */
    public static void markSelectedTab(@NonNull ChannelListResponse response, @NonNull ArrayList<ChannelItem> list) {
        // When homeTabSwitch is set, selection flags are left untouched. Otherwise only the item
        // at homeTabIndex is selected and an out-of-range index clears all; the index counts the
        // locked channels at the front.
        if (response.homeTabSwitch)
            return;

        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = (i == response.homeTabIndex);
        }
    }

    /**
     * 更新频道排序表
     *
     * @param newChannelList 当前频道排序表
     */
    public static void updateChannelList(List<ChannelItem> newChannelList) {
        // The argument must be an ArrayList because of the cast; the stored wrapper is changed and
        // saved back.
        ChannelItemListWrapper wrapper = KvConfig.defaultChannelItemList.get();
        wrapper.channelList = (ArrayList<ChannelItem>) newChannelList;
        KvConfig.defaultChannelItemList.set(wrapper);
    }
}
