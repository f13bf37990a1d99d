/*
 * Manages a bottom-anchored WelsaRenOperateView laid over an Activity's content root and decides
 * whether it is shown. Visibility is recomputed by updateVisibility whenever the requested flag,
 * the current tab or a portrait screen-style callback changes. Each recomputation posts a
 * FlagHolder with the result on the default EventBus. The expected order is: construct (registers
 * the screen-style listener), then attachView (creates the view, registers it and adds it hidden),
 * then onPlayStarted, setCurrentTab or refresh as state changes, and release last.
 */
package app.welsaren;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.welsaren.WelsaRenOperateView;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import org.greenrobot.eventbus.EventBus;

public class WelsaRenOperatePresenter {

    /**
     * Gap between the view and the bottom of the content root, in dp; attachView converts it to
     * pixels with dip2px.
     */
    public static final float BOTTOM_MARGIN_DP = 48;
    /**
     * Must be an Activity for attachView and isOperateViewObscured, which cast it. release sets it
     * to null, and methods that read it must not run after that.
     */
    public Context context;
    /**
     * Null until attachView runs. updateVisibility and updateContent return early while it is
     * null, so calls made before then change nothing on screen.
     */
    public WelsaRenOperateView operateView;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleObserver;
    /**
     * Compared with HomeActivityConstants.TAB_PERSONAL_INDEX in isPersonalTabOnTop. It stays 0
     * until setCurrentTab is called.
     */
    public int currentTab;
    /**
     * The caller's request to show the view. It is only one of four conditions checked in
     * updateVisibility, so true does not guarantee the view is visible.
     */
    public boolean showRequested;

    public WelsaRenOperatePresenter(Context context) {
        // When a redirector is returned for this class id and method index, the call is handed to
        // it and the rest of the method is skipped. Every method here opens with the same pattern.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The listener overrides only the two portrait callbacks, and each re-evaluates visibility
        // after the base behaviour runs. Other screen-style changes reach updateVisibility only
        // through refresh, setCurrentTab or setRequestedVisible.
        screenStyleObserver = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            {
                // This is an instance initializer: the redirector is notified but nothing returns,
                // so building the listener always continues.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9703, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, WelsaRenOperatePresenter.this);
                }
            }

            @Override
            public void enterPortraitLW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9703, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, context);
                    return;
                }
                super.enterPortraitLW(context);
                updateVisibility();
            }

            @Override
            public void enterPortraitSW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9703, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, context);
                    return;
                }
                super.enterPortraitSW(context);
                updateVisibility();
            }
        };
        // context is set before the listener is registered, so a callback that arrives at once
        // finds it set. Until attachView runs, such callbacks stop at the null-view check.
        this.context = context;
        PlayerScreenStyleObserver.getInstance().registerObserver(screenStyleObserver);
    }


    public void attachView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        operateView = new WelsaRenOperateView(context);
        // register is paired with unregister in release.
        operateView.register();
        // android.R.id.content is the Activity's content container. addView places the view as its
        // last child, so at this moment it sits on top.
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The view spans the full width, takes its own height and is pinned to the bottom centre
        // above the converted margin.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = AppUIUtils.dip2px(BOTTOM_MARGIN_DP);
        root.addView(operateView, params);
        // The view starts hidden: this sets showRequested to false, hides the view and posts
        // FlagHolder(false).
        setRequestedVisible(false);
    }

    public void bringViewToFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Moves the view to the last child position of its parent so it draws above its siblings;
        // isOperateViewObscured tests exactly that position.
        operateView.bringToFront();
    }

    private int getOrientation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        // One of the Configuration.ORIENTATION_* values from the context's current resources.
        return context.getResources().getConfiguration().orientation;
    }

    private boolean isPersonalTabOnTop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // True only when the personal tab is selected and PipControllerUtils reports the home
        // activity on top. If either one is false, the view can still be shown.
        return currentTab == HomeActivityConstants.TAB_PERSONAL_INDEX && PipControllerUtils
                .topIsHomeActivity();
    }

    /**
     * 菜单显示与否，由播放器状态和页面TAB状态共同控制
     */
    public void updateVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Before attachView there is no view, so nothing is shown and no event is posted.
        if (operateView == null) {
            return;
        }
        // All four conditions must hold. For example, if showRequested is true but the device is
        // in landscape, the else branch runs: the view is hidden and FlagHolder(false) is posted.
        if (showRequested && getOrientation() == Configuration.ORIENTATION_PORTRAIT
                && !isPersonalTabOnTop() && PlayerScreenStyleObserver.isSmallScreen()) {
            AppUIUtils.setVisibility(operateView, true);
            // An event is posted on every call, even when visibility is unchanged, so subscribers
            // can receive the same value repeatedly.
            EventBus.getDefault().post(new FlagHolder(true));
            // The view is brought to the front after becoming visible, so views added to the root
            // since attachView do not cover it.
            bringViewToFront();
        } else {
            AppUIUtils.setVisibility(operateView, false);
            EventBus.getDefault().post(new FlagHolder(false));
        }
    }

    public void setCurrentTab(int currentTab) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, currentTab);
            return;
        }
        // The tab is stored before the recompute so that isPersonalTabOnTop reads the new value.
        this.currentTab = currentTab;
        updateVisibility();
    }

    public void refresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Re-evaluates from current state. It covers changes that have no callback here, such as a
        // landscape switch or a change of top activity.
        updateVisibility();
    }

    public void onPlayStarted() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Without a player API nothing happens: showRequested keeps its old value and neither the
        // IntPair nor the content refresh is sent.
        if (WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            // Visibility is applied first, then the IntPair is posted, then the view refreshes its
            // play state.
            setRequestedVisible(true);
            postHeight();
            updateContent();
        }
    }

    private void postHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Checked again here, so the method does nothing without a player API whoever calls it.
        if (!WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            return;
        }
        int height = SyncSession.getInstance().getCount();
        // The count from SyncSession is posted paired with this presenter's hashCode.
        IntPair pair = new IntPair(this.hashCode(),height);
        EventBus.getDefault().post(pair);
    }

    public void updateContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Skipped silently before attachView.
        if (operateView != null) {
            operateView.refreshPlayState();
        }
    }

    public void setRequestedVisible(boolean requestedVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, requestedVisible);
            return;
        }
        // Stored before updateVisibility reads it.
        showRequested = requestedVisible;
        updateVisibility();
    }

    public boolean isOperateViewObscured() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Needs an Activity context that has not been released.
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        int childCount = root.getChildCount();
        // True only when the view is visible and is not the last child of the content root. For
        // example, children [page, operateView, dialog] give true; after bringViewToFront the view
        // is last and the result is false. A hidden or null view gives false.
        return operateView != null && operateView.getVisibility() == View.VISIBLE
                && operateView != root.getChildAt(childCount - 1);
    }

    public int getOperateHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this);
        }
        // Scales with screen width plus a fixed part. For a 1080 px wide screen: 1080 × 0.18133333
        // = 195.84, cast down to 195, then the pixel value of 68 dp is added.
        return (int) (UIHelper.getScreenWidth(context) * 0.18133333F) + AppUIUtils.dip2px(68);
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9704, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Afterwards context is null. The view stays in the content root, hidden and unregistered,
        // and operateView still holds it.
        context = null;
        PlayerScreenStyleObserver.getInstance().unregisterObserver(screenStyleObserver);
        if (operateView != null) {
            AppUIUtils.setVisibility(operateView, false);
            operateView.unregister();
        }
    }
}
