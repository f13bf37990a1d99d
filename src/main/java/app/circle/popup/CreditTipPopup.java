/*
 * Shows a PublishResultPopup near the bottom of the most recently tracked activity and hides it
 * five seconds later, with both steps run through one Handler. scheduleTip stores the publish
 * result and resolves the activity and its content view as the anchor, both held weakly. It then
 * cancels pending shows, queues a dismiss followed by a show, and registers for picture-in-picture
 * changes. Screen-style callbacks switch suppression and landscape mode, and entering
 * picture-in-picture calls release. Orientation callbacks only arrive after registerScreenListener
 * has been called.
 */
package app.circle.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.circlepage.ui.util.PostPublishResult;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.activity.util.ActivityMonitor;
import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.ui.popup.PublishResultPopup;

import java.lang.ref.WeakReference;

public class CreditTipPopup {

    public static final int MSG_SHOW = 1;
    public static final int MSG_DISMISS = 2;
    public static final int DISPLAY_DURATION_MS = 5 * 1000;
    /**
     * The factory's create ignores its arguments and builds a new instance; getInstance returns
     * whatever INSTANCE_FACTORY.get yields.
     */
    public static final SingletonFactory<CreditTipPopup> INSTANCE_FACTORY = new SingletonFactory<CreditTipPopup>() {
        @Override
        public CreditTipPopup create(Object... args) {
            return new CreditTipPopup();
        }
    };

    public static CreditTipPopup getInstance() {
        return INSTANCE_FACTORY.get();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs messages on the Looper of the
     * thread that constructed this object.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler;
    /**
     * While true, showPopup queues a dismiss instead of showing anything.
     */
    public boolean mSuppressed = false;
    /**
     * Passed to each newly created PublishResultPopup, so it only affects popups created after it
     * changes.
     */
    public boolean mLandscape;
    public boolean mShowing;
    public Action action;
    public PostPublishResult publishResult;
    /**
     * Weak references let the activity, anchor and popup be collected; each use checks get() for
     * null first.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<View> anchorRef;
    public WeakReference<PublishResultPopup> popupRef;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleListener;
    public PictureInPictureModeObserver.IOnPictureInPictureListener pipListener;

    public CreditTipPopup() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each case first drops further pending messages of the same kind, so queued
                // duplicates do not run a second show or dismiss.
                switch (msg.what) {
                    case MSG_SHOW:
                        removeMessages(MSG_SHOW);
                        // obj carries the autoboxed show flag that scheduleTip placed in the
                        // message.
                        showTipNow((boolean) msg.obj);
                        break;
                    case MSG_DISMISS:
                        removeMessages(MSG_DISMISS);
                        dismissPopup();
                        break;
                }
            }
        };

        screenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            @Override
            public void enterPortraitSW(Context context) {
                // Portrait SW clears suppression and hides any popup, so later tips can show
                // again.
                mSuppressed = false;
                mLandscape = false;
                handler.sendEmptyMessage(MSG_DISMISS);
            }

            @Override
            public void enterPortraitLW(Context context) {
                // Portrait LW hides the current popup and suppresses later ones until another
                // callback clears the flag.
                mSuppressed = true;
                mLandscape = false;
                handler.sendEmptyMessage(MSG_DISMISS);
            }

            @Override
            public void enterLandscapeLW(Context context) {
                // Landscape leaves a visible popup in place and only changes the flag that the
                // next created popup will use.
                mSuppressed = false;
                mLandscape = true;
            }
        };

        pipListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void pausePipPlay() {

            }

            @Override
            public void onPipModeChanged(boolean in, Activity activity) {
                // Only entering picture-in-picture acts; leaving it does nothing.
                if (in) {
                    release();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {

            }
        };
    }

    public void registerScreenListener() {
        PlayerScreenStyleObserver.getInstance().registerListener(screenStyleListener);
    }

    /**
     * Queues a dismiss, cancels any pending show and stops listening for picture-in-picture
     * changes.
     */
    public void release() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_DISMISS);
            handler.removeMessages(MSG_SHOW);
        }
        PictureInPictureModeObserver.unRegister(pipListener);
    }

    public void showTip(boolean show) {
        scheduleTip(show, null);
    }

    /**
     * The result is stored before queueing because showTipNow reads the field later. Pending shows
     * are removed so only the latest request applies, and the dismiss is sent before the
     * zero-delay show so an existing popup comes down first.
     */
    public void scheduleTip(boolean show, final PostPublishResult publishResult) {
        this.publishResult = publishResult;
        findActivityAndAnchor();
        handler.removeMessages(MSG_SHOW);
        handler.sendEmptyMessage(MSG_DISMISS);
        Message msg = Message.obtain(handler, MSG_SHOW, show);
        handler.sendMessageDelayed(msg, 0);
        PictureInPictureModeObserver.register(pipListener);
    }

    /**
     * If no last activity is tracked, the previous activityRef is kept; the anchor is refreshed
     * only while that activity is still reachable.
     */
    private void findActivityAndAnchor() {
        if (ActivityMonitor.getLastActivity() != null)
            activityRef = new WeakReference<>(ActivityMonitor.getLastActivity());
        if (activityRef != null && activityRef.get() != null)
            anchorRef = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
    }

    /**
     * 只能在主线程Handler中触发
     */
    private void showTipNow(boolean show) {
        showPopup(show, publishResult);
    }

    /**
     * Guards run in order: the activity must be alive, suppression is honoured, and the anchor
     * must still exist. Only then is a fresh popup built, placed 64 dp above the bottom of the
     * anchor, and a dismiss scheduled 5000 ms later.
     */
    private void showPopup(final boolean pushed, final PostPublishResult publishResult) {
        if (!isActivityAlive()) {
            return;
        }
        if (mSuppressed) {
            handler.sendEmptyMessage(MSG_DISMISS);
            return;
        }
        if (anchorRef == null) return;
        View anchorView = anchorRef.get();
        if (anchorView == null) return;
        createPopup();
        if (popupRef == null || popupRef.get() == null) return;

        // The animation style is set before showAtLocation so that it applies to this showing.
        popupRef.get().setAnimationStyle(R.style.credit_tip_anim_style);
        popupRef.get().showAtLocation(
                anchorView,
                Gravity.BOTTOM, 0,
                UIHelper.dpToPx(AppContextHolder.getContext(), 64.0F));
        popupRef.get().showResult(pushed, publishResult);
        mShowing = true;
        // 消失动画5秒
        handler.sendEmptyMessageDelayed(MSG_DISMISS, DISPLAY_DURATION_MS);
    }

    /**
     * 只能在主线程Handler中触发
     */
    private void dismissPopup() {
        if (!isActivityAlive()) {
            return;
        }
        if (popupRef != null && popupRef.get() != null) {
            if (popupRef.get().isShowing()) {
                popupRef.get().dismiss();
                popupRef = null;
            }
        }
        mShowing = false;
    }

    /**
     * Builds a new popup with the current landscape flag; when the activity is not alive popupRef
     * is left unchanged.
     */
    private void createPopup() {
        if (isActivityAlive()) {
            popupRef = new WeakReference<>(new PublishResultPopup(activityRef.get(), mLandscape));
        }
    }

    /**
     * Alive means the activity is still referenced, not destroyed and not finishing.
     */
    private boolean isActivityAlive() {
        if (activityRef == null) return false;
        Activity activity = activityRef.get();
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }
}
