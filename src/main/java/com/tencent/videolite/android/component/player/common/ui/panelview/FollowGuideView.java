/*
 * Shows or hides a guide view that starts hidden, and reports each change of its own show/hide
 * state to an OnShowCallback. show does nothing while paused, without an actor item, when the held
 * activity is gone or finishing, or when the view is already visible. Because hide likewise does
 * nothing unless visible, onShow and onHide fire only on a real change between hidden and shown.
 * onPause hides and blocks show, while onResume only lifts the block, so the caller must call show
 * again.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Guide inviting the user to follow the actor of the playing video. FollowGuideManager decides
 * when it shows; the host's pause hides it until resume.
 */
public class FollowGuideView extends FrameLayout {

    public interface OnShowCallback {
        void onShow();

        void onHide();
    }

    /**
     * Held weakly so the view does not keep a closed activity alive; once the reference is
     * cleared, show does nothing.
     */
    public WeakReference<Activity> activityRef;
    public OnShowCallback onShowCallback;
    public FollowActorItem actorItem;
    public Map<String, Object> reportMap = new HashMap<>();
    public boolean paused;

    public FollowGuideView(Context context) {
        this(context, null);
    }

    public FollowGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    public void setContext(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setOnShowCallback(OnShowCallback callback) {
        onShowCallback = callback;
    }

    public void setData(FollowActorItem actorItem) {
        this.actorItem = actorItem;
        // Clearing the data also hides the guide, matching show's refusal to run without an actor
        // item.
        if (actorItem == null) {
            hide();
        }
    }

    public void setReportMap(Map<String, Object> reportMap) {
        this.reportMap = reportMap;
    }

    public void onPause() {
        paused = true;
        hide();
    }

    public void onResume() {
        paused = false;
    }

    public void show() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (paused || actorItem == null || activity == null || activity.isFinishing() || getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (onShowCallback != null) {
            onShowCallback.onShow();
        }
    }

    public void hide() {
        // Returning early when not visible keeps onHide from firing without an earlier onShow,
        // e.g. on onPause while already hidden.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        setVisibility(View.GONE);
        if (onShowCallback != null) {
            onShowCallback.onHide();
        }
    }
}
