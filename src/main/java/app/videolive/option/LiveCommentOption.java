/*
 * Stores boolean comment options by key in one map persisted through a KvObject; the map is read
 * once when the class loads and then kept in memory. Reads use only the in-memory map, while each
 * write updates it and saves the whole map back. Instances carry no state of their own and come
 * from a SingletonFactory whose create calls the private constructor. As elsewhere, each member
 * first defers to a PatchRedirectCenter redirector when one is returned.
 */
package app.videolive.option;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.eventbus.index.SingletonFactory;
import app.obmetec.typed.KvObject;

/**
 * 评论相关本地用户配置
 */
public class LiveCommentOption {
    public static KvObject<HashMap<String, Boolean>> storage;
    public static HashMap<String, Boolean> cache;
    public static SingletonFactory<LiveCommentOption> pool;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5965, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            // The empty map is the default handed to KvObject under this storage key.
            storage = new KvObject<>("live_option_comment_data_object", new HashMap<String, Boolean>());
            // Read once at class load; getOption never goes back to storage after this.
            cache = storage.get();
            pool = new SingletonFactory<LiveCommentOption>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5964, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public LiveCommentOption create(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5964, (short) 2);
                    if (redirector != null) {
                        return (LiveCommentOption) redirector.redirect((short) 2, this, params);
                    }
                    return new LiveCommentOption();
                }
            };
        }
    }

    public static LiveCommentOption getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5965, (short) 2);
        if (redirector != null) {
            return (LiveCommentOption) redirector.redirect((short) 2);
        }
        return pool.get();
    }

    public boolean getOption(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5965, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, key);
        }
        // False when the map is null, the key is missing, or the stored value is false.
        return null != cache && cache.containsKey(key) && cache.get(key);
    }

    public void setOption(String key, boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5965, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, key, Boolean.valueOf(value)});
            return;
        }
        // The whole map is saved on every change, not just the changed key.
        cache.put(key, value);
        storage.set(cache);
    }

    private LiveCommentOption() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5965, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
