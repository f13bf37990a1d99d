/*
 * Shows a 40 dp cast icon on the video detail page and picks either the "cast in" or the "cast
 * break" drawable for it. updateCastView recomputes the visibility and the icon whenever something
 * it depends on changes: the enabled flag, the DlnaController play state, the player screen style,
 * or an EventBus event. The constructor builds the listeners. onAttachedToWindow registers them
 * with EventBus, the screen-style observer, the controller and the parent's layout observer, and
 * onDetachedFromWindow removes them again. Tapping the view starts a device search. Each method
 * first asks PatchRedirectCenter for a redirector; when one is returned, the call is handed to it
 * and the method's own body is skipped.
 */
package com.tencent.videolite.android.business.videodetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.feedplayerapi.widget.PlayerRootLayout;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.welsaren.BoolHolder;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoDetailCastView extends FrameLayout {

    /**
     * Changed only through setCastEnabled. While it is false, updateCastView keeps the view GONE
     * whatever the play state is.
     */
    public boolean castEnabled;

    /**
     * Set true by play state 1, and set false by play state 10 or by a CastHideEvent.
     */
    public boolean castActive;
    /**
     * Selects the break drawable in updateCastView. Play states 8, 9 and 6 set it, and states 1
     * and 10 clear it.
     */
    public boolean castBroken;

    public ImageView iconView;
    /**
     * Taken from ServiceRegistry in the constructor. onAttachedToWindow and onDetachedFromWindow
     * add and remove playStateListener on it, so it must be set before the view is attached.
     */
    public DlnaController castController;

    /**
     * Holds the parent captured at attach, so the layout listener can be removed from the same
     * parent at detach. It stays null if the parent is not a ViewGroup.
     */
    public ViewGroup parentGroup;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    // Accessors used by the inner listeners
    public static boolean setCastActive(VideoDetailCastView view, boolean active) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, view, active);
        }
        // Only stores the flag. The caller decides afterwards whether to call updateCastView or to
        // set the visibility directly.
        view.castActive = active;
        return active;
    }

    public static boolean setCastBroken(VideoDetailCastView view, boolean broken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, view, broken);
        }
        view.castBroken = broken;
        return broken;
    }

    /**
     * The click listener reaches the controller through this accessor, so a redirector for id 12
     * can supply a different one.
     */
    public static DlnaController getCastController(VideoDetailCastView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 12);
        if (redirector != null) {
            return (DlnaController) redirector.redirect((short) 12, view);
        }
        return view.castController;
    }

    public void setCastEnabled(boolean flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, flag);
            return;
        }
        castEnabled = flag;
        // Recomputes immediately. Enabling therefore shows the icon only if every other check in
        // updateCastView also passes.
        updateCastView();
    }
    public void setCastHidden(boolean hidden) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, hidden);
            return;
        }
        // Hiding sets GONE but leaves castEnabled as it is, so a later recompute, for example
        // after a screen-style change, can show the view again. Unhiding leaves the decision to
        // updateCastView.
        if (hidden) {
            setVisibility(View.GONE);
        } else {
            updateCastView();
        }
    }

    public void updateCastView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The view is VISIBLE only when casting is enabled, WelsaRenPlayerMgr is not
        // sync-listening, the screen style is portrait and the Activity is not in
        // picture-in-picture; every other path sets GONE. Example: enabled, portrait, not in PiP
        // and castBroken true gives VISIBLE with the break drawable.
        if (castEnabled && !WelsaRenPlayerMgr.getInstance().isSyncListening()) {
            if (PlayerScreenStyleObserver.isPortraitStyle()) {
                // The PiP check runs only when the context is an Activity; any other context skips
                // it and the view is shown in portrait.
                if(getContext() instanceof Activity) {
                    if(PipControllerUtils.isInPip((Activity) getContext())) {
                        setVisibility(View.GONE);
                        return;
                    }
                }
                setVisibility(View.VISIBLE);
                if (castBroken) {
                    iconView.setImageResource(R.drawable.project_tv_cast_break_icon);
                } else {
                    iconView.setImageResource(R.drawable.project_tv_cast_in_icon);
                }
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onAttachedToWindow();

        // Subscribes the two @Subscribe methods, which handle CastHideEvent and BoolHolder.
        EventBus.getDefault().register(this);
        PlayerScreenStyleObserver.getInstance().addListener(screenStyleObserver);
        castController.addStateListener(playStateListener);

        // The listener goes on the parent's observer so it runs after each layout of the parent.
        // This lets the view raise itself again when a PlayerRootLayout ends up on top.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
            parentGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onDetachedFromWindow();

        // Mirrors the registrations made at attach. Without this, the default EventBus, the
        // screen-style observer and the controller would keep holding this view.
        EventBus.getDefault().unregister(this);
        PlayerScreenStyleObserver.getInstance().removeListener(screenStyleObserver);
        castController.removeStateListener(playStateListener);

        // parentGroup is null when the parent was not a ViewGroup at attach; in that case no
        // layout listener was added.
        if (parentGroup != null) {
            parentGroup.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Subscribe
    public void onHideCastFloatViewEvent(CastHideEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        // Hides the view and marks the cast inactive, but castEnabled stays set, so the next
        // updateCastView call may show the view again.
        setVisibility(GONE);
        castActive = false;
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // The event's value is not read. updateCastView checks isSyncListening itself.
        updateCastView();
    }

    public VideoDetailCastView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5148, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // After each layout of the parent, this checks whether its last child is a
        // PlayerRootLayout. If so, the view calls bringToFront so it is moved after that child.
        // With no children, getChildAt(-1) returns null, so the instanceof check fails and nothing
        // moves.
        layoutListener = () -> {
            IPatchRedirector layoutRedirector = PatchRedirectCenter.getRedirector(5148, (short) 9);
            if (layoutRedirector != null) {
                layoutRedirector.redirect((short) 9, this);
                return;
            }
            if (parentGroup != null) {
                int childCount = parentGroup.getChildCount();
                if (parentGroup.getChildAt(childCount - 1) instanceof PlayerRootLayout) {
                    bringToFront();
                    LogTools.logInfo2("VideoDetailCastView", "bringToFront()");
                }
            }
        };
        // Play state 1 marks the cast active and not broken, then recomputes. State 10 clears both
        // flags and hides the view directly without calling updateCastView. States 8, 9 and 6 mark
        // it broken and recompute, leaving castActive unchanged. Any other state is ignored.
        playStateListener = new DlnaController.PlayStateListener() {
            {
                // In this initializer the redirector is only told about the construction; the
                // initializer does not return early.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5144, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VideoDetailCastView.this);
                }
            }

            @Override public void onPlayStateChange(DlnaVideoInfo dlnaVideoInfo, int state, DlnaController.PlayStateInfo info) {
                IPatchRedirector stateRedirector = PatchRedirectCenter.getRedirector(5144, (short) 2);
                if (stateRedirector != null) {
                    stateRedirector.redirect((short) 2, new Object[]{this, dlnaVideoInfo, Integer.valueOf(state), info});
                    return;
                }
                if (state == 1) {
                    setCastActive(VideoDetailCastView.this, true);
                    setCastBroken(VideoDetailCastView.this, false);
                    updateCastView();
                } else if (state == 10) {
                    setCastActive(VideoDetailCastView.this, false);
                    setCastBroken(VideoDetailCastView.this, false);
                    setVisibility(GONE);
                } else if (state == 8 || state == 9 || state == 6) {
                    setCastBroken(VideoDetailCastView.this, true);
                    updateCastView();
                }
            }
        };
        // All three callbacks just recompute. Because updateCastView checks isPortraitStyle, a
        // change to landscape hides the view.
        screenStyleObserver = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5145, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VideoDetailCastView.this);
                }
            }

            @Override public void enterPortraitSW(Context context) {
                IPatchRedirector styleRedirector = PatchRedirectCenter.getRedirector(5145, (short) 2);
                if (styleRedirector != null) {
                    styleRedirector.redirect((short) 2, this, context);
                    return;
                }
                updateCastView();
            }

            @Override public void enterPortraitLW(Context context) {
                IPatchRedirector styleRedirector = PatchRedirectCenter.getRedirector(5145, (short) 3);
                if (styleRedirector != null) {
                    styleRedirector.redirect((short) 3, this, context);
                    return;
                }
                updateCastView();
            }

            @Override public void enterLandscapeLW(Context context) {
                IPatchRedirector styleRedirector = PatchRedirectCenter.getRedirector(5145, (short) 4);
                if (styleRedirector != null) {
                    styleRedirector.redirect((short) 4, this, context);
                    return;
                }
                updateCastView();
            }
        };
        castController = ServiceRegistry.getInstance(DlnaController.class);
        int playState = castController.getPlayState();

        iconView = new ImageView(context);
        // Only states 8 and 9 pick the break icon here, and castBroken is not set. The next
        // updateCastView call chooses the icon from castBroken alone.
        if (playState == 8 || playState == 9) {
            iconView.setImageResource(R.drawable.project_tv_cast_break_icon);
        } else {
            iconView.setImageResource(R.drawable.project_tv_cast_in_icon);
        }

        // Converts 40 dp to pixels for each side of the icon.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                AppUIUtils.dip2px(40.0F), AppUIUtils.dip2px(40.0F));
        addView(iconView, params);

        setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5146, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VideoDetailCastView.this);
                }
            }

            @Override public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(5146, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                // A tap starts a device search on the controller and then reports the click to
                // EventCollector.
                getCastController(VideoDetailCastView.this).searchDevices(getContext());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Assigned in the constructor, then added and removed on castController by the attach and
     * detach methods.
     */
    public DlnaController.PlayStateListener playStateListener;

    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleObserver;

    /**
     * An empty event posted on the default EventBus. onHideCastFloatViewEvent handles it by hiding
     * the view.
     */
    public static class CastHideEvent {
        public CastHideEvent() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5147, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
