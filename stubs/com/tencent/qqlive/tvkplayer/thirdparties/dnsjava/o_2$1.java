// Stand-in for the player SDK's obfuscated class o_2$1 (dnsjava fork inside the player SDK, not served), the listener a
// resolver hands a query to when the caller wants a future: it completes that future with the answer or the failure.
package com.tencent.qqlive.tvkplayer.thirdparties.dnsjava;

import java.util.concurrent.CompletableFuture;

public class o_2$1 implements p_2 {
    private final o_2 resolver;
    private final CompletableFuture<h_2> future;

    public o_2$1(o_2 resolver, CompletableFuture<h_2> future) {
        this.resolver = resolver;
        this.future = future;
    }

    @Override
    public void a(Object id, h_2 response) {
        future.complete(response);
    }

    @Override
    public void a(Object id, Exception e) {
        future.completeExceptionally(e);
    }
}
