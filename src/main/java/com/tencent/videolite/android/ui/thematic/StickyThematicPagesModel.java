/*
 * Carries the data for one sticky thematic pages row: the hosting fragment, the raw channel list,
 * the page background color, the outer list's layout manager and the page-selection state.
 * createItem wraps it in a StickyThematicPagesItem, whose holder reads these fields on bind. The
 * holder writes currentPageIndex back as pages change, so the model also keeps the selection
 * across binds. Config holds no data of its own.
 */
package com.tencent.videolite.android.ui.thematic;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MatchMomentTabDataResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;

public class StickyThematicPagesModel extends SimpleModel<StickyThematicPagesModel.Config> {
    /**
     * Hosts the pager's child fragments. When it is null or no longer attached, the holder skips
     * refreshing the pages.
     */
    public Fragment parentFragment;
    public String parentTopicId;
    public String topicPageBgColor;
    public Paging topicPagePaging;
    /**
     * Unfiltered; the holder filters this list before building the strip and the pages.
     */
    public ArrayList<SubChannelItem> channelItems;
    /**
     * The holder switches its scrolling off while the pager moves and back on after the pager
     * settles.
     */
    public RecyclerViewNoBugLinearLayoutManager recyclerLinearLayoutManager;
    /**
     * Written by the holder on each page change. An out-of-range value is treated as 0.
     */
    public int currentPageIndex;
    /**
     * When non-empty and matching a channel id, this overrides currentPageIndex each time the page
     * is reselected.
     */
    public String initPageChannelId;
    public boolean isMatch;
    public MatchMomentTabDataResponse response;

    public static class Config {
        public Config() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16085, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, (Object) this);
            }
        }
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16070, (short) 2);
        return patchRedirector != null ? (SimpleItem) patchRedirector.redirect((short) 2, (Object) this) : new StickyThematicPagesItem(this);
    }

    public StickyThematicPagesModel(Config config) {
        super(config);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16070, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) config);
        }
    }
}
