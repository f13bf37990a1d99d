/*
 * Static helpers that call an o_2 resolver's a method with an h_2 query in three ways: with the
 * common fork-join pool, with a new CompletableFuture wrapped in an o_2$1 object, or by reporting
 * the result to a p_2 callback keyed by a fresh token.
 */
package app.dns.resolver;

import com.tencent.qqlive.tvkplayer.thirdparties.dnsjava.h_2;
import com.tencent.qqlive.tvkplayer.thirdparties.dnsjava.o_2;
import com.tencent.qqlive.tvkplayer.thirdparties.dnsjava.o_2$1;
import com.tencent.qqlive.tvkplayer.thirdparties.dnsjava.p_2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class DnsResolverDefaults {

    public static CompletionStage<h_2> resolve(o_2 resolver, h_2 dnsQuery) {
        // The JVM-wide common fork-join pool is passed as the second argument.
        return resolver.a(dnsQuery, ForkJoinPool.commonPool());
    }

    public static CompletionStage<h_2> resolve(o_2 resolver, h_2 dnsQuery, Executor callbackExecutor) {
        CompletableFuture<h_2> future = new CompletableFuture<>();
        resolver.a(dnsQuery, new o_2$1(resolver, future));
        return future;
    }

    @Deprecated public static Object resolve(o_2 resolver, h_2 dnsQuery, p_2 callback) {
        // The fresh Object is returned and passed to each callback call, so the caller can match
        // results to this request by reference.
        Object id = new Object();
        // Non-Exception throwables such as Errors are wrapped in a new Exception, so callback.a
        // always gets an Exception on failure.
        resolver.a(dnsQuery).handleAsync((response, throwable) -> {
            if (throwable != null) {
                callback.a(id, throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            } else {
                callback.a(id, response);
            }
            return null;
        });
        return id;
    }
}
