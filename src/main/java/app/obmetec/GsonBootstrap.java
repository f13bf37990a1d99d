/*
 * Wires the KV layer to concrete parts in one call. When not redirected, init hands
 * KvManager.initKv three fresh instances: an MmkvStorage for storage, an anonymous ExecutorFactory
 * whose fromJson and toJson delegate to Gson, and a DelayedExecutor for delayed work. The class
 * itself holds no state.
 */
package app.obmetec;

import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.base.executor.ExecutorFactory;
import app.storage2.MmkvStorage;

/**
 * 真实 KV 引导
 * <p>
 * 通过 {@link KvManager#initKv} 固定以下选型：
 *
 * <ul>
 * <li>存储实现固定为 {@link MmkvStorage}</li>
 * <li>JSON 实现固定为 Gson</li>
 * <li>延迟调度固定为 {@link DelayedExecutor}</li>
 * </ul>
 */
public class GsonBootstrap {

    public GsonBootstrap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16555, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16555, (short) 2);
        if (redirector != null) {
            // When redirected, init returns without calling initKv, so none of the three instances
            // is created here.
            redirector.redirect((short) 2);
            return;
        }
        /*
         * initKv(new MmkvStorage(): 创建了一个新的 MmkvStorage 对象。
         * new ExecutorFactory(){ ... }: 创建了一个匿名内部类的对象。
         * @Override public <T> T fromJson(...): 重写 fromJson。
         * @Override public String toJson(...): 重写 toJson。
         * new DelayedExecutor(): 创建了一个新的 DelayedExecutor 对象。
         */
        KvManager.initKv(new MmkvStorage(), new ExecutorFactory() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16552, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public <T> T fromJson(String str, Class<T> klass) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16552, (short) 2);
                if (redirector1 != null) {
                    return (T) redirector1.redirect((short) 2, this, str, klass);
                }
                try {
                    // A new Gson is built on each call. Any exception, such as Gson's
                    // JsonSyntaxException for malformed text like "{", is printed and turned into
                    // a null result, so callers must treat null as a failed parse.
                    return new Gson().fromJson(str, klass);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public String toJson(Object obj) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16552, (short) 3);
                if (redirector1 != null) {
                    return (String) redirector1.redirect((short) 3, this, obj);
                }
                // Unlike fromJson, serialization failures are not caught and reach the caller.
                return new Gson().toJson(obj);
            }
        }, new DelayedExecutor());
    }
}
