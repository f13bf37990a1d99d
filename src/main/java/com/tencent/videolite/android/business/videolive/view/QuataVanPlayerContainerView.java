/*
 * FrameLayout that inflates the multi-live player controls into itself and switches them between
 * portrait and landscape. The one- and two-argument constructors chain to the three-argument one,
 * which calls initViews. initViews inflates the layout, finds the back, fullscreen and mute views,
 * and wires back and fullscreen to request portrait or landscape on the hosting Activity. Callers
 * then use applyOrientation to swap buttons, padding and split-screen style, and pair
 * hasLwHeightChanged with setLastLwHeight to detect height changes. They also get a callback on
 * each touch down. Each method first defers to any redirector PatchRedirectCenter returns.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import app.split.SplitScreenHelper;

public class QuataVanPlayerContainerView extends FrameLayout {
    public static final String TAG = "QuataVanPlayerContainerView";
    public View backButton;
    public Context context;
    public View fullscreenButton;
    /**
     * Zero until setLastLwHeight is called; hasLwHeightChanged treats zero as having no baseline.
     */
    public int lastLwHeight;
    public View muteIcon;
    public View rootView;
    public QuataVanTouchListener touchListener;

    public interface QuataVanTouchListener {
        void onContainerTouch();
    }

    /**
     * Chains through the two-argument constructor with a null AttributeSet, which reaches
     * initViews, so the views already exist when the redirector check below runs.
     */
    public QuataVanPlayerContainerView(@NonNull Context context2) {
        this(context2, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context2);
        }
    }

    private void initViews(final Context context2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) context2);
            return;
        }
        this.context = context2;
        // Inflating with this as root attaches the layout's children to this container, and
        // inflate returns that root, so rootView is this same view.
        View inflate = LayoutInflater.from(context2).inflate(R.layout.view_multi_live_player_container, this);
        this.rootView = inflate;
        // The layout must define multi_player_back, multi_player_full and iv_mute, because back
        // and fullscreen get listeners right away and muteIcon is used by the setters.
        this.backButton = inflate.findViewById(R.id.multi_player_back);
        this.fullscreenButton = this.rootView.findViewById(R.id.multi_player_full);
        this.muteIcon = this.rootView.findViewById(R.id.iv_mute);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(6177, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, QuataVanPlayerContainerView.this, context2);
                }
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(6177, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // Orientation is requested only when the context is an Activity; otherwise the
                // click is just reported to EventCollector.
                Context context3 = context2;
                if (context3 instanceof Activity) {
                    Activity activity = (Activity) context3;
                    // 1 is SCREEN_ORIENTATION_PORTRAIT; the observer is notified with the same
                    // activity right after the request.
                    activity.setRequestedOrientation(1);
                    PlayerScreenStyleObserver.getInstance().notifyPortrait(activity);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        this.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(6178, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, QuataVanPlayerContainerView.this, context2);
                }
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(6178, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                Context context3 = context2;
                if (context3 instanceof Activity) {
                    Activity activity = (Activity) context3;
                    // 0 is SCREEN_ORIENTATION_LANDSCAPE, the reverse of the back button's portrait
                    // request.
                    activity.setRequestedOrientation(0);
                    PlayerScreenStyleObserver.getInstance().notifyLandscape(activity);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Value 2 shows back and hides fullscreen. Every other value, including 0 and 1, does the
     * opposite and clears the padding.
     */
    public void applyOrientation(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, i);
            return;
        }
        if (i == 2) {
            UIHelper.setViewVisibility(this.backButton, 0);
            UIHelper.setViewVisibility(this.fullscreenButton, 8);
            // Padding is added only when isFullScreenMobile is true. The status-bar height goes on
            // the left and right sides only; for example, a height of 24 gives padding 24, 0, 24,
            // 0.
            if (PlayerScreenUtils.isFullScreenMobile()) {
                UIHelper.setPaddingIfChanged(this.rootView, UIHelper.getStatusBarHeight(getContext()), 0, UIHelper.getStatusBarHeight(getContext()), 0);
            }
            if (SplitScreenHelper.isSplitSupported(getContext())) {
                // Casts getContext to Activity without a check, so when split screen is supported
                // this path needs a context backed by an Activity.
                AppUtils.switchScreenStyle((Activity) getContext(), true);
            }
        } else {
            UIHelper.setViewVisibility(this.backButton, 8);
            UIHelper.setViewVisibility(this.fullscreenButton, 0);
            // Reset without any condition, which removes the side padding whether or not the other
            // branch added it.
            UIHelper.setPaddingIfChanged(this.rootView, 0, 0, 0, 0);
            if (SplitScreenHelper.isSplitSupported(getContext())) {
                AppUtils.switchScreenStyle((Activity) getContext(), false);
            }
        }
        // Both branches end by setting the root to -1 by -1, MATCH_PARENT in both directions.
        UIHelper.setLayoutSize(this.rootView, -1, -1);
    }

    /**
     * Returns true only when a baseline exists and differs from i. A baseline of 0 gives false for
     * any height; a baseline of 800 gives false for 800 and true for 600. This call never updates
     * the baseline.
     */
    public boolean hasLwHeightChanged(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this, i)).booleanValue();
        }
        LogTools.logInfo2(TAG, "onLwScreenSizeChanged: height = " + i + ",lastLwHeight = " + this.lastLwHeight);
        if (this.lastLwHeight == 0 || i == this.lastLwHeight) {
            return false;
        }
        return true;
    }

    public void setLastLwHeight(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, i);
        } else {
            this.lastLwHeight = i;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 8);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 8, (Object) this, (Object) motionEvent)).booleanValue();
        }
        // 0 is ACTION_DOWN, so the listener fires when the first finger touches, before children
        // receive the event, and dispatch then continues as usual.
        if (motionEvent.getAction() == 0 && this.touchListener != null) {
            this.touchListener.onContainerTouch();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setMuteClickListener(View.OnClickListener onClickListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) onClickListener);
        } else {
            // Replaces the mute icon's click listener; passing null clears it.
            this.muteIcon.setOnClickListener(onClickListener);
        }
    }

    /**
     * true gives VISIBLE (0) and false gives GONE (8), so a hidden icon takes no layout space.
     */
    public void setMuteVisible(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, z);
        } else if (z) {
            this.muteIcon.setVisibility(0);
        } else {
            this.muteIcon.setVisibility(8);
        }
    }

    public void setPlayerContainerClickListener(QuataVanTouchListener quataVanTouchListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, (Object) quataVanTouchListener);
        } else {
            this.touchListener = quataVanTouchListener;
        }
    }

    public QuataVanPlayerContainerView(@NonNull Context context2, @Nullable AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context2, attributeSet);
        }
    }

    public QuataVanPlayerContainerView(@NonNull Context context2, @Nullable AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6180, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context2, attributeSet, Integer.valueOf(i));
        } else {
            // initViews runs only when construction is not redirected; under a redirector the view
            // fields stay null unless the redirector sets them.
            initViews(context2);
        }
    }
}
