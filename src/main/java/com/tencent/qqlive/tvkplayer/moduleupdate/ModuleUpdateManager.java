/*
 * Keeps one native module up to date in two stages across calls. checkUpdate first promotes any
 * finished download from tempDir into libCacheDir and deletes tempDir, then reads the cached
 * lib.config. On a background executor it asks the ITVKModuleUpdateHelper for the latest version,
 * and a newer one is downloaded into tempDir/moduleName with a fresh lib.config beside it. That
 * staged download is installed by the next checkUpdate, or at once (with the listener told) when
 * no cached info existed. Module info is stored as a serialized TVKModuleInfo.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.moduleupdate.ITVKModuleUpdateHelper;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * 模块组件更新管理器
 */
public final class ModuleUpdateManager {
    private static final String TAG = "TPModuleU[TVKModuleUpdateMgr]";
    /**
     * Installed layout: lib.config at the top and the .so files under <moduleVersion>/<arch>.
     */
    public final String libCacheDir;
    /**
     * Staging area holding a downloaded module under <moduleName> plus its lib.config;
     * checkAndCleanup deletes it on each call.
     */
    public final String tempDir;
    /**
     * Set by checkUpdate on the calling thread to the cached info read before any download; the
     * newly downloaded info does not replace it.
     */
    public TVKModuleInfo currentInfo = null;

    public final String moduleName;// 模块名由外部传入

    public final ModuleUpdateListener listener;// 更新监听器

    public final ITVKModuleUpdateHelper updateHelper;

    @HookPoint("execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static void executeHooked(ExecutorService lthis, Runnable command) {
        // ThreadHooker.execute gets the first chance to run the command; only when it returns
        // false is the command handed to the executor directly.
        if(!ThreadHooker.execute(lthis, command)){
            lthis.execute(command);
        }
    }
    public ModuleUpdateManager(
            @NonNull ModuleUpdateListener listener,
            @NonNull String libCacheDir,
            @NonNull String tempDir,
            @NonNull String moduleName,
            ITVKModuleUpdateHelper updateHelper) throws IllegalArgumentException, IOException {
        // Only the two directories are validated; both are then created with parents if absent,
        // and an IOException is thrown if that fails.
        if (TextUtils.isEmpty(libCacheDir) || TextUtils.isEmpty(tempDir)) {
            throw new IllegalArgumentException("TVKModuleMgr, invalid directory.");
        }

        this.listener = listener;
        this.libCacheDir = libCacheDir;
        this.tempDir = tempDir;
        this.moduleName = moduleName;
        this.updateHelper = updateHelper;
        ensureDirectory(this.libCacheDir);
        ensureDirectory(this.tempDir);
    }

    // 1. 检查模块/组件更新 - 检查本地缓存
    public void checkUpdate(String arch) {
        // Runs before reading the cache so that a module staged by an earlier call is moved into
        // libCacheDir and its config becomes the local info read next.
        checkAndCleanup();
        final TVKModuleInfo localInfo = loadLocalInfo();
        currentInfo = localInfo;
        final String currentVersion = getCurrentVersion(localInfo);
        executeHooked(ThreadManager2.getInstance().getCommonExecutor(), new Runnable() {
            @Override
            public void run() {
                String lastestVersion;
                try {
                    lastestVersion = queryLatestVersion(
                            currentVersion, moduleName, arch);
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                    lastestVersion = "V0.0.0.0";
                }
                LogUtil.i(TAG, "current version:" + currentVersion
                        + ", lastest version:" + lastestVersion + "， moduleName:" + moduleName
                        + ", cpu arch:" + arch);
                if (isUpdateAvailable(currentVersion, lastestVersion)) {

                    try {
                        // 下载模块到临时目录
                        downloadModule();
                        TVKModuleInfo newInfo = new TVKModuleInfo();
                        newInfo.setArch(arch);
                        newInfo.setModuleName(moduleName);
                        newInfo.setModuleVersion(lastestVersion);
                        newInfo.setSdkVersion(PlayerBaseInfo.getSdkVersion());
                        LogUtil.i(TAG, newInfo.toString());

                        // Written only after the download returns, so a lib.config in tempDir
                        // marks a completed download for checkTempDir. If the download throws, no
                        // config is written and the next cleanup just deletes the partial files.
                        saveModuleInfo(tempDir + File.separator + "lib.config", newInfo);

                        // With no cached info, the staged download is installed immediately by
                        // another checkAndCleanup rather than on the next checkUpdate; only this
                        // path notifies the listener.
                        if (null == localInfo) {
                            LogUtil.i(TAG, "init, copyModuleAndCleanUp.");
                            checkAndCleanup();
                            if (null != listener) {
                                listener.onModuleUpdated(moduleName, newInfo);
                            }
                        }

                    } catch (Throwable e) {
                        LogUtil.e(TAG, e);
                    }

                }
            }
        });
    }

