/*
 * Turns a list of ad video items into per-item AdItemInfo2 copies plus summary fields, all
 * computed in one pass inside the constructor. An instance is fully built once constructed, but
 * its fields stay public and can be changed afterwards.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AdVideoInfo {
    private static final String TAG = "TVKPlayer-AD[TVKAdMediaPlayer]";

    /**
     * Overwritten by each item in turn, so after loading it holds the last item's cid. It is the
     * empty string only for a null list and stays null for an empty one.
     */
    public String videoCid;
    /**
     * Sum of every item's duration in whatever unit getDuration uses; items of 15000 and 30000
     * give 45000.
     */
    public long totalDuration;

    public boolean allCached;
    /**
     * Like videoCid, the last item's definition wins, and it stays null for a null or empty list.
     */
    public String definition;
    /**
     * Holds one AdItemInfo2 per source item, in source order; it is never null after construction
     * but may be empty.
     */
    public List<AdItemInfo2> items;

    public AdVideoInfo(List<QAdVideoItem> qAdVideoItemList) {
        loadItems(qAdVideoItemList);
    }

    private void loadItems(List<QAdVideoItem> qAdVideoItemList) {
        // Created before the null check so that getItems and hasItems work even when no list was
        // given.
        items = new ArrayList<>();
        if (qAdVideoItemList == null) {
            videoCid = "";
            totalDuration = 0;
            allCached = false;
            return;
        }

        // Each item is logged in full and then folded into the summary fields; a null element
        // throws on its first getter call.
        for (int i = 0; i < qAdVideoItemList.size(); i++) {

            QAdVideoItem qAdVideoItem = qAdVideoItemList.get(i);
            LogUtil.info(TAG,
                    "QAdVideoItem"
                            + " index:"
                            + i
                            + ", Cid:"
                            + qAdVideoItem.getCid()
                            + ", Vid:"
                            + qAdVideoItem.getVid()
                            + ", Duration:"
                            + qAdVideoItem.getDuration()
                            + ", EncodeFormat:"
                            + qAdVideoItem.getEncodeFormat()
                            + ", CachePath:"
                            + qAdVideoItem.getCachePath()
                            + ", Definition:"
                            + qAdVideoItem.getDefinition()
                            + ", FileSize:"
                            + qAdVideoItem.getFileSize()
                            + ", PlayUrl:"
                            + qAdVideoItem.getPlayUrl()
                            + ", IsCached:"
                            + qAdVideoItem.isCached()
                            + ", PlayId:"
                            + qAdVideoItem.getPlayId());
            videoCid = qAdVideoItem.getCid();
            definition = qAdVideoItem.getDefinition();
            totalDuration += qAdVideoItem.getDuration();
            allCached = allCached && qAdVideoItem.isCached();
            items.add(AdItemInfo2.fromItem(qAdVideoItem));
        }
    }

    public List<AdItemInfo2> getItems() {
        return items;
    }

    /**
     * True once at least one item was loaded; false for a null or empty source list.
     */
    public boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * Flat snapshot of one QAdVideoItem's fields, filled by buildFromItem; all fields are public
     * and can also be set directly.
     */
    public static class AdItemInfo2 {
        public String cid;
        public String vid;
        public long duration;
        public String encodeFormat;
        public String cachePath;
        public int fileSize;
        public String playUrl;
        public boolean cached;
        public String playId;
        public String definition;
        public String sceneId;
        public boolean cacheCopyFirst;
        public String pCdnChargeId;
        public boolean useP2P;
        public String fileMd5;

        public String getCid() {
            return cid;
        }

        public String getVid() {
            return vid;
        }

        public long getDuration() {
            return duration;
        }

        public String getCachePath() {
            return cachePath;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getDefinition() {
            return definition;
        }

        public String getSceneId() {
            return sceneId;
        }

        public boolean isCacheCopyFirst() {
            return cacheCopyFirst;
        }

        public String getPCdnChargeId() {
            return pCdnChargeId;
        }

        public boolean isUseP2P() {
            return useP2P;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        /**
         * Reads each value through the item's getter at call time, so reassigning the item's
         * fields later does not change this snapshot.
         */
        public static AdItemInfo2 buildFromItem(QAdVideoItem item) {
            AdItemInfo2 adItemInfo2 = new AdItemInfo2();
            adItemInfo2.cid = item.getCid();
            adItemInfo2.vid = item.getVid();
            adItemInfo2.duration = item.getDuration();
            adItemInfo2.encodeFormat =item.getEncodeFormat();
            adItemInfo2.cachePath = item.getCachePath();
            adItemInfo2.fileSize = (int) item.getFileSize();
            adItemInfo2.playUrl = item.getPlayUrl();
            adItemInfo2.cached = item.isCached();
            adItemInfo2.playId = item.getPlayId();

            adItemInfo2.definition = item.getDefinition();
            adItemInfo2.sceneId = item.getSceneId();
            adItemInfo2.cacheCopyFirst = item.isCacheCopyFirst();
            adItemInfo2.pCdnChargeId = item.getPCdnChargeId();
            adItemInfo2.useP2P = item.isUseP2P();
            adItemInfo2.fileMd5 = item.getFileMd5();

            return adItemInfo2;
        }

        /**
         * Gives the same result as buildFromItem; loadItems calls it by this name.
         */
        public static AdItemInfo2 fromItem(QAdVideoItem item) {
            return buildFromItem(item);
        }
    }
}
