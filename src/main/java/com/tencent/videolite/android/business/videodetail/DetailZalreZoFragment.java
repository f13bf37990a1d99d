/*
 * Runs a feed card player next to the detail page's own player (reached through
 * mDetailPlaySchedule) and arbitrates between the two. onCreateView builds a ZalreZoApi and wraps
 * it in ZalreZoApiProxy, which registers mPlayerEventCallback and detailFragmentEventListener and
 * is handed to every PlayFollowable item view. When an item view asks the proxy to play, the proxy
 * records the card and sends it to onFeedPlayItem. That method pauses or hides the detail player
 * first and only then lets the real API play the card. Lifecycle callbacks, EventBus subscribers
 * and the back-press proxy all act on the same proxy, and onDestroy releases it.
 */
package com.tencent.videolite.android.business.videodetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.LongPlayerZoomEvent;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.ZalreZoApiBuilder;
import app.feed.player.detail.PlayerCondition;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.player.core.PlayerEventCardListener;
import app.player.core.PlayerStateController;
import app.player.playable.PlayableCard;
import app.player.videoinfo.DelegatingVideoPlayer;
import app.player.videoinfo.TextHolder;
import app.player.callback.PlayFollowable;
import app.ai.digest.markdown.PlayerFlags;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * Every method here starts the same way: it asks PatchRedirectCenter for a redirector using a
 * numeric id and a method index. If one is returned, the call and its arguments are handed to it
 * and the local body below is skipped, with any return value taken from the redirector.
 */
public class DetailZalreZoFragment extends DetailFeedFragment {
    /**
     * These three values match the literals the builder gets in initZalreZo: setMinDuration(200),
     * setMaxDuration(500) and setPosition(3).
     */
    public static final int CLICK_TIME = 200;
    public static final int PLAY_NEXT_DELAY_TIME = 500;
    public static final int PRELOAD_VIDEO_NUM = 3;
    public static final String TAG = "VideoDetailZalreZoFragment";
    /**
     * Created once on the first registerBackPress and kept, so the same instance is registered on
     * each visibility and unregistered in onDestroy.
     */
    public CommonActivity.BackPressListener mBackPressProxy;
    /**
     * The unwrapped API. onVideoDetailListPlayEnd calls playNext on it directly, and
     * rebuildZalreZoApi replaces it with the builder's buildOrReuse result.
     */
    public ZalreZoApi mRealPlayerApi;
    /**
     * The card most recently passed to ZalreZoApiProxy.playWithParams.
     * onChangeAttachLayerPositionEvent compares it with the proxy's current source.
     */
    public PlayableCard playableItem;
    /**
     * Stays null until initZalreZo runs from onCreateView. Most callers null-check it before use.
     */
    public ZalreZoApiProxy mZalreZoApiProxy = null;
    /**
     * Given to the proxy as attach-layer callback in initZalreZo and as layer callback in
     * onDestroy. Only stop and isReady have local behaviour.
     */
    public PlayerStateController detailFragmentEventListener;
    public PlayerEventCardListener mPlayerEventCallback;

