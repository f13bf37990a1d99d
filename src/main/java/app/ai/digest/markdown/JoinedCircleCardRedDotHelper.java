/*
 * Decides whether a joined-circle card should show a new-message red dot, and records when the dot
 * was recorded for a circle. Per-user, per-circle entries are kept as one JSON map in the KvConfig
 * string joinedCircleEntryLastclickTimestamp. shouldShowRedDot reads that map. markRedDotIfDue
 * calls it and, on a true result, writes the current time through persistRedDot. Both expiry
 * windows come from remote config once, when the lazily created singleton is built, and are held
 * in static fields.
 */
package app.ai.digest.markdown;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.tencent.videolite.android.business.config.bean.CommunityCircleConfigBean;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.config.flags.KvConfig;
import app.common.GsonUtil;

public class JoinedCircleCardRedDotHelper {

    private static final String TAG = "JoinedCircleCardRedDotHelper";

    /**
     * Gson type for Map<String, RedDotEntry>. It is needed because generic type arguments are
     * erased at runtime.
     */
    private Type mapType;

    /**
     * Both windows are in seconds. They are written only by the constructor and read by
     * shouldShowRedDot.
     */
    private static long showExpiredTime = 0;
    private static long clickExpiredTime = 0;

    /**
     * Fallbacks used when config is absent or unparsable: 24 * 60 * 60 = 86400 seconds (one day)
     * to show, and 5 seconds for the click window.
     */
    private static final long DEFAULT_SHOW_EXPIRED_TIME = 24 * 60 * 60;
    private static final long DEFAULT_CLICK_EXPIRED_TIME = 5L;

    private JoinedCircleCardRedDotHelper() {
        CommunityCircleConfigBean configBean = GsonUtil.getGson().fromJson(KvConfig.communityCircleConfigParams.get(), CommunityCircleConfigBean.class);
        if (Objects.isNull(configBean) || Objects.isNull(configBean.getData())) {
            LogTools.logVerbose2(TAG, "config params is illegal, params = " + KvConfig.communityCircleConfigParams.get());
            showExpiredTime = DEFAULT_SHOW_EXPIRED_TIME;
            clickExpiredTime = DEFAULT_CLICK_EXPIRED_TIME;
        } else {
            showExpiredTime = configBean.getData().getCircleNewMsgShowExpiredTime();
            clickExpiredTime = configBean.getData().getCircleNewMsgClickExpiredTime();
        }
        mapType = new TypeToken<Map<String, RedDotEntry>>() {
        }.getType();
    }

    public static JoinedCircleCardRedDotHelper getInstance() {
        return HelperInstanceHolder.getInstance();
    }

    /**
     * Prefixing the user id keeps each account's entries apart in the one shared map. For example,
     * user "u1" and circle "c9" give the key "u1c9".
     */
    private String getMapKey(String joinId) {
        return KvConfig.userId.get() + joinId;
    }

    /**
     * Read-modify-write of the whole map. If the stored JSON fails to parse, the store is cleared
     * and a fresh map is used, so all earlier entries are lost. An entry for the same key replaces
     * the old one.
     */
    private void persistRedDot(String joinId) {
        String jsonString = KvConfig.joinedCircleEntryLastclickTimestamp.get();
        Map<String, RedDotEntry> map;
        if (TextUtils.isEmpty(jsonString)) {
            map = new HashMap<>();
        } else {
            try {
                map = GsonUtil.getGson().fromJson(jsonString, mapType);
            } catch (Exception e) {
                KvConfig.joinedCircleEntryLastclickTimestamp.set("");
                map = new HashMap<>();
            }
        }
        String key = getMapKey(joinId);
        map.put(key, new RedDotEntry(key, getCurrentTimestamp()));
        String newJsonString = "";
        try {
            // If serialization throws, the empty string is written below, which wipes every stored
            // entry.
            newJsonString = new Gson().toJson(map, mapType);
        } catch (Exception ignore) {
        }
        KvConfig.joinedCircleEntryLastclickTimestamp.set(newJsonString);
    }

    /**
     * All stored and compared times are Unix seconds, so callers must pass timestamp in seconds
     * too.
     */
    private long getCurrentTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The callback is invoked synchronously, exactly once on each path. The result is false when
     * timestamp is older than showExpiredTime, or when the stored JSON is unreadable (the store is
     * then cleared). It is true when nothing is stored or this circle has no entry. Otherwise it
     * is true only if timestamp is more than clickExpiredTime after the saved time. For example,
     * with saved 1000 and window 5, 1006 gives true and 1005 gives false.
     */
    public void shouldShowRedDot(String joinId, long timestamp, @NonNull ValueCallback2 callback) {
        long currentTime = getCurrentTimestamp();
        if (currentTime - timestamp > showExpiredTime) {
            callback.onValGet(false);
            return;
        }
        String jsonString = KvConfig.joinedCircleEntryLastclickTimestamp.get();
        if (TextUtils.isEmpty(jsonString)) {
            callback.onValGet(true);
        } else {
            try {
                Map<String, RedDotEntry> map = GsonUtil.getGson().fromJson(jsonString, mapType);
                String mapKey = getMapKey(joinId);
                RedDotEntry redDotEntry = map.get(mapKey);
                if (Objects.isNull(redDotEntry)) {
                    callback.onValGet(true);
                } else {
                    callback.onValGet(timestamp - redDotEntry.savedTimeSeconds > clickExpiredTime);
                }
            } catch (Exception e) {
                KvConfig.joinedCircleEntryLastclickTimestamp.set("");
                callback.onValGet(false);
            }
        }
    }

    /**
     * Records the current time only when the dot would show. A repeat call with the same timestamp
     * then yields false, because the saved time is not earlier than it.
     */
    public void markRedDotIfDue(String joinId, long timestamp) {

        shouldShowRedDot(joinId, timestamp, new ValueCallback2() {
            @Override
            public void onValGet(boolean result) {
                if (!result) { // should not show dot
                    return;
                }
                persistRedDot(joinId);
            }

        });
    }

    public interface ValueCallback2 {
        void onValGet(boolean result);
    }

    /**
     * Holder idiom: the instance, and so the config read, is created on the first getInstance
     * call. Class initialization makes this thread-safe.
     */
    private static class HelperInstanceHolder {

        public static JoinedCircleCardRedDotHelper instance = new JoinedCircleCardRedDotHelper();

        public static JoinedCircleCardRedDotHelper getInstance() {
            return instance;
        }
    }

    /**
     * Equality and hashing use only circleKey, so two entries for one key with different times
     * compare equal.
     */
    private static class RedDotEntry {
        // 序列化字段名与已保存的 JSON 保持一致
        @SerializedName("a")
        String circleKey;
        @SerializedName("b")
        long savedTimeSeconds;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || RedDotEntry.class != o.getClass()) return false;
            RedDotEntry that = (RedDotEntry) o;
            return Objects.equals(circleKey, that.circleKey);
        }

        @Override
        public int hashCode() {
            return circleKey != null ? circleKey.hashCode() : 0;
        }

        public RedDotEntry(String circleKey, long savedTimeSeconds) {
            this.circleKey = circleKey;
            this.savedTimeSeconds = savedTimeSeconds;
        }
    }
}
