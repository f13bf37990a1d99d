/*
 * Holds the executor factory and delay scheduler used by the key-value layer, and connects a
 * KeyValueStore to KV. The static block installs default instances, initKv can replace them and
 * registers the store, and the getters return whatever is current. Each method first asks
 * PatchRedirectCenter for a redirector, and when one is returned it gets the call instead of the
 * method's own body.
 */
package app.obmetec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.kv.observer.KVObserver;

import app.base.executor.DefaultExecutorFactory;
import app.base.executor.DelayScheduler;
import app.base.executor.ExecutorFactory;
import app.base.executor.TaskExecutor;

public class KvManager {
   public static ExecutorFactory kvProvider;
   public static DelayScheduler kvEngine;

   public KvManager() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11326, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this);
      }

   }

   public static ExecutorFactory getKvProvider() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11326, (short)3);
      return redirector != null ? (ExecutorFactory)redirector.redirect((short)3) : kvProvider;
   }

   public static DelayScheduler getKvEngine() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11326, (short)4);
      return redirector != null ? (DelayScheduler)redirector.redirect((short)4) : kvEngine;
   }

   /**
    * A null executor argument keeps the current instance, so passing null leaves the defaults from
    * the static block in place. In the local path the store is passed to KV.setStorage as given,
    * null included, before the refresh is scheduled.
    */
   public static void initKv(KeyValueStore store, ExecutorFactory executorFactory, DelayScheduler delayScheduler) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11326, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, store, executorFactory, delayScheduler);
      } else {
         KV.setStorage(store);
         if (executorFactory != null) {
            kvProvider = executorFactory;
         }

         if (delayScheduler != null) {
            kvEngine = delayScheduler;
         }

         KVObserver.scheduleRefresh(1000L);
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11326, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         kvProvider = new DefaultExecutorFactory();
         kvEngine = new TaskExecutor();
      }
   }
}