    // 2. 获取本地缓存的版本号
    private String getCurrentVersion(TVKModuleInfo info) {
        String ret = "V0.0.0.0";
        try {
            if (null != info) {
                if (0 == CommonUtils.compareVersion(PlayerBaseInfo.getSdkVersion(), info.getSdkVersion())) {
                    ret = info.getModuleVersion();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return ret;
    }

    // 3. 查询最新版本号
    private String queryLatestVersion(String configUrl, String moduleName, String cpuType)
            throws Exception {
        if (TextUtils.isEmpty(configUrl)) {
            configUrl = "V0.0.0.0";
        }
        return updateHelper.getLastestVersion(moduleName, configUrl, cpuType);
    }


    // 下载模块到临时目录
    private void downloadModule() throws Exception {
        // Creating this path with mkdirs also recreates tempDir if cleanTempDir removed it, which
        // saveModuleInfo relies on, since createNewFile does not create parent directories. A
        // failed mkdirs is only logged.
        String moduleDir = tempDir + File.separator + moduleName;
        File fileTemp = new File(moduleDir);
        if (!fileTemp.exists()) {
            if (!fileTemp.mkdirs()) {
                LogUtil.i(TAG, "mkdir failed!.");
            }
        }
        updateHelper.downloadModule(moduleDir, moduleName, 30000);
    }

    public static boolean isUpdateAvailable(String currentVersion, String lastestVersion) {
        return isNewerVersion(currentVersion, lastestVersion);
    }

    // 读取缓存目录中的模块信息
    private TVKModuleInfo loadLocalInfo() {
        return ModuleUpdateManager.loadModuleInfo(libCacheDir + File.separator + "lib.config");
    }

    private void checkAndCleanup() {
        checkTempDir();

        cleanTempDir();
    }

    /**
     * checkTempDir，如果临时目录存在，且配置文件可读取，说明之前下载了新的模块，需要移动模块到缓存目录
     */
    private void checkTempDir() {
        String confFilePath = tempDir + File.separator + "lib.config";
        String tmpModuleDir = tempDir + File.separator + moduleName;
        LogUtil.i(TAG, "checkTempDir, confFileName:" + confFilePath
                + ", tempModuleDir:" + tmpModuleDir);
        // A missing or unreadable config means no completed download is staged, so nothing is
        // moved and the caller's cleanTempDir discards tempDir.
        TVKModuleInfo curInfo = ModuleUpdateManager.loadModuleInfo(confFilePath);
        if (null == curInfo) {
            return;
        }
        LogUtil.i(TAG, "checkTempDir, curInfo:" + curInfo.toString());
        File fileModule = new File(tmpModuleDir);
        if (fileModule.exists() && fileModule.isDirectory()) {
            // 在移动之前，先清理缓存目录
            CommonUtils.deleteFile(new File(libCacheDir));
            LogUtil.i(TAG, "checkTempDir, cleanup path:" + libCacheDir);
            String versionPath =
                    libCacheDir
                            + File.separator
                            + curInfo.getModuleVersion()
                            + File.separator
                            + curInfo.getArch();
            File fileVersion = new File(versionPath);
            if (!fileVersion.exists()) {
                if (!fileVersion.mkdirs()) {
                    LogUtil.w(TAG, "archDir create err.");
                }
            }
            // If moving the .so files fails, the config is not moved and the cache is left without
            // lib.config; the following cleanTempDir then deletes the staged files.
            if (!CommonUtils.moveFiles(
                    fileModule, fileVersion, ".so")) {
                return;
            }
            LogUtil.i(TAG, "checkTempDir, move so success.");

            File fileConf = new File(confFilePath);
            // Moving the config last means lib.config appears in the cache only after its .so
            // files are in place; a failed rename is only logged.
            boolean ret = fileConf.renameTo(new File(libCacheDir + File.separator + "lib.config"));
            if (!ret) {
                LogUtil.i(TAG, "checkTempDir, rename!");
            }
            LogUtil.i(TAG, "checkTempDir, rename config file success.");
        }
    }

    /**
     * 清空临时目录的动作
     */
    private void cleanTempDir() {
        CommonUtils.deleteFile(
                new File(tempDir));
    }

    // **************** 工具类方法 *****************

    public static boolean isNewerVersion(String currentVersion, String lastestVersion) {
        // An empty latest version never counts as an update, an empty current version always does,
        // and a compareVersion exception counts as none. Otherwise only a negative comparison
        // (current ordered before latest) returns true.
        if (TextUtils.isEmpty(lastestVersion)) {
            return false;
        }

        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        }

        int ret;
        try {
            ret = CommonUtils.compareVersion(currentVersion, lastestVersion);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (ret < 0) {
            return true;
        }

        if (ret > 0) {
            LogUtil.i(TAG, "checkUpdate, ret > 0.");
        }

        return false;
    }


    public static void saveModuleInfo(String filename, TVKModuleInfo info) throws IOException {
        writeModuleInfo(filename, info);
    }

    /**
     * Returns null for a missing path, a directory, an unreadable stream or an object that is not
     * a TVKModuleInfo, so callers treat any bad config as no config.
     */
    public static TVKModuleInfo loadModuleInfo(String filename) {
        ObjectInputStream in = null;
        try {
            File file = new File(filename);
            if (!file.exists() || file.isDirectory()) {
                return null;
            }

            in = new ObjectInputStream(new FileInputStream(file));
            return (TVKModuleInfo) in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeModuleInfo(String filename, TVKModuleInfo info) throws IOException {
        File fileConf = new File(filename);
        // An existing file is overwritten from the start by FileOutputStream; write errors are
        // rethrown, while close errors are only printed.
        if (!fileConf.exists()) {
            if (!fileConf.createNewFile()) {
                throw new IOException("create file failed, filename" + filename);
            }
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileConf));
            out.writeObject(info);
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing path is created with its parents, and a failed creation throws IOException.
     */
    public static void ensureDirectory(String dir) throws IOException {
        File file = new File(dir);
        if (file.isFile()) {
            if (!file.delete()) {
                throw new IOException("create library cache directory failed.");
            }
        } else if (!file.exists()) {
            if (!file.mkdirs()) {
                throw new IOException("create library cache directory failed.");
            }
        }
    }

    public TVKModuleInfo getCurrentInfo() {
        return currentInfo;
    }

    /**
     * Called only from checkUpdate's background task, and only when no cached info existed before
     * the download.
     */
    public interface ModuleUpdateListener {
        // 首次安装成功时会返回最新的模块信息
        void onModuleUpdated(String moduleName, TVKModuleInfo info);
    }
}
