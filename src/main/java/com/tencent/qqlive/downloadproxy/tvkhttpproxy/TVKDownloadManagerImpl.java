/*
 * Implements the download-manager interface by forwarding each call to a P2P download facade, with
 * `TVKDownloadProxy` handling library presence, initialization and configuration. Nearly every
 * public method first calls `isInit()`, which can lazily obtain the facade and start the proxy. If
 * that fails, the method returns a neutral value (`false`, `null`, `0`, an empty list) or does
 * nothing. Video downloads are keyed by a record id built from `vid` and `format`, and that same
 * id indexes per-record request parameters, user data and pending CGI requests. File downloads are
 * keyed instead by the MD5 of their URL. Most facade calls are wrapped in catch-all `Throwable`
 * handlers, so library failures surface only as logs and default results.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadManager;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKFileDownloadListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.TVKDownloadParam;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.TVKFileDownloadParam;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.middleproxy.TVKDownloadTask;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.model.TVKDownloadRecord;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.model.TVKFileDownloadRecord;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKUtils;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo.TVKCGIConfig;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo.TVKCGIManager;
import com.tencent.qqlive.downloadproxy.tvkp2pproxy.TVKDownloadFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVKDownloadManagerImpl implements ITVKDownloadManager {

    private static final String TAG = "downloadProxy";
    private static final String FILE_NAME = "TVKDownloadManagerImpl.java";

    /**
     * Stays `null` until the P2P library is found; `isInit()` re-checks and fills it on later
     * calls, so methods must not touch it before that guard.
     */
    private ITVKDownloadFacade downloadFacade = null;

    /**
     * Only obtains the facade and starts the proxy when the library is present; otherwise it logs
     * and leaves the facade `null`, deferring all work to `isInit()`.
     */
    public TVKDownloadManagerImpl() {
        if (TVKDownloadProxy.isP2PExist()) {
            downloadFacade = TVKDownloadFacade.instance();
            if (!TVKDownloadProxy.isInit()) {
                TVKDownloadProxy.initDownload();
            }
        } else {
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "so load failed");
        }
    }

    @Override
    public boolean isInit() {
        // Reports ready without further work only when both the facade is set and the proxy says
        // it is initialized. Any other case retries acquisition, and it fails only when the P2P
        // library is absent.
        if (downloadFacade == null || !TVKDownloadProxy.isInit()) {
            if (TVKDownloadProxy.isP2PExist()) {
                downloadFacade = TVKDownloadFacade.instance();
                if (!TVKDownloadProxy.isInit()) {
                    TVKDownloadProxy.initDownload();
                    // On this lazy path configuration is applied right after initialization; the
                    // constructor path initializes without this call.
                    TVKDownloadProxy.setConfig();
                }
                // Returns `true` once the library exists, even when initialization was just
                // triggered here, since no result from `initDownload` is checked.
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void setDownloadListener(ITVKDownloadListener downloadListener) {
        TVKDownloadProxy.setDownloadListener(downloadListener);
    }

    @Override
    public void removeUserData(String vid, String format) {
        try {
            // Failures, including ones from building the record id, are swallowed so removing user
            // data never throws to the caller.
            TVKDownloadTask.removeUserData(TVKUtils.makeRecordID(vid, format));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startDownload(TVKDownloadParam params, Object userData) {
        if (!isInit()) {
            return false;
        }

        if (null == params) {
            return false;
        }
        // Picks the label passed to the facade from the `spwm` entry. For example, a map with
        // `spwm` = `"0"` gives 1, while `spwm` = `"yes"` is rewritten to `"1"` and gives 2. A
        // missing key or `null` map gives 1.
        int definelabel = 2;
        try {
            if (params.isDrm()) {
                definelabel = 2;
            }
            Map<String, String> extParam = params.getRequestExtParamMap();
            if (extParam != null && extParam.containsKey("spwm")) {
                if (!"0".equals(extParam.get("spwm"))) {
                    // Writes into the caller's own map, so the normalized `"1"` is also what gets
                    // stored as the record's extra request parameters below.
                    extParam.put("spwm", "1");
                    definelabel = 2;
                } else {
                    definelabel = 1;
                }
            } else {
                definelabel = 1;
            }
            // Extra parameters and user data are registered under the record id before the facade
            // starts, so they are already in place when work for that record begins.
            TVKCGIConfig.getInstance().setRequestExtParam(TVKUtils.makeRecordID(params.getVid(), params.getFormat()), extParam);
            TVKDownloadTask.setUserData(TVKUtils.makeRecordID(params.getVid(), params.getFormat()), userData);
            // The record id is passed alongside `vid` and `format` so later stop/resume/remove
            // calls built from the same pair address this download.
            return downloadFacade.startDownload(params.getGlobalId(), params.getVid(), params.getFormat(), params.isCharge(),
                    params.isDrm(), definelabel, TVKUtils.makeRecordID(params.getVid(), params.getFormat()),
                    params.getRecordType());
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean stopDownload(String vid, String format, Object userData) {
        if (!isInit()) {
            return false;
        }
        try {
            // Cancels any outstanding CGI request for this record before the facade stops it, so a
            // late request result is not left pending for a stopped record.
            TVKCGIManager.getInstance().stopCgiRequest(TVKUtils.makeRecordID(vid, format));
            // The user data is replaced even for a stop, so any later use of user data for this
            // record sees this object rather than the one given at start.
            TVKDownloadTask.setUserData(TVKUtils.makeRecordID(vid, format), userData);
            return downloadFacade.stopDownload(TVKUtils.makeRecordID(vid, format));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean removeDownload(String vid, String format, Object userData) {
        if (!isInit()) {
            return false;
        }
        // An empty id is rejected before any CGI request is cancelled or user data is changed.
        String recordId = TVKUtils.makeRecordID(vid, format);
        if(TextUtils.isEmpty(recordId)){
            return false;
        }

        try {
            TVKCGIManager.getInstance().stopCgiRequest(TVKUtils.makeRecordID(vid, format));
            TVKDownloadTask.setUserData(TVKUtils.makeRecordID(vid, format), userData);
            // Deletes by the id computed above, the same id used by start and stop for this `vid`
            // and `format`.
            return downloadFacade.removeDownloadRecord(recordId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean resumeDownload(TVKDownloadParam params, Object userData) {
        if (!isInit()) {
            return false;
        }
        // Unlike `startDownload`, `params` is read here without a `null` check, before the `try`
        // block.
        String recordId = TVKUtils.makeRecordID(params.getVid(), params.getFormat());
        if(TextUtils.isEmpty(recordId)){
            return false;
        }

 
        try {
            // Applies the same `spwm` normalization as `startDownload`, but no label is derived
            // because the facade resume call takes only the record id and global id.
            Map<String, String> extParam = params.getRequestExtParamMap();
            if (extParam != null && extParam.containsKey("spwm")) {
                if (!"0".equals(extParam.get("spwm"))) {
                    extParam.put("spwm", "1");
                }
            }
            TVKCGIConfig.getInstance().setRequestExtParam(TVKUtils.makeRecordID(params.getVid(), params.getFormat()), extParam);
            TVKDownloadTask.setUserData(TVKUtils.makeRecordID(params.getVid(), params.getFormat()), userData);
            return downloadFacade.resumeDownload(recordId, params.getGlobalId());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean restartDownloads() {
        return false;
    }



    @Override
    public List<ITVKDownloadRecord> getUnFinishedRecords() {
        List<ITVKDownloadRecord> recordList = new ArrayList<ITVKDownloadRecord>();
        if (!isInit()) {
            return recordList;
        }
        // Maps each record id to its first record seen, so a record returned on two pages is added
        // to the result only once.
        Map<String, ITVKDownloadRecord> i_recordIDSet = new HashMap<String, ITVKDownloadRecord>();
        // Despite its name, this is an offset advanced by the count received. For example, 120
        // records are fetched as offset 0 (50), offset 50 (50) and offset 100 (20), and the short
        // page ends the loop.
        int page = 0;
        try {
            // Fetch records in pages of 50, skipping duplicate record ids
            while (true) {
                TVKDownloadRecord[] recordHashMaps = downloadFacade.getAllUnFinishRecordsEx( page,50);
                if (recordHashMaps == null || recordHashMaps.length == 0) {
                    break;
                }
                for (int i = 0; i < recordHashMaps.length; i++) {
                    if (recordHashMaps[i] != null && null == i_recordIDSet.get(recordHashMaps[i].getRecordId())) {
                        i_recordIDSet.put(recordHashMaps[i].getRecordId(), recordHashMaps[i]);
                        recordList.add(recordHashMaps[i]);
                    }
                }
                // A page shorter than the requested 50 is taken as the last one, saving a final
                // call that would return nothing.
                if (recordHashMaps.length < 50) {
                    break;
                }
                page += recordHashMaps.length;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return recordList;

    }

    @Override
    public void setVideoStorage(String path, String recordPath) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.setVideoStorage(path, recordPath);
            // After the storage path is registered, its state is set to 1 for that same path.
            downloadFacade.setVideoStorageState(path, 1);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "setVideoStorage error" + e.toString());
        }
    }

    @Override
    public void switchVideoStorage(String path) {
        if (!isInit()) {
            return;
        }
        try {
            String ver = downloadFacade.getVersion();
            // When the reported version equals the literal `"<default>"`, the task layer is told
            // loading succeeded before the storage switch is made.
            if(!TextUtils.isEmpty(ver) && "<default>".equals(ver)){
                TVKDownloadTask.loadSuccess();
            }
            downloadFacade.switchVideoStorage(path);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "switchVideoStorage error" + e.toString());
        }
    }

    @Override
    public void removeVideoStorage(String filePath) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.removeVideoStorage(filePath);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "switchVideoStorage error" + e.toString());
        }
    }

    @Override
    public ITVKDownloadRecord queryDownload(String vid, String format) {
        if (!isInit()) {
            return null;
        }

        String recordId = TVKUtils.makeRecordID(vid, format);
        // An empty id returns `null` just as a missing record does, so callers cannot tell the two
        // apart.
        if(TextUtils.isEmpty(recordId)){
            return null;
        }

        try {
            return downloadFacade.getRecord(recordId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean isLocalRecord(String vid, String format) {

        if (!isInit()) {
            return false;
        }

        try {
            ITVKDownloadRecord record = queryDownload(vid, format);
            // Counts as local only when a record exists and its state equals 3; any other state, a
            // missing record or an exception gives `false`.
            if (record != null && record.getState() == 3) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public void startUpdateRecordByIndex(int index) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.startUpdateRecordByIndex(index);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setTryAccelerate(boolean switchValue) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.setTryAccelerate(switchValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCache() {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.clearCache();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getCacheSize() {
        if (!isInit()) {
            return 0;
        }
        try {
            return downloadFacade.getCacheSize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void switchOffAllDownload() {

    }

    @Override
    public void switchOnAllDownload() {

    }

    @Override
    public void deinit() {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.deinit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserData(Map<String, Object> userData) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.setUserData(userData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCookie(String cookie) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.setCookie(cookie);
            // The proxy config is updated only after the facade accepts the cookie; if the facade
            // throws, the proxy config keeps the old value.
            TVKProxyConfig.getInstance().setCookie(cookie);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setIsVip(boolean isVip) {
        if (!isInit()) {
            return;
        }
        try {
            // Sends a one-entry map through the generic user-data channel, encoding the flag as
            // integer 1 or 0 under `qq_is_vip`.
            Map<String, Object> map = new HashMap<String, Object>();
            if(isVip) {
                map.put("qq_is_vip", 1);
            }else {
                map.put("qq_is_vip", 0);
            }
            downloadFacade.setUserData(map);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "setQQIsVip setUserData native method not found");
        }
    }


    @Override
    public int getCkeyVer() {
        // Skips the `isInit()` guard and goes straight to the proxy, so it does not trigger lazy
        // initialization.
        return TVKDownloadProxy.getCkeyVer();
    }


    @Override
    public void setServerConfig(String serverConfig) {
        if (!isInit()) {
            return;
        }
        try {
            // The config string is passed to the proxy to save rather than to the facade, though
            // the call still requires initialization first.
            TVKDownloadProxy.saveServerConfig(serverConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCurrentVersion() {
        if (!isInit()) {
            return null;
        }
        try {
            return downloadFacade.getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "getCurrentVersion native method not found");
        }
        return null;
    }

    @Override
    public void pushEvent(int eventType) {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.pushEvent(eventType);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "pushEvent native method not found");
        }
    }

    @Override
    public void appToBack() {
        if (!isInit()) {
            return;
        }
        try {
            // Sends event code 13 through the same channel as `pushEvent`; `appToFront` sends 14.
            downloadFacade.pushEvent(13);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "appToBack pushEvent native method not found");
        }
    }

    @Override
    public void appToFront() {
        if (!isInit()) {
            return;
        }
        try {
            downloadFacade.pushEvent(14);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "appToFront pushEvent native method not found");
        }
    }

    @Override
    public boolean isExistP2P() {
        // `isInit()` returns `false` only when the library is missing, so this reduces to that
        // check, after first triggering any pending initialization.
        if (!isInit()) {
            return false;
        }
        return TVKDownloadProxy.isP2PExist();
    }


     @Override
     public boolean updateDownloadPosition(String vid, String format, int position){
         if (!isInit()) {
             return false;
         }
         try{
             // Builds the id the same way as the other video-record methods and rejects it if
             // empty before calling the facade.
             String recordId = TVKUtils.makeRecordID(vid, format);
             if(TextUtils.isEmpty(recordId)){
                 TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "recordId is empty");
                 return false;
             }
             return downloadFacade.updateDownloadPosition(recordId,position);
         }
         catch (Throwable e)
         {
             e.printStackTrace();
             TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "appToFront pushEvent native method not found");
         }
           return false;
     }

    @Override
    public void setUpc(String upc){
        if (!isInit()) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // A `null` or empty code is normalized to `""`, so the key is always sent. No exception
        // handler surrounds the facade call here.
        if(TextUtils.isEmpty(upc)) {
            map.put("carrier_pesudo_code", "");
        }else {
            map.put("carrier_pesudo_code", upc);
        }
        downloadFacade.setUserData(map);
    }

    @Override
    public void setOfflineDownloadMultCount(int count){
        if (!isInit()) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The count is passed to the facade as given; no range check is made here, and exceptions
        // are not caught.
        map.put("offlineDownloadmultCount", count);
        downloadFacade.setUserData(map);
    }

    @Override
    public void setCanDownloadAndPlay(boolean canDownloadAndPlay) {
        if (!isInit()) {
            return ;
        }
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // Encodes the flag as integer 1 or 0 under `download_and_play`, using the same
            // user-data channel as `setIsVip`.
            if(canDownloadAndPlay) {
                map.put("download_and_play", 1);
            }else {
                map.put("download_and_play", 0);
            }
            downloadFacade.setUserData(map);
        } catch (Throwable e) {
            e.printStackTrace();
            TVKUtils.printTag(FILE_NAME, 0, Log.ERROR, TAG, "setQQIsVip setUserData native method not found");
        }
        return ;
    }

    @Override
    public void setFileDownloadListener(ITVKFileDownloadListener fileListener){
        // The listener is registered only when initialization succeeds; otherwise the call is
        // silently dropped.
        if (isInit()) {
            downloadFacade.setFileDownloadListener(fileListener);
        }

    }


    @Override
    public boolean startFileDownload(TVKFileDownloadParam fileParams){
        if (!isInit()) {
            return false;
        }


        try {
            // A `null` param or empty URL returns `false`. A `null` URL would throw inside the
            // `try` block and also produce `false`.
            if(fileParams == null ||fileParams.getUrl().equals("")) {
                return false;
            }
            // The MD5 of the URL serves as the record id, which lets the stop, remove and query
            // methods below find this download from the URL alone.
            String recordID = TVKUtils.getMd5(fileParams.getUrl());
            TVKUtils.printTag("TVKDownloadFacade.java", 692, Log.INFO, "downloadProxy",
                    String.format("Dispatch callback: file download state changed, url:%s, " +
                                    "recordID:%s dltype:%d", fileParams.getUrl(), recordID,
                            fileParams.getdltype()));
            // Passes an empty string as the last argument, which is the same in every call made
            // here.
            return downloadFacade.startFileDownload(fileParams.getUrl(),recordID,fileParams.getdltype(),"");
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean stopFileDownload(String url){
        if (isInit()) {
            // Rebuilds the id from the URL exactly as `startFileDownload` does, then uses the
            // generic stop path. This call has no exception handler, so failures reach the caller.
            String recordID = TVKUtils.getMd5(url);
            return downloadFacade.stopDownload(recordID);

        }
        return false;
    }

    @Override
    public boolean removeFileRecord(String url){
        if (isInit()) {
            String recordID = TVKUtils.getMd5(url);
            // File records are deleted through the same facade method as video records, addressed
            // by the URL hash.
            return downloadFacade.removeDownloadRecord(recordID);
        }
        return false;
    }

    @Override
    public TVKFileDownloadRecord queryFileRecord(String url){
        if (!isInit()) {
            return null;
        }
        // Waits for the facade's database before the lookup, then hashes the URL to find the
        // record.
        downloadFacade.waitForDatabase();
        String recordID = TVKUtils.getMd5(url);
        ITVKDownloadRecord record = downloadFacade.getRecord(recordID);
        if(record != null){
            // Copies six fields of the generic record into a file-specific record. A missing
            // record yields `null`.
            TVKFileDownloadRecord fileRecord = new TVKFileDownloadRecord(record.getRecordId(),
                    record.getFormat(),record.getState(),record.getFileSize(),
                    record.getErrorCode(),record.getCurrentSize());
            return fileRecord;
        }
        return null;
    }


}
