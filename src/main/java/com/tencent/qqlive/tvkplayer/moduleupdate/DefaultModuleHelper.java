/*
 * Default update helper that fetches a module's remote description, then downloads, verifies and
 * unpacks its archive. getLastestVersion looks up the module's base URL in moduleUrls, requests
 * the remote info and caches the result in moduleInfos. downloadModule reads that cache for the
 * archive URL and MD5, so it works only for a module whose latest version was fetched first on the
 * same instance. The download lands in lib.zip inside the temp path, is checked against the MD5,
 * is unpacked in place and is then removed.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.moduleupdate.ITVKModuleUpdateHelper;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 默认逻辑中，远程配置表基本结构为：
 * {
 *  "ret": 0,
 *  "module_name": "NAME",
 *  "update_ver": "VER",
 *  "module_info": [
 *    {"cpu_abi": "ABI", "url": "URL", "md5": "MD5"}
 *  ]
 * }
 */
public class DefaultModuleHelper implements ITVKModuleUpdateHelper {
    private static final String TPMODULEUPDATERTAG = "TPModuleU[TVKDefaultModuleHelper]";

    /**
     * Held by reference: TVKModuleUpdaterImpl passes its own registration map, so modules
     * registered after construction are still found here.
     */
    public final Map<String, String> moduleUrls;
    /**
     * Written in this class only by getLastestVersion and keyed by module name; downloadModule
     * throws "not found module." for any name not yet in it.
     */
    public final Map<String, TVKModuleInfo> moduleInfos = new HashMap<>();
    public Context appContext;

    public DefaultModuleHelper(@NonNull Context context, @NonNull Map<String, String> moduleUrlMap) {
        this.appContext = context;
        this.moduleUrls = moduleUrlMap;
    }

    @Override
    public void downloadModule(@NonNull String tempPath, @NonNull String moduleName, int timeout)
            throws Exception {
        TVKLog.info(TPMODULEUPDATERTAG, "downloadModule, path:" + tempPath
                + ", moduleName:" + moduleName + ", timeoutMs:" + timeout);
        if (TextUtils.isEmpty(tempPath) || TextUtils.isEmpty(moduleName)) {
            throw new IllegalArgumentException("moduleName:" + moduleName + ", path:" + tempPath);
        }
        TVKModuleInfo tvkModuleInfo = null;
        // The loop never breaks, but map keys are unique, so at most one entry matches.
        for (Map.Entry<String, TVKModuleInfo> entry : moduleInfos.entrySet()) {
            if (entry.getKey().equals(moduleName)) {
                tvkModuleInfo = entry.getValue();
            }
        }
        if (tvkModuleInfo == null) {
            throw new Exception("not found module.");
        }
        // The archive name is always joined with exactly one separator: both "/tmp/m" and
        // "/tmp/m/" give "/tmp/m/lib.zip".
        String zipPath = tempPath + (tempPath.endsWith(File.separator)
                ? "lib.zip" : (File.separator + "lib.zip"));
        File file = recreateFile(zipPath);
        TVKLog.info(TPMODULEUPDATERTAG, "zip file download, url:" + tvkModuleInfo.getUrl() + ", zipPath:" + zipPath);
        ModuleFileDownloader.downloadFile(tvkModuleInfo.getUrl(), file, timeout);
        TVKLog.info(TPMODULEUPDATERTAG, ("check zip file md5:" + tvkModuleInfo.getMd5()));
        // getFileMd5 returns an empty string when the file is missing or hashing throws, so a lost
        // download fails here; case is ignored so upper- and lower-case hex digests compare equal.
        if (!getFileMd5(zipPath).equalsIgnoreCase(tvkModuleInfo.getMd5())) { // md5 check, zipPath
            throw new Exception("verify md5 error.");
        }
        TVKLog.info(TPMODULEUPDATERTAG, "unzip path:" + tempPath);
        // The archive is unpacked into the same directory it was downloaded to and is deleted only
        // after unzip returns; a failed delete is ignored apart from the skipped log line.
        CommonUtils.unzip(zipPath, tempPath);
        TVKLog.info(TPMODULEUPDATERTAG, "unzip finish.");
        if ((new File(zipPath)).delete()) {
            TVKLog.info(TPMODULEUPDATERTAG, "zipPath delete.");
        }
    }

    @Override
    public String getLastestVersion(@NonNull String moduleName, @NonNull String curModuleVer, @NonNull String cpuArch)
            throws Exception {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(curModuleVer) || TextUtils.isEmpty(cpuArch)) {
            throw new IllegalArgumentException("moduleName:" + moduleName
                    + ", curModuleVer:" + curModuleVer + ", cpuArch:" + cpuArch);
        }
        String baseUrl = null;
        // The first entry with an equal key wins.
        for (Map.Entry<String, String> entry : moduleUrls.entrySet()) {
            if (entry.getKey().equals(moduleName)) {
                baseUrl = entry.getValue();
                break;
            }
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new Exception("not found module.");
        }
        // A new request object is made on each call; on a null result the cache is left untouched,
        // so an entry from an earlier successful call stays.
        ModuleInfoRequest infoRequest = new ModuleInfoRequest(appContext);
        TVKModuleInfo info = infoRequest.requestModuleInfo(baseUrl, moduleName, curModuleVer, cpuArch);
        if (info == null) {
            TVKLog.warn(TPMODULEUPDATERTAG, "remote module no config.");
            return null;
        }
        // Replaces any earlier info for this module, so the next downloadModule uses the newest
        // URL and MD5.
        moduleInfos.put(moduleName, info);
        return info.getModuleVersion();
    }

    /**
     * Returns the CommonUtils digest for a regular file, and an empty string for a missing path, a
     * directory or any exception while hashing.
     */
    public static String getFileMd5(@NonNull String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists() && !file.isDirectory()) {
                return CommonUtils.getFileMd5(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Makes sure the archive starts empty: an existing file is deleted and recreated, and each
     * failure is only logged; a path that doesn't exist is returned as is and is created when the
     * downloader opens it for writing.
     */
    private File recreateFile(@NonNull String filePath) throws Exception {
        File file = new File(filePath);
        if (file.exists()) {
            boolean bRet = file.delete();
            if (!bRet) {
                TVKLog.info(TPMODULEUPDATERTAG, "zip file delete err.");
            }
            bRet = file.createNewFile();
            if (!bRet) {
                TVKLog.info(TPMODULEUPDATERTAG, "file already exists.");
            }
        }
        return file;
    }
}
