/*
 * Base class for a player unit, the leaf that sits inside a Panel. The constructor keeps the
 * PlayerContext and layout ids; attachToPanel later stores the parent panel, hands those ids to
 * the subclass's initView, then marks the view as initialized. The context, activity, player info,
 * video info and event bus getters all read through PlayerContext, and the screen-style check goes
 * to the parent panel. show, hide, release and setEnable only change flags, and reset is left to
 * subclasses. Every concrete member asks PatchRedirectCenter first and, when a redirector is
 * returned, skips its own body.
 */
package com.tencent.videolite.android.component.player.hierarchy.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseUnit implements Unit {

    public static final String TAG;

    // Hotfix hook: when a patch is registered for a member, it replaces that member's body.
    static {
        // Runs once at class load; on the redirected path TAG is left null, so any code logging
        // with it can receive a null tag.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
            TAG = null;
        } else {
            // getSimpleName is taken from BaseUnit.class and not from getClass(), so TAG is
            // "PlayerTrace_BaseUnit" for every subclass as well.
            TAG = "PlayerTrace_" + BaseUnit.class.getSimpleName();
        }
    }

    /**
     * Source for getContext, getActivity, getPlayerInfo, getVideoInfo and getEventBus; those
     * getters dereference it without a null check.
     */
    public PlayerContext mPlayerContext;
    public Panel mParentPanel;
    public boolean mIsViewInit;

    /**
     * volatile, so a release() on one thread is visible to hasReleased() on another.
     */
    public volatile boolean mHasRelease;
    public boolean mIsShowing;

    /**
     * Starts true after construction; setEnable only stores it and nothing in this class reads it.
     */
    public boolean mEnable;

    /**
     * Called by attachToPanel with the ids passed to the constructor; isViewInited still returns
     * false while it runs.
     */
    public abstract void initView(Panel parentPanel, @IdRes int... resId);

    public int[] mResId;

    public BaseUnit(@NonNull PlayerContext context, @IdRes int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 1);
        if (redirector != null) {
            // On this path none of the assignments below run, so mEnable stays false and
            // mPlayerContext stays null unless the redirector sets them.
            redirector.redirect((short) 1, this, context, resId);
            return;
        }
        this.mPlayerContext = context;
        this.mIsViewInit = false;
        this.mEnable = true;
        // The varargs array is stored as given; a call with no ids yields an empty array here.
        this.mResId = resId;
    }

    public boolean isViewInited() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return this.mIsViewInit;
    }

    public final Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 4);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 4, this);
        }
        return mPlayerContext.getContext();
    }

    public final Activity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 5);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 5, this);
        }
        return mPlayerContext.getActivity();
    }

    public PlayerInfo getPlayerInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 6);
        if (redirector != null) {
            return (PlayerInfo) redirector.redirect((short) 6, this);
        }
        return mPlayerContext.getPlayerInfo();
    }

    @Nullable
    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 7);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 7, this);
        }
        // May return null, as the annotation warns; callers must check before use.
        return mPlayerContext.getVideoInfo();
    }

    public EventBus getEventBus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 8);
        if (redirector != null) {
            return (EventBus) redirector.redirect((short) 8, this);
        }
        return mPlayerContext.getGlobalEventBus();
    }

    @Override
    public void attachToPanel(Panel panel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel);
            return;
        }
        // The panel is stored before initView runs, and mIsViewInit is set only after it returns,
        // so if initView throws the unit still reports an uninitialized view.
        this.mParentPanel = panel;
        initView(mParentPanel, mResId);
        mIsViewInit = true;
    }

    /**
     * 当前控制UI面板状态，是否满足allow设置条件，比如全屏情况，则返回true。反之false。
     */
    public boolean curPlayerScreenStyleOperable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        // Reads mParentPanel, so attachToPanel must have run first.
        return mParentPanel.curPlayerScreenStyleOperable();
    }

    @Override
    public boolean hasReleased() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        return mHasRelease;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Only clears the flag; this class touches no view here.
        mIsShowing = false;
    }

    @Override
    public boolean isShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        return this.mIsShowing;
    }

    @Override
    public  void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, enable);
            return;
        }
        this.mEnable = enable;
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Only marks the unit; it frees nothing itself.
        mHasRelease = true;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7560, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        mIsShowing = true;
    }
}
