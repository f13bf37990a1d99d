// Stand-in for the player SDK's obfuscated DNS resolver class o_2 (dnsjava fork inside the player SDK, not served):
// resolves the host named in a query through the system resolver (InetAddress) and answers with the addresses found.
package com.tencent.qqlive.tvkplayer.thirdparties.dnsjava;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class o_2 {
    public CompletionStage<h_2> a(h_2 query) {
        return a(query, ForkJoinPool.commonPool());
    }

    public CompletionStage<h_2> a(h_2 query, Executor executor) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return new h_2(query.getName(), Arrays.asList(InetAddress.getAllByName(query.getName())));
            } catch (UnknownHostException e) {
                throw new CompletionException(e);
            }
        }, executor);
    }

    public Object a(h_2 query, p_2 listener) {
        Object id = new Object();
        a(query).whenComplete((response, throwable) -> {
            if (throwable == null) {
                listener.a(id, response);
                return;
            }
            Throwable cause = throwable instanceof CompletionException && throwable.getCause() != null
                    ? throwable.getCause() : throwable;
            listener.a(id, cause instanceof Exception ? (Exception) cause : new Exception(cause));
        });
        return id;
    }
}
