package lib.video.live.core.business.videolive.vote.card.event;

/**
 * Posted on the EventBus when the vote dialog opens (false) or closes (true).
 */
public class VoteDialogEvent {
    public boolean closed;

    public VoteDialogEvent(boolean closed) {
        this.closed = closed;
    }
}
