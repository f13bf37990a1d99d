/*
 * Activity hosting the video detail player page. onCreate parses the launch intent into a
 * VideoDetailBundleBean and finishes if it is missing or invalid. Otherwise it adds a
 * VideoDetailFragment to the root container and keeps it only through a weak reference.
 * onNewIntent either refreshes the current video in a detail fragment or finishes and reopens the
 * target URL. The lifecycle callbacks forward visibility to the fragment, attach the credit view
 * and set or clear picture-in-picture flags, while an EventBus subscription drives the
 * background-play notification.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayService;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.util.FullScreens;

import java.lang.ref.WeakReference;
import java.util.List;

import app.credit.CreditManager;
import app.activity.util.ActivityMonitor;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.videodetail.model.PlaceholderModel;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportKeys;
import app.ui.util.ActivityTracker;
import app.gesture.FragmentHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频详情的播放入口页面
 */
public class VideoDetailActivity extends CommonActivity {

    public static final String TAG = "VideoDetailActivity";
    /**
     * Parsed launch parameters; null until onCreate parses them, and onNewIntent does not replace
     * them.
     */
    public VideoDetailBundleBean bean;
    public View view;
    /**
     * Weak reference to the fragment added in onCreate, so get() can return null and every caller
     * checks it.
     */
    public WeakReference<VideoDetailFragment> mVideoDetailFragmentRef;

