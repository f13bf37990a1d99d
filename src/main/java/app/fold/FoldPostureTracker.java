/*
 * Turns window layout display features into a fold posture (normal, book, tabletop or undefined)
 * and reports each update to registered PostureListeners. onDisplayFeaturesChanged resets state at
 * once on a null or empty list. Otherwise it posts each feature through HandlerUtils, so
 * handleDisplayFeature classifies it later. Every posture update moves currentPosture into
 * previousPosture and notifies all listeners with both values, even when the posture is unchanged.
 * Creating an Activity registers this tracker in ActivityListenerRegistry, and destroying it
 * removes that entry and drops every posture listener.
 */
package app.fold;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;

import app.fold.base.FoldableDeviceList;

import com.zalnetia.ysp.fold.FoldPostureState;
import com.zalnetia.ysp.window.AbsWindowInfoTracker;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class FoldPostureTracker extends AbsWindowInfoTracker {

    public FoldPostureState currentPosture;
    public FoldPostureState previousPosture;
    public CopyOnWriteArraySet<PostureListener> postureListeners;
    public boolean foldingSupported;
    public FoldingFeature currentFoldingFeature;

    public FoldPostureTracker() {
        currentPosture = previousPosture = FoldPostureState.STATE_UNDEF;
        postureListeners = new CopyOnWriteArraySet<>();
        // Read once from the device list when the tracker is built.
        foldingSupported = FoldableDeviceList.isCurrentDeviceWhiteListed();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        super.onActivityStopped(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        super.onActivityDestroyed(activity);
        // Clears every listener in the shared set, not only those tied to the Activity being
        // destroyed.
        postureListeners.clear();
        ActivityListenerRegistry.getInstance().unregisterListener(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity) {
        super.onActivityCreated(activity);
        ActivityListenerRegistry.getInstance().registerListener(activity, this);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        super.onActivityStarted(activity);
    }

    @Override
    public void onDisplayFeaturesChanged(List<DisplayFeature> displayFeatures) {
        // No features means no fold. The stored feature becomes null and listeners get STATE_UNDEF
        // right away, unlike the posted path below.
        if (displayFeatures == null || displayFeatures.isEmpty()) {
            updateFoldingFeature(null);
            updatePosture(FoldPostureState.STATE_UNDEF);
            return;
        }

        for (final DisplayFeature displayFeature : displayFeatures) {
            // Each feature is handled in its own posted task. With several features the last
            // FoldingFeature handled becomes current, and listeners may be notified once per
            // feature.
            HandlerUtils.post(() -> handleDisplayFeature(displayFeature));
        }
    }

    public void addPostureListener(PostureListener listener) {
        if (listener == null) {
            return;
        }

        // Set semantics: adding the same listener twice keeps one entry, so it is notified once
        // per update.
        postureListeners.add(listener);
    }

    public FoldPostureState getCurrentPosture() {
        return currentPosture;
    }

    private void handleDisplayFeature(DisplayFeature displayFeature) {
        // Features that are not a FoldingFeature are ignored and leave the stored feature and
        // posture unchanged.
        if (!(displayFeature instanceof FoldingFeature)) {
            return;
        }

        final FoldingFeature foldingFeature = (FoldingFeature) displayFeature;
        updateFoldingFeature(foldingFeature);
        //水平折叠
        if (FoldableDeviceList.isHalfOpenedHorizontal(foldingFeature)) {
            onTabletopPosture(displayFeature);
            //垂直折叠
        } else if (FoldableDeviceList.isHalfOpenedVertical(foldingFeature)) {
            onBookPosture(displayFeature);
        } else if (FoldableDeviceList.isFlatSeparating(foldingFeature)) {
            // A flat but separating fold is mapped by its axis: horizontal gives tabletop,
            // anything else gives book.
            if (foldingFeature.getOrientation() == FoldingFeature.Orientation.HORIZONTAL) {
                onTabletopPosture(displayFeature);
            } else {
                onBookPosture(displayFeature);
            }
        } else {
            // Any feature the three checks above reject counts as normal.
            onNormalPosture();
        }
    }

    private void notifyPostureListeners() {
        dispatchPostureChanged(previousPosture, currentPosture);
    }

    private void dispatchPostureChanged(@NonNull FoldPostureState lastPosture,
                                        @NonNull FoldPostureState currPosture) {
        for (PostureListener listener : postureListeners) {
            // Null entries are skipped. Iteration over a CopyOnWriteArraySet uses a snapshot, so a
            // callback may add or remove listeners without error.
            if (listener == null) {
                continue;
            }

            listener.onPostureChanged(lastPosture, currPosture);
        }
    }

    // 正常情况
    private void onNormalPosture() {
        updatePosture(FoldPostureState.STATE_NORMAL);
    }

    // 书本模式
    private void onBookPosture(DisplayFeature displayFeature) {
        updatePosture(FoldPostureState.STATE_BOOK);
    }

    // 桌面
    private void onTabletopPosture(DisplayFeature displayFeature) {
        updatePosture(FoldPostureState.STATE_TABLETOP);
    }

    private void updatePosture(FoldPostureState posture) {
        // The previous value must be copied before current is overwritten. A move from BOOK to
        // TABLETOP notifies (BOOK, TABLETOP), and a repeated TABLETOP then notifies (TABLETOP,
        // TABLETOP).
        previousPosture = currentPosture;
        currentPosture = posture;
        notifyPostureListeners();
    }

    private void updateFoldingFeature(FoldingFeature foldingFeature) {
        currentFoldingFeature = foldingFeature;
    }

    public FoldingFeature getFoldingFeature() {
        return currentFoldingFeature;
    }

    public boolean hasNoFoldingFeature() {
        // True before any FoldingFeature has been handled, and again after a null or empty feature
        // list cleared it.
        return currentFoldingFeature == null;
    }

    public boolean isFoldingSupported() {
        return foldingSupported;
    }

    public interface PostureListener {
        void onPostureChanged(@NonNull FoldPostureState lastPostureState,
                              @NonNull FoldPostureState currentPostureState);
    }

    public void removePostureListener(PostureListener listener) {
        postureListeners.remove(listener);
    }
}
