/*
 * Listens for player events on behalf of the feed API. Each event is first passed to the
 * registered event listener and to the current card, and then its type picks a reaction. Types 101
 * to 103 switch orientation handling, 1 starts preloading, 4 decides what follows completion, 9
 * enters full screen, and 104 and 105 change orientation and update the attach layer. Work that
 * must wait for a pre-draw or a scroll goes to PreDrawRefresher and ZalreZoApiImpl$6$2, which read
 * the same feed API state later.
 */
package com.tencent.videolite.android.feedplayerapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.fold.base.FoldPostureHelper;
import app.config.flags.KvConfig;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.core.PlayerEventListener;
import app.player.playable.PlayableCard;
import app.ui.util.DeviceUtils;

public class ZalreZoApiImpl$6 implements PlayerEventListener {
    public final ZalreZoApiImpl feedApi;

    public ZalreZoApiImpl$6(ZalreZoApiImpl impl) {
        this.feedApi = impl;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8758, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, impl);
        }
    }
    
    @Override
    public void onPlayerEvent(PlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8758, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Forwarding comes before any type check, so listeners and the card see every event,
        // including those whose branch returns early.
        if (ZalreZoApiImpl.getPlayerEventListener(this.feedApi) != null) {
            ZalreZoApiImpl.getPlayerEventListener(this.feedApi).onPlayerEvent(event, ZalreZoApiImpl.getCurrentItem(this.feedApi));
        }
        if (ZalreZoApiImpl.getCurrentItem(this.feedApi) != null) {
            ZalreZoApiImpl.getCurrentItem(this.feedApi).onPlayEvent(event);
        }
        if (event.getType() == 101) {
            // On an unfolded device with fold adaptation enabled, the orientation callback handles
            // the event, and orientation is not re-enabled here.
            if (FoldPostureHelper.isUnfolded(this.feedApi.getPlayerContext().getActivity()) && DeviceUtils.isFoldAdaptEnabled()) {
                ZalreZoApiImpl.ZalreZoApiOrientationCallback.handleUnfoldedFullScreen(ZalreZoApiImpl.getOrientationCallback(this.feedApi));
                return;
            }
            ZalreZoApiImpl.setOrientationEnabled(this.feedApi, true);
        } else if (event.getType() == 102) {
            ZalreZoApiImpl.setOrientationEnabled(this.feedApi, false);
        } else if (event.getType() == 103) {
            ZalreZoApiImpl.setOrientationEnabled(this.feedApi, true);
        } else if (event.getType() == 1) {
            // The list is built from the current card and the preload count before the flag is
            // checked, so it is fetched even when KvConfig.feedPreloadEnabled is false.
            List<PlayableCard> list = ZalreZoApiImpl.getPlaybackController(this.feedApi).getPreloadItems(ZalreZoApiImpl.getCurrentItem(this.feedApi), ZalreZoApiImpl.getPreloadCount(this.feedApi));
            LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_ApiImpl", "",
                    "\u6536\u5230\u64ad\u653e\u5f00\u59cb\u4e8b\u4ef6\uff0c\u5f00\u59cb\u9884\u52a0\u8f7d");
            if (KvConfig.feedPreloadEnabled) {
                ZalreZoApiImpl.getPreloader(this.feedApi).preload(list);
            }
        } else if (event.getType() == 4) {
            if (ZalreZoApiImpl.getZalreZo(this.feedApi) != null) {
                // Player info is saved before any stop or advance, while the finished player's
                // state is still in place.
                ZalreZoApiImpl.savePlayerInfo(this.feedApi, ZalreZoApiImpl.getZalreZo(this.feedApi).getPlayerInfo());
            }
            LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_ApiImpl", "", "\u6536\u5230\u64ad\u653e\u5b8c\u6210\u4e8b\u4ef6");
            // Without auto play next, playback stops only outside full screen. In full screen the
            // player is left as it is, and in either case nothing advances.
            if (!ZalreZoApiImpl.isAutoPlayNext(this.feedApi)) {
                if (!ZalreZoApiImpl.isFullScreen(this.feedApi)) {
                    this.feedApi.stopPlay();
                }
                LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_ApiImpl", "",
                        "\u4e0d\u81ea\u52a8\u64ad\u4e0b\u4e00\u4e2a\uff0c\u76f4\u63a5\u8fd4\u56de");
                return;
            }
            // Non-continuous play outside full screen follows the channel rules below. Continuous
            // play, or any play in full screen, looks up and starts the next playable card
            // instead.
            if (!ZalreZoApiImpl.getPlaybackController(this.feedApi).isContinuousPlay() && !ZalreZoApiImpl.isFullScreen(this.feedApi)) {
                // In a follow channel: with no next item, playback stops. If the next item's
                // simple class name is CommunityCircleImageCardItem, playback stops and the feed
                // scrolls to that item without playing it. Otherwise playNext runs.
                if (ChannelItemListWrapper.isFollowChannel(ZalreZoApiImpl.getChannelId(this.feedApi))) {
                    SimpleItem nextCardItem = ZalreZoApiImpl.getPlaybackController(this.feedApi).getNextItem(ZalreZoApiImpl.getCurrentItem(this.feedApi));
                    if (nextCardItem == null) {
                        this.feedApi.stopPlay();
                    } else if (nextCardItem.getClass().getSimpleName().equals("CommunityCircleImageCardItem")) {
                        this.feedApi.stopPlay();
                        ZalreZoApiImpl.getPlaybackController(this.feedApi).scrollToItem(nextCardItem, null);
                    } else {
                        this.feedApi.playNext(ZalreZoApiImpl.getCurrentItem(this.feedApi));
                    }
                } else if (ZalreZoApiImpl.shouldStopOnComplete(this.feedApi)) {
                    this.feedApi.stopPlay();
                } else {
                    this.feedApi.playNext(ZalreZoApiImpl.getCurrentItem(this.feedApi));
                }
            } else {
                PlayableCard nextItem = ZalreZoApiImpl.getPlaybackController(this.feedApi).getNextPlayable(ZalreZoApiImpl.getCurrentItem(this.feedApi));
                // If checkPlayable rejects the next card, playback stops and the feed does not
                // scroll.
                if (!ZalreZoApiImpl.checkPlayable(this.feedApi, nextItem)) {
                    this.feedApi.stopPlay();
                    return;
                }
                // In full screen, skip card types that are not played there
                searchPlayable: {
                    // Example: in full screen, with following cards of types 2, 9 and 5, the loop
                    // skips the first two and starts the type-5 card. If getNextPlayable returns
                    // null before a usable type is found, playback stops. Outside full screen the
                    // first card is used whatever its type.
                    if (ZalreZoApiImpl.isFullScreen(this.feedApi)) {
                        do {
                            if (nextItem.getPlayableCardType() != 2 && nextItem.getPlayableCardType() != 3
                                    && nextItem.getPlayableCardType() != 9 && nextItem.getPlayableCardType() != -1) {
                                // Jumps past the stop and the return, straight to starting the
                                // card that was found.
                                break searchPlayable;
                            }
                            nextItem = ZalreZoApiImpl.getPlaybackController(this.feedApi).getNextPlayable(nextItem);
                        } while (nextItem != null);
                        this.feedApi.stopPlay();
                        return;
                    }
                }
                // Options sent with the automatic start: play_act_source is 1, and both flag keys
                // are false.
                HashMap<String, Object> map = new HashMap<>();
                map.put("play_act_source", 1);
                map.put("play_from_user", Boolean.FALSE);
                map.put("play_from_expand", Boolean.FALSE);
                this.feedApi.startPlay(nextItem, map);
                // The scroll is requested after startPlay, for the same card that was started.
                ZalreZoApiImpl.getPlaybackController(this.feedApi).scrollToPlayable(nextItem, null);
            }
        } else if (event.getType() == 9) {
            ZalreZoApiImpl.handleEnterFullScreen(this.feedApi);
        } else if (event.getType() == 105) {
            // Returns without any change if the page is hidden, or if the feed view or the attach
            // layer is missing.
            if (!this.feedApi.isPageVisibleNow() || ZalreZoApiImpl.getFeedView(this.feedApi) == null || ZalreZoApiImpl.getAttachLayer(this.feedApi) == null) {
                return;
            }
            // Loopback is turned off for every current card except type 3.
            if (ZalreZoApiImpl.getCurrentItem(this.feedApi) != null && ZalreZoApiImpl.getCurrentItem(this.feedApi).getPlayableCardType() != 3) {
                ZalreZoApiImpl.getZalreZo(this.feedApi).setLoopback(false);
            }
            // On screen: orientation is disabled and requested off, and a PreDrawRefresher is
            // registered before command 102 is sent, so the attach layer updates on the next
            // pre-draw. Off screen: the layer exits full screen first, then the feed scrolls to
            // the card, and ZalreZoApiImpl$6$2 sends command 102.
            if (ZalreZoApiImpl.getPlaybackController(this.feedApi).isItemOnScreen(ZalreZoApiImpl.getCurrentItem(this.feedApi))) {
                ZalreZoApiImpl.setOrientationEnabled(this.feedApi, false);
                ZalreZoApiImpl.requestOrientation(this.feedApi, false);
                ZalreZoApiImpl.getFeedView(this.feedApi).getViewTreeObserver().addOnPreDrawListener(new ZalreZoApiImpl$6$PreDrawRefresher(this));
                this.feedApi.sendCommand(PlayerCommand.obtain(102, null));
            } else {
                ZalreZoApiImpl.getAttachLayer(this.feedApi).onExitFullScreen();
                ZalreZoApiImpl.setOrientationEnabled(this.feedApi, false);
                ZalreZoApiImpl.requestOrientation(this.feedApi, false);
                if (ZalreZoApiImpl.getPlaybackController(this.feedApi) != null && ZalreZoApiImpl.getCurrentItem(this.feedApi) != null) {
                    ZalreZoApiImpl.getPlaybackController(this.feedApi).scrollToPlayable(ZalreZoApiImpl.getCurrentItem(this.feedApi), new ZalreZoApiImpl$6$2(this));
                }
            }
        } else if (event.getType() == 104 && ZalreZoApiImpl.getAttachLayer(this.feedApi) != null) {
            // Type 104 is handled only when an attach layer exists. Orientation is enabled and
            // requested, a PlayNextSwitchChangeEvent goes to the global event bus, the layer
            // enters full screen, and command 103 is sent last.
            ZalreZoApiImpl.setOrientationEnabled(this.feedApi, true);
            ZalreZoApiImpl.requestOrientation(this.feedApi, true);
            ZalreZoApiImpl.getZalreZo(this.feedApi).getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
            ZalreZoApiImpl.getAttachLayer(this.feedApi).onEnterFullScreen();
            this.feedApi.sendCommand(PlayerCommand.obtain(103, null));
        }
    }
}
