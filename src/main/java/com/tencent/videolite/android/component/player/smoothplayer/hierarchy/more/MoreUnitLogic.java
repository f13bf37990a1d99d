/*
 * Base for the more-button logic of each page kind. It holds the player context, the global event
 * bus taken from it, the owning unit and the latest share, favorite, report and forward items. The
 * update methods store the new item and call updateVisible only while isSwitched is true, so an
 * inactive implementation keeps its data without touching the view. Subclasses supply the view
 * lookup, release, reset and visibility rules, and may override the switch hooks.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.more;

import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import org.greenrobot.eventbus.EventBus;

/**
 * @Des 更多按钮单元业务逻辑处理
 */
public abstract class MoreUnitLogic {
    public SmoothMoreUnit mSoothMoreUnit;
    public PlayerContext mPlayerContext;
    /**
     * This is the bus that subclasses register on for cast and show events.
     */
    public EventBus mPlayerEventBus;
    /**
     * 分享信息
     */
    public ShareItem mShareItem;
    /**
     * 收藏信息
     */
    public FavoriteItem mFavoriteItem;
    public ReportItem mReportItem;
    public ForwardItem mForwardItem;
    /**
     * 组件是否激活
     */
    public boolean isSwitched = false;

    public MoreUnitLogic(PlayerContext playerContext, SmoothMoreUnit moreUnit) {
        mPlayerContext = playerContext;
        // playerContext must be non-null because it is dereferenced immediately.
        mPlayerEventBus = mPlayerContext.getGlobalEventBus();
        mSoothMoreUnit = moreUnit;
    }

    /**
     * 初始化视图相关参数
     */
    public abstract void initView(Panel panel, int... ids);

    /**
     * 生命周期释放资源
     */
    public abstract void onRelease();

    /**
     * 生命周期重置，清理资源
     */
    public abstract void onReset();

    /**
     * 数据清理后的收尾工作（非必须）
     */
    public void onClearSwitched() {
        // The default clear only drops the flag, so later data updates stop refreshing the view.
        isSwitched = false;
    }

    /**
     * 当前组件被选中后相关初始化操作（非必须）
     */
    public void onSwitched() {
        isSwitched = true;
    }

    /**
     * 更新视图显示
     */
    public abstract void updateVisible();

    /**
     * 更新收藏信息
     */
    public void updateFavoriteData(FavoriteItem favoriteData) {
        mFavoriteItem = favoriteData;
        // The item is stored regardless of state and the view refreshes only while switched. For
        // example, a share item that arrives before a switch is picked up on the next
        // updateVisible call.
        if (isSwitched) {
            updateVisible();
        }
    }

    /**
     * 更新转发数据
     */
    public void updateForwardData(ForwardItem forwardData) {
        mForwardItem = forwardData;
        if (isSwitched) {
            updateVisible();
        }
    }

    /**
     * 更新举报数据
     */
    public void updateReportData(ReportItem reportData) {
        mReportItem = reportData;
        if (isSwitched) {
            updateVisible();
        }
    }

    /**
     * 更新分享信息
     */
    public void updateShareData(ShareItem shareData) {
        mShareItem = shareData;
        if (isSwitched) {
            updateVisible();
        }
    }
}
