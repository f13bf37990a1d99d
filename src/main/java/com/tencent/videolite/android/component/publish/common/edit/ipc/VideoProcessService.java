/*
 * Android bound service that exposes a Messenger backed by a VideoCutServerHandler, so clients
 * that bind to it exchange Message objects with that handler. The Messenger is built once in the
 * constructor and onBind hands out its binder. The other lifecycle callbacks only log under the
 * VIDEO_EDIT_FLOW tag and defer to Service. Every method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call and its arguments to it and skips its own
 * body.
 */
package com.tencent.videolite.android.component.publish.common.edit.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import video.export.ipc.VideoCutServerHandler;

public class VideoProcessService extends Service {
    /**
     * Created in the constructor and shared by every bind, so it has to exist before any client
     * binds.
     */
    public Messenger messenger;

    public VideoProcessService() {
        // If a redirector takes over construction, the Messenger below is not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8257, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        messenger = new Messenger(new VideoCutServerHandler(this));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8257, (short) 3);
        if (redirector != null) {
            return (IBinder) redirector.redirect((short) 3, this, intent);
        }
        LogTools.logVerbose2("VIDEO_EDIT_FLOW", "VideoProcessService onBind()");
        // Every client that binds gets this same binder, so all of them send to one handler
        // instance.
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8257, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.onCreate();
        LogTools.logVerbose2("VIDEO_EDIT_FLOW", "VideoProcessService onCreate()");
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8257, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        LogTools.logVerbose2("VIDEO_EDIT_FLOW", "VideoProcessService onDestroy()");
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8257, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, intent);
        }
        LogTools.logVerbose2("VIDEO_EDIT_FLOW", "VideoProcessService onUnBind()");
        // Returns Service's default result, which tells the system not to call onRebind for later
        // binds.
        return super.onUnbind(intent);
    }
}
