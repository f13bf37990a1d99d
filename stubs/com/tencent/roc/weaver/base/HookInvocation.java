// Stand-in for the in-house weaver's runtime (not served): the call a hook runs inside, one frame per hooked call.
package com.tencent.roc.weaver.base;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;

public final class HookInvocation {

    private static final ThreadLocal<ArrayDeque<HookInvocation>> FRAMES = new ThreadLocal<ArrayDeque<HookInvocation>>() {
        @Override
        protected ArrayDeque<HookInvocation> initialValue() {
            return new ArrayDeque<>();
        }
    };

    final Object target;
    final Callable<?> original;

    private HookInvocation(Object target, Callable<?> original) {
        this.target = target;
        this.original = original;
    }

    /** Runs hook as the replacement of the call original made on target. */
    public static <T> T run(Object target, Callable<?> original, Callable<T> hook) throws Exception {
        ArrayDeque<HookInvocation> frames = FRAMES.get();
        frames.push(new HookInvocation(target, original));
        try {
            return hook.call();
        } finally {
            frames.pop();
        }
    }

    static HookInvocation current() {
        HookInvocation frame = FRAMES.get().peek();
        if (frame == null) {
            throw new IllegalStateException("not inside a hooked call");
        }
        return frame;
    }

    /** The object whose hooked method is being called. */
    public static Object target() {
        return current().target;
    }
}
