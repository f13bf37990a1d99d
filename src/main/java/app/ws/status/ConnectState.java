/*
 * Defines connection state codes, where 0 is the idle state.
 */
package app.ws.status;

public interface ConnectState {
    public static final int STATE_IDLE = 0;
}
