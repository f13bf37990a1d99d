/*
 * Decides which screen style (portrait SW, portrait LW, landscape LW) the player UI should use by
 * asking the registered players, not only the device orientation. Players join through addObserver
 * and leave through removeObserver, and getInstance hands out the instance held by sInstance. A
 * style query walks that list from newest to oldest for one activity and takes the style of the
 * first visible, active player. When no player answers, the style comes from the top activity's
 * orientation and page. The constructor also hooks the instance into PlayerScreenStyleObserver, so
 * that component's style lookups are answered from here.
 */
package com.tencent.videolite.android.component.player.utils;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.flags.RemoteConfig;
import app.activity.util.ActivityMonitor;
import app.eventbus.index.SingletonFactory;
import app.split.SplitScreenHelper;
import app.fold.WindowBoundsUtils;

public class PlayerScreenObserver {
    public static final String TAG = "PlayerScreenObserver";
    /**
     * Players in the order they were added; getPlayerScreenStyle treats the last entry as the most
     * recent and checks it first.
     */
    public List<PlayerContext> playerContextList;
    /**
     * create ignores its params and builds a new observer, whose constructor registers the style
     * listener.
     */
    public static SingletonFactory<PlayerScreenObserver> sInstance = new SingletonFactory<PlayerScreenObserver>() {
        @Override
        public PlayerScreenObserver create(Object... params) {
            return new PlayerScreenObserver();
        }
    };

    public static PlayerScreenObserver getInstance() {
        return sInstance.get();
    }

