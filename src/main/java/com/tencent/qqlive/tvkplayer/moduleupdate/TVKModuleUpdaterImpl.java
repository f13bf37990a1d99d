/*
 * Keeps, for each registered module, the locally available version and the place its native
 * libraries live. Callers register module names and service URLs and then call init. init removes
 * cache folders left by other SDK versions, then runs a ModuleUpdateManager with the helper for
 * each module and records the resulting TVKModuleInfo. The getters answer from that record and the
 * versioned module directory under one lock, and throw IllegalStateException before init. When
 * built from a remote config string instead of a helper, init only marks the state.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.moduleupdate.ITVKModuleUpdateHelper;
import com.tencent.qqlive.tvkplayer.api.moduleupdate.ITVKModuleUpdater;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleUpdater;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TVKModuleUpdaterImpl implements ITVKModuleUpdater, TVKModuleUpdater {
    private static final String TPMODULEUPDATERTAG = "TPModuleU[TVKModuleUpdaterImpl]";

    /**
     * initState moves from NOT_INIT to HAS_INIT only inside init, and init and the getters read
     * and write it under lock.
     */
    private static final int NOT_INIT = 0;
    private static final int HAS_INIT = 1;

    public Context appContext;
    public final String cpuArch;
    // Map<String, String> moduleUrls, key:moduleName, value:url
    public Map<String, String> moduleUrls = new ConcurrentHashMap<>();
    // Map<String, TVKModuleInfo> moduleInfos, key:moduleName.
    public Map<String, TVKModuleInfo> moduleInfos = new ConcurrentHashMap<>();
    public int initState = NOT_INIT;
    // 配置化远程升级能力，优先判断配置是否为空
    public final ITVKModuleUpdateHelper updateHelper;
    public final String remoteConfig;
    // moduleDir : appContext.getCacheDir()+/+TencentVideoSdk+/+sdkVersion+/+moduleName ，模块文件存放路径
    // tempDir : appContext.getCacheDir()+/+TencentVideoSdkTemp+/+sdkVersion+/+moduleName ，模块临时下载路径
    public String moduleDir;
    public String tempDir;
    /**
     * Guards initState, the directory fields and the init loop. The update listener takes it too:
     * an update delivered from another thread waits until init's loop ends, while one delivered on
     * init's own thread re-enters, because Java monitors are reentrant.
     */
    public final Object lock = new Object();

    /**
     * Config mode: there is no helper and no directories, so init skips both cleanups, and when
     * the loaded config is non-empty it returns before the per-module loop.
     */
    public TVKModuleUpdaterImpl(Context context, @NonNull String remoteConfig) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }
        this.remoteConfig = CommonUtils.loadConfig(remoteConfig);
        this.updateHelper = null;
        appContext = context.getApplicationContext();
        cpuArch = getCpuArch();
        TVKLog.info(TPMODULEUPDATERTAG, "cpu arch:" + cpuArch);
        this.moduleDir = null;
        this.tempDir = null;
    }

    public TVKModuleUpdaterImpl(Context context, ITVKModuleUpdateHelper helper) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }
        this.remoteConfig = null;
        appContext = context.getApplicationContext();
        cpuArch = getCpuArch();
        TVKLog.info(TPMODULEUPDATERTAG, "cpu arch:" + cpuArch);
        // Still unversioned here; the cleanups test the version subfolder of these bases before
        // init appends the version to them.
        moduleDir = appContext.getCacheDir() + File.separator + "TencentVideoSdk";
        tempDir = appContext.getCacheDir() + File.separator + "TencentVideoSdkTemp";
        // A null helper falls back to DefaultModuleHelper, which receives this instance's
        // moduleUrls map itself, so later registerUpdateService calls are visible to it.
        if (helper == null) {
            this.updateHelper = new DefaultModuleHelper(appContext, moduleUrls);
        } else {
            this.updateHelper = helper;
        }
    }

    /**
     * Maps the DeviceInfoUtils code to an ABI folder name: 3, 4 and 5 all give armeabi; any other
     * unlisted code up to 7, such as 0 or a negative value, gives armeabi-v7a; anything above 7,
     * such as 9, gives arm64-v8a.
     */
    public static String getCpuArch() {
        String cpuArch = "armeabi-v7a"; // default armeabi-v7a
        int curCpuArch = DeviceInfoUtils.getCpuArchType();
        TVKLog.info(TPMODULEUPDATERTAG, "getCpuArch, cpu arch:" + curCpuArch);
        switch (curCpuArch) {
            case 1:
                cpuArch = "x86";
                break;
            case 2:
                cpuArch = "mips";
                break;
            case 3:
            case 4:
            case 5:
                cpuArch = "armeabi";
                break;
            case 6:
                cpuArch = "armeabi-v7a";
                break;
            case 7:
                cpuArch = "arm64-v8a";
                break;
            default:
                if (curCpuArch <= 7) {
                    cpuArch = "armeabi-v7a";
                } else {
                    cpuArch = "arm64-v8a";
                }
                break;
        }
        TVKLog.info(TPMODULEUPDATERTAG, "cpu arch:" + cpuArch);
        return cpuArch;
    }

    /**
     * The cache is kept only if the folder for the running SDK version exists: for version V, an
     * existing moduleDir/V leaves everything in place; otherwise the whole moduleDir tree,
     * including other versions' folders, is deleted.
     */
    private void cleanModuleDir(String curVer) {
        String reuseDir = moduleDir + File.separator + curVer;
        if (!(new File(reuseDir).exists())) { // 发现旧版本缓存路径，删除之
            CommonUtils.deleteDir(new File(moduleDir));
        }
    }

    /**
     * The same rule, applied to the temporary download tree.
     */
    private void cleanTempDir(String curVer) {
        String tempPath = tempDir + File.separator + curVer;
        if (!new File(tempPath).exists()) {
            CommonUtils.deleteDir(new File(tempDir));
        }
    }

    /**
     * servers call init to manage module so update
     * must call after registerUpdateService
     */
    @Override
    public void init() {
        TVKLog.info(TPMODULEUPDATERTAG, "TVKModuleUpdaterImpl init.");
        synchronized (lock) {
            String curVer = PlayerBaseInfo.getSdkVersion();
            if (!TextUtils.isEmpty(moduleDir)) {
                cleanModuleDir(curVer);
            }
            if (!TextUtils.isEmpty(tempDir)) {
                cleanTempDir(curVer);
            }
            // Config mode ends here on every call, before the one-time guard.
            if (!TextUtils.isEmpty(remoteConfig)) {
                initState = HAS_INIT;
                return;
            }
            // Later calls return here, so a module registered after the first init is not checked.
            if (HAS_INIT == initState) {
                return;
            }
            initState = HAS_INIT;

            moduleDir = moduleDir + File.separator + curVer;
            tempDir = tempDir + File.separator + curVer;

            // 依次处理遍历
            for (Map.Entry<String, String> entry : moduleUrls.entrySet()) {
                String moduleName = entry.getKey();
                String modulePath = moduleDir + File.separator + moduleName;
                String tempPath = tempDir + File.separator + moduleName;
                ModuleUpdateManager moduleUpdateMgr = null;
                TVKModuleInfo tvkModuleInfo = null;
                try {
                    // One manager per module. Its listener replaces the module's entry when an
                    // update completes. Any Throwable from building or checking is only printed,
                    // so the remaining modules still run.
                    moduleUpdateMgr =
                            new ModuleUpdateManager(new ModuleUpdateManager.ModuleUpdateListener() {
                                @Override
                                public void onModuleUpdated(String moduleName, TVKModuleInfo tvkModuleInfo) {
                                    synchronized (lock) {
                                        moduleInfos.put(moduleName, tvkModuleInfo);
                                    }
                                }
                            }, modulePath, tempPath, moduleName, updateHelper);
                    moduleUpdateMgr.checkUpdate(cpuArch);
                    tvkModuleInfo = moduleUpdateMgr.getCurrentInfo();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                TVKLog.info(TPMODULEUPDATERTAG, "init:" + moduleName + (tvkModuleInfo != null ?
                        tvkModuleInfo.toString() : "module info is null."));
                // Every registered module gets an entry: an empty TVKModuleInfo when the check
                // produced none.
                moduleInfos.put(moduleName, tvkModuleInfo == null ? new TVKModuleInfo() : tvkModuleInfo);
            }
        }
    }

    /**
     * 获取已缓存的模块信息
     *
     * @param moduleName 模块名
     * @return TVKModuleInfo
     */
    @Override
    @NonNull
    public TVKModuleInfo getModuleInfo(String moduleName) throws FileNotFoundException, IllegalStateException{
        synchronized (lock) {
            if (NOT_INIT == initState) {
                throw new IllegalStateException("moduleUpdaterMgr not init.");
            }

            TVKModuleInfo tvkModuleInfo = moduleInfos.get(moduleName);
            // A missing entry and an entry without a version both count as unavailable.
            if (tvkModuleInfo == null || TextUtils.isEmpty(tvkModuleInfo.getModuleVersion())) {
                throw new FileNotFoundException(moduleName);
            }

            TVKLog.info(TPMODULEUPDATERTAG, "getModuleVersion, moduleName:" + moduleName +
                    ",module info:" + tvkModuleInfo.toString());
            return tvkModuleInfo;
        }
    }

    @Override
    public String getModulePath(String moduleName, String libName) throws FileNotFoundException, IllegalStateException {
        synchronized (lock) {
            if (NOT_INIT == initState) {
                throw new IllegalStateException("not init.");
            }

            // libName is bare: "foo" becomes "libfoo.so", searched for the device ABI under
            // moduleDir/moduleName; an empty result is only logged as a warning and returned as
            // is.
            String libSoName = "lib" + libName + ".so";
            String libSoDir = moduleDir + File.separator + moduleName;
            String libPath = CommonUtils.findLibPath(libSoName, cpuArch, new File(libSoDir));
            if (!TextUtils.isEmpty(libPath)) {
                TVKLog.info(TPMODULEUPDATERTAG, "getModulePath, moduleName:" + moduleName +
                        ", libName:" + libName + ", libPath:" + libPath);
            } else {
                TVKLog.warn(TPMODULEUPDATERTAG, "getModulePath, moduleName:" + moduleName +
                        ", libName:" + libName + ", libPath:" + libPath);
            }
            return libPath;
        }
    }

    @Override
    public void registerUpdateService(@NonNull String moduleName, @NonNull String moduleUrl) throws IllegalArgumentException{
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(moduleUrl)) {
            throw new IllegalArgumentException("moduleName:" + moduleName + ", moduleUrl:" + moduleUrl);
        }
        // Not under lock; ConcurrentHashMap allows this without it. Registering the same name
        // again replaces its URL.
        moduleUrls.put(moduleName, moduleUrl);
    }

    @Override
    public String getModuleVersion(String moduleName) throws FileNotFoundException, IllegalStateException {
        // Same checks as getModuleInfo, but only the version string is returned.
        synchronized (lock) {
            if (NOT_INIT == initState) {
                throw new IllegalStateException("not init.");
            }

            TVKModuleInfo tvkModuleInfo = moduleInfos.get(moduleName);
            if (tvkModuleInfo == null || TextUtils.isEmpty(tvkModuleInfo.getModuleVersion())) {
                throw new FileNotFoundException(moduleName);
            } else {
                TVKLog.info(TPMODULEUPDATERTAG, "getModuleVersion, moduleName:" + moduleName +
                        ",module info:" + tvkModuleInfo.toString());
                return tvkModuleInfo.getModuleVersion();
            }
        }
    }
}
