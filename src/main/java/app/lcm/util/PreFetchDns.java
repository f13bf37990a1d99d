/*
 * Picks the first host from PrivacyConstants.DNS_DOMAINS that resolves to at least one usable
 * address. The lookup runs on a single-thread executor, and the caller waits at most two seconds
 * for the answer. preFetchDns wraps the search in a FutureTask and submits it through
 * executeSafely; it returns the host name, not an address. On timeout, on failure or when no host
 * qualifies, it returns a fixed fallback host. resolveDomain is synchronized on the instance, so
 * lookups on one object run one after another.
 */
package app.lcm.util;

import app.zalvetia.login.PrivacyConstants;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * pre fetch dns for login
 */
public class PreFetchDns {
    /**
     * Single worker created in the constructor and not shut down by this class. A task that
     * outlasts the two-second wait keeps occupying it, so the next call's task queues behind it.
     */
    public ExecutorService executor;

    /**
     * redirect for {@link ThreadHooker#execute(ExecutorService, Runnable)}
     */
    @HookTarget(value = "java.util.concurrent.ExecutorService",
                scope = Scope.ALL)
    @HookWhitelist(value = {
                "com.tencent.rfix.loader+",
                "com.tencent.tinker.loader+",
                "com.tencent.mobileqq.qfix+",
                "com.tencent.mobileqq.commonutils+",
                "com.tencent.videolite.android.aop.ThreadHooker"
    })
    @HookPoint("execute")
    public static void executeSafely(ExecutorService executorService, Runnable command) {
        // ThreadHooker.execute reports whether it took the command. On false, the command is
        // handed to the executor directly.
        if (!ThreadHooker.execute(executorService, command)) {
            executorService.execute(command);
        }
    }

    public PreFetchDns() {
        executor = Executors.newSingleThreadExecutor();
    }

    private synchronized String resolveDomain(String domain) {
        long startTime = System.currentTimeMillis();
        try {
            // Throws UnknownHostException for an unresolved name. The catch below turns that into
            // null, so lookup moves on to the next domain.
            InetAddress[] addresses = InetAddress.getAllByName(domain);
            if (addresses != null) {
                for (InetAddress address : addresses) {
                    if (address == null) {
                        continue;
                    }
                    String addressText = address.getHostAddress();
                    if ("0.0.0.0".equals(addressText)
                        || "255.255.255.255".equals(addressText)
                        || "127.0.0.1".equals(addressText)
                        || "224.0.0.1".equals(addressText)
                        || addressText.startsWith("169.254.")
                        || addressText.contains(" ")
                        || addressText.startsWith("::")) {
                        LogUtil.logInfo("PreFetchDnsLoginTask", "getDomainName name",domain);
                        continue;
                    }
                    LogUtil.logInfo("PreFetchDnsLoginTask", "getDomainName domainName",domain);
                    // One usable address is enough, and the domain itself is returned rather than
                    // the address.
                    return domain;
                }

            }
        }catch (Throwable t){
            t.printStackTrace();
            LogUtil.logError("PreFetchDnsLoginTask", "getDomainName  Exception_e=",t,"__耗时",System.currentTimeMillis()-startTime);
        }
        return null;
    }

    private FutureTask<String> createLookupTask() {
        return new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                return lookup();
            }

            private String lookup() {
                // Domains are tried in list order. An empty list goes straight to the fallback
                // host.
                for (String domain : PrivacyConstants.DNS_DOMAINS) {
                    String resolvedDomain = resolveDomain(domain);
                    if (resolvedDomain != null) {
                        return resolvedDomain;
                    }
                }
                return "yun.tim.qq.com";
            }
        });
    }

    public String preFetchDns() {
        try {
            FutureTask<String> futureTask = createLookupTask();
            executeSafely(executor, futureTask);
            // get blocks the calling thread for up to two seconds. On timeout the task is not
            // cancelled and keeps running in the worker.
            return futureTask.get(2, TimeUnit.SECONDS);
        }catch (TimeoutException e) {
            LogUtil.logError("PreFetchDnsLoginTask", "preFetchDnsMethod  TimeoutException=",e);
            return "yun.tim.qq.com";
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.logError("PreFetchDnsLoginTask", "preFetchDnsMethod  Exception_e=",e);

        }
        return "yun.tim.qq.com";
    }
}
