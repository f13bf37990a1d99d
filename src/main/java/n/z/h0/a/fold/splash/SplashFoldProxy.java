/*
 * Forwards fold-posture changes from the Activity's posture tracker to a FoldChangeListener, but
 * only between a fold end and the next fold start. onFoldEnd looks up the FoldPostureTracker
 * registered for the context's Activity and adds postureListener, and onFoldStart removes it.
 * While the listener is attached, each posture change reaches onFoldChange, which drops it on
 * devices on FoldErrorDeviceList and otherwise passes both states to callback. Each method first
 * asks PatchRedirectCenter for a redirector and, if one is returned, hands the call to it instead.
 */
package n.z.h0.a.fold.splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.fold.base.FoldErrorDeviceList;
import app.fold.base.FoldStateListener;
import app.fold.ActivityListenerRegistry;
import app.fold.ActivityStateListener;
import app.fold.FoldPostureTracker;

public class SplashFoldProxy implements FoldStateListener {

    public static final String TAG = "SplashFoldProxy";

    public Context context;
    /**
     * Receives forwarded posture changes; it may be null, in which case changes are only logged.
     */
    public FoldChangeListener callback;

    public interface FoldChangeListener {
        public void onFoldPostureChanged(FoldPostureState previousState, FoldPostureState currentState);
    }

    /**
     * This one method reference is both added and removed, so the tracker can match it on removal.
     */
    public FoldPostureTracker.PostureListener postureListener;

    public void onFoldChange(FoldPostureState previousState, FoldPostureState currentState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, previousState, currentState);
            return;
        }
        // Devices on the error list get no forwarding at all, not even the log line.
        if (FoldErrorDeviceList.isErrorDevice()) {
            return;
        }
        LogTools.logVerbose2(TAG, "onFoldChange success");
        if (callback != null) {
            callback.onFoldPostureChanged(previousState,currentState);
        }
    }

    public SplashFoldProxy(FoldChangeListener callback, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, callback, context);
            return;
        }
        // The reference is made once here, because a fresh this::onFoldChange in onFoldStart would
        // be a different object and might not remove the one added in onFoldEnd.
        postureListener = this::onFoldChange;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFoldChanged(boolean isFolded) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 7);
        if (redirector != null) {
            // Without a redirector this method does nothing, so the isFolded flag is ignored.
            redirector.redirect((short) 7, this, isFolded);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, newConfig);
        }
    }

    @Override
    public void onFoldStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // A null result means there is nothing to detach, so the method simply returns.
        FoldPostureTracker controller = findFoldController();
        if (controller == null) {
            return;
        }
        controller.removePostureListener(postureListener);
    }

    @Override
    public void onFoldEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        FoldPostureTracker controller = findFoldController();
        if (controller == null) {
            return;
        }
        controller.addPostureListener(postureListener);
    }

    private FoldPostureTracker findFoldController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16035, (short) 2);
        if (redirector != null) {
            return (FoldPostureTracker) redirector.redirect((short) 2, this);
        }
        ActivityStateListener listener;
        // Only an Activity context can be looked up in the registry, and any other context yields
        // no tracker.
        if (context instanceof Activity) {
            listener = ActivityListenerRegistry.getInstance().getListener((Activity) context);
        } else {
            listener = null;
        }

        // A registered listener that is not a FoldPostureTracker is treated the same as no
        // listener.
        if (listener instanceof FoldPostureTracker) {
            return ((FoldPostureTracker) listener);
        }
        return null;
    }
}
