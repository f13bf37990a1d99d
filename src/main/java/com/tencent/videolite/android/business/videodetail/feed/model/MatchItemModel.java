/*
 * Model for one match. On construction it registers itself with MatchIDBookStatusCenter under the
 * payload's matchId. createItem keeps the MatchViewItem it builds so that updateBookState can
 * forward booking changes to it. A booking update that arrives before createItem has run is
 * dropped, because there is no view item yet. updateData flips the payload's matchState between 0
 * and 1 when the passed state matches the stored one.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.MatchIDBookStatusCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.MatchViewItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MatchItem;

import app.feed.model.SimpleItem;

public class MatchItemModel extends SimpleModel<MatchItem> {

    /**
     * Set by createItem. Only the most recently created item receives booking updates.
     */
    public MatchViewItem matchViewItem;

    /**
     * Plain holder with a getter and setter. Nothing in this class reads it.
     */
    public String mBgColor;

    public String getMBgColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5434, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return mBgColor;
    }

    public void setMBgColor(String mBgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5434, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, mBgColor);
            return;
        }
        this.mBgColor = mBgColor;
    }

    public MatchItemModel(MatchItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5434, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, mOriginData);
            return;
        }
        // matchId索引model
        MatchIDBookStatusCenter.getInstance().registerDataModel(mOriginData.matchId, this);
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5434, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        // Keeping the item is what lets updateBookState reach it. A later call replaces the
        // earlier item.
        this.matchViewItem = new MatchViewItem(this);
        return matchViewItem;
    }

    public void updateBookState(String mMatchId, int bookState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5434, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, mMatchId, bookState);
            return;
        }
        // 更新当前Model的预约信息
        if (matchViewItem != null) {
            // The id and state are passed through unchanged. Nothing is checked against this
            // model's own matchId here.
            matchViewItem.onBookStateChanged(mMatchId, bookState);
        }
    }

    public void updateData(int currentMatchState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5434, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, currentMatchState);
            return;
        }
        // 根据传入的状态在 0 和 1 之间切换 matchState
        if (mOriginData.matchState == 0) {
            // Example: stored 0 and passed 0 gives 1, while stored 0 and passed 1 leaves 0. A
            // stored value other than 0 or 1 is never changed.
            if (currentMatchState == 0) {
                mOriginData.matchState = 1;
            }
        } else if (mOriginData.matchState == 1) {
            if (currentMatchState == 1) {
                mOriginData.matchState = 0;
            }
        }
    }
}
