/*
 * Holds one player video view, passes calls through to it, and remembers the scale type last
 * applied. Instances come from PlayerCoreHelper.createVideoView. setView swaps the held view and
 * destroy clears it. After destroy, getMidLayout, setMidLayout, setScaleParam and the callback
 * methods would throw NullPointerException. setScaleType instead returns without effect, and
 * getView and getRealVideoView return null. Every method first hands the call to a patch
 * redirector if one is registered.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;

public final class VideoViewWrapper {
    public static final String TAG = "VideoViewWrapper";
    /**
     * Last type applied by setScaleType. It is null until then and stays unchanged when
     * setScaleType finds no view.
     */
    public VideoViewScaleType mVideoViewScaleType;
    /**
     * The wrapped view; setView replaces it and destroy sets it to null.
     */
    public ITVKVideoViewBase mVideoViewBase;

    public VideoViewWrapper(ITVKVideoViewBase videoView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) videoView);
        } else {
            this.mVideoViewBase = videoView;
        }
    }

    /**
     * The callback wrapper is unwrapped with getRealCallback, so the view registers the underlying
     * callback, not the wrapper.
     */
    public void addViewCallBack(IVideoViewCallBackWrapper callBackWrapper) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) callBackWrapper);
        } else {
            this.mVideoViewBase.addViewCallBack(callBackWrapper.getRealCallback());
        }
    }

    /**
     * Only drops the reference. The view itself is not released here, and mVideoViewScaleType
     * keeps its value.
     */
    public void destroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, (Object) this);
        } else {
            this.mVideoViewBase = null;
        }
    }

    public ViewGroup getMidLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 12);
        if (iPatchRedirector != null) {
            return (ViewGroup) iPatchRedirector.redirect((short) 12, (Object) this);
        }
        return this.mVideoViewBase.getMidLayout();
    }

    public ITVKVideoViewBase getRealVideoView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 2);
        if (iPatchRedirector != null) {
            return (ITVKVideoViewBase) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.mVideoViewBase;
    }

    /**
     * Without a redirector this returns the empty string on every call.
     */
    public String getSerialNO() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 13);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 13, (Object) this);
        }
        return "";
    }

    public VideoViewScaleType getScaleType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 9);
        if (iPatchRedirector != null) {
            return (VideoViewScaleType) iPatchRedirector.redirect((short) 9, (Object) this);
        }
        return this.mVideoViewScaleType;
    }

    /**
     * The held view is cast to View, so it must be one; after destroy this returns null.
     */
    public View getView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 3);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return (View) this.mVideoViewBase;
    }

    public void removeViewCallBack(IVideoViewCallBackWrapper callBackWrapper) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) callBackWrapper);
        } else {
            this.mVideoViewBase.removeViewCallBack(callBackWrapper.getRealCallback());
        }
    }

    /**
     * Without a redirector this method does nothing, and z is unused.
     */
    public void resetView(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 10);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 10, (Object) this, z);
    }

    public void setMidLayout(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, (Object) view);
        } else {
            this.mVideoViewBase.setMidLayout(view);
        }
    }

    public void setScaleParam(float scale) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, new Object[]{this, Float.valueOf(scale)});
        } else {
            this.mVideoViewBase.setScaleParam(scale);
        }
    }

    /**
     * Maps the scale type to the int that setXYaxis takes, applies it, and records the type. A
     * null view makes the call a no-op apart from the redirector check.
     */
    public void setScaleType(VideoViewScaleType videoViewScaleType) {
        int i;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) videoViewScaleType);
        } else if (this.mVideoViewBase == null) {
        } else {
            LogTools.logInfo2(TAG, "setScaleType type = " + videoViewScaleType);
            // A null type would throw NullPointerException at this switch. For example,
            // PLAYER_SCALE_ORIGINAL_RATIO_SQUARE sends 6 to setXYaxis, while any enum value not
            // listed falls to the default and sends 0, the same as PLAYER_SCALE_ORIGINAL_RATIO.
            switch (videoViewScaleType) {
                case PLAYER_SCALE_ORIGINAL_RATIO:
                    i = 0;
                    break;
                case PLAYER_SCALE_BOTH_FULLSCREEN:
                    i = 1;
                    break;
                case PLAYER_SCALE_ORIGINAL_FULLSCREEN:
                    i = 2;
                    break;
                case PLAYER_SCALE_ORIGINAL_RATIO_SQUARE:
                    i = 6;
                    break;
                default:
                    i = 0;
                    break;
            }
            // The enum is stored, not the mapped int, so getScaleType returns
            // PLAYER_SCALE_ORIGINAL_RATIO_SQUARE rather than 6. An unlisted type is stored as
            // given even though 0 was applied.
            this.mVideoViewScaleType = videoViewScaleType;
            this.mVideoViewBase.setXYaxis(i);
        }
    }

    /**
     * The stored scale type is not reapplied to the new view; call setScaleType again after
     * swapping if it should carry over.
     */
    public void setView(ITVKVideoViewBase viewBase) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) viewBase);
        } else {
            this.mVideoViewBase = viewBase;
        }
    }
}
