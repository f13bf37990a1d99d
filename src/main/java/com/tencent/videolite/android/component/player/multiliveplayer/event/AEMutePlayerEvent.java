/*
 * Event object that carries an Activity through a weak reference, so holding the event does not
 * keep that Activity from being garbage-collected.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.event;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AEMutePlayerEvent {

    /**
     * Public and non-final, so other code can replace the reference after construction.
     */
    @NotNull
    public WeakReference<Activity> wfActivity;

    @Nullable
    public final Activity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7816, (short) 2);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 2, this);
        }
        // Returns null once the Activity has been collected, so callers must null-check the
        // result.
        return wfActivity.get();
    }

    public AEMutePlayerEvent(@NotNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            return;
        }
        wfActivity = new WeakReference<>(activity);
    }
}
