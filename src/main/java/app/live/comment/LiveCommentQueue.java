/*
 * Holds one process-wide FIFO of live comments, created lazily by getInstance using double-checked
 * locking on the volatile INSTANCE. replaceAll swaps out the whole content and poll removes the
 * head. position is a separately stored int that no queue method reads.
 */
package app.live.comment;

import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 评论队列
 */
public class LiveCommentQueue {

    public static volatile LiveCommentQueue INSTANCE = null;
    public Queue<LiveComment> comments = new LinkedList<LiveComment>();

    public int position;

    public static LiveCommentQueue getInstance() {
        if (INSTANCE == null) {
            synchronized (LiveCommentQueue.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LiveCommentQueue();
                }
            }
        }

        return INSTANCE;
    }

    public LiveCommentQueue() {

    }

    /**
     * Clears first and then offers the items in list order; a null list leaves the queue empty.
     * Example: after replaceAll([a, b, c]), three polls return a, b and c, and a fourth returns
     * null.
     */
    public void replaceAll(List<LiveComment> items) {
        comments.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                comments.offer(items.get(i));
            }
        }
    }

    public void clear() {
        comments.clear();
    }

    /**
     * Returns null when the queue is empty, as Queue.poll does; CommentPusher treats that as
     * nothing to show.
     */
    public LiveComment poll() {
        return comments.poll();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
