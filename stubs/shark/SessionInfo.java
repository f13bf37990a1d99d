// Stand-in for the carrier network SDK's session record of a connection (the session id the server gave).
package shark;

public final class SessionInfo {
    public long sessionId;
}
