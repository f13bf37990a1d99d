/*
 * Forwards generic data-change callbacks to a VMTPlayerPluginVideoView as start-animation changes,
 * casting both values to Animation. Stickiness comes from StickyDefaults, which answers true.
 */
package app.plugin.observer;

import android.view.animation.Animation;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerPluginVideoView;

import app.plugin.sticky.defaults.StickyDefaults;

public final class VideoViewAnimationObserver implements OnDataChangedObserver {
    public final VMTPlayerPluginVideoView videoView;

    public VideoViewAnimationObserver(VMTPlayerPluginVideoView view) {
        this.videoView = view;
    }

    @Override public boolean isSticky() {
        return StickyDefaults.isSticky(this);
    }

    /**
     * A non-null value that is not an Animation throws ClassCastException before the view is
     * called.
     */
    @Override public final void onDataChanged(Object lastValue, Object newValue) {
        videoView.onStartAnimationChanged((Animation) lastValue, (Animation) newValue);
    }
}
