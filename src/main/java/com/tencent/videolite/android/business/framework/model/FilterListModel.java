/*
 * Models one filter row over a VideoFilterItem and tracks which entry of its optionList is
 * selected, by index. The constructor derives mSelPos from each option's isSelected flag.
 * setSelPos moves that flag from the old index to the new one, and getSelOption turns the index
 * back into an option. mItemOffset is only stored and returned. Each method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.FilterListItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;

public class FilterListModel extends SimpleModel<VideoFilterItem> {

    public int mSelPos;
    public int mItemOffset;

    public FilterListModel(VideoFilterItem videoFilterItem) {
        super(videoFilterItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoFilterItem);
            return;
        }
        // Scans every option without stopping, so mSelPos ends at the last flagged index: flags
        // [false, true, true] give 2, and an empty list or no flagged option leaves -1. When a
        // redirector takes the call, the early return skips this and both ints keep Java's default
        // 0.
        int pos = -1;
        mSelPos = -1;
        mItemOffset = -1;
        for (FilterOption option : videoFilterItem.optionList) {
            pos++;
            if (option.isSelected) {
                mSelPos = pos;
            }
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new FilterListItem(this);
    }

    public int getSelPos() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return mSelPos;
    }

    public void setSelPos(int pos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, pos);
            return;
        }
        // Acts only when the new and current index are both not -1 and both lie below the list
        // size; otherwise nothing changes, so a row that began with no flagged option gains no
        // selection here. With mSelPos 0, pos 2 and three options, option 0 is cleared, option 2
        // is flagged and mSelPos becomes 2; pos 3 is ignored.
        if (pos != -1 && mSelPos != -1 && pos < mOriginData.optionList.size() && mSelPos < mOriginData.optionList.size()) {
            mOriginData.optionList.get(mSelPos).isSelected = false;
            mSelPos = pos;
            mOriginData.optionList.get(mSelPos).isSelected = true;
        }
    }

    public int getItemOffset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return mItemOffset;
    }

    public void setItemOffset(int itemoffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, itemoffset);
            return;
        }
        mItemOffset = itemoffset;
    }

    public FilterOption getSelOption() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2407, (short) 7);
        if (redirector != null) {
            return (FilterOption) redirector.redirect((short) 7, this);
        }
        // Returns null when nothing is selected or the stored index is past the end of the list.
        if (mSelPos != -1 && mSelPos < mOriginData.optionList.size()) {
            return mOriginData.optionList.get(mSelPos);
        }
        return null;
    }
}
