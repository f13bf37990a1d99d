/*
 * Hands out TickScheduler implementations: the GlobalScheduleTick from its getInstance, or a new
 * HandlerTick, ScheduledTick or RetryTick on each call.
 */
package app.tick;

import com.tencent.videolite.android.basicapi.tick.GlobalScheduleTick;
import com.tencent.videolite.android.basicapi.tick.HandlerTick;
import com.tencent.videolite.android.basicapi.tick.RetryTick;
import com.tencent.videolite.android.basicapi.tick.ScheduledTick;

public final class TickFactory {

    public static TickScheduler getGlobalTick(){
        return GlobalScheduleTick.getInstance();
    }

    /**
     * Same concrete HandlerTick as newHandlerTick, only typed as TickScheduler.
     */
    public static TickScheduler newFallbackTick() {
        return new HandlerTick();
    }

    public static HandlerTick newHandlerTick(){
        return new HandlerTick();
    }

    public static TickScheduler newScheduledTick() {
        return new ScheduledTick();
    }

    public static TickScheduler newRetryTick(){
        return new RetryTick();
    }
}
