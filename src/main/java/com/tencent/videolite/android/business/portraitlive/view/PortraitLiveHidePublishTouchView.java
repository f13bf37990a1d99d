/*
 * Keeps a touch-catching layer in step with the live comment publish view and reports each finger
 * lift on it to a HidePublishListener. Construction installs a touch listener and, in a posted
 * runnable, a global layout listener on the activity's decor view. On each layout pass the layer
 * finds live_publish_comment_view, hides itself when that view is GONE, and when it is VISIBLE
 * shows itself with a bottom margin of the comment view's height plus
 * PortraitLiveLayoutUtils.getProviderHeight, so it covers the area above. release drops the
 * references and removes the layout listener. Every method first checks PatchRedirectCenter under
 * class id 4787 and hands the call to a returned redirector.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

/**
 * 评论发布栏显示时覆盖其余区域的触摸层，抬起时通知隐藏发布栏
 */
public class PortraitLiveHidePublishTouchView extends View {
    public static final String TAG = "PortLiveHidePubTouch";

    public interface HidePublishListener {

        void onHide();
    }

    /**
     * Looked up again on every layout pass instead of once, so it follows the current view tree;
     * set to null by release.
     */
    public PortraitLivePublishCommentView commentView;
    public HidePublishListener hideListener;
    /**
     * Kept so that unregisterLayoutListener removes the listener from the same observer it was
     * added to.
     */
    public ViewTreeObserver treeObserver;
    /**
     * Both listeners are created in each constructor before init, because init reads them; when a
     * constructor's redirector is used they stay null and init is skipped.
     */
    public OnTouchListener touchListener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Called on each global layout of the window; a missing comment view leaves the layer's
     * visibility and margin as they were.
     */
    private void onGlobalLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        findCommentView();

        if (isCommentViewMissing()) {
            return;
        }
        updateVisibility();
    }

    private void findCommentView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The bottom layout is searched first; when it is absent the miss is logged and the whole
        // root view is searched instead.
        View portraitLiveMsgLayout = getRootView().findViewById(R.id.portrait_live_bottom_layout);
        if (portraitLiveMsgLayout == null) {
            LogTools.logInfo2(TAG, "portraitLiveMsgLayout is null");
            commentView = getRootView().findViewById(R.id.live_publish_comment_view);
        } else {
            commentView = portraitLiveMsgLayout.findViewById(R.id.live_publish_comment_view);
        }
    }

    private boolean isCommentViewMissing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        if (commentView == null) {
            LogTools.logInfo2(TAG, "commentView is null");
            return true;
        }
        return false;
    }

    private void updateVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // INVISIBLE matches neither branch, so the layer keeps its current state while the comment
        // view is INVISIBLE.
        if (commentView.getVisibility() == View.GONE) {
            hide();
        } else if (commentView.getVisibility() == View.VISIBLE) {
            show();
        }
    }

    private void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (getVisibility() == View.GONE) {
            return;
        }
        setVisibility(View.GONE);
    }

    private void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // The margin is recomputed on every layout pass even when the layer is already visible, so
        // it follows changes in the comment view's height.
        setBottomMargin(commentView.getHeight());
    }

    private void setBottomMargin(int margin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, margin);
            return;
        }
        // Requires the parent to be a FrameLayout, since the layout params are cast to
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // Example: a comment view height of 120 and a provider height of 30 give a bottom margin
        // of 150.
        margin = margin + PortraitLiveLayoutUtils.getProviderHeight(getContext());
        // setLayoutParams requests a new layout, which would call onGlobalLayout again; skipping
        // it when the margin is unchanged stops that from repeating on every pass.
        if (layoutParams.bottomMargin == margin) {
            return;
        }
        layoutParams.bottomMargin = margin;
        setLayoutParams(layoutParams);
    }

    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setOnTouchListener(touchListener);
        registerLayoutListener();
    }

    private void registerLayoutListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Requires the view to be created with an Activity context, since getContext is cast to
        // Activity.
        treeObserver = ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver();
        // The listener is added only when the posted runnable runs, so layout passes before that
        // do not reach onGlobalLayout.
        post(() -> {
            IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(4787, (short) 17);
            if (postRedirector != null) {
                postRedirector.redirect((short) 17, this);
                return;
            }
            if (treeObserver == null) {
                return;
            }
            treeObserver.addOnGlobalLayoutListener(layoutListener);
        });
    }

    private void unregisterLayoutListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        if (treeObserver == null) {
            return;
        }

        // ViewTreeObserver throws IllegalStateException once it is no longer alive; that exception
        // is logged here and not rethrown.
        try {
            treeObserver.removeOnGlobalLayoutListener(layoutListener);
        } catch (Exception ex) {
            LogTools.logVerboseException(TAG, ex);
        }
    }

    private void handleTouchUp(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        // Only ACTION_UP notifies the listener; down and move events are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (hideListener != null) {
                hideListener.onHide();
            }
        }
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // After release the listener is cleared, so later touches no longer trigger onHide.
        commentView = null;
        hideListener = null;
        unregisterLayoutListener();
    }

    /**
     * Replaces any earlier listener; null stops hide notifications.
     */
    public void setOnHidePublishTouchListener(HidePublishListener bottomLayoutHider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, bottomLayoutHider);
            return;
        }
        this.hideListener = bottomLayoutHider;
    }

    /**
     * When the redirector is used the constructor returns early, so neither listener is created
     * and init never runs.
     */
    public PortraitLiveHidePublishTouchView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        touchListener = (v, event) -> {
            IPatchRedirector touchRedirector = PatchRedirectCenter.getRedirector(4787, (short) 18);
            if (touchRedirector != null) {
                return (Boolean) touchRedirector.redirect((short) 18, this, v, event);
            }
            // performClick runs for every event the listener receives, not only on release, and
            // returning true keeps the whole gesture in this view, so it does not reach the views
            // beneath the layer.
            performClick();
            handleTouchUp(event);
            return true;
        };
        layoutListener = () -> onGlobalLayout();
        init();
    }

    public PortraitLiveHidePublishTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        touchListener = (v, event) -> {
            IPatchRedirector touchRedirector = PatchRedirectCenter.getRedirector(4787, (short) 18);
            if (touchRedirector != null) {
                return (Boolean) touchRedirector.redirect((short) 18, this, v, event);
            }
            performClick();
            handleTouchUp(event);
            return true;
        };
        layoutListener = () -> onGlobalLayout();
        init();
    }

    public PortraitLiveHidePublishTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4787, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        touchListener = (v, event) -> {
            IPatchRedirector touchRedirector = PatchRedirectCenter.getRedirector(4787, (short) 18);
            if (touchRedirector != null) {
                return (Boolean) touchRedirector.redirect((short) 18, this, v, event);
            }
            performClick();
            handleTouchUp(event);
            return true;
        };
        layoutListener = () -> onGlobalLayout();
        init();
    }
}
