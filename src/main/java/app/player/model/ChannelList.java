/*
 * Pairs a list of channel items with an int index; the constructor stores the given list
 * reference, so later changes to that list show through.
 */
package app.player.model;

import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.ArrayList;

/**
 * 管理频道列表
 */
public class ChannelList {

    public ArrayList<ChannelItem> channels;

    public int index;

    public ChannelList(ArrayList<ChannelItem> channels, int index) {
        this.channels = channels;
        this.index = index;
    }
}
