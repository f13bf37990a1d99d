package com.tencent.videolite.android.ui.fragment.persenter.homesanpshot;

import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.List;

/**
 * Snapshot home channel: the fragment (View) and the holder of its sub-channel tabs (Presenter).
 */
public interface HomeSnapShotContract {

    interface View {
    }

    interface Presenter {
        void replaceSubChannelList(List<SubChannelItem> list);

        void saveSubChannelList(List<SubChannelItem> list);

        List<SubChannelItem> getSubChannelList();

        void saveCurSubChanelItem(SubChannelItem item);

        SubChannelItem getCurSubChannelItem();
    }
}
