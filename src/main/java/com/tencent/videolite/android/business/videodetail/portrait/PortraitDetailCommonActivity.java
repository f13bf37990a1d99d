/*
 * Hosts the portrait video detail screen: onCreate locks the orientation, parses the launch intent
 * into a PortraitBundleBean and either finishes with a toast or installs the fragment from
 * createDetailFragment. A back-press proxy closes float detail fragments through popStack first,
 * and a config flag can block the back key. Picture-in-picture changes go to the detail fragment,
 * with mInPip and onResume catching a change the callback did not pass on. finish can sync the
 * playback position back to the previous page. Each method first asks PatchRedirectCenter for a
 * redirector and, if one exists, hands it the call and skips its own body.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.config.flags.KvConfig;
import app.videodetail.model.PlaceholderModel;
import portrait.player.PortraitPlayerHelper;
import app.zalrezo.model.PlayerInfoHolder;
import app.route.SchemeRouter;
import app.ui.util.ActivityTracker;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.PortraitBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.util.FullScreens;

import org.greenrobot.eventbus.EventBus;

public class PortraitDetailCommonActivity extends CommonActivity {
    public static final String INTENT_NAME = "seekPosition";
    public static final int SEEK_RESULT_CODE = 2025316;
    /**
     * Set to true when a leave-PiP callback arrives while the activity still reports PiP mode;
     * onResume compares it with the live PiP state.
     */
    public boolean mInPip;
    /**
     * Stays null until onCreate passes the bundle check, so each use below checks it for null
     * first.
     */
    public PortraitDetailCommonFragment portraitDetailCommonFragment;
    public CommonActivity.BackPressListener backPressProxy;
    /**
     * Null when the intent could not be parsed; finish reads it, so it must be null-checked there
     * too.
     */
    public PortraitBundleBean portraitBundleBean;

    public PortraitDetailCommonActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // This early return skips the field setup below, leaving mInPip false by default and
            // backPressProxy null.
            return;
        }
        mInPip = false;
        backPressProxy = new CommonActivity.BackPressListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5608, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PortraitDetailCommonActivity.this);
                }
            }

            // Returning true consumes the press. It pops only when the back stack has at least one
            // entry and a FLOAT_DETAIL_FRAGMENT or FLOAT_DETAIL_FIRST_FRAGMENT is attached, so a
            // plain portrait page returns false and is left to the normal back handling.
            @Override
            public boolean onBack() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5608, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                FragmentManager fm = getSupportFragmentManager();
                // 返回键时先退出浮层详情页
                if (fm != null && fm.getBackStackEntryCount() > 0 && (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null || fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null)) {
                    popStack(fm);
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * The order matters: the layout is set first, then the launch data is checked, and only then
     * are the fragment, back proxy, PiP exit and full-screen mode set up.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        try {
            // Portrait is requested on every SDK except 26. Any exception from the request is
            // logged and ignored, so onCreate goes on.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            LogTools.logVerbose2("PortraitDetailActivity", e.getMessage());
        }
        // The layout must exist before the transaction below, which targets
        // R.id.video_detail_portrait_root inside it.
        setContentView(R.layout.activity_video_detail_portrait_layout);
        // getBundleData returns true after it has already called finish, so none of the setup
        // below runs.
        if (getBundleData()) {
            return;
        }
        KvConfig.portraitItemFirstPlay.setValue(Boolean.TRUE);
        portraitDetailCommonFragment = createDetailFragment();

        // The tag PORTRAIT_DETAIL_FIRST_FRAGMENT is the name popStack later searches for and pops.
        // commitAllowingStateLoss lets the commit go ahead even if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_detail_portrait_root, portraitDetailCommonFragment, "PORTRAIT_DETAIL_FIRST_FRAGMENT").addToBackStack("PORTRAIT_DETAIL_FIRST_FRAGMENT").commitAllowingStateLoss();
        // Registered only on this success path, while onDestroy unregisters it on every path.
        registerBackPressProxy(backPressProxy);
        PipControllerUtils.exitPip();
        //全屏
        FullScreens.apply(this);
    }


    /**
     * Subclasses override this to pick the detail fragment; the base version returns a plain
     * PortraitDetailCommonFragment.
     */
    public PortraitDetailCommonFragment createDetailFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5609, (short) 3);
        return iPatchRedirector != null ? (PortraitDetailCommonFragment) iPatchRedirector.redirect((short) 3, PortraitDetailCommonActivity.this) : new PortraitDetailCommonFragment();
    }

    /**
     * The result is inverted: true means the launch data was null or invalid, a toast was shown
     * and finish was called; false means the data was stored and the launch was recorded in
     * ActivityTracker.
     */
    private boolean getBundleData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        portraitBundleBean = SchemeRouter.parseIntent(getIntent(), PortraitBundleBean.class);

        if (portraitBundleBean == null || !portraitBundleBean.isValid()) {
            ToastHelper.showShortToast(getApplicationContext(), getString(R.string.player_wrong_params));
            finish();
            return true;
        }
        // Copies the vid, serverFrom, originalUrl and showMoreVideoList fields into the tracker
        // entry, with PORTRAIT_ACTIVITY as the path.
        ActivityTracker.ActivityInfo activityInfo = new ActivityTracker.ActivityInfo();
        activityInfo.type = portraitBundleBean.vid;
        activityInfo.paramName = portraitBundleBean.serverFrom;
        activityInfo.path = ActivityTracker.PORTRAIT_ACTIVITY;
        activityInfo.primaryName = portraitBundleBean.originalUrl;
        activityInfo.extra = portraitBundleBean.showMoreVideoList;
        ActivityTracker.setCurrentActivity(activityInfo);
        return false;
    }

    @Override
    public boolean needRegisterScreenShot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return true;
    }

    /**
     * Clears the home-pressed, exit-from-PiP and finish-in-PiP flags, then unregisters the
     * receiver that each onResume registers again. All of this runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        unregisterBackPressProxy(backPressProxy);
        PictureInPictureModeObserver.setHasHomePressed(false);
        PictureInPictureModeObserver.setHasExitFromPip(false);
        PictureInPictureModeObserver.setFinishInPip(false);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        // The same reset onStart does, so a destroyed PiP activity is not left marked as stopped.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Landscape lets content extend into the short-edge display cutout, and any other
        // orientation restores the default. layoutInDisplayCutoutMode needs API 28, which is why
        // both this method and handleDisplayCutoutMode check for it.
        if (Build.VERSION.SDK_INT >= 28) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                handleDisplayCutoutMode(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            } else {
                handleDisplayCutoutMode(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT);
            }
        }
    }

    /**
     * Changes only the cutout mode on the current window attributes and writes them back with
     * setAttributes, so the window applies the change. It returns quietly when there is no window
     * or no attributes.
     */
    private void handleDisplayCutoutMode(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, mode);
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Window win = getWindow();
            if (win == null || win.getAttributes() == null) {
                return;
            }
            WindowManager.LayoutParams attr = win.getAttributes();
            attr.layoutInDisplayCutoutMode = mode;
            win.setAttributes(attr);
        }
    }

    /**
     * While KvConfig.verticalCanBack is false, the back key is consumed here and nothing else
     * happens. Other keys, and the back key when it is allowed, go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!(Boolean) KvConfig.verticalCanBack.getValue()) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * On entering PiP the fragment is told at once. On a leave callback, if the activity on API 26
     * or higher still reports PiP, only mInPip is set and the fragment is not told; otherwise the
     * fragment is told that PiP has ended.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, isInPictureInPictureMode);
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            if (portraitDetailCommonFragment != null) {
                portraitDetailCommonFragment.inPictureModeChanged(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode()) {
                mInPip = true;
            } else {
                if (portraitDetailCommonFragment != null) {
                    portraitDetailCommonFragment.inPictureModeChanged(false);
                }
            }
        }
    }

    /**
     * Registers the PiP receiver each time the activity resumes, then tells the fragment only when
     * the live state differs from mInPip. For example, mInPip false and isInPip true calls
     * inPictureModeChanged(true), while both being false does nothing.
     */
    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onResume();
        PictureInPictureModeObserver.registerBroadCastReceiver();
        boolean isInPip = PipControllerUtils.isInPip(PortraitDetailCommonActivity.this);
        if (isInPip != mInPip) {
            if (portraitDetailCommonFragment != null) {
                portraitDetailCommonFragment.inPictureModeChanged(isInPip);
            }
        }
    }


    /**
     * onStart clears the observer's stopped flag while in PiP, and onStop below sets it to true.
     */
    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.onStart();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, false);
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        super.onStop();
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.setHasStopped(this, true);
        }
    }

    /**
     * 退出堆栈
     */
    private void popStack(FragmentManager fm) {
        // popBackStackImmediate runs at once, so each later findFragmentByTag check sees the
        // result of the pop before it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, fm);
            return;
        }
        if (fm == null) {
            return;
        }
        if (fm.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null || fm.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            // If a PORTRAIT_DETAIL_FRAGMENT exists, the first portrait fragment stays and only a
            // FLOAT_DETAIL_FRAGMENT entry is popped. If only the first one exists, its entry and
            // everything above it are popped.
            if (fm.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") == null && fm.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
                fm.popBackStackImmediate("PORTRAIT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            // Without any portrait detail fragment, both float entries are popped, the first float
            // entry before the other.
            if (fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }


    /**
     * Posts a PlaceholderModel every time the activity finishes, including the early finish from
     * getBundleData. In that case portraitBundleBean is either null and skipped, or the fragment
     * is null, so only lastUpdateTime is reset to 0.
     */
    @Override
    public void finish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }

        EventBus.getDefault().post(new PlaceholderModel());
        //信息流页面播放进度同步到信息流
        if (portraitBundleBean != null && portraitBundleBean.needSynchronousSeek == 1) {
            // When the sync is requested and the centre fragment shows the same video,
            // lastUpdateTime gets the current position (or 0 when no update is needed), and a
            // PlayerInfoHolder with that position and vid is posted.
            if (portraitDetailCommonFragment != null && portraitDetailCommonFragment.getCenterFragment() != null && portraitDetailCommonFragment.getCenterFragment().isSameVideo()) {
                if (portraitDetailCommonFragment.getCenterFragment().isNeedUpdatePrePageCurrent()) {
                    PortraitPlayerHelper.lastUpdateTime = portraitDetailCommonFragment.getCenterFragment().getCurrentVideoPlayPosition();
                } else {
                    PortraitPlayerHelper.lastUpdateTime = 0;
                }
                PlayerInfoBean data = new PlayerInfoBean();
                data.position = portraitDetailCommonFragment.getCenterFragment().getCurrentVideoPlayPosition();
                data.vid = portraitDetailCommonFragment.getCenterFragment().getCurrentPlayingVid();
                EventBus.getDefault().post(new PlayerInfoHolder(data));
            } else {
                PortraitPlayerHelper.lastUpdateTime = 0;
            }
        }
        super.finish();
        removeEmptyTask();
    }

    /**
     * Falls back to 1 when no detail fragment exists, for example after onCreate finished early
     * because the launch data was bad.
     */
    public int getCurrentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5609, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        if (portraitDetailCommonFragment != null) {
            return portraitDetailCommonFragment.getCurrentItem();
        }

        return 1;
    }

}
