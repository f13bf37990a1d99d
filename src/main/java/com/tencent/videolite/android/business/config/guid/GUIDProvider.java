/*
 * Serves a device GUID to other components through ContentProvider.call(), with "getGuid" and
 * "getCacheGuid" as the only working entry points; query and the CRUD methods return null or 0. A
 * lookup checks, in order, the in-memory cachedGuid, a "guid" file under the app's data files
 * directory, a "guid" file under a "QQLive" directory, and then a Settings.System entry. A value
 * found in one store is copied into some of the others. If every store is empty, "getGuid" starts
 * at most one network request at a time. A successful response is written to every store, and then
 * a change is announced on the provider URI.
 */
package com.tencent.videolite.android.business.config.guid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.StGuidGetRequest;
import com.tencent.videolite.android.datamodel.cctvjce.StGuidGetResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.ui.util.FileUtils2;

public class GUIDProvider extends ContentProvider {

    public static final String LOG_TAG = "GUIDProvider";

    public static Uri providerUri;
    public static final String METHOD_GET_GUID = "getGuid";
    public static final String METHOD_GET_CACHE_GUID = "getCacheGuid";
    public static final String KEY_GUID = "guid";

    /**
     * Network refresh state: -1 means idle and allows a new request, and 100 means a request is
     * pending. onFailure and the code-0 branch of onSuccess set it back to -1.
     */
    public int syncStatus;
    /**
     * An empty string counts as "unknown", so loadGuid treats it as a cache miss and goes back to
     * the stores.
     */
    public String cachedGuid;

