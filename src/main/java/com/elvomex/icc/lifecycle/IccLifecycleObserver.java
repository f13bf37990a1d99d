/*
 * Removes a lifecycle owner from the shared IccProvider instance once that owner reports
 * ON_DESTROY, and ignores every other event. Each method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it instead of running its own logic.
 */
package com.elvomex.icc.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.IccProvider;

public class IccLifecycleObserver implements LifecycleEventObserver {

    private void onDestroy(@NonNull LifecycleOwner owner) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12721, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, owner);
        } else {
            IccProvider.getInstance().removeOwner(owner);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // When a redirector exists the event never reaches the switch, so this code does not
        // remove the owner.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12721, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, source, event);
            return;
        }
        // ON_PAUSE and ON_STOP leave the owner registered; only destruction ends its registration.
        switch (event) {
            case ON_DESTROY:
                onDestroy(source);
                break;
            default:
                break;
        }
    }

    public IccLifecycleObserver() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12721, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
