/*
 * Drives the more button in the feed, where the icon stays hidden unless a ShowTvFeedShareEvent
 * turns forceShow on. After a switch it subscribes to the player event bus, hides the icon and
 * installs a click handler. That handler posts one SWMoreClickEvent with the four items plus
 * whether the host fragment is a TV feed page. A cast connect hides the icon and cast playback
 * recomputes it from forceShow. Reset clears forceShow unless the GO_PLAY_SHOW_UNIT config value
 * is true.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.more;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowTvFeedShareEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.config.flags.KvConfig;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Des 信息流下更多按钮业务处理
 */
public class FeedLogicImpl extends MoreUnitLogic {
    public static final String TAG = "FeedLogicImpl";
    public ImageView icon;
    /**
     * Set only by ShowTvFeedShareEvent and cleared on reset. It is the sole input to
     * updateVisible, so share or favorite data alone never show the icon.
     */
    public boolean forceShow = false;

    public FeedLogicImpl(PlayerContext playerContext, SmoothMoreUnit unit) {
        super(playerContext, unit);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        icon = panel.getUnitView(ids[0]);
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(final CastVideoStateChangeEvent event) {
        final int state = event.getState();
        if (DlnaPlayMgr.isConnectState(state)) {
            icon.setVisibility(View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            updateVisible();
        }
    }

    @Override
    public void onClearSwitched() {
        if (mPlayerEventBus.isRegistered(this)) {
            mPlayerEventBus.unregister(this);
        }
        // Unlike the detail implementation, clearing leaves the icon's visibility untouched.
        icon.setOnClickListener(null);
    }

    @Override
    public void onRelease() {
        onClearSwitched();
    }

    @Override
    public void onReset() {
        // The config value is cast to Boolean. When it is true, reset leaves both forceShow and
        // the icon as they were.
        if((Boolean) KvConfig.GO_PLAY_SHOW_UNIT.getValue()) return;
        forceShow = false;
        updateVisible();
    }

    @Subscribe
    public void onShowTvFeedMoreEvent(ShowTvFeedShareEvent event) {
        // Visibility follows the event directly, so a later event carrying false hides the icon
        // again.
        forceShow = event.isCanShow();
        updateVisible();
    }

    @Override
    public void onSwitched() {
        if (!mPlayerEventBus.isRegistered(this)) {
            mPlayerEventBus.register(this);
        }
        // The icon starts hidden and becomes visible only once a show event sets forceShow.
        icon.setVisibility(View.GONE);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTools.dispatchAction("SimpleTracer", TAG, "", "onClick()   v : " + v );
                mPlayerContext.getGlobalEventBus()
                        .post(new SWMoreClickEvent(mShareItem, mFavoriteItem, mReportItem, mForwardItem, isTVPage()));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }
    /**
     * 判断宿主Fragment是否为TV信息流页面
     */
    private boolean isTVPage() {
        boolean bRet = false;
        // A missing context, a missing host or a host object that is not a Fragment all yield
        // false.
        if (mPlayerContext != null && mPlayerContext.getHost() != null) {
            Object fragmentObj = mPlayerContext.getHost().getFragment();
            if (fragmentObj instanceof Fragment) {
                String sClassFullName = fragmentObj.getClass().getCanonicalName();
                // Matching is by substring of the canonical class name, so any fragment whose name
                // contains either string counts. For example, a class ending in TvFeedFragment
                // gives true.
                if (sClassFullName.contains("TvFeedFragment") || sClassFullName.contains("Tv4kFeedFragment")) {
                    bRet = true;
                }
            }
        }
        return bRet;
    }
    @Override
    public void updateVisible() {
        if (forceShow) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