    public GUIDProvider() {
        syncStatus = -1;
        cachedGuid = "";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Returns the memory copy when it is set; otherwise it reads the files through getStoredGuid
     * and falls back to Settings, and the result stays in cachedGuid. It returns "" when no store
     * holds a value.
     */
    private String loadGuid() {
        if (!TextUtils.isEmpty(cachedGuid)) {
            return cachedGuid;
        }
        cachedGuid = getStoredGuid();
        if (TextUtils.isEmpty(cachedGuid)) {
            cachedGuid = getGuidFromSettings();
            // A GUID found only in Settings is written back to both files, so the next lookup can
            // be served from storage.
            if (TextUtils.isEmpty(cachedGuid)) {
                // do nothing
            } else {
                saveGuid(cachedGuid);
            }
        } else {
            // A GUID found in a file is mirrored into Settings.
            saveGuidToSettings(cachedGuid);
        }
        return cachedGuid;

    }

    /**
     * Same lookup as loadGuid, except that an empty result also starts a background network fetch.
     * The return value is still "" in that case; the fetched GUID arrives later through
     * handleGuidResponse.
     */
    private String fetchGuid() {
        cachedGuid = loadGuid();
        LogTools.logInfo2(LOG_TAG, "GUID:" + cachedGuid);
        if (TextUtils.isEmpty(cachedGuid)) {
            // The fetch needs the application context for its request and for the later store
            // writes, so it is skipped until the holder reports it is ready.
            if (AppContextHolder.isReady()) {
                refreshGuidFromNetwork();
            }
        }
        return cachedGuid;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * An unrecognised method name yields an empty Bundle with no KEY_GUID entry, so callers must
     * handle a missing key as well as "".
     */
    @Override
    public Bundle call(@NonNull String method, String arg, Bundle extras) {
        Bundle ret = new Bundle(1);
        if (METHOD_GET_GUID.equals(method)) {
            ret.putString(KEY_GUID, fetchGuid());
        } else if (METHOD_GET_CACHE_GUID.equals(method)) {
            ret.putString(KEY_GUID, loadGuid());
        }
        return ret;
    }

    public static synchronized Uri getProviderUri() {
        if (providerUri == null) {
            providerUri = Uri.parse("content://" + AppContextHolder.getPackageName3() + ".provider.guid");
        }
        return providerUri;
    }

    public static final String GUID_FILE_NAME = "/guid";
    public static String phoneStorageDir = null;
    public static String externalStorageDir;

    // data/../files
    public static String getPhoneStorageDir() {
        if (phoneStorageDir == null) {
            phoneStorageDir = Environment.getDataDirectory() + "/data/" + AppContextHolder.getPackageName3() + "/files";
        }
        return phoneStorageDir;
    }

    /**
     * Uses the app-specific external files directory when FileUtils2 allows external storage and
     * getExternalFilesDir returns non-null. Otherwise it falls back to the internal files
     * directory; either way "/QQLive" is appended.
     */
    public static synchronized String getExternalStorageDir() throws Throwable {
        if (Utils.isEmpty(externalStorageDir)) {
            File f = AppContextHolder.getAppContext().getExternalFilesDir("");
            if (FileUtils2.canUseExternalStorage() && f != null) {
                externalStorageDir = f.getAbsolutePath() + "/QQLive";
            } else {
                externalStorageDir = AppContextHolder.getAppContext().getFilesDir().getAbsolutePath() + "/QQLive";
            }

        }
        return externalStorageDir;
    }

    /**
     * Reads the whole file with a single read into a char array sized by the file's byte length. A
     * missing, empty or unreadable file, or one longer than Integer.MAX_VALUE, yields "".
     */
    public static String readStringFromFile(File file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8")); // 指定读取文件的编码格式，以免出现中文乱码

            if (file.length() > Integer.MAX_VALUE) {
                return "";
            }
            char[] data = new char[(int) file.length()];
            if (reader.read(data, 0, (int) file.length()) > 0) { // 将数据块全部读取到缓冲区中
                String content = new String(data);
                return content;
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally { // 释放资源
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the file if needed and overwrites any previous content. The parent directory is not
     * created here; the two getGuidFrom...Storage readers run mkdirs before the first save.
     * IOExceptions are only printed.
     */
    public static void writeStringToFile(String pathName, String content) {
        OutputStreamWriter writer = null;
        try {
            File file = new File(pathName);
            if (!file.exists()) {
                LogHelper.logInfo(LOG_TAG, "GUIDProvider:writeStringToFile: newFile = " + file.createNewFile());
            }
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8"); // 指定写入文件的编码格式，以免出现中文乱码
            writer.write(content);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void saveGuidToPhoneStorage(String guid) {
        writeStringToFile(getPhoneStorageDir() + GUID_FILE_NAME, guid);
    }

    /**
     * Any Throwable from resolving the directory is swallowed, so a failed external write never
     * stops the caller.
     */
    public static void saveGuidToExternalStorage(String guid) {
        try {
            writeStringToFile(getExternalStorageDir() + GUID_FILE_NAME, guid);
        } catch (Throwable e) {
        }
    }

    /**
     * Writes only the two files; callers that also want the Settings copy call saveGuidToSettings
     * separately.
     */
    public static void saveGuid(String guid) {
        saveGuidToPhoneStorage(guid);
        saveGuidToExternalStorage(guid);
    }

    /**
     * Creates the files directory if it is missing, so a later saveGuidToPhoneStorage can create
     * the guid file. It returns "" when the file is absent or an exception occurs.
     */
    public static String getGuidFromPhoneStorage() {
        String ret = "";
        try {
            File dir = new File(getPhoneStorageDir());
            if (!dir.exists()) {
                LogHelper.logDebug("TAG", "GUIDProvider:getGuidFromPhoneStorage: mkdirs = " + dir.mkdirs());
            }

            File f = new File(getPhoneStorageDir() + GUID_FILE_NAME);
            if (f.exists()) {
                ret = readStringFromFile(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * A Throwable while resolving the directory returns "" at once; other failures are printed and
     * also give "".
     */
    public static String getGuidFromExternalStorage() {
        String ret = "";
        String externalDir;

        try {
            externalDir = getExternalStorageDir();
        } catch (Throwable e) {
            return ret;
        }

        try {
            File dir = new File(externalDir);
            if (!dir.exists()) {
                LogHelper.logInfo("TAG", "GUIDProvider:getGuidFromExternalStorage: mkdirs = " + dir.mkdirs());
            }

            File f = new File(externalDir + GUID_FILE_NAME);
            if (f.exists()) {
                ret = readStringFromFile(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static final String SETTING_KEY_GUID = "guid_setting_key";

    /**
     * Writing Settings.System can throw, for example without the matching permission, so every
     * Throwable is ignored and the file copies stay the main store.
     */
    public static void saveGuidToSettings(String guid) {
        try {
            Settings.System.putString(AppContextHolder.getAppContext().getContentResolver(), SETTING_KEY_GUID, guid);
        } catch (Throwable e) {
        }
    }

    /**
     * Read through DeviceInfoHook rather than Settings directly; a Throwable or null result
     * becomes "", so callers only need the emptiness check.
     */
    public static String getGuidFromSettings() {
        String ret = "";
        try {
            ret = DeviceInfoHook.getString(AppContextHolder.getAppContext().getContentResolver(), SETTING_KEY_GUID);
        } catch (Throwable e) {
        }
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Internal storage wins. An external-only value is copied into internal storage, so the next
     * call is satisfied by the first read.
     */
    public static String getStoredGuid() {
        String guid = getGuidFromPhoneStorage();
        if (TextUtils.isEmpty(guid)) {
            guid = getGuidFromExternalStorage();
            if (TextUtils.isEmpty(guid)) {
            } else {
                saveGuidToPhoneStorage(guid);
            }
        }
        return guid;
    }

    /**
     * Static setter used by the anonymous request callbacks to update the provider's syncStatus;
     * it returns the status it stored.
     */
    public static int setRefreshStatus(GUIDProvider guidCapture, int status) {
        guidCapture.syncStatus = status;
        return status;
    }

    /**
     * Holds the instance lock while checking and setting syncStatus, so a second caller sees 100
     * and returns instead of sending a duplicate request. In debug builds the KvConfig switch can
     * turn the fetch off.
     */
    private void refreshGuidFromNetwork() {
        synchronized (this) {
            if (syncStatus != -1) {
                return;
            }
            if (AppContextHolder.isDebug()) {
                Boolean donotGetGuid = KvConfig.donotGetGuid.getValue();
                if (donotGetGuid) {
                    return;
                }
            }
            StGuidGetRequest stGuidGetRequest = new StGuidGetRequest();
            stGuidGetRequest.iMarketid = 1;
            stGuidGetRequest.iPlatform = 2;
            // Seconds since the epoch, for example 1700000000123 ms becomes 1700000000.
            stGuidGetRequest.nUnixtime = System.currentTimeMillis() / 1000;

            // Set before the request is created, so the guard above already holds while the
            // callbacks are pending.
            syncStatus = 100;
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(stGuidGetRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                @Override
                public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable error) {
                    LogTools.logInfo2(LOG_TAG, "refreshGUIDFromNetWork fail errorCode = " + code);
                    setRefreshStatus(GUIDProvider.this, -1);
                    error.printStackTrace();
                }

                @Override
                public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                    // Only code 0 reaches the response handling and the reset of syncStatus.
                    if (code != 0) {
                        return;
                    }

                    LogTools.logInfo2(LOG_TAG, "refreshGUIDFromNetWork success");
                    StGuidGetResponse response = (StGuidGetResponse) responseData.getResult();
                    handleGuidResponse(response);
                    setRefreshStatus(GUIDProvider.this, -1);
                }
            }).setProgressListener(new BaseRequest.ProgressListener() {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {

                }
            }).getRequestType();

            LogTools.logInfo2(LOG_TAG, "refreshGUIDFromNetWork");
        }
    }

    /**
     * Shares the instance lock with refreshGuidFromNetwork. It accepts only errCode 0 with a
     * non-empty strGuid; that value replaces cachedGuid, goes to both files and Settings, and is
     * announced on the provider URI so observers can query again.
     */
    public void handleGuidResponse(StGuidGetResponse response) {

        synchronized (this) {
            if (response == null) {
                return;
            }
            LogTools.logInfo2(LOG_TAG, "onProtocolRequestFinish," + "server_guid:" + response.strGuid + ",errCode:" + response.errCode);
            if (response.errCode == 0) {
                if (!TextUtils.isEmpty(response.strGuid)) {
                    cachedGuid = response.strGuid;
                    saveGuid(cachedGuid);
                    saveGuidToSettings(cachedGuid);
                    AppContextHolder.getAppContext().getContentResolver().notifyChange(getProviderUri(), null);
                }
            }
        }
    }
}