    public VideoDetailActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public boolean needRegisterScreenShot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, (Object) this)).booleanValue();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, (Object) savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videodetail_business_layout_videodetail_activity);
        view = findViewById(R.id.video_detail_root);
        // Any parsing exception is swallowed, leaving bean null so the check below finishes the
        // activity.
        try {
            bean = SchemeRouter.parseIntent(getIntent(), VideoDetailBundleBean.class);
        } catch (Exception e) {

        }
        if (bean == null || !bean.isValid()) {
            finish();
            return;
        }

        if (bean.isFullScreen == 1) {
            bean.commentClick = "";
        }
        ActivityTracker.ActivityInfo activityInfo = new ActivityTracker.ActivityInfo();
        activityInfo.type = bean.vid;
        activityInfo.path = ActivityTracker.OLD_VIDEO_ACTIVITY;
        ActivityTracker.setCurrentActivity(activityInfo);
        // The fragment receives both the parsed bean and the raw intent extras, under the keys
        // VideoDetailBundleBean and VideoDetailBundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoDetailBundleBean", bean);
        if (getIntent() != null) {
            bundle.putBundle("VideoDetailBundle", getIntent().getExtras());
        }
        VideoDetailFragment videoDetailFragment = FragmentHelper.addFragmentToActivity(VideoDetailActivity.this, R.id.video_detail_root, VideoDetailFragment.class, bundle, null);
        mVideoDetailFragmentRef = new WeakReference<>(videoDetailFragment);
        // Registers the main-thread subscriber backstagePlay; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Leaves picture-in-picture on entry, then switches to dark full-screen mode.
        PipControllerUtils.exitPip();
        FullScreens.setDarkFullScreenMode(this);
    }

    /**
     * Returns true only after finishing the activity and reopening bean.originalUrl. That happens
     * when the top page id and bean.from are both non-empty and the page id equals the
     * prefix-stripped third-party or push report key. A null bean and every other case return
     * false, and the caller keeps handling the intent.
     */
    private boolean handleByThirdPushOrPush(VideoDetailBundleBean bean) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 11);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 11, (Object) this, (Object) bean)).booleanValue();
        }
        if (bean == null) {
            return false;
        }
        String topPageId = ReportCenter.getTopPageId();
        if (!TextUtils.isEmpty(topPageId) && !TextUtils.isEmpty(bean.from)) {
            String thirdParty = ReportKeys.removeFieldPrefix(ReportKeys.THIRD_PARTY);
            boolean isThirdParty = topPageId.equals(thirdParty);
            String push = ReportKeys.removeFieldPrefix(ReportKeys.PUSH);
            boolean isPush = topPageId.equals(push);
            if (isThirdParty || isPush) {
                finish();
                ActionUtils.openUrl(this, bean.originalUrl);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Scans the fragment list from the end, so the most recently added VideoDetailFragment is
     * returned; null if none exists.
     */
    private VideoDetailFragment findTopDetailFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 10);
        if (iPatchRedirector != null) {
            return (VideoDetailFragment) iPatchRedirector.redirect((short) 10, (Object) this);
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (int i = fragmentList.size() - 1; i >= 0; --i) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof VideoDetailFragment) {
                    return (VideoDetailFragment) fragment;
                }
            }
        }

        return null;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this);
            return;
        }
        // Unregisters from EventBus before super.onDestroy. It then resets the home-pressed,
        // exit-from-pip and finish-in-pip flags and removes the broadcast receiver registered in
        // onResume.
        CreditManager.getInstance().onPageResume();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // 重置画中画标志位
        PictureInPictureModeObserver.setHasHomePressed(false);
        PictureInPictureModeObserver.setHasExitFromPip(false);
        PictureInPictureModeObserver.setFinishInPip(false);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        // If still in picture-in-picture, clears the stopped flag that onStop sets.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) intent);
            return;
        }
        super.onNewIntent(intent);
        // setIntent comes first so getIntent and the parse below see the new intent rather than
        // the launch one.
        setIntent(intent);
        VideoDetailBundleBean newBean = SchemeRouter.parseIntent(getIntent(), VideoDetailBundleBean.class);
        if (newBean == null) {
            return;
        }
        if (handleByThirdPushOrPush(newBean)) {
            return;
        }
        // With no fragment reference, as after the early finish in onCreate, the new intent is
        // ignored.
        if (mVideoDetailFragmentRef == null) {
            return;
        }
        VideoDetailFragment videoDetailFragment = mVideoDetailFragmentRef.get();
        if (videoDetailFragment != null && newBean.isValid()) {
            // Prefers the top detail fragment, falling back to the one created in onCreate; an
            // invalid bean is ignored.
            VideoDetailFragment topFragment = findTopDetailFragment();
            VideoDetailFragment targetFragment = topFragment != null ? topFragment : videoDetailFragment;
            DetailFeedBaseFragment detailFeedTabFragment = targetFragment.getDetailFeedTabFragment();
            if (detailFeedTabFragment != null) {
                boolean isCidChanged = detailFeedTabFragment.isCidChanged(newBean);
                boolean isNeedEnterPip = newBean.needEnterPip;
                if (isCidChanged || isNeedEnterPip) {
                    // cid 变化或需要进入画中画时，重新打开页面
                    finish();
                    ActionUtils.openUrl(VideoDetailActivity.this, newBean.originalUrl);
                } else {
                    // Same cid and no picture-in-picture request, so the existing page just
                    // switches to the new video.
                    detailFeedTabFragment.refreshCurrentVideo(newBean);
                }

            }
        }

    }

    @Override
    public void onPause() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        super.onPause();
        // Tells the fragment it is no longer visible; onResume sets the hint back to true.
        if (mVideoDetailFragmentRef != null) {
            VideoDetailFragment videoDetailFragment = mVideoDetailFragmentRef.get();
            if (videoDetailFragment != null) {
                videoDetailFragment.setUserVisibleHint(false);
            }
        }
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onResume() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
            return;
        }
        super.onResume();
        if (mVideoDetailFragmentRef != null) {
            VideoDetailFragment videoDetailFragment = mVideoDetailFragmentRef.get();
            if (videoDetailFragment != null) {
                videoDetailFragment.setUserVisibleHint(true);
            }
        }
        // Attaches the credit UI to the root view found in onCreate and registers the
        // picture-in-picture receiver that onDestroy unregisters.
        CreditManager.getInstance().attachView(this, view);
        PictureInPictureModeObserver.registerBroadCastReceiver();
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, (Object) this);
        } else {
            // When the bean came from cache, the activity is finished explicitly before the
            // default back handling.
            if (bean != null && bean.fromCache) {
                finish();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this);
            return;
        }
        // Posts a PlaceholderModel event on every finish, including the early one in onCreate.
        // removeEmptyTask is then called after super.finish.
        EventBus.getDefault().post(new PlaceholderModel());
        super.finish();
        removeEmptyTask();
    }

    /**
     * start service 时 显示notification, 或 stop service 时去除 notification
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backstagePlay(BackstagePlayNotificationEvent event) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) event);
            return;
        }
        // Acts only when this activity is the top one and the event's mFromFlag is 3 or 4; any
        // other event returns without touching the service.
        if (event == null) {
            return;
        }
        if (ActivityMonitor.getTopActivity() != this) {
            return;
        }
        int fromFlag = event.mFromFlag;
        if ((fromFlag != 4) && (fromFlag != 3)) {
            return;
        }
        Intent backPlayIntent = new Intent(VideoDetailActivity.this, BackstagePlayService.class);
        // With a player context and mIsShowNotify set, it uses the start action, registers the
        // receiver, stores the event data and shows the notification with the play state.
        // Otherwise the stop action cancels the notification.
        if (event.mPlayerContext != null && event.mIsShowNotify) {
            backPlayIntent.setAction("intent_start_service_action");
            BackstagePlayNotificationHelper.getInstance().registerBackstagePlayReceiver();
            BackstagePlayNotificationHelper.getInstance().setIntentData(event);
            BackstagePlayNotificationHelper.getInstance()
                    .showNotification(backPlayIntent, event.mIsPlay);

        } else {
            backPlayIntent.setAction("intent_stop_service_action");
            BackstagePlayNotificationHelper.getInstance().cancelNotification(backPlayIntent);
        }
    }

    /**
     * 画中画模式下记录已停止状态
     */
    @Override
    public void onStop() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        super.onStop();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, true);
        }
    }

    /**
     * 画中画模式下清除已停止状态
     */
    @Override
    public void onStart() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        super.onStart();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5143, (short) 15);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 15, (Object) this, keyCode, (Object) event)).booleanValue();
        }
        // When verticalCanBack is false the back key is consumed here, so onBackPressed is never
        // reached. Otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean canBack = KvConfig.verticalCanBack.getValue();
            if (!canBack) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
