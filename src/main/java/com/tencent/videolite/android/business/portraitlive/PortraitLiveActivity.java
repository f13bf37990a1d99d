/*
 * Hosts a live page shown by PortraitLivesPagerFragment. onCreate builds the layout and a
 * HeightProvider, then parses a VideoLiveBundleBean from the launch intent and adds the fragment
 * to portrait_live_root, or finishes when the bean is missing or invalid. onNewIntent rebuilds the
 * fragment from the new intent unless no fragment exists yet or the audio_type extra is true, in
 * which case it only sets isFinish. The activity is subscribed to the default EventBus from
 * onCreate to onDestroy, and it handles BackstagePlayNotificationEvent to show or cancel a
 * background-play notification. It keeps the state of PictureInPictureModeObserver in step across
 * start, stop, resume and destroy. Each method first offers itself to a PatchRedirectCenter
 * redirector and skips its body when one is returned.
 */
package com.tencent.videolite.android.business.portraitlive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.component.lifecycle.fragment.LifeCycleFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayService;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.HashSet;

import app.activity.util.ActivityMonitor;
import app.credit.CreditManager;
import app.gesture.FragmentHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.portrait.live.observer.LivePollListener;
import app.route.SchemeRouter;
import app.videodetail.model.PlaceholderModel;
import app.video.model.track.RequestIntent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitLiveActivity extends CommonActivity implements LivePollListener {
    public static final String TAG = "PortraitLiveActivity";
    /**
     * Created in onCreate from HeightProvider.showPopup(). onDestroy only clears its listeners and
     * does not null the field.
     */
    public HeightProvider heightProviderOld;
    /**
     * Set only by onNewIntent. When true, onDestroy skips unregistering the background-play
     * receiver.
     */
    public boolean isFinish;
    /**
     * Overwritten with the parsed bean's pid each time the fragment is shown.
     */
    public String pid;
    /**
     * Stays null until showPortraitLiveFragment adds a fragment, and is replaced on every rebuild
     * from onNewIntent.
     */
    public PortraitLivesPagerFragment portraitLivesFragment;
    /**
     * Being a HashSet, adding the same PlayerContext twice keeps one entry. onDestroy clears it.
     */
    public HashSet<PlayerContext> playerContexts;
    public View rootView;

    public PortraitLiveActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        } else {
            this.playerContexts = new HashSet<>();
        }
    }

    private Bundle getExtrasBundle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 9);
        if (iPatchRedirector != null) {
            return (Bundle) iPatchRedirector.redirect((short) 9, this);
        }
        Intent intent = getIntent();
        // Without an intent there are no extras, so null is returned and the caller skips the
        // VideoLiveBundle entry.
        if (intent == null) {
            return null;
        }
        return intent.getExtras();
    }

    private void initViews() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
        } else {
            this.rootView = findViewById(R.id.portrait_live_root);
        }
    }

    private VideoLiveBundleBean parseBundleArgs() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 10);
        if (iPatchRedirector != null) {
            return (VideoLiveBundleBean) iPatchRedirector.redirect((short) 10, this);
        }
        VideoLiveBundleBean videoLiveBundleBean = null;
        // Any exception from SchemeRouter is logged and turned into a null result, which
        // showPortraitLiveFragment treats like an invalid bean and finishes.
        try {
            videoLiveBundleBean = SchemeRouter.parseIntent(getIntent(), VideoLiveBundleBean.class);
        } catch (Exception e16) {
            LogTools.logVerbose2(TAG, "parseIntent exception : " + e16);
        }
        return videoLiveBundleBean;
    }

    private void releaseHeightProviderOld() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 22);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 22, this);
        } else if (this.heightProviderOld == null) {
        } else {
            this.heightProviderOld.clearListeners();
        }
    }

    private void showPortraitLiveFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        VideoLiveBundleBean parseBundleArgs = parseBundleArgs();
        // Both a non-null bean and isValid() are required. Otherwise control falls through to
        // finish() below.
        if (parseBundleArgs != null && parseBundleArgs.isValid()) {
            this.pid = parseBundleArgs.pid;
            Bundle bundle = new Bundle();
            // The parsed bean goes in under bundle_key. The raw intent extras are nested under
            // VideoLiveBundle only when the intent has any.
            bundle.putSerializable("bundle_key", parseBundleArgs);
            Bundle extrasBundle = getExtrasBundle();
            if (extrasBundle != null) {
                bundle.putBundle("VideoLiveBundle", extrasBundle);
            }
            // When onNewIntent calls this again, a new fragment is added to the same container and
            // the field is pointed at it.
            this.portraitLivesFragment = FragmentHelper.addFragmentToActivity(this, R.id.portrait_live_root, PortraitLivesPagerFragment.class, bundle, null);
            return;
        }
        finish();
    }

    public void addPlayerContext(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 23);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 23, this, playerContext);
        } else {
            this.playerContexts.add(playerContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstagePlay(BackstagePlayNotificationEvent backstagePlayNotificationEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, backstagePlayNotificationEvent);
        } else if (backstagePlayNotificationEvent == null || ActivityMonitor.getTopActivity() != this) {
        } else {
            int i3 = backstagePlayNotificationEvent.mFromFlag;
            // Only mFromFlag values 2 and 3 go on. For example, an event with mFromFlag 1 returns
            // here without touching the service intent.
            if (i3 != 2 && i3 != 3) {
                return;
            }
            Intent intent = new Intent(this, BackstagePlayService.class);
            // Showing needs both a player context and mIsShowNotify. The receiver is registered
            // and the event data stored before showNotification. Any other combination takes the
            // stop path and cancels the notification.
            if (backstagePlayNotificationEvent.mPlayerContext != null && backstagePlayNotificationEvent.mIsShowNotify) {
                intent.setAction("intent_start_service_action");
                BackstagePlayNotificationHelper.getInstance().registerBackstagePlayReceiver();
                BackstagePlayNotificationHelper.getInstance().setIntentData(backstagePlayNotificationEvent);
                BackstagePlayNotificationHelper.getInstance().showNotification(intent, backstagePlayNotificationEvent.mIsPlay);
            } else {
                intent.setAction("intent_stop_service_action");
                BackstagePlayNotificationHelper.getInstance().cancelNotification(intent);
            }
        }
    }

    @Override // android.app.Activity
    public void finish() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this);
            return;
        }
        // PlaceholderModel is posted to the default EventBus before the activity is finished.
        // removeEmptyTask runs after super.finish().
        EventBus.getDefault().post(new PlaceholderModel());
        super.finish();
        removeEmptyTask();
    }

    public HeightProvider getHeightProviderOld() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 21);
        if (iPatchRedirector != null) {
            return (HeightProvider) iPatchRedirector.redirect((short) 21, this);
        }
        return this.heightProviderOld;
    }

    @Override // app.portrait.live.observer.LivePollListener
    public void onLivePollFinish(int i3, LivePollResponse livePollResponse) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, i3, livePollResponse);
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int i3, int i16, @Nullable Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, new Object[]{this, Integer.valueOf(i3), Integer.valueOf(i16), intent});
            return;
        }
        super.onActivityResult(i3, i16, intent);
        // Only results for request code 60001 are reposted, as a RequestIntent carrying the result
        // code and data. All other results stop at super.
        if (i3 == 60001) {
            EventBus.getDefault().post(new RequestIntent(i16, intent));
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, this);
        } else if (this.portraitLivesFragment.interceptBackPress()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // This registration is matched by the unregister in onDestroy, so the @Subscribe handlers
        // are live for this instance's whole lifetime.
        EventBus.getDefault().register(this);
        UIHelper.setNavigationBarColor(getWindow(), -16777216);
        setContentView(R.layout.portrait_videolive_activity);
        // The HeightProvider is built before the content is inflated into views.
        // releaseHeightProviderOld later clears its listeners.
        this.heightProviderOld = new HeightProvider(this).showPopup();
        // initViews runs before the fragment is added, so rootView is set by the time onResume
        // checks it.
        initViews();
        showPortraitLiveFragment();
        // If the observer reports picture-in-picture mode, its flag is cleared, the activity it
        // stored is finished, and the stored reference is dropped.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.clearPictureInPictureMode();
            Activity pipActivity = PictureInPictureModeObserver.getPipActivity();
            if (pipActivity != null) {
                pipActivity.finish();
            }
            PictureInPictureModeObserver.setPipActivity(null);
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this);
            return;
        }
        // Contexts are dropped and HeightProvider listeners cleared before super.onDestroy. The
        // EventBus unregister and the observer resets come after it.
        this.playerContexts.clear();
        releaseHeightProviderOld();
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
        // The background-play receiver is left registered only when onNewIntent marked isFinish.
        if (!this.isFinish) {
            BackstagePlayNotificationHelper.getInstance().unregisterBackstagePlayReceiver();
        }
        EventBus.getDefault().unregister(this);
        // The observer's home-pressed, exit-from-pip and finish-in-pip flags are reset to false,
        // and its broadcast receiver, registered in onResume, is unregistered.
        PictureInPictureModeObserver.setHasHomePressed(false);
        PictureInPictureModeObserver.setHasExitFromPip(false);
        PictureInPictureModeObserver.setFinishInPip(false);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, intent);
            return;
        }
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so parseBundleArgs and getExtrasBundle read it
        // when the fragment is rebuilt.
        setIntent(intent);
        boolean booleanExtra = getIntent().getBooleanExtra("audio_type", false);
        // For example, an existing fragment with audio_type false rebuilds the page. No fragment,
        // or audio_type true, only sets isFinish.
        if (this.portraitLivesFragment != null && !booleanExtra) {
            showPortraitLiveFragment();
        } else {
            this.isFinish = true;
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this);
            return;
        }
        super.onPause();
        LifeCycleFragment lifeCycleFragment = this.portraitLivesFragment;
        if (lifeCycleFragment != null) {
            // Visibility is set to false on pause and to true in onResume, so the fragment can
            // track whether the page is in front.
            lifeCycleFragment.setUserVisibleHint(false);
        }
        // CreditManager.onPageResume is called here and also in onDestroy.
        CreditManager.getInstance().onPageResume();
    }

    @Override // android.app.Activity
    public void onPictureInPictureModeChanged(boolean z16) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26, this, z16);
            return;
        }
        super.onPictureInPictureModeChanged(z16);
        LogTools.logInfo2(TAG, "onPictureInPictureModeChanged isInPictureInPictureMode = " + z16);
    }

    @Override // android.app.Activity
    public void onResume() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        super.onResume();
        // Both rootView and the fragment must exist. If parsing failed and no fragment was added,
        // visibility and the CreditManager attach are skipped.
        if (this.rootView != null && this.portraitLivesFragment != null) {
            this.portraitLivesFragment.setUserVisibleHint(true);
            CreditManager.getInstance().attachView(this, this.rootView);
        }
        PageIdProvider.setPageId("page_live_vertical");
        // The receiver registered on each resume is unregistered in onDestroy.
        PictureInPictureModeObserver.registerBroadCastReceiver();
    }

    @Override // android.app.Activity
    public void onStart() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        super.onStart();
        // The stopped flag is set to false here and to true in onStop, and only while the observer
        // reports picture-in-picture mode.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override // android.app.Activity
    public void onStop() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        super.onStop();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, true);
        }
    }

    @Override // android.app.Activity
    public void onUserLeaveHint() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, this);
        } else if (ActivityMonitor.getTopActivity() != this) {
        } else {
            super.onUserLeaveHint();
        }
    }

    public void removePlayerContext(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 24);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 24, this, playerContext);
        } else {
            this.playerContexts.remove(playerContext);
        }
    }

    public void sendQuitCastEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 25);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 25, this);
            return;
        }
        // Each non-null context gets its own QuitCastVideoEvent on its own global event bus. Null
        // entries are skipped.
        for (PlayerContext next : this.playerContexts) {
            if (next == null) {
                continue;
            }
            next.getGlobalEventBus().post(new QuitCastVideoEvent());
        }
    }

    @Override
    public boolean needManagedInStack() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 14);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 14, this)).booleanValue();
        }
        // Returns true unless a redirector supplies the value. needRegisterScreenShot below
        // follows the same pattern.
        return true;
    }

    @Override
    public boolean needRegisterScreenShot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4614, (short) 12);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 12, this)).booleanValue();
        }
        return true;
    }
}
