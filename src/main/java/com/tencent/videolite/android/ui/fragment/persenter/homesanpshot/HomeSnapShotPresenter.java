package com.tencent.videolite.android.ui.fragment.persenter.homesanpshot;

import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sub-channel tabs of the snapshot channel and the one selected. The list object stays
 * the same for the presenter's life, so the models handed it by getSubChannelList see each
 * replacement.
 */
public class HomeSnapShotPresenter implements HomeSnapShotContract.Presenter {
    private final HomeSnapShotContract.View view;
    private final List<SubChannelItem> subChannelList = new ArrayList<>();
    private SubChannelItem curSubChannelItem;

    public HomeSnapShotPresenter(HomeSnapShotContract.View view) {
        this.view = view;
    }

    @Override
    public void replaceSubChannelList(List<SubChannelItem> list) {
        if (list == subChannelList) {
            return;
        }
        subChannelList.clear();
        if (list != null) {
            subChannelList.addAll(list);
        }
    }

    @Override
    public void saveSubChannelList(List<SubChannelItem> list) {
        replaceSubChannelList(list);
    }

    @Override
    public List<SubChannelItem> getSubChannelList() {
        return subChannelList;
    }

    @Override
    public void saveCurSubChanelItem(SubChannelItem item) {
        curSubChannelItem = item;
    }

    @Override
    public SubChannelItem getCurSubChannelItem() {
        return curSubChannelItem;
    }
}
