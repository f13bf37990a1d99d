/*
 * Bundles an error code, a video id and a callback into one event; the constructor stores all
 * three as given, without checks.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

public class AccountPlayPermissionEvent {

    public int errorWhat;

    public String vid;

    public Callback callback;

    public AccountPlayPermissionEvent(int errorWhat, String vid, Callback callback) {
        this.errorWhat = errorWhat;
        this.vid = vid;
        this.callback = callback;
    }

    /**
     * Single-method callback that the sender supplies with the event; a handler calls
     * onRequestFail to report a failed request.
     */
    public interface Callback {
        void onRequestFail();
    }
}
