/*
 * Converts stored download rows into the public TDDownloadRecord type. transformRecordInfo copies
 * one TDRecordInfo field by field into a TDDownloadRecordImpl and packs vid, cover id, definition
 * and ext1 into a TDDownloadParam. transformRecordInfoList applies it to each element, and
 * transformDownloadRecordList only rewraps records that are already TDDownloadRecordImpl. Null or
 * empty input lists give a new empty list rather than null.
 */
package com.tencent.qqlive.offlinedownloader.core.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;

import java.util.ArrayList;
import java.util.List;

public class TDDownloadRecordHelper {

    public TDDownloadRecordHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14494, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Copies the input into a new list so the caller gets a List<TDDownloadRecord> that is
     * separate from the input list, though the records in it are the same objects.
     */
    public static List<TDDownloadRecord> transformDownloadRecordList(List<TDDownloadRecordImpl> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14494, (short) 4);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 4, (Object) list);
        }
        if (list == null || list.isEmpty()) {
            return new ArrayList(0);
        }
        return new ArrayList(list);
    }

    public static TDDownloadRecord transformRecordInfo(TDRecordInfo tDRecordInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14494, (short) 2);
        if (iPatchRedirector != null) {
            return (TDDownloadRecord) iPatchRedirector.redirect((short) 2, (Object) tDRecordInfo);
        }
        // A null row maps to null, so transformRecordInfoList can put null entries in its result.
        if (tDRecordInfo == null) {
            return null;
        }
        int chargeFlag = 0;
        TDDownloadRecordImpl tDDownloadRecordImpl = new TDDownloadRecordImpl();
        // The row's ext1 column becomes the record's ext data, and its cover id becomes the cid
        // read back by getCid.
        tDDownloadRecordImpl.setDownloadParam(new TDDownloadParam.Builder().setVid(tDRecordInfo.getVid()).setCid(tDRecordInfo.getCoverId()).setDefinition(tDRecordInfo.getDefinition()).setExtData(tDRecordInfo.getExt1()).build());
        tDDownloadRecordImpl.setState(tDRecordInfo.getState());
        tDDownloadRecordImpl.setFileSize(tDRecordInfo.getFileSize());
        tDDownloadRecordImpl.setDuration(tDRecordInfo.getDuration());
        tDDownloadRecordImpl.setCompletedSize(tDRecordInfo.getCurrentSize());
        // Any positive charge value counts as charged: 1 or 2 give true, while 0 or a negative
        // value give false.
        if (tDRecordInfo.isCharge() > 0) {
            chargeFlag = 1;
        }
        tDDownloadRecordImpl.setCharge(chargeFlag != 0);
        tDDownloadRecordImpl.setDrm(tDRecordInfo.isDrm());
        tDDownloadRecordImpl.setDownloadSpeed(tDRecordInfo.getDownloadSpeedKBPS());
        tDDownloadRecordImpl.setAccelerateSpeed(tDRecordInfo.getAccelerateSpeed());
        tDDownloadRecordImpl.setPlayableDuration(tDRecordInfo.getCanPlayDuration());
        tDDownloadRecordImpl.setErrorCode(tDRecordInfo.getErrCode());
        tDDownloadRecordImpl.setVideoName(tDRecordInfo.getVideoName());
        tDDownloadRecordImpl.setCreateTimestamp(tDRecordInfo.getCreateTime());
        tDDownloadRecordImpl.setLastModifiedTime(tDRecordInfo.getLastModifiedTime());
        tDDownloadRecordImpl.setBitrate(tDRecordInfo.getBitrate());
        return tDDownloadRecordImpl;
    }

    /**
     * Keeps the input's size and order, with one converted record per row.
     */
    public static List<TDDownloadRecord> transformRecordInfoList(List<TDRecordInfo> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14494, (short) 3);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 3, (Object) list);
        }
        if (list == null || list.isEmpty()) {
            return new ArrayList(0);
        }
        // Sized to the input up front because exactly one entry is added per row.
        ArrayList arrayList = new ArrayList(list.size());
        for (TDRecordInfo tDRecordInfo : list) {
            arrayList.add(transformRecordInfo(tDRecordInfo));
        }
        return arrayList;
    }
}
