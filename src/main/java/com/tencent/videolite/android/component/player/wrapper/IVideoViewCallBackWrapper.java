/*
 * Adapts the player's surface callback to three abstract methods that take the surface as a plain
 * Object, so subclasses can handle surface events without implementing the player interface. The
 * constructor builds one inner callback that forwards created, destroyed and changed events to the
 * matching abstract method. getRealCallback hands that inner object out for registration with the
 * video view. Both the outer and the inner methods check PatchRedirectCenter first and skip their
 * body when a redirector is returned.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.view.Surface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;

public abstract class IVideoViewCallBackWrapper {
    /**
     * Set once in the constructor; stays null if the constructor call was redirected.
     */
    public ITVKVideoViewBase.IVideoViewCallBack mIVideoViewCallBack;

    /**
     * The argument is the Surface from the player callback passed as an Object, so implementations
     * must cast it to use it.
     */
    public abstract void onSurfaceChanged(Object obj);

    public abstract void onSurfaceCreated(Object obj);

    public abstract void onSurfaceDestroy(Object obj);

    public IVideoViewCallBackWrapper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8151, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            // This early return skips building the inner callback, so getRealCallback then returns
            // null unless the redirector set the field.
            return;
        }
        this.mIVideoViewCallBack = new ITVKVideoViewBase.IVideoViewCallBack() {
            {
                // Runs when the inner callback is constructed. A redirector here also receives the
                // outer wrapper, but nothing is skipped, since the initializer has no other body.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8150, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, (Object) this, (Object) IVideoViewCallBackWrapper.this);
                }
            }

            @Override // com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase.IVideoViewCallBack
            public void onSurfaceCreated(Surface surface) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8150, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) surface);
                    return;
                }
                // Calls the outer wrapper's abstract method, so the subclass's handler runs with
                // this same surface.
                IVideoViewCallBackWrapper.this.onSurfaceCreated(surface);
            }

            @Override // com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase.IVideoViewCallBack
            public void onSurfaceDestroy(Surface surface) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8150, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, (Object) this, (Object) surface);
                    return;
                }
                IVideoViewCallBackWrapper.this.onSurfaceDestroy(surface);
            }

            @Override // com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase.IVideoViewCallBack
            public void onSurfaceChanged(Surface surface) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8150, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, (Object) this, (Object) surface);
                    return;
                }
                IVideoViewCallBackWrapper.this.onSurfaceChanged(surface);
            }
        };
    }

    /**
     * Returns the same inner instance on every call rather than building a new one.
     */
    public ITVKVideoViewBase.IVideoViewCallBack getRealCallback() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8151, (short) 2);
        if (iPatchRedirector != null) {
            return (ITVKVideoViewBase.IVideoViewCallBack) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.mIVideoViewCallBack;
    }
}
