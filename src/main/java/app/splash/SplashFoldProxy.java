/*
 * Forwards fold posture changes from the hosting Activity's posture tracker to a
 * FoldPostureListener. startListening and stopListening go through onFoldEnd and onFoldStart,
 * which look up the tracker in ActivityListenerRegistry each time and add or remove foldListener
 * on it. When the context is not an Activity, or the registered listener is not a
 * FoldPostureTracker, every call does nothing. Posture events are dropped on devices in
 * FoldErrorDeviceList before reaching the listener.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.videolite.android.component.log.LogTools;

import app.fold.ActivityListenerRegistry;
import app.fold.ActivityStateListener;
import app.fold.FoldPostureTracker;
import app.fold.base.FoldErrorDeviceList;
import app.fold.base.FoldStateListener;
import app.ui.util.DeviceUtils;

public class SplashFoldProxy implements FoldStateListener {
    public static final String LOG_TAG = "SplashFoldProxy";
    public FoldPostureListener listener;
    public Context context;

    public SplashFoldProxy(FoldPostureListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Returns null unless the registry holds a FoldPostureTracker for this Activity.
     */
    private FoldPostureTracker getFoldView() {
        ActivityStateListener foldStateListener = null;
        if (context instanceof Activity) {
            foldStateListener = ActivityListenerRegistry.getInstance().getListener((Activity) context);
        }
        if (foldStateListener instanceof FoldPostureTracker) {
            return (FoldPostureTracker) foldStateListener;
        }
        return null;
    }

    public boolean isNotFoldDevice() {
        return !DeviceUtils.isFoldDevice();
    }

    public void startListening() {
        onFoldEnd();
    }

    public void stopListening() {
        onFoldStart();
    }

    @Override
    public void onFoldStart() {
        FoldPostureTracker foldPostureTracker = getFoldView();
        if (foldPostureTracker == null) {
            return;
        }
        foldPostureTracker.removePostureListener(foldListener);
    }

    @Override
    public void onFoldEnd() {
        FoldPostureTracker foldPostureTracker = getFoldView();
        if (foldPostureTracker == null) {
            return;
        }
        foldPostureTracker.addPostureListener(foldListener);
    }

    @Override
    public void onFoldChanged(boolean toFoldMode) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    /**
     * Kept as one field so that the same object is added and later removed; a fresh method
     * reference would not match on removal.
     */
    public FoldPostureTracker.PostureListener foldListener = this::onFoldChange;

    /**
     * The listener may be null, in which case the change is only logged.
     */
    public void onFoldChange(FoldPostureState oldState, FoldPostureState currentState) {
        boolean errorDevice = FoldErrorDeviceList.isErrorDevice();
        if (errorDevice) {
            return;
        }
        LogTools.v(LOG_TAG, "onFoldChange success");
        if (listener != null) {
            listener.onPostureChanged(oldState, currentState);
        }
    }

    public interface FoldPostureListener {
        void onPostureChanged(FoldPostureState oldState, FoldPostureState newState);
    }
}
