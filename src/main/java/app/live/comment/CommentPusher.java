/*
 * Drains the shared LiveCommentQueue into a CommentView on a repeating tick, at most one comment
 * per tick. startPushing stops any running timer first, so each pusher has no more than one
 * scheduler polling the queue. stopPushing stops that scheduler and drops the reference. The queue
 * singleton is the only state this class shares with other code.
 */
package app.live.comment;

import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.livecomment.CommentView;

/**
 * 推送评论
 */
public class CommentPusher {

    // 定时器
    public TickScheduler timer;

    public void startPushing(long delay, CommentView commentView) {

        // Stops the previous scheduler so that repeated starts don't leave two timers polling the
        // same queue.
        stopPushing();

        timer = TickFactory.newScheduledTick();
        timer.addListener(new TickTask() {

            @Override
            public void onTick() {

                // commentView is captured once when pushing starts, so if it is null every tick
                // returns here without touching the queue.
                if (commentView == null) {
                    return;
                }

                List<LiveComment> comments = new ArrayList<>();
                // An empty queue yields null, which is still wrapped in the list but is then not
                // shown.
                LiveComment comment = LiveCommentQueue.getInstance().poll();
                comments.add(comment);

                if (comment != null) {
                    commentView.showComment(comment.pid, comments, false, false);
                }
            }
        });

        timer.schedule(0, delay, TimeUnit.MILLISECONDS);
    }

    public void stopPushing() {

        if (timer != null) {
            timer.stop();
        }

        timer = null;
    }
}