    public DetailZalreZoFragment() {
        // When a redirector takes the constructor, it returns before either listener is created,
        // so both listener fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        detailFragmentEventListener = new PlayerStateController() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5102, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DetailZalreZoFragment.this);
                }
            }

            @Override
            public boolean isReady() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5102, (short) 2);
                // Without a redirector this always reports false.
                return redirector != null ? ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue() : false;
            }

            @Override
            public void stop() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5102, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, (Object) this);
                } else {
                    // Deactivates the detail player's controller. This is the only local action of
                    // this listener.
                    DetailZalreZoFragment.this.mDetailPlaySchedule.getPlayerController().setActive(false);
                }
            }

            @Override
            public void start() {
                // start, resume and pause do nothing beyond the redirector check.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5102, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, (Object) this);
                }
            }

            @Override
            public void resume() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5102, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, (Object) this);
                }
            }

            @Override
            public void pause() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5102, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, (Object) this);
                }
            }
        };
        mPlayerEventCallback = new PlayerEventCardListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5105, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DetailZalreZoFragment.this);
                }
            }

            @Override
            public void onPlayerEvent(PlayerEvent playerEvent, PlayableCard playableCard) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5105, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, playerEvent, playableCard);
                } else if (playerEvent.getType() != 1) {
                    if (playerEvent.getType() != 6) {
                        if (playerEvent.getType() != 102 || DetailZalreZoFragment.this.mZalreZoApiProxy == null) {
                            return;
                        }
                        final PlayerEventCardListener listener = this;
                        // On the Detail page type, the cover and unselect are posted at once to
                        // the handler. On any other page type they wait 500 ms. The listener
                        // reference is passed only to the Runnable's redirector constructor hook.
                        if (DetailZalreZoFragment.this.mZalreZoApiProxy.getPageType() == SmoothPlayerPageType.Detail) {
                            HandlerUtils.post(new Runnable() {
                                {
                                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5103, (short) 1);
                                    if (redirector2 != null) {
                                        redirector2.redirect((short) 1, this, listener);
                                    }
                                }

                                @Override
                                public void run() {
                                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5103, (short) 2);
                                    if (redirector2 != null) {
                                        redirector2.redirect((short) 2, (Object) this);
                                    } else if (DetailZalreZoFragment.this.mZalreZoApiProxy != null) {
                                        DetailZalreZoFragment.this.mZalreZoApiProxy.showCover();
                                        DetailZalreZoFragment.this.mZalreZoApiProxy.onPageUnselected();
                                    }
                                }
                            });
                        } else {
                            HandlerUtils.postDelayed(new Runnable() {
                                {
                                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5104, (short) 1);
                                    if (redirector2 != null) {
                                        redirector2.redirect((short) 1, this, listener);
                                    }
                                }

                                @Override
                                public void run() {
                                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5104, (short) 2);
                                    if (redirector2 != null) {
                                        redirector2.redirect((short) 2, (Object) this);
                                    } else if (DetailZalreZoFragment.this.mZalreZoApiProxy != null) {
                                        DetailZalreZoFragment.this.mZalreZoApiProxy.showCover();
                                        DetailZalreZoFragment.this.mZalreZoApiProxy.onPageUnselected();
                                    }
                                }
                            }, 500L);
                        }
                    } else if (((VideoSoundBean) playerEvent.getData()).soundState == 0) {
                        // A sound state of 0 turns automatic play off globally through
                        // PlayerFlags. Any other sound state changes nothing.
                        PlayerFlags.setAutoPlayEnabled(false);
                    }
                }
            }
        };
    }

    /**
     * Returns true only when it has just hidden the detail player. It returns false when the
     * schedule, controller, context or player info is missing, or when the player is already in
     * hide mode. Example: a playing detail player not in hide mode is paused, switched to hide
     * mode, and true is returned.
     */
    private boolean checkHideDetailPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 17);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 17, (Object) this)).booleanValue();
        }
        if (this.mDetailPlaySchedule == null || this.mDetailPlaySchedule.getPlayerController() == null || this.mDetailPlaySchedule.getPlayerController().getPlayerContext() == null || this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() == null || this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isHideMode()) {
            return false;
        }
        // Pausing comes before entering hide mode, so the detail player stops before it is hidden.
        this.mDetailPlaySchedule.getPlayerController().pause();
        this.mDetailPlaySchedule.setPlayerHideMode(true);
        return true;
    }

    private void initZalreZo(@Nullable ViewGroup viewGroup) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) viewGroup);
        } else if (viewGroup == null) {
            // Inline, swipeTarget is the parent container and swipeToLoadLayout hosts both
            // fullscreen and float views. Reporting, auto play and float mode are on. The
            // PlayerCondition gates each play.
            this.mRealPlayerApi = ZalreZoApiBuilder.create().setTag(this).setViewPager(null).setParentContainer(this.swipeTarget).setFullscreenContainer(this.swipeToLoadLayout).setFloatContainer(this.swipeToLoadLayout).setNeedReport(true).setAutoPlay(true).setMinDuration(200).setMaxDuration(500).setPosition(3).setFloatMode(true).setCallback(new PlayerCondition() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5101, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, DetailZalreZoFragment.this);
                    }
                }

                @Override
                public boolean canPlay() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5101, (short) 2);
                    if (redirector2 != null) {
                        return ((Boolean) redirector2.redirect((short) 2, (Object) this)).booleanValue();
                    }
                    // canPlay is true whenever the detail player is playing. Otherwise it is true
                    // only while an ad shows and the page is not in hide mode. Example: detail
                    // paused, ad showing, hide mode off gives true; the same with hide mode on
                    // gives false.
                    if (DetailZalreZoFragment.this.mDetailPlaySchedule == null || DetailZalreZoFragment.this.mDetailPlaySchedule.getPlayerController() == null || !DetailZalreZoFragment.this.mDetailPlaySchedule.getPlayerController().isPlaying()) {
                        return DetailZalreZoFragment.this.isAdShowing() && !DetailZalreZoFragment.this.isHideMode();
                    }
                    return true;
                }
            }).build();
            // The two listeners were created in the constructor, so they exist by this point and
            // are attached to the new proxy rather than to the raw API.
            this.mZalreZoApiProxy = new ZalreZoApiProxy(this.mRealPlayerApi);
            this.mZalreZoApiProxy.addStateListener(this.mPlayerEventCallback);
            this.mZalreZoApiProxy.setAttachLayerCallback(this.detailFragmentEventListener);
        } else {
            // Walk up the view tree to find an enclosing ViewPager
            ViewPager viewPager = null;
            // The loop stops at the first ViewPager ancestor, or leaves viewPager null once a
            // parent is not a ViewGroup. Example: a container inside a ViewPager resolves to that
            // pager after one parent step.
            while (true) {
                if (viewGroup == null) {
                    break;
                } else if (viewGroup instanceof ViewPager) {
                    viewPager = (ViewPager) viewGroup;
                    break;
                } else if (viewGroup.getParent() instanceof ViewGroup) {
                    viewGroup = (ViewGroup) viewGroup.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // Same configuration as the null-container branch except for the ViewPager found
            // above.
            this.mRealPlayerApi = ZalreZoApiBuilder.create().setTag(this).setViewPager(viewPager).setParentContainer(this.swipeTarget).setFullscreenContainer(this.swipeToLoadLayout).setFloatContainer(this.swipeToLoadLayout).setNeedReport(true).setAutoPlay(true).setMinDuration(200).setMaxDuration(500).setPosition(3).setFloatMode(true).setCallback(new PlayerCondition() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5101, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, DetailZalreZoFragment.this);
                    }
                }

                @Override
                public boolean canPlay() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5101, (short) 2);
                    if (redirector2 != null) {
                        return ((Boolean) redirector2.redirect((short) 2, (Object) this)).booleanValue();
                    }
                    if (DetailZalreZoFragment.this.mDetailPlaySchedule == null || DetailZalreZoFragment.this.mDetailPlaySchedule.getPlayerController() == null || !DetailZalreZoFragment.this.mDetailPlaySchedule.getPlayerController().isPlaying()) {
                        return DetailZalreZoFragment.this.isAdShowing() && !DetailZalreZoFragment.this.isHideMode();
                    }
                    return true;
                }
            }).build();
            this.mZalreZoApiProxy = new ZalreZoApiProxy(this.mRealPlayerApi);
            this.mZalreZoApiProxy.addStateListener(this.mPlayerEventCallback);
            this.mZalreZoApiProxy.setAttachLayerCallback(this.detailFragmentEventListener);
        }
    }

    /**
     * Called after each successful load-more. It does nothing until initZalreZo has set
     * mRealPlayerApi. The existing proxy keeps the instance it was given in its constructor.
     */
    private void rebuildZalreZoApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this);
        } else if (this.mRealPlayerApi != null) {
            // Runs only after initZalreZo has built an API. It reuses the existing instance
            // through buildOrReuse instead of creating a fresh one on every page load.
            this.mRealPlayerApi = ZalreZoApiBuilder.create().setAutoPlay(true).buildOrReuse(this.mRealPlayerApi);
        }
    }

    /**
     * Does nothing unless the host activity is a CommonActivity.
     */
    private void registerBackPress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, (Object) this);
        } else if (getActivity() instanceof CommonActivity) {
            CommonActivity commonActivity = (CommonActivity) getActivity();
            if (this.mBackPressProxy == null) {
                this.mBackPressProxy = new CommonActivity.BackPressListener() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5107, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, DetailZalreZoFragment.this);
                        }
                    }

                    @Override
                    public boolean onBack() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5107, (short) 2);
                        if (redirector2 != null) {
                            return ((Boolean) redirector2.redirect((short) 2, (Object) this)).booleanValue();
                        }
                        // With no proxy yet, back is reported as not handled.
                        if (DetailZalreZoFragment.this.mZalreZoApiProxy == null) {
                            return false;
                        }
                        // Hands the proxy a PlayerCommand built with code 3 and returns
                        // setFeedCallback's result as the back-press answer.
                        return DetailZalreZoFragment.this.mZalreZoApiProxy.setFeedCallback(PlayerCommand.obtain(3, null));
                    }
                };
            }
            // Runs on every call, including repeat visibility changes, always with the single
            // stored listener.
            commonActivity.registerBackPressProxy(this.mBackPressProxy);
        }
    }

    /**
     * Passes the stored listener to the activity. This is null if registerBackPress never built
     * one.
     */
    private void unregisterBackPress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this);
        } else if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).unregisterBackPressProxy(this.mBackPressProxy);
        }
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 20);
        // Without a redirector the parent's page id is used unchanged.
        return redirector != null ? (String) redirector.redirect((short) 20, (Object) this) : super.getPageId();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) bundle);
        } else {
            // Defers entirely to the parent class.
            super.onActivityCreated(bundle);
        }
    }

    @Subscribe
    public void onChangeAttachLayerPositionEvent(TextHolder textHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this, (Object) textHolder);
        } else if (isTopDetailFragment() && this.mZalreZoApiProxy != null && textHolder != null && this.mZalreZoApiProxy.isSameSource(this.playableItem)) {
            this.mZalreZoApiProxy.setScrollable(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this, layoutInflater, viewGroup, bundle);
        }
        // The player is built after the parent creates the view. The container the fragment is
        // attached under is what initZalreZo searches for a ViewPager.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        initZalreZo(viewGroup);
        // Reports the created view to the videoreport FragmentCollector before returning it.
        FragmentCollector.onAndroidXFragmentViewCreated(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, (Object) this);
            return;
        }
        // The parent is destroyed first. The proxy then gets the layer callback and is released.
        // Back-press unregistration comes last, and this is the only place it happens in the shown
        // code.
        super.onDestroy();
        if (this.mZalreZoApiProxy != null) {
            this.mZalreZoApiProxy.setLayerCallback(this.detailFragmentEventListener);
            this.mZalreZoApiProxy.release();
        }
        unregisterBackPress();
    }

    /**
     * Chooses how to start a feed card, based on the expand flag and the detail player's state.
     */
    public void onFeedPlayItem(PlayableCard playableCard, HashMap<String, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, (Object) this, (Object) playableCard, (Object) hashMap);
        } else if (hashMap != null && (hashMap.get("play_from_expand") instanceof Boolean) && ((Boolean) hashMap.get("play_from_expand")).booleanValue()) {
            if (this.mDetailPlaySchedule != null && this.mDetailPlaySchedule.getPlayerController() != null) {
                // The detail player is paused with PAUSING_BY_HOST rather than hidden, and the ad
                // view stops listening before the card plays.
                this.mDetailPlaySchedule.getPlayerController().pause(PlayerState.PAUSING_BY_HOST);
            }
            if (this.detailAdView != null) {
                this.detailAdView.unregisterListeners();
            }
            // Every branch assumes mZalreZoApiProxy was already created by initZalreZo in
            // onCreateView.
            this.mZalreZoApiProxy.playFeedItem(playableCard, hashMap);
        } else if (!checkHideDetailPlayer()) {
            // Nothing was hidden, either because player pieces are missing or because hide mode is
            // already on, so the card plays at once.
            this.mZalreZoApiProxy.playFeedItem(playableCard, hashMap);
        } else {
            // The detail player was just paused and hidden, so play waits 300 ms and checks again.
            // If the check now returns false, for example because hide mode is reported, the card
            // plays. If it hides again, nothing plays.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5108, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, DetailZalreZoFragment.this, playableCard, hashMap);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5108, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, (Object) this);
                    } else if (!DetailZalreZoFragment.this.checkHideDetailPlayer()) {
                        // Goes through playFeedItem, not playWithParams, so the delayed play does
                        // not re-enter onFeedPlayItem.
                        DetailZalreZoFragment.this.mZalreZoApiProxy.playFeedItem(playableCard, hashMap);
                    }
                }
            }, 300L);
        }
    }

    @Subscribe
    public void onLongPlayerZoomEvent(LongPlayerZoomEvent longPlayerZoomEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) this, (Object) longPlayerZoomEvent);
        } else if (isTopDetailFragment() && this.mZalreZoApiProxy != null && this.mDetailPlaySchedule != null && this.mDetailPlaySchedule.getPlayerController() != null && this.mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus() != null) {
            // The main-controller visibility event (value 1) goes to the detail player's global
            // bus before the feed proxy shows its cover.
            this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
            this.mZalreZoApiProxy.showCover();
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        super.onPause();
        if (this.mZalreZoApiProxy != null) {
            // Sets the proxy's mute state to false when the fragment pauses. onResume sets it back
            // to true.
            this.mZalreZoApiProxy.setMuteState(false);
        }
    }

    @Override
    public void onPlayerHideModeChange(boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, Boolean.valueOf(z));
            return;
        }
        // When hide mode turns off, feed play is stopped and fullscreen is set to false. When it
        // turns on, fullscreen is set to true without stopping. Like onFeedPlayItem, this assumes
        // the proxy exists.
        if (!z) {
            this.mZalreZoApiProxy.stopPlay();
        }
        this.mZalreZoApiProxy.setFullScreen(!z);
    }

    @Override
    public void onRefreshManagerCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this);
            return;
        }
        // After the parent creates the refresh manager, its adapter is cast to SimpleAdapter. Each
        // created item view that implements PlayFollowable gets the proxy, not the raw API, so its
        // play calls pass through ZalreZoApiProxy.playWithParams. Views created before initZalreZo
        // runs would receive a null proxy.
        super.onRefreshManagerCreate();
        ((SimpleAdapter) this.mRefreshManager.getAdapterHolder().getAdapter()).addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5106, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DetailZalreZoFragment.this);
                }
            }

            @Override
            public void onViewCreated(RecyclerView.ViewHolder viewHolder, int i) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5106, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, viewHolder, Integer.valueOf(i));
                } else if (viewHolder.itemView instanceof PlayFollowable) {
                    ((PlayFollowable) viewHolder.itemView).setPlayerApi(DetailZalreZoFragment.this.mZalreZoApiProxy);
                }
            }

            @Override
            public void onViewBound(RecyclerView.ViewHolder viewHolder, int i) {
                // Binding does nothing locally. Only creation injects the proxy.
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5106, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, viewHolder, Integer.valueOf(i));
                }
            }
        });
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
            return;
        }
        super.onResume();
        if (this.mZalreZoApiProxy != null) {
            // The proxy's mute state is set to true on every resume.
            this.mZalreZoApiProxy.setMuteState(true);
            // The cover is shown 300 ms after resume. The proxy is checked again when the task
            // runs.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5100, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, DetailZalreZoFragment.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5100, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, (Object) this);
                    } else if (DetailZalreZoFragment.this.mZalreZoApiProxy != null) {
                        DetailZalreZoFragment.this.mZalreZoApiProxy.showCover();
                    }
                }
            }, 300L);
        }
    }

    @Override
    public void onVideoDetailListPlayEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, (Object) this);
            return;
        }
        super.onVideoDetailListPlayEnd();
        // The next item plays through the raw API only while the fragment's user-visible hint is
        // true. This keeps a hidden page from advancing.
        if (this.mRealPlayerApi != null && getUserVisibleHint()) {
            this.mRealPlayerApi.playNext();
        }
    }

    @Override
    public void refreshMoreSuccess(List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, (Object) list);
            return;
        }
        super.refreshMoreSuccess(list);
        // The rebuild follows the parent's handling of the new page of items.
        rebuildZalreZoApi();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5110, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Boolean.valueOf(z));
            return;
        }
        super.setUserVisibleHint(z);
        // Becoming visible registers the back-press listener. Becoming invisible does not
        // unregister it here.
        if (z) {
            registerBackPress();
        }
    }

    /**
     * Wraps the real API so that play requests from item views go through the fragment before
     * reaching the player.
     */
    public class ZalreZoApiProxy extends DelegatingVideoPlayer {
        public ZalreZoApiProxy(ZalreZoApi zalreZoApi) {
            super(zalreZoApi);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5109, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, DetailZalreZoFragment.this, zalreZoApi);
            }
        }

        /**
         * Calls playWithParams on the delegate field, not on this proxy. Calling the override
         * below would send the card back into onFeedPlayItem and loop.
         */
        public void playFeedItem(PlayableCard playableCard, HashMap<String, Object> hashMap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5109, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, playableCard, hashMap);
            } else {
                this.delegate.playWithParams(playableCard, hashMap);
            }
        }

        @Override
        public boolean playWithParams(PlayableCard playableCard, HashMap<String, Object> hashMap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5109, (short) 3);
            if (redirector != null) {
                return ((Boolean) redirector.redirect((short) 3, (Object) this, (Object) playableCard, (Object) hashMap)).booleanValue();
            }
            // The card is recorded before routing, so onChangeAttachLayerPositionEvent compares
            // against it. True is returned whether the card plays now, after the delay, or not at
            // all.
            DetailZalreZoFragment.this.playableItem = playableCard;
            DetailZalreZoFragment.this.onFeedPlayItem(playableCard, hashMap);
            return true;
        }
    }
}
