/*
 * Hands out one ConnectionMonitor per keyspace name, creating a SharedPrefsStore on the first
 * request and returning the cached one afterwards. Callers sharing a name therefore share its
 * editor and batch state.
 */
package shark;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public final class KvStoreManager {

    /**
     * Entries are never removed, and each store keeps the Context from the first caller for its
     * name.
     */
    public static final HashMap<String, ConnectionMonitor> stores;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13819, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            stores = null;
        } else {
            stores = new HashMap<>();
        }
    }

    public static ConnectionMonitor getStore(Context context, String keyspace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13819, (short) 1);
        if (redirector != null) {
            return (ConnectionMonitor) redirector.redirect((short) 1, context, keyspace);
        }
        ConnectionMonitor sharedPreferences;
        // Locking the map makes lookup and insert one step, so two threads asking for the same new
        // name get the same store.
        synchronized (stores) {
            // Null and empty names both fall back to "kcsdk", so getStore(ctx, null) and
            // getStore(ctx, "") return one store.
            if (TextUtils.isEmpty(keyspace)) {
                keyspace = "kcsdk";
            }
            ConnectionMonitor preferences = stores.get(keyspace);
            if (preferences == null) {
                sharedPreferences = new SharedPrefsStore(context, keyspace);
                stores.put(keyspace, sharedPreferences);
            } else {
                sharedPreferences = preferences;
            }
        }
        return sharedPreferences;
    }
}
