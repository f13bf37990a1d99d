/*
 * Hosts the live-video screen: onCreate parses the launching intent into a VideoLiveBundleBean
 * and, if it is valid, attaches a VideoLiveFragment under video_live_root; otherwise the activity
 * closes. The lifecycle callbacks then keep several things in step with the activity: the
 * fragment's visibility hint, CreditManager's view binding and the picture-in-picture observer's
 * flags. The activity registers with EventBus in onCreate and unregisters in onDestroy. While
 * registered it starts or stops a background-play notification through BackstagePlayService and
 * re-posts activity result 60001 as a RequestIntent. Each method first asks PatchRedirectCenter
 * for a redirector and, when one exists, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.videolive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayService;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import app.activity.util.ActivityMonitor;
import app.route.SchemeRouter;
import app.credit.CreditManager;
import app.config.flags.AppContextHolder;
import app.gesture.FragmentHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.videodetail.model.PlaceholderModel;
import app.video.model.track.RequestIntent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveActivity extends CommonActivity {
    public static final String TAG = "VideoLiveActivity";
    /**
     * Parsed from the launching intent in onCreate and null if parsing threw; onNewIntent gives
     * its newly parsed bean only to the new fragment, so getPid keeps reporting the pid from the
     * first launch.
     */
    public VideoLiveBundleBean bean;
    /**
     * Set only when onCreate accepts the intent, and replaced each time onNewIntent loads a fresh
     * fragment for a valid intent.
     */
    public VideoLiveFragment videoLiveFragment;
    /**
     * The video_live_root container, bound to CreditManager in onCreate and again on every
     * onResume.
     */
    public View view;
    /**
     * Set by onNewIntent when no fragment exists or the new intent carries audio_type; once true,
     * onDestroy leaves the background-play receiver registered.
     */
    public boolean isFinish = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstagePlay(BackstagePlayNotificationEvent event) {
        // The redirector is looked up under 5816 and this method's own short index; a non-null
        // redirector receives the call and the body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, event);
            return;
        }
        if (event != null) {
            if (ActivityMonitor.getTopActivity() != this) {
                // 如果topactivity不是播放页 则不用响应Notification功能
                return;
            }
            // Only events with mFromFlag 2 or 3 touch the notification; any other value is ignored
            // even when this activity is on top.
            if (event.mFromFlag == 2 || event.mFromFlag == 3) {
                Intent intent = new Intent(this, BackstagePlayService.class);
                // Showing needs both a player context and mIsShowNotify; if either is missing, the
                // same service intent gets the stop action. For example, a flag-3 event with
                // mIsShowNotify false cancels the notification.
                if (event.mPlayerContext != null && event.mIsShowNotify) {
                    // 注册系统广播
                    intent.setAction("intent_start_service_action");
                    // The receiver is registered and the event handed to the helper before
                    // showNotification runs, so the helper already holds this event's data when
                    // the service intent goes out.
                    BackstagePlayNotificationHelper.getInstance().registerBackstagePlayReceiver();
                    BackstagePlayNotificationHelper.getInstance().setIntentData(event);
                    BackstagePlayNotificationHelper.getInstance().showNotification(intent, event.mIsPlay);
                } else {
                    intent.setAction("intent_stop_service_action");
                    BackstagePlayNotificationHelper.getInstance().cancelNotification(intent);
                }
            }
        }
    }

    @Override
    public void finish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // The PlaceholderModel is posted before super.finish, so subscribers hear of the close
        // while the activity is still alive; removeEmptyTask runs only afterwards.
        EventBus.getDefault().post(new PlaceholderModel());
        super.finish();
        removeEmptyTask();
    }

    @Override
    public boolean needManagedInStack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return true;
    }

    public String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        // Gives an empty string rather than null when onCreate could not produce a bean.
        return bean == null ? "" : bean.pid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 60001 is forwarded, with its result code and data wrapped in a
        // RequestIntent for EventBus subscribers; other codes get only the superclass handling.
        if (requestCode == 60001) {
            EventBus.getDefault().post(new RequestIntent(resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Back closes one overlay per press, checking the multi-camera H5 dialog first and the
        // lottery panel second. With both showing, the first press hides the overlook page, the
        // second hides the lottery, and the third reaches super.
        if (videoLiveFragment != null && videoLiveFragment.isH5MultiCameraDialogShowing()) {
            videoLiveFragment.hideLiveStreamOverLookPage();
            return;
        }
        if (videoLiveFragment != null && videoLiveFragment.isJoinLotteryShowing()) {
            videoLiveFragment.hideJoinLottery();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        // Registration happens even when the bean later proves invalid and finish is called, which
        // matches onDestroy unregistering without any condition.
        EventBus.getDefault().register(this);

        // A parse failure is only logged and leaves bean null, which sends control to the finish
        // branch below.
        try {
            bean = SchemeRouter.parseIntent(getIntent(), VideoLiveBundleBean.class);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "parseIntent exception : " + e.toString());
        }
        if (bean != null && bean.isValid()) {
            setContentView(R.layout.videolive_business_layout_videolive_activity);
            //加载某个页面的fragment，替换掉activity中的fragment
            Bundle fragmentBundle = new Bundle();
            // The fragment receives the parsed bean under "bundle_key" and the raw intent extras
            // under "VideoLiveBundle"; onNewIntent builds the same pair.
            fragmentBundle.putSerializable("bundle_key", bean);
            if (getIntent() != null) {
                fragmentBundle.putBundle("VideoLiveBundle", getIntent().getExtras());
            }

            videoLiveFragment = FragmentHelper.addFragmentToActivity(this, R.id.video_live_root, VideoLiveFragment.class, fragmentBundle, null);
            view = findViewById(R.id.video_live_root);
            CreditManager.getInstance().attachView(this, view);
            // Leaves picture-in-picture mode once the new live page has its content and fragment
            // in place.
            PipControllerUtils.exitPip();

        } else {
            AppContextHolder.isDebug();
            // A missing or invalid bean closes the activity without loading any content, leaving
            // videoLiveFragment and view null.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
        // The receiver registered in backstagePlay is dropped here unless onNewIntent set
        // isFinish.
        if (!isFinish) {
            BackstagePlayNotificationHelper.getInstance().unregisterBackstagePlayReceiver();
        }
        EventBus.getDefault().unregister(this);
        // Clears the observer's home, exit and finish flags and unregisters the receiver that each
        // onResume registers.
        PictureInPictureModeObserver.setHasHomePressed(false);
        PictureInPictureModeObserver.setHasExitFromPip(false);
        PictureInPictureModeObserver.setFinishInPip(false);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, intent);
            return;
        }
        super.onNewIntent(intent);
        // setIntent must come before the reads below, so getIntent returns the new intent rather
        // than the launching one.
        setIntent(intent);
        boolean audioType = getIntent().getBooleanExtra("audio_type", false);
        // The fragment is replaced only when one already exists and the new intent is not
        // audio_type; in every other case the only change is that isFinish is set.
        if (videoLiveFragment != null && !audioType) {
            VideoLiveBundleBean parseBean = SchemeRouter.parseIntent(getIntent(), VideoLiveBundleBean.class);
            if (parseBean != null && parseBean.isValid()) {
                //加载某个页面的fragment，替换掉activity中的fragment
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putSerializable("bundle_key", parseBean);
                if (getIntent() != null) {
                    fragmentBundle.putBundle("VideoLiveBundle", getIntent().getExtras());
                }
                videoLiveFragment = FragmentHelper.addFragmentToActivity(this, R.id.video_live_root, VideoLiveFragment.class, fragmentBundle, null);
            } else {
                // For an invalid new intent, debug builds also show a wrong-parameters toast, but
                // every build finishes.
                if (AppContextHolder.isDebug()) {
                    ToastHelper.showShortToast(getApplicationContext(), getString(R.string.player_wrong_params));
                }
                finish();
            }
        } else {
            isFinish = true;
        }
    }

    @Override
    public boolean needRegisterScreenShot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return true;
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.onPause();
        // The fragment is marked hidden on pause and visible again in onResume.
        videoLiveFragment.setUserVisibleHint(false);
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onResume();
        CreditManager.getInstance().attachView(this, view);
        videoLiveFragment.setUserVisibleHint(true);
        // Records this screen as the current page each time it returns to the foreground.
        PageIdProvider.setCurrentPage("page_liveplay");

        // Registered on every resume and unregistered in onDestroy.
        PictureInPictureModeObserver.registerBroadCastReceiver();
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onStart();
        // onStart clears and onStop sets the hasStopped flag, but only while in picture-in-picture
        // mode, so outside it the flag is left untouched.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onStop();
        // Marks the picture-in-picture window as stopped, so the observer can tell that the
        // activity is no longer visible.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, true);
        }
    }

    @Override
    public void onUserLeaveHint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        if (ActivityMonitor.getTopActivity() != this) {
            // 如果topactivity不是自己的时候则不能响应
            return;
        }
        // The superclass leave-hint handling runs only while this activity is still the top
        // activity.
        super.onUserLeaveHint();
    }

    public VideoLiveActivity() {
        // Unlike the methods, the constructor does not return after redirecting, because it has no
        // further body to skip.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
