/*
 * Loads native libraries, preferring a downloaded copy and otherwise the one packaged with the
 * app. getModuleLoader hands out a loader only when a module updater can be obtained. The loader's
 * loadLibrary maps a library name to a module name through mModulesMap and checks it with
 * moduleNameConvert. It then requires the downloaded module's SDK version to equal the player
 * version and loads the file by path. Any failure on the download path, other than an unknown
 * name, falls back to System.loadLibrary with the original name.
 */
package com.tencent.qqlive.tvkplayer.bridge;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.moduleupdate.ITVKModuleUpdater;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleUpdater;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleUpdaterFactory;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;
import com.tencent.thumbplayer.api.common.ITPModuleLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public final class TVKModuleLoadHelper {

    public static final String TAG = "TPModuleU[TVKModuleLoadHelper]";

    public static final String DOWNLOAD_PROXY_LIBNAME = "DownloadProxy";
    public static final String DOWNLOAD_PROXY_MODULE = "DownloadProxy";

    public static final String TPCORE_TVVIDEO_LIBNAME = "TPCore-master";
    public static final String TPCORE_TVVIDEO_MODULE = "TPCore";

    public static final String CKEYGENERATOR_LIBNAME = "ckeygenerator";
    public static final String CKEYGENERATOR_MODULE = "ckeygenerator";

    public static final String CKGUARD_LIBNAME = "ckguard";
    public static final String CKGUARD_MODULE = "ckguard";

    /**
     * Returns null when the factory yields no updater or throws, so callers must be ready for a
     * null loader.
     */
    public static ITPModuleLoader getModuleLoader() {
        try {
            if (TVKModuleUpdaterFactory.getUpdater(TVKCommParams.getApplicationContext()) == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        ITPModuleLoader loader = new ITPModuleLoader() {
            @Override
            public void loadLibrary(@NonNull String libName) throws Exception {
                TVKLog.i(TAG, "getModuleLoader, libName:" + libName);
                // An unmapped name comes back as "", which fails the check below, so the load
                // throws FileNotFoundException instead of falling back to the packaged library.
                String moduleName = getModuleNameByLibName(libName);
                if (!isModuleNameValid(moduleName)) {
                    throw new FileNotFoundException("moduleName:" + moduleName + " not exist");
                }
                // The updater is looked up again on each load rather than reused from the check in
                // getModuleLoader.
                ITVKModuleUpdater updater = TVKModuleUpdaterFactory.getUpdater(TVKCommParams.getApplicationContext());
                TVKModuleInfo moduleInfo = null;
                // Any exception here, including one from the cast to TVKModuleUpdater, is treated
                // as having no downloaded copy.
                try {
                    moduleInfo = ((TVKModuleUpdater) updater).getModuleInfo(moduleName);
                } catch (Exception e) {
                    TVKLog.i(TAG, "getModuleLoader, there is no downloaded so, moduleName:" + moduleName + " load original library:" + libName);
                    System.loadLibrary(libName);
                    return;
                }

                // Any mismatch, older or newer, counts; only an exactly equal version lets the
                // downloaded file be used.
                if (PlayerBaseInfo.compareVersion(PlayerBaseInfo.getPlayerVersion(), moduleInfo.getSdkVersion()) != 0) {
                    TVKLog.i(TAG, "getModuleLoader, the downloaded so TVKVersion:" + moduleInfo.getSdkVersion() + " is different from current TVKVersion:" + PlayerBaseInfo.getPlayerVersion() + ", moduleName:" + moduleName + " load original library:" + libName);
                    System.loadLibrary(libName);
                    return;
                }

                try {
                    String libPath = updater.getModulePath(moduleName, libName);
                    TVKLog.i(TAG, "getModuleLoader, module name:" + moduleName + ", cache so path:" + libPath);

                    TVKModuleLoadHelper.loadLibrary(libPath);
                    TVKLog.i(TAG, "load so path:" + libPath + " success.");
                } catch (Throwable e) {
                    TVKLog.i(TAG, "load downloaded so failed, exception:" + e + ", module name:" + moduleName + ", load original library:" + libName);
                    System.loadLibrary(libName);
                }
            }
        };
        return loader;
    }

    /**
     * Matches by substring and returns the value of the first key found in the name. For example,
     * "libTPCore-master.so" contains "TPCore-master" and gives "TPCore". No match, such as "foo",
     * gives "". An empty name throws instead.
     */
    public static String getModuleNameByLibName(@NonNull String libName) throws IllegalArgumentException {
        if (TextUtils.isEmpty(libName)) {
            throw new IllegalArgumentException("libName is empty");
        }
        for (Map.Entry<String, String> stringStringEntry : mModulesMap.entrySet()) {
            if (libName.contains(stringStringEntry.getKey())) {
                return stringStringEntry.getValue();
            }
        }
        return "";
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public static void loadLibrary(String libPath) throws Throwable {
        if (TextUtils.isEmpty(libPath)) {
            throw new IllegalArgumentException("libName:" + libPath);
        }

        File file = new File(libPath);
        if (!file.exists() || !file.isFile()) {
            throw new FileNotFoundException();
        }

        try {
            System.load(libPath);
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isModuleNameValid(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        }
        return !TextUtils.isEmpty(moduleNameConvert(moduleName));
    }

    /**
     * Returns the name unchanged for the four known modules and null for anything else, which
     * isModuleNameValid reads as invalid.
     */
    public static String moduleNameConvert(String moduleName) {
        String convertModuleName = null;
        if (moduleName.equals(DOWNLOAD_PROXY_MODULE)) {
            convertModuleName = DOWNLOAD_PROXY_MODULE;
        } else if (moduleName.equals(TPCORE_TVVIDEO_MODULE)) {
            convertModuleName = TPCORE_TVVIDEO_MODULE;
        } else if (moduleName.equals(CKEYGENERATOR_MODULE)) {
            convertModuleName = CKEYGENERATOR_MODULE;
        } else if (moduleName.equals(CKGUARD_MODULE)) {
            convertModuleName = CKGUARD_MODULE;
        }
        return convertModuleName;
    }

    /**
     * Keys are fragments searched for inside library names and values are module names. The map is
     * filled once by the static block below.
     */
    public static final Map<String, String> mModulesMap = new HashMap<>();

    static {
        mModulesMap.put(DOWNLOAD_PROXY_LIBNAME, DOWNLOAD_PROXY_MODULE);
        mModulesMap.put(TPCORE_TVVIDEO_LIBNAME, TPCORE_TVVIDEO_MODULE);
        mModulesMap.put(CKEYGENERATOR_LIBNAME, CKEYGENERATOR_MODULE);
        mModulesMap.put(CKGUARD_LIBNAME, CKGUARD_MODULE);
    }
}
