/*
 * Reads RDelivery config entries from a key-value IRStorage. The constructor builds the storage
 * from a factory, using setting.b() as the storage id. Reads parse the stored JSON string into
 * RDeliveryData through PullDataParser. hasKey only checks for a non-empty stored string.
 * readDataByKey falls back to the caller's default when the key is absent or parsing throws, and
 * logs the failure if the setting has a logger. readData is readDataByKey with a null default.
 */
package app.garlaria;

import android.text.TextUtils;

import app.garlaria.log.LogTags;
import app.garlaria.log.GarlaRiaLogger;
import app.garlaria.pull.PullDataParser;

import com.tencent.raft.standard.storage.IRStorage;
import com.tencent.rdelivery.RDeliverySetting;
import com.tencent.rdelivery.data.RDeliveryData;

import org.json.JSONObject;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GarlaRiaStorageReader {
    public static final Companion COMPANION = new Companion(null);

    /**
     * 日志Tag
     */
    @NotNull public static final String TAG = "GarlaRia_RDStorageDataReader";

    /**
     * 底层存储
     */
    public final IRStorage storage;

    /**
     * RDelivery配置
     */
    @NotNull public final RDeliverySetting setting;

    public GarlaRiaStorageReader(@NotNull RDeliverySetting setting, @NotNull IRStorage.IRStorageFactory storageFactory) {
        this.setting = setting;
        String storageId = setting.b();
        IRStorage createIRStorage = storageFactory.createIRStorage(storageId);
        this.storage = createIRStorage;
        // Logging is skipped when the setting has no logger.
        GarlaRiaLogger w = setting.w();
        if (w != null) {
            w.info(TAG, "init storageId = " + storageId, setting.p());
        }
    }

    /**
     * 检查是否含有指定key值
     */
    public final boolean hasKey(@NotNull String str) {
        // A stored empty string counts as absent, the same as a missing key that yields the null
        // default.
        return !TextUtils.isEmpty(this.storage.getString(str, null));
    }

    // Bit 2 of the mask selects the default (null) for the data argument.
    public static RDeliveryData readDataByKey$default(GarlaRiaStorageReader reader, String key, RDeliveryData data, int mask, Object marker) {
        // With mask 2, as readData passes, 2 & 2 is 2, so data becomes null; with mask 0 the given
        // data passes through; marker is ignored.
        return reader.readDataByKey(key, (mask & 2) != 0 ? null : data);
    }

    @JvmOverloads
    @Nullable
    public final RDeliveryData readData(@NotNull String str) {
        return readDataByKey$default(this, str, null, 2, null);
    }

    @JvmOverloads
    @Nullable
    public final RDeliveryData readDataByKey(@NotNull String str, @Nullable RDeliveryData garlaRiaData) {
        // Starts as the caller's fallback, so a missing key or a caught exception returns it
        // unchanged.
        RDeliveryData garlaRiaData2 = garlaRiaData;
        String string = this.storage.getString(str, null);
        if (string != null) {
            try {
                // Exceptions from new JSONObject or the parser are caught below; a null parser
                // result still replaces the fallback.
                garlaRiaData2 = PullDataParser.JsonParser.parse(new JSONObject(string), this.setting.r(), this.setting.w(), this.setting.p());
            } catch (Exception e2) {
                GarlaRiaLogger w = this.setting.w();
                if (w != null) {
                    w.error(LogTags.build(TAG, this.setting.r()), "getGarlaRiaDataByKey Exception", e2);
                }
            }
        }
        return garlaRiaData2;
    }

    /**
     * Stateless holder exposed as COMPANION; the marker constructor only delegates to the no-arg
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public final RDeliverySetting getSetting() {
        return this.setting;
    }
}
