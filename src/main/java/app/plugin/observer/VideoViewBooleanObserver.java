/*
 * Forwards generic data-change callbacks to a VMTPlayerPluginVideoView as use-surface-view
 * changes, casting both values to Boolean. Stickiness comes from StickyDefaults, which answers
 * true.
 */
package app.plugin.observer;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerPluginVideoView;

import app.plugin.sticky.defaults.StickyDefaults;

public final class VideoViewBooleanObserver implements OnDataChangedObserver {
    public final VMTPlayerPluginVideoView videoView;

    public VideoViewBooleanObserver(VMTPlayerPluginVideoView view) {
        this.videoView = view;
    }

    @Override public boolean isSticky() {
        return StickyDefaults.isSticky(this);
    }

    @Override public final void onDataChanged(Object lastValue, Object newValue) {
        // Any non-null non-Boolean value throws ClassCastException here; nulls are passed on as
        // they are.
        videoView.onUseSurfaceViewChanged((Boolean) lastValue, (Boolean) newValue);
    }
}
