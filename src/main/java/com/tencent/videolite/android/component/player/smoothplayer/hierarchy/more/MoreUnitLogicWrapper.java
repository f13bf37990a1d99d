/*
 * Holds one feed and one detail implementation built on the same player context and unit, and
 * routes lifecycle calls to whichever is current. Switching clears the outgoing implementation
 * before calling onSwitched on the incoming one. Repeating a switch to the current implementation
 * simply calls onSwitched again. View setup and data updates go to both implementations, so the
 * inactive one is up to date when it becomes current, while reset and release go only to the
 * current one.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.more;

import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

/**
 * @Des 更多按钮业务逻辑包装类
 */
public class MoreUnitLogicWrapper {
    /**
     * Null until the first switch. Reset and release do nothing to the implementations while it is
     * null.
     */
    public MoreUnitLogic mCurImpl; // 记录当前场景的实现类
    public MoreUnitLogic mFeedImpl; // 记录信息流场景的实现类
    public MoreUnitLogic mDetailImpl; // 记录点播场景的实现类

    public MoreUnitLogicWrapper(PlayerContext playerContext, SmoothMoreUnit moreUnit) {
        mFeedImpl = new FeedLogicImpl(playerContext, moreUnit);
        mDetailImpl = new DetailLogicImpl(playerContext, moreUnit);
    }

    public void initView(Panel panel, int... ids) {
        // Both implementations receive the same panel and ids, so this must run before any switch
        // or cast event that touches the icon.
        mFeedImpl.initView(panel, ids);
        mDetailImpl.initView(panel, ids);
    }

    public void onRelease() {
        if (mCurImpl != null) {
            // Only the current implementation is released. The other was either cleared when it
            // was switched away or never switched in.
            mCurImpl.onRelease();
        }
        // Release ends the wrapper's use, because later switch or update calls would dereference
        // these nulls.
        mFeedImpl = null;
        mDetailImpl = null;
        mCurImpl = null;
    }

    public void onReset() {
        if (mCurImpl != null) {
            mCurImpl.onReset();
        }
    }

    /**
     * 切换到点播页场景业务逻辑处理
     */
    public void switchDetailImpl() {
        // There are three cases. A first switch just activates detail. Switching from feed clears
        // feed first, so it unregisters and drops its click listener. Switching to detail again
        // re-runs onSwitched, which re-shows the icon and replaces its listener.
        if (mCurImpl == null) {
            mCurImpl = mDetailImpl;
            mCurImpl.onSwitched();
        } else if (mCurImpl != mDetailImpl) {
            mCurImpl.onClearSwitched();
            mCurImpl = mDetailImpl;
            mCurImpl.onSwitched();
        } else {
            mCurImpl.onSwitched();
        }
    }

    /**
     * 切换到信息流页场景业务逻辑处理
     */
    public void switchToFeedImpl() {
        // Mirrors switchDetailImpl. For example, going from detail to feed calls onClearSwitched
        // on detail, which hides the icon, then onSwitched on feed, which keeps it hidden until
        // forceShow is set.
        if (mCurImpl == null) {
            mCurImpl = mFeedImpl;
            mCurImpl.onSwitched();
        } else if (mCurImpl != mFeedImpl) {
            mCurImpl.onClearSwitched();
            mCurImpl = mFeedImpl;
            mCurImpl.onSwitched();
        } else {
            mCurImpl.onSwitched();
        }
    }

    /**
     * 更新收藏信息
     */
    public void updateFavoriteData(FavoriteItem favoriteData) {
        // Both implementations store the item, and only one flagged as switched refreshes its
        // view.
        mFeedImpl.updateFavoriteData(favoriteData);
        mDetailImpl.updateFavoriteData(favoriteData);
    }

    /**
     * 更新转发信息
     */
    public void updateForwardData(ForwardItem forwardData) {
        mFeedImpl.updateForwardData(forwardData);
        mDetailImpl.updateForwardData(forwardData);
    }

    /**
     * 更新举报信息
     */
    public void updateReportData(ReportItem reportData) {
        mFeedImpl.updateReportData(reportData);
        mDetailImpl.updateReportData(reportData);
    }

    /**
     * 更新分享信息
     */
    public void updateShareData(ShareItem shareData) {
        mFeedImpl.updateShareData(shareData);
        mDetailImpl.updateShareData(shareData);
    }
}
