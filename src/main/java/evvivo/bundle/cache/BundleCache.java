/*
 * Keeps a per-page record of downloaded script bundles as a single JSON map string in a key-value
 * config entry, keyed by page. Every read re-parses that whole string into a fresh map. Every save
 * loads the map, puts successful wrappers over any entry with the same key, and writes the whole
 * map back. needsUpdate checks a stored entry against a wanted version and the current environment
 * tag, and getBundleConfig parses a separate config entry that lists the bundles on offer.
 */
package evvivo.bundle.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.videolite.android.business.evvivo.bean.JsBundleBean;
import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.GsonUtil;
import app.ui.util.FileUtils2;
import app.config.flags.KvConfig;

public class BundleCache {

    public static BundleCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM creates the one shared instance when this class is first initialized,
     * which happens on the first getInstance call.
     */
    public static class InstanceHolder {

        public static final BundleCache instance = new BundleCache();

        public static BundleCache getInstance() {
            return instance;
        }
    }

    /**
     * True when there is no entry, its path does not exist, its version differs from newVersion,
     * or its dev tag differs from the current environment ("dev" when kvEnv is 1, otherwise
     * "release"). For example, a stored version "1.2" with tag "release", newVersion "1.2" and
     * kvEnv 0 gives false. A null wrapper stops at the first test, so its getters are never
     * called.
     */
    public boolean needsUpdate(String page, String newVersion) {
        JsBundleBeanWrapper bundleBeanWrapper = BundleCache.getInstance().getBundleWrapper(page);
        return !BundleCache.getInstance().hasValidPath(bundleBeanWrapper)
                || !BundleCache.getInstance().isSameValue(bundleBeanWrapper.getVersion(), newVersion)
                || !BundleCache.getInstance().isSameValue(bundleBeanWrapper.getDev(),
                        (int) KvConfig.kvEnv.getValue() == 1 ? "dev" : "release");
    }

    private boolean hasValidPath(JsBundleBeanWrapper bundleBeanWrapper) {
        return bundleBeanWrapper != null && FileUtils2.exists(bundleBeanWrapper.getPath());
    }

    /**
     * An empty or null first value never matches, even against another empty value, so an entry
     * with no stored version or tag always needs an update.
     */
    private boolean isSameValue(String value1, String value2) {
        if (TextUtils.isEmpty(value1))
            return false;
        return value1.equals(value2);
    }

    /**
     * Parses the config string with Gson each time it is called. The result can be null, for
     * example when the stored string is null, which isBundleValid allows for.
     */
    public JsBundleBean getBundleConfig() {
        String bundleConfigStr = (String) KvConfig.evvivoAndroid.getValue();
        JsBundleBean bundleBean = GsonUtil.getGson().fromJson(bundleConfigStr, JsBundleBean.class);
        return bundleBean;
    }

    /**
     * Loads and parses the whole stored map on every call. Returns null when the page has no
     * entry.
     */
    public JsBundleBeanWrapper getBundleWrapper(String page) {
        HashMap<String, JsBundleBeanWrapper> bundleBeanWrappers = loadBundleMap();
        JsBundleBeanWrapper bundleBeanWrapper = bundleBeanWrappers.get(page);
        return bundleBeanWrapper;
    }

    /**
     * Returns a new mutable map. The save methods change it and write it back, and nothing is
     * stored until they do.
     */
    public HashMap<String, JsBundleBeanWrapper> loadBundleMap() {
        String json = (String) KvConfig.evvivoBundleCache.getValue();
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        Gson gson = GsonUtil.getGson();
        Map<String, JsBundleBeanWrapper> rawMap = gson
                .fromJson(json, new TypeToken<HashMap<String, JsBundleBeanWrapper>>() {
                }.getType());

        HashMap<String, JsBundleBeanWrapper> map = new HashMap<>();
        for (Map.Entry<String, JsBundleBeanWrapper> rawEntry : rawMap.entrySet()) {
            map.put(rawEntry.getKey(), rawEntry.getValue());
        }
        return map;
    }

    public boolean isBundleValid() {
        JsBundleBean bundleBean = getBundleConfig();
        return bundleBean != null && bundleBean.getValid() == 1;
    }

    /**
     * Wrappers that failed are skipped, but the map is still written back. Within one list, a
     * later wrapper with the same key replaces an earlier one.
     */
    public void saveBundles(List<JsBundleBeanWrapper> jsBundleWrappers) {
        Gson gson;
        HashMap<String, JsBundleBeanWrapper> bundleBeanWrappers = loadBundleMap();
        for (JsBundleBeanWrapper bundleBeanWrapper : jsBundleWrappers) {
            if (bundleBeanWrapper.isSuccess()) {
                bundleBeanWrappers.put(bundleBeanWrapper.getKey(), bundleBeanWrapper);
            }
        }
        gson = GsonUtil.getGson();
        String bundleSaveString = gson.toJson(bundleBeanWrappers);
        KvConfig.evvivoBundleCache.setValue(bundleSaveString);
    }

    /**
     * Synchronized on the instance, so two saveBundle calls cannot interleave their load, merge
     * and write and drop each other's entry.
     */
    public synchronized void saveBundle(JsBundleBeanWrapper jsBundleWrapper) {
        Gson gson;
        HashMap<String, JsBundleBeanWrapper> bundleBeanWrappers = loadBundleMap();
        if (jsBundleWrapper.isSuccess()) {
            bundleBeanWrappers.put(jsBundleWrapper.getKey(), jsBundleWrapper);
        }
        gson = GsonUtil.getGson();
        String bundleSaveString = gson.toJson(bundleBeanWrappers);
        KvConfig.evvivoBundleCache.setValue(bundleSaveString);
    }

}
