/*
 * Keeps the home channel list and the selected channel in step across list updates. updateChannels
 * first tries to find the current channel in the new list by modId. If found, it sets isSelect on
 * that item, clears it on all the others, and adopts the new list's instance as currentChannel. If
 * not found, it takes whatever item the server flagged as selected. The list is replaced last in
 * both cases.
 */
package app.home.channel;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快照MODEL
 */
public class ClearScreenModel {
    public static final String LOG_TAG = "HomeSnapShotModel";

    public SubChannelItem currentChannel;
    public List<SubChannelItem> channelList;

    public ClearScreenModel() {
        channelList = new ArrayList<>();
    }

    /**
     * A null argument is ignored, so the current channel can never be cleared through this setter.
     */
    public void setCurrentChannel(SubChannelItem currentChannel) {
        if (currentChannel != null) {
            this.currentChannel = currentChannel;
        }
    }

    public void setChannelList(List<SubChannelItem> channelList) {
        this.channelList = channelList;
    }

    public SubChannelItem getCurrentChannel() {
        return currentChannel;
    }

    public List<SubChannelItem> getChannelList() {
        return channelList;
    }

    /**
     * Selection must be resolved before the list is swapped, because both helpers read
     * currentChannel from the previous state.
     */
    public void updateChannels(List<SubChannelItem> updateChannels) {
        // 同步是否选中
        if (!syncSelectedItem(updateChannels)) {
            updateSelectedItem(updateChannels);
        }
        setChannelList(updateChannels);
    }

    /**
     * If several items are flagged, the last one wins; if none is flagged, currentChannel keeps
     * its old value.
     */
    private void updateSelectedItem(List<SubChannelItem> updateChannels) {
        for (SubChannelItem channelItem : updateChannels) {
            if (channelItem.isSelect) {
                currentChannel = channelItem;
            }
        }
    }

    /**
     * 同步选中
     *
     * @param updateChannels 新收到频道列表
     * @return 是否同步成功
     */
    private boolean syncSelectedItem(List<SubChannelItem> updateChannels) {
        // Two passes are used so that isSelect flags are rewritten only when the current channel
        // actually exists in the new list; a missing channel leaves the server's flags untouched.
        boolean find = false;
        if (currentChannel != null) {
            // 在group内找到选中的频道
            for (SubChannelItem channelItem : updateChannels) {
                if (isSameChannel(channelItem, currentChannel)) {
                    find = true;
                    break;
                }
            }
            if (find) {
                // 同步选中字段
                for (SubChannelItem channelItem : updateChannels) {
                    if (isSameChannel(channelItem, currentChannel)) {
                        channelItem.isSelect = true;
                        currentChannel = channelItem;
                    } else {
                        channelItem.isSelect = false;
                    }
                }
            }
        } else {
            LogTools.v(LOG_TAG, "curSubChannelItem  == null");
        }
        return find;
    }

    /**
     * Channels match by modId alone; a null on either side never matches.
     */
    private boolean isSameChannel(SubChannelItem channelItem, SubChannelItem currentChannel) {
        if (channelItem == null || currentChannel == null) {
            return false;
        }
        return channelItem.modId.equals(currentChannel.modId);
    }
}
