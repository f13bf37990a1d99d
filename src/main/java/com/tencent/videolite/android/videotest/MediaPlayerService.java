/*
 * Declares an Android service whose constructor and onBind each first ask PatchRedirectCenter for
 * a redirector, hand the call to it when one is returned, and otherwise run their own body.
 */
package com.tencent.videolite.android.videotest;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MediaPlayerService extends Service {
    public MediaPlayerService() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16360, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        // Without a redirector the service returns null from onBind, so a client that binds to it
        // receives no IBinder to talk to.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16360, (short) 2);
        if (patchRedirector != null) {
            return (IBinder) patchRedirector.redirect((short) 2, this, intent);
        }
        return null;
    }
}
