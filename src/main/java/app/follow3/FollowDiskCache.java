/*
 * Stores a map of follow states as encoded bytes in key-value storage under a key for each user.
 * setUserId derives the key by prefixing CACHE_KEY with the user id, or uses CACHE_KEY alone when
 * the id is empty. saveFollowMap wraps the map in an AllFollowJceBean, encodes it and writes it.
 * loadFollowMap reads the bytes under the current key and decodes them. setUserId needs to run
 * before load or save so that they use that user's key.
 */
package app.follow3;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.followimpl.bean.AllFollowJceBean;
import com.tencent.videolite.android.kv.KV;

import java.util.Map;

import app.ai.digest.markdown.JceCodec;

/**
 * 关注状态的磁盘缓存
 * `CACHE_KEY = kv_follow_disk_cache`
 */
public class FollowDiskCache {
    public static final String CACHE_KEY = "kv_follow_disk_cache";

    /**
     * Volatile, so a key set by the synchronized setUserId is seen by the unsynchronized load and
     * save calls.
     */
    public volatile String cacheKey;

    public FollowDiskCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8968, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.cacheKey = "";
        }
    }

    @Nullable
    public Map<String, Integer> loadFollowMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8968, (short) 4);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 4, this);
        }
        byte[] bytes = KV.getBytes(this.cacheKey);
        AllFollowJceBean bean = new AllFollowJceBean();
        // Decoding fills the bean in place. The bean's data field is then returned, or null when
        // decoding leaves it null.
        JceCodec.decode(bean, bytes);
        Map<String, Integer> r = bean.data;
        if (r != null) {
            return r;
        }
        return null;
    }

    public void saveFollowMap(Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8968, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, map);
        } else if (!Utils.isEmpty(map)) {
            KV.putBytes(this.cacheKey, JceCodec.encode(new AllFollowJceBean(map)));
        }
    }

    public synchronized void setUserId(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8968, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, str);
        } else if (!TextUtils.isEmpty(str)) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(CACHE_KEY);
            this.cacheKey = sb.toString();
        } else {
            this.cacheKey = CACHE_KEY;
        }
    }
}
