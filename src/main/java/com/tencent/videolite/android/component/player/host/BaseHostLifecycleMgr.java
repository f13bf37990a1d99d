/*
 * Ties player instances to the fragments that host them and turns fragment lifecycle and app
 * front/back switches into player state changes. bind stores each player in a LifecycleData keyed
 * by fragment.hashCode() and grouped by player class, releasing any older list of the same class
 * first. unbind removes a class group and drops the whole entry once no group is left. The
 * constructor registers with FragmentLifecycleRegistry and AppSwitchObserver; their callbacks find
 * the entry by fragment identity, stamp a PlayerHostLifeCycleState on each active player, then
 * call an overridable per-player hook. Every method first hands the call to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.mobilecard.FreeCarrierHelper;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.fragment.lifecycle.FragmentLifecycleRegistry;

/**
 * 生命周期管理的基类
 */
public class BaseHostLifecycleMgr extends FragmentLifecycleRegistry.FragmentLifecycleObserver implements HostLifecycleMgr,
        AppSwitchObserver.IFrontBackgroundSwitchListener {

    public static final String TAG = "HostLifecycleMgr";
    /**
     * Keyed by fragment.hashCode(), so two fragments with equal hash codes share one entry, and
     * the one bound last becomes its mHost.
     */
    public Map<Integer, LifecycleData<Fragment>> mLifecycleDataHashMap;

    /**
     * Only assigned in onFragmentPaused, so it stays null until a bound fragment first pauses, and
     * until then onSwitchFront and onSwitchBackground do nothing. unbind removes unbound players
     * from it.
     */
    public ArrayList<Player> playerList;

    /**
     * 业务需要在启动视频播放的时候，将这个管理类跟对应的播放器关联起来
     *
     * @param mHost   宿主
     * @param player  对应的播放器
     */
    @Override
    public void bind(@NonNull Object mHost, @NonNull Player player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, mHost, player);
            return;
        }
        // Casts to Fragment, so a host of another type throws ClassCastException; the Fragment
        // overload does the synchronized work.
        bind((Fragment) mHost, player);
    }

    /**
     * 解除fragment与对应播放器class的绑定
     *
     * @param host    fragment
     * @param mClass  和这个fragment绑定相关的播放器
     */
    @Override
    public List unbind(@NonNull Object host, @NonNull Class mClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 25);
        if (redirector != null) {
            return (List) redirector.redirect((short) 25, this, host, mClass);
        }
        // Same cast as bind; a non-Fragment host throws ClassCastException.
        return unbind((Fragment) host, mClass);
    }

    /**
     * 当前这个fragment是否拦截释放脏数据的操作
     *
     * @return boolean
     */
    public boolean interceptReleaseDirtyData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        // Returning false makes bind release an earlier player list of the same class. A subclass
        // can return true to keep the old players alongside the new one.
        return false;
    }

    /**
     * 视频基类生命周期，是否需要继续执行播放
     */
    public boolean needResumePlayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 24);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 24, this, playerContext);
        }
        // True only when the recorded state is a playing state while the media player reports
        // pausing; a null context or null player info gives false.
        return playerContext != null &&
                playerContext.getPlayerInfo() != null &&
                PlayerState.isPlayingState(playerContext.getPlayerInfo().getState()) &&
                playerContext.getMediaPlayerApi().isPausing();
    }

    /**
     * 释放脏数据
     *
     * @param fragment 当前的容器
     * @param mClass   需要释放的脏数据的播放器class
     */
    public void releaseDirtyData(Fragment fragment, Class mClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, fragment, mClass);
            return;
        }
        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "bind", "releaseDirtyData, hostId : " + fragment.hashCode());
        // unbind removes the whole list for mClass, so every earlier player of that class is
        // released, not just one; it returns null when the fragment has no entry.
        List<Player> dirtyPlayerList = unbind(fragment, mClass);
        if (dirtyPlayerList != null) {
            for (Player player : dirtyPlayerList) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "bind", "releaseDirtyData, release dirty player : " + player.getSeqId());
                player.release();
            }
        }
    }

    /**
     * @param fragment 和播放器实例绑定的fragment
     * @param player   和fragment关联的播放器
     */
    synchronized public void bind(@NonNull Fragment fragment, @NonNull Player player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, fragment, player);
            return;
        }
        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "bind", "bind, hostId : " + fragment.hashCode() + ", player : " + player.getSeqId());
        // The lookup here is by hash code, while the lifecycle callbacks later find the entry by
        // identity on mHost.
        LifecycleData<Fragment> lifecycleData = mLifecycleDataHashMap.get(fragment.hashCode());
        if (lifecycleData == null) {
            lifecycleData = new LifecycleData<>();
            List<Player> playerList = new ArrayList<>();
            playerList.add(player);
            lifecycleData.mPlayerMap.put(player.getClass(), playerList);
            lifecycleData.mHost = fragment;
        } else {
            // Example: bind(f, A1) then bind(f, A2) of the same class. A1's list is found,
            // releaseDirtyData unbinds and releases A1, and the get below returns null, so a fresh
            // list holding only A2 is created.
            if (lifecycleData.mPlayerMap.get(player.getClass()) != null) {
                // 存在脏数据
                if (!interceptReleaseDirtyData()) {
                    // unbind takes the same monitor this synchronized method already holds; Java
                    // locks are reentrant, so this call does not block.
                    releaseDirtyData(fragment, player.getClass());
                }
            }
            List<Player> playerList = lifecycleData.mPlayerMap.get(player.getClass());
            // Also reached right after a release, because unbind has removed this class's list
            // from mPlayerMap.
            if (playerList == null) {
                playerList = new ArrayList<>();
            }
            playerList.add(player);
            lifecycleData.mPlayerMap.put(player.getClass(), playerList);
            lifecycleData.mHost = fragment;
        }
        // Put back unconditionally. If releaseDirtyData emptied mPlayerMap, unbind removed this
        // entry from the outer map, and this line restores it with the new player.
        mLifecycleDataHashMap.put(fragment.hashCode(), lifecycleData);
    }

    public List<Player> unbind(@NonNull Fragment fragment, @NonNull Class<? extends Player> mClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 4);
        if (redirector != null) {
            return (List<Player>) redirector.redirect((short) 4, this, fragment, mClass);
        }
        // Uses the same monitor as bind and findPlayingData, so the outer map is not walked while
        // it is being changed.
        synchronized (this) {
            LifecycleData<Fragment> lifecycleData = mLifecycleDataHashMap.get(fragment.hashCode());
            if (lifecycleData == null) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "unbind", "unbind, no data host : " + fragment.hashCode());
                return null;
            }
            // Removes the whole group for the exact Class given; a subclass instance is stored
            // under its own class and is not matched.
            List<Player> playerList = lifecycleData.mPlayerMap.remove(mClass);
            // Once no player class is left for the fragment, its entry is dropped, so later
            // lifecycle callbacks for it find nothing and return early.
            if (lifecycleData.mPlayerMap.size() == 0) {
                mLifecycleDataHashMap.remove(fragment.hashCode());
            }
            // Keeps the shared playerList from still holding unbound players when a front/back
            // switch arrives.
            if (this.playerList != null && playerList != null) {
                for (Player player : playerList) {
                    this.playerList.remove(player);
                }
            }
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "unbind", "unbind, host : " + fragment.hashCode());
            return playerList;
        }
    }

    public BaseHostLifecycleMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mLifecycleDataHashMap = new HashMap<>();
        // Callbacks can arrive before anything is bound; findPlayingData then returns null and
        // each callback returns early.
        FragmentLifecycleRegistry.getDispatcher().registerObserver(this);
        AppSwitchObserver.register(this);
    }

    @Override
    public final void onFragmentCreated(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, fragment);
        }
    }

    @Override
    public final void onFragmentActivityCreate(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, fragment);
        }
    }

    @Override
    public final void onFragmentDestroyed(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, fragment);
            return;
        }
        LifecycleData<Fragment> lifecycleData = findPlayingData(fragment);
        if (lifecycleData == null) {
            return;
        }

        // Players are copied out first because unbind changes mPlayerMap, and removing from it
        // while walking its entry set would throw ConcurrentModificationException.
        List<Player> playerList = new ArrayList<>();
        for (Map.Entry<Class, List<Player>> entry : lifecycleData.mPlayerMap.entrySet()) {
            playerList.addAll(entry.getValue());
        }

        for (Player player : playerList) {
            // The first player of a class unbinds and releases the whole class group; later
            // players of the same class get null from unbind and are skipped.
            List<Player> unbindPlayer = unbind(fragment, player.getClass());
            if (unbindPlayer == null) {
                continue;
            }

            for (Player needReleasePlayer : unbindPlayer) {
                if (needReleasePlayer != null && needReleasePlayer.getPlayerContext() != null) {
                    PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", needReleasePlayer.getPlayerContext().getVid(),
                            "onFragmentDestroyed, target : " + getHashCode(fragment) + ", current : " + getHashCode(lifecycleData.mHost));
                    player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_DESTROY);
                    needReleasePlayer.release();
                }
            }
        }
    }

    /**
     * Empty hook, called once per active player by onFragmentStarted(Fragment) after ON_START is
     * set; subclasses override it to act on a start.
     */
    public void onFragmentStarted(@NonNull Player needReleasePlayer, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, needReleasePlayer, playerContext, fragment);
        }
    }

    @Override
    public final void onFragmentStarted(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, fragment);
            return;
        }
        // Fragments that never bound a player, or whose players were all unbound, return here with
        // no effect.
        LifecycleData<Fragment> lifecycleData = findPlayingData(fragment);
        if (lifecycleData == null) {
            return;
        }
        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                "onFragmentStarted, target : " + getHashCode(fragment) + ", current : " + getHashCode(lifecycleData.mHost));
        List<Player> startPlayerList = lifecycleData.findActivePlayer();
        if (startPlayerList != null && startPlayerList.size() > 0) {
            for (int i = 0; i < startPlayerList.size(); i++) {
                Player activePlayer = startPlayerList.get(i);
                activePlayer.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_START);
                onFragmentStarted(activePlayer, activePlayer.getPlayerContext(), fragment);
            }
        }
    }

    @Override
    public final void onFragmentResumed(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, fragment);
            return;
        }
        LifecycleData<Fragment> lifecycleData = findPlayingData(fragment);
        if (lifecycleData == null) {
            return;
        }

        // 同步收听进行中时，不恢复视频
        if (WelsaRenPlayerMgr.getInstance().isSyncListening()) {
            return;
        }

        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                "onFragmentResumed, target : " + getHashCode(fragment) + ", current : " + getHashCode(lifecycleData.mHost));
        List<Player> resumePlayerList = lifecycleData.findActivePlayer();
        if (resumePlayerList != null && resumePlayerList.size() > 0) {
            for (int i = 0; i < resumePlayerList.size(); i++) {
                Player activePlayer = resumePlayerList.get(i);
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "resume Player:" + activePlayer);
                activePlayer.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_RESUME);
                onFragmentResumed(activePlayer, activePlayer.getPlayerContext(), fragment);
            }
        }
    }

    /**
     * Base resume hook: marks the host as foreground through statusIn, then lets FreeCarrierHelper
     * switch the stream by carrier. An override replaces both steps unless it calls super.
     */
    public void onFragmentResumed(@NonNull Player needReleasePlayer, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, needReleasePlayer, playerContext, fragment);
            return;
        }
        // 设置前台状态
        setHostForeground(playerContext);
        if (FreeCarrierHelper.handleSwitchVideoStreamByCarrier(playerContext)) {
            return;
        }
    }

    private void setHostForeground(@NonNull PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, playerContext);
            return;
        }
        // Pairs with setStatusOut(2) in the base pause hook.
        playerContext.getPlayerInfo().setStatusIn(2);
    }

    @Override
    public final void onFragmentViewPageResumed(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, fragment);
            return;
        }
        // ViewPager page changes reuse the full resume path, including the sync-listening check.
        onFragmentResumed(fragment);
    }

    @Override
    public final void onFragmentViewPagePaused(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, fragment);
            return;
        }
        // Goes through the full pause path, so a page switch also replaces the shared playerList.
        onFragmentPaused(fragment);
    }

    @Override
    public final void onFragmentPaused(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, fragment);
            return;
        }
        LifecycleData<Fragment> lifecycleData = findPlayingData(fragment);
        if (lifecycleData == null) {
            return;
        }

        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                "onFragmentPaused, target : " + getHashCode(fragment) + ", current : " + getHashCode(lifecycleData.mHost));
        // Overwrites the shared playerList with this fragment's active players, so front/back
        // switches act only on the players of the fragment paused most recently.
        playerList = lifecycleData.findActivePlayer();
        if (playerList != null && playerList.size() > 0) {
            for (int i = 0; i < playerList.size(); i++) {
                Player player = playerList.get(i);
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "pause Player:" + player);
                player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_PAUSE);
                onFragmentPaused(player, player.getPlayerContext(), fragment);
            }
        }
    }

    /**
     * Base pause hook: marks the host as out through statusOut. An override replaces this unless
     * it calls super.
     */
    public void onFragmentPaused(@NonNull Player needReleasePlayer, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, needReleasePlayer, playerContext, fragment);
            return;
        }
        playerContext.getPlayerInfo().setStatusOut(2);
    }

    @Override
    public final void onFragmentStopped(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, fragment);
            return;
        }
        LifecycleData<Fragment> lifecycleData = findPlayingData(fragment);
        if (lifecycleData == null) {
            return;
        }
        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                "onFragmentStopped, target : " + getHashCode(fragment) + ", current : " + getHashCode(lifecycleData.mHost));
        List<Player> stopPlayerList = lifecycleData.findActivePlayer();
        if (stopPlayerList != null && stopPlayerList.size() > 0) {
            for (int i = 0; i < stopPlayerList.size(); i++) {
                Player activePlayer = stopPlayerList.get(i);
                activePlayer.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_STOP);
                onFragmentStopped(activePlayer, activePlayer.getPlayerContext(), fragment);
            }
        }
    }

    /**
     * Empty hook, called once per active player by onFragmentStopped(Fragment) after ON_STOP is
     * set.
     */
    public void onFragmentStopped(@NonNull Player needReleasePlayer, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, needReleasePlayer, playerContext, fragment);
        }
    }

    @Nullable
    synchronized private LifecycleData<Fragment> findPlayingData(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 6);
        if (redirector != null) {
            return (LifecycleData<Fragment>) redirector.redirect((short) 6, this, fragment);
        }
        for (Map.Entry<Integer, LifecycleData<Fragment>> entry : mLifecycleDataHashMap.entrySet()) {
            LifecycleData<Fragment> lifecycleData = entry.getValue();
            if (lifecycleData != null && lifecycleData.mHost == fragment) {
                return lifecycleData;
            }
        }
        return null;
    }

    private String getHashCode(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this, fragment);
        }
        // Gives "-1" for a null fragment, so building trace messages never throws.
        return fragment == null ? "-1" :  fragment.hashCode() + "";
    }

    @Override
    public void onSwitchFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        PlayerTracer.debug("PlayerTrace_Main_HostLifecycle", "", "onSwitchFront");
        // Walks only the players stored at the last pause; players that were bound but never
        // paused are not marked ON_FRONT.
        if (playerList != null && playerList.size() > 0) {
            for (int i = 0; i < playerList.size(); i++) {
                Player activePlayer = playerList.get(i);
                activePlayer.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_FRONT);
            }
        }
    }

    @Override
    public void onSwitchBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7576, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        PlayerTracer.debug("PlayerTrace_Main_HostLifecycle", "", "onSwitchBackground");
        // Only the state is stamped here; the players themselves are neither paused nor released.
        if (playerList != null && playerList.size() > 0) {
            for (int i = 0; i < playerList.size(); i++) {
                Player player = playerList.get(i);
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "pause Player:" + player);
                player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_BACKGROUND);
            }
        }
    }
}
