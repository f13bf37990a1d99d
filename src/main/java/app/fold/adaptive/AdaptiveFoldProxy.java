/*
 * Base class that adapts a video page to fold postures: subclasses supply onTabletopMode and
 * onNormalMode, and this class decides when to call them. The constructor records whether the
 * window is maximized in foldDevice and wraps onFoldPostureChanged as foldListener. onFoldEnd
 * registers that listener with the activity's fold session and onFoldStart removes it, both only
 * on a fold device with an active session. Posture events then pass through shouldSkip before a
 * mode is chosen, with the playing flag from onFoldChanged holding modes back. Helpers find and
 * adjust the player's full-screen button and bottom layout.
 */
package app.fold.adaptive;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPlayerBottomView;

import app.detail.fold.FoldPostureHelper;
import app.fold.FoldPostureTracker;
import app.fold.WindowBoundsUtils;
import app.fold.base.FoldStateListener;

/**
 * 视频折叠屏适配代理
 */
public abstract class AdaptiveFoldProxy implements FoldStateListener {

    public static final String TAG = "VideoAdaptiveFoldProxy";

    public Activity activity;

    public View rootView;

    /**
     * 是否折叠设备
     */
    public boolean foldDevice;

    /**
     * 是否正在播放
     */
    public boolean playing;

    public FoldPostureTracker.PostureListener foldListener;

    public AdaptiveFoldProxy(Activity activity, View rootView) {
        // Like every concrete method here, this first asks for a redirector under the class id and
        // its own method index; when one exists it gets the arguments and the local body is
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, rootView);
            return;
        }
        // The method reference is created once, so the add in onFoldEnd and the remove in
        // onFoldStart act on this same object and removal matches.
        foldListener = this::onFoldPostureChanged;
        this.activity = activity;
        this.rootView = rootView;
        // foldDevice is sampled once at construction and never updated here, while shouldSkip
        // re-checks the window on each posture event.
        foldDevice = WindowBoundsUtils.isWindowMaximized(activity);
    }

    @Override
    public void onFoldStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (!foldDevice) {
            return;
        }
        FoldPostureTracker foldSession = FoldPostureHelper.getFoldSession(activity);
        if (!FoldPostureHelper.isFoldSessionActive(activity)) {
            return;
        }
        // Removing the listener stops posture callbacks, and then the onListenerAttached hook
        // runs; neither happens when a guard above returns early.
        foldSession.removePostureListener(foldListener);
        onListenerAttached();
    }

    @Override
    public void onFoldChanged(boolean foldPlaying) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, foldPlaying);
            return;
        }
        // playing is stored on every call so shouldSkip sees it; only a switch to playing on a
        // fold device with an active session forces the normal layout, and a switch to not playing
        // does nothing else here.
        this.playing = foldPlaying;
        if (foldDevice && foldPlaying && FoldPostureHelper.isFoldSessionActive(activity)) {
            //切换到播放中状态后切回普通模式
            onNormalMode();
        }
    }

    @Override
    public void onFoldEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (!foldDevice) {
            return;
        }
        FoldPostureTracker foldSession = FoldPostureHelper.getFoldSession(activity);
        if (!FoldPostureHelper.isFoldSessionActive(activity)) {
            return;
        }
        // From here each posture change reaches onFoldPostureChanged until onFoldStart removes the
        // listener.
        foldSession.addPostureListener(foldListener);
    }

    /**
     * There is no local handling, so without a redirector a configuration change has no effect in
     * this class.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, newConfig);
        }
    }

    public void clickFullButton(ViewGroup root) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, root);
            return;
        }
        View fullButton = findFullButton(root);
        if (fullButton == null) {
            return;
        }
        fullButton.performClick();
    }

    /**
     * Walks from root's first child to the player root, then the controller layer, then the
     * portrait bottom view, logging the step that failed and returning null there; the final
     * full_btn lookup may itself give null.
     */
    public View findFullButton(ViewGroup root) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 12);
        if (redirector != null) {
            return (View) redirector.redirect((short) 12, this, root);
        }
        PortraitSWPlayerBottomView view;
        View video = findChildViewById(root, R.id.qqlive_player_root_view);
        if (video == null) {
            LogTools.logVerbose2(TAG, "can not get qqlive player root view");
            return null;
        }
        View controllerLayer = video.findViewById(R.id.controller_layer_bg);
        if (controllerLayer == null) {
            LogTools.logVerbose2(TAG, "can not get qqlive player controller layer view");
            return null;
        }
        view = controllerLayer.findViewById(R.id.portrait_sw_bottom_view);
        if (view == null) {
            LogTools.logVerbose2(TAG, "can not get qqlive player controller layer PortraitSWPlayerBottomView");
            return null;
        }
        return view.findViewById(R.id.full_btn);
    }

    public View findChildViewById(ViewGroup parent, @IdRes int childId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 9);
        if (redirector != null) {
            return (View) redirector.redirect((short) 9, this, parent, childId);
        }
        // Only the child at index 0 is searched, so the player must sit inside it; a null or empty
        // parent yields null.
        if (parent == null || parent.getChildAt(0) == null) {
            return null;
        }
        View child = parent.getChildAt(0);
        if (child == null) {
            return null;
        }
        return child.findViewById(childId);
    }

    /**
     * Example: a maximized window on a fold device while not playing returns false and the mode is
     * updated; a window that is not maximized, foldDevice false or playing true all return true.
     */
    public boolean shouldSkip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // 1.窗口不是最大，不处理
        if (!WindowBoundsUtils.isWindowMaximized(activity)) {
            return true;
        }
        // 2.折叠设备且未在播放时处理
        if (foldDevice && !playing) {
            return false;
        }
        return true;
    }

    public void onFoldPostureChanged(FoldPostureState oldState, FoldPostureState newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, oldState, newState);
            return;
        }
        if (shouldSkip()) {
            return;
        }

        // Only STATE_TABLETOP selects tabletop mode; every other new state selects normal mode,
        // and then the onFoldStateChanged hook runs with both states.
        if (newState == FoldPostureState.STATE_TABLETOP) {
            onTabletopMode();
        } else {
            onNormalMode();
        }
        onFoldStateChanged(oldState, newState);
    }

    /**
     * Hook with no local body for subclasses; it runs only after a mode was applied, never when
     * shouldSkip returned true.
     */
    public void onFoldStateChanged(FoldPostureState oldState, FoldPostureState newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, oldState, newState);
        }
    }

    public abstract void onTabletopMode();

    public abstract void onNormalMode();

    public void onListenerAttached() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
        }
    }

    public void wrapContentHeight(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, view);
            return;
        }
        // The view must already have layout params, since only their height is replaced with
        // WRAP_CONTENT before they are set back.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public void adjustBottomOffset(View bottomLayout, View infoTip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, bottomLayout, infoTip);
            return;
        }
        if (bottomLayout == null) {
            return;
        }
        // Posting defers the height read to a later turn of the view's message queue rather than
        // the current call, when bottomLayout may not be laid out yet; infoTip's height is then
        // set to match it.
        bottomLayout.post(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2199, (short) 16);
            if (redirector1 != null) {
                redirector1.redirect((short) 16, infoTip, bottomLayout);
                return;
            }
            UIHelper.setLayoutSize(infoTip, -100, bottomLayout.getHeight());
        });
    }

    public void applyFullButtonOffset(int visibility, ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2199, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, visibility, parent);
            return;
        }
        // Shows or hides the button found through the same lookup chain as clickFullButton.
        View fullButton = findFullButton(parent);
        UIHelper.setViewVisibility(fullButton, visibility);
    }
}
