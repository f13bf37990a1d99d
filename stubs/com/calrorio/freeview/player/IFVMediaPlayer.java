// Stand-in for IFVMediaPlayer of the free-view player SDK, which is not served: only the listener types the app uses.
package com.calrorio.freeview.player;

public interface IFVMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IFVMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IFVMediaPlayer mp, int what, int extra);
    }
}