    public PlayerScreenObserver() {
        playerContextList = new CopyOnWriteArrayList<>();
        // The enter callbacks only log the style computed here, while getCurStyle replaces the
        // style that PlayerScreenStyleObserver answers with.
        PlayerScreenStyleObserver.getInstance().registerObserver(new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            @Override
            public void enterPortraitSW(Context context) {
                super.enterPortraitSW(context);
                LogTools.logInfo2(TAG, "enterPortraitSW : " + getCurPlayerScreenStyle());
            }

            @Override
            public void enterPortraitLW(Context context) {
                super.enterPortraitLW(context);
                LogTools.logInfo2(TAG, "enterPortraitLW : " + getCurPlayerScreenStyle());
            }

            @Override
            public void enterLandscapeLW(Context context) {
                super.enterLandscapeLW(context);
                LogTools.logInfo2(TAG, "enterLandscapeLW : " + getCurPlayerScreenStyle());
            }

            @Override
            public int getCurStyle(int style) {
                super.getCurStyle(style);

                // 远程开关关闭时沿用传入的样式
                if (RemoteConfig.getInt("modify_screen_style", "enable", 1) != 1) {
                    return style;
                }

                PlayerScreenStyle curStyle = getCurPlayerScreenStyle();
                LogTools.logInfo2(TAG, "getCurStyle : " + style + "," + curStyle);
                if (curStyle == null) {
                    LogTools.logVerbose2(TAG, "getCurStyle : curStyle = null");
                    return 0;
                } else {
                    // The ordinal is the enum position, so the int handed back depends on the
                    // declaration order of PlayerScreenStyle.
                    return curStyle.ordinal();
                }
            }
        });
    }

    /**
     * These checks are false for a non-Activity context. They are also false when no active player
     * on that activity gives a style, because getCurrentPlayerScreenStyle then returns null
     * instead of falling back to the orientation.
     */
    public static boolean isPortraitSW(Context context) {
        return context instanceof Activity && getInstance().getCurrentPlayerScreenStyle(context) == PlayerScreenStyle.PORTRAIT_SW;
    }

    public static boolean isPortraitLW(Context context) {
        return context instanceof Activity && getInstance().getCurrentPlayerScreenStyle(context) == PlayerScreenStyle.PORTRAIT_LW;
    }

    public static boolean isLandscapeLW(Context context) {
        return context instanceof Activity && getInstance().getCurrentPlayerScreenStyle(context) == PlayerScreenStyle.LANDSCAPE_LW;
    }

    public void addObserver(PlayerContext playerContext) {
        LogTools.logInfo2(TAG, "addObserver : " + getReportVideoInfo(playerContext));
        playerContextList.add(playerContext);
    }

    public void removeObserver(PlayerContext playerContext) {
        LogTools.logInfo2(TAG, "removeObserver : " + getReportVideoInfo(playerContext));
        playerContextList.remove(playerContext);
    }

    /**
     * Builds only a log line, and returns an empty string when the context or its player info is
     * null.
     */
    private String getReportVideoInfo(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getPlayerInfo() == null) {
            return "";
        }
        return "host = " + ((playerContext.getHost() == null) ? "null" : playerContext.getHost().getFragment())
                + ",vid = " + playerContext.getVid()
                + ",pid = " + playerContext.getPid()
                + ",isActive = " + playerContext.getPlayerInfo().isActive()
                + ",state = " + playerContext.getPlayerInfo().getState();
    }

    /**
     * Queries the top activity with the portrait-video branch enabled and never returns null: when
     * the players give no answer, getNoPlayerScreenStyle decides.
     */
    public PlayerScreenStyle getCurPlayerScreenStyle() {
        PlayerScreenStyle playerScreenStyle = getPlayerScreenStyle(ActivityMonitor.getTopActivity(), true);
        return playerScreenStyle == null ? getNoPlayerScreenStyle() : playerScreenStyle;
    }

    /**
     * For an Activity the result can be null because no fallback is applied; any other context
     * gets the orientation-based fallback.
     */
    @Nullable
    public PlayerScreenStyle getCurrentPlayerScreenStyle(Context context) {
        if (context instanceof Activity) {
            return getPlayerScreenStyle((Activity) context, false);
        }
        return getNoPlayerScreenStyle();
    }

    /**
     * Landscape gives LANDSCAPE_LW. Portrait gives PORTRAIT_LW when the detail page shows item 1
     * and PORTRAIT_SW otherwise. A missing top activity or configuration also gives PORTRAIT_SW.
     */
    private PlayerScreenStyle getNoPlayerScreenStyle() {
        Activity lastActivity = ActivityMonitor.getTopActivity();
        if (lastActivity != null && lastActivity.getResources() != null && lastActivity.getResources().getConfiguration() != null) {
            if (lastActivity.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                return PlayerScreenStyle.LANDSCAPE_LW;
            }
            if (isPortraitCenterFragment()) {
                return PlayerScreenStyle.PORTRAIT_LW;
            }
            return PlayerScreenStyle.PORTRAIT_SW;
        } else {
            return PlayerScreenStyle.PORTRAIT_SW;
        }
    }


    /**
     * Scans backwards, so if player A was added before player B on the same activity, B is asked
     * first. The scan passes over players of other activities, inactive players, and players whose
     * host fragment view is wholly hidden. The first player left decides and the scan stops there,
     * even when the portrait branch yields null.
     */
    private PlayerScreenStyle getPlayerScreenStyle(Activity activity, boolean isFromBasicApi) {
        int index = playerContextList.size() - 1;
        while (index >= 0) {
            PlayerContext playerContext = playerContextList.get(index);
            if (playerContext != null && playerContext.getActivity() == activity) {
                if (playerContext.getHost() != null && playerContext.getHost().getFragment() instanceof Fragment) {
                    Fragment hostFragment = (Fragment) playerContext.getHost().getFragment();
                    // getLocalVisibleRect returns false when no part of the view is visible, so a
                    // hidden player's style is ignored.
                    if (hostFragment != null && hostFragment.getView() != null && !hostFragment.getView().getLocalVisibleRect(new Rect())) {
                        LogTools.logInfo2(TAG, "getPlayerScreenStyle hostFragment not visible : " + hostFragment);
                        index--;
                        continue;
                    }
                }

                LogTools.logInfo2(TAG, "getPlayerScreenStyle isActive : " + playerContext.getPlayerInfo().isActive() + "，" + playerContext.getVid() + "," + index);
                if (playerContext.getPlayerInfo().isActive()) {
                    if (playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO && isFromBasicApi) {
                        return getPortraitPlayerScreenStyle(playerContext);
                    } else {
                        return playerContext.getPlayerInfo().getPlayerScreenStyle();
                    }
                } else {
                    LogTools.logInfo2(TAG, "getPlayerScreenStyle not isActive : " + playerContext);
                }
            }
            index--;
        }

        return null;
    }

    /**
     * For a portrait video hosted in the center fragment, a style is returned only while the
     * parent detail fragment shows item 1. Otherwise, a context whose player info reports
     * FEED_VIDEO returns its style. All other cases give null, which getCurPlayerScreenStyle turns
     * into the orientation fallback.
     */
    private PlayerScreenStyle getPortraitPlayerScreenStyle(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            if (playerContext.getHost() != null && playerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment) {
                Fragment fragment = ((PortraitCenterCommonFragment) playerContext.getHost().getFragment()).getParentFragment();
                if (fragment instanceof PortraitDetailCommonFragment && ((PortraitDetailCommonFragment) fragment).getCurrentItem() == 1) {
                    return playerContext.getPlayerInfo().getPlayerScreenStyle();
                }
            } else if (playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
                return playerContext.getPlayerInfo().getPlayerScreenStyle();
            }
        }

        return null;
    }

    /**
     * A PortraitDetailCommonActivity on top counts when it shows item 1. Any other
     * FragmentActivity counts only when it holds more than one fragment and the last one is a
     * PortraitDetailCommonFragment on item 1, so a lone fragment gives false.
     */
    private boolean isPortraitCenterFragment() {
        Activity lastActivity = ActivityMonitor.getTopActivity();
        if (lastActivity instanceof PortraitDetailCommonActivity) {
            return ((PortraitDetailCommonActivity) lastActivity).getCurrentItem() == 1;
        } else if (lastActivity instanceof FragmentActivity) {
            List<Fragment> fragmentList = ((FragmentActivity) lastActivity).getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 1) {
                Fragment fragment = fragmentList.get(fragmentList.size() - 1);
                if (fragment instanceof PortraitDetailCommonFragment) {
                    return ((PortraitDetailCommonFragment) fragment).getCurrentItem() == 1;
                }
            }
        }

        return false;
    }

    /**
     * Outside split mode, landscape orientation alone decides. In split mode the window must also
     * be as wide as the maximum bounds: a 1200 px window within 2400 px maximum bounds gives false
     * even in landscape.
     */
    public boolean isLandscapeLwScreen(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (SplitScreenHelper.isSplitActivity(activity)) {
            Rect originalRect = WindowBoundsUtils.getCurrentWindowBounds(activity);
            Rect maxRect = WindowBoundsUtils.getMaximumWindowBounds(activity);
            return originalRect.width() == maxRect.width() && activity.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE;
        } else {
            return activity.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE;
        }
    }

}
