// Stand-in for the carrier network SDK's per-request item of a channel answer: its result code and session.
package shark;

public final class ChannelItem2 {
    public int retCode;
    public SessionInfo sessionInfo;
}
