/*
 * Holds the data behind the live progress bar: the playback window, the current seek position and
 * the list of time-shift points. It also groups those points so that points too close together on
 * the bar share one marker. setLiveDotList rebuilds the point list from a LiveShiftPointInfo and
 * records the window. mergeData takes a point list, such as the one from getAllProgramList, and
 * fills a map keyed by each group's anchor occurTime. Each method checks PatchRedirectCenter (id
 * 7640 for the model, 7639 for the wrapper) and defers to a returned redirector.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShiftPointData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LiveProgressBarDataModel {


    public long playBackStart;
    public long playBackEnd;
    public long progress;

    /**
     * Rebuilt in place by setLiveDotList; getAllProgramList hands out this same list object, so
     * callers see later rebuilds.
     */
    public ArrayList<LiveProgramWrapper> allProgramList;
    /**
     * Maps a group's anchor occurTime to the points merged into it, and is emptied at the start of
     * every mergeData call.
     */
    public HashMap<Long, ArrayList<LiveProgramWrapper>> mergeDataList;

    public LiveProgressBarDataModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        allProgramList = new ArrayList<>();
        mergeDataList = new HashMap<>();
    }


    public ArrayList<LiveProgramWrapper> getAllProgramList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 4);
        if (redirector != null) {
            return (ArrayList<LiveProgramWrapper>) redirector.redirect((short) 4, this);
        }
        return allProgramList;
    }


    public HashMap<Long, ArrayList<LiveProgramWrapper>> getMergeData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 5);
        if (redirector != null) {
            return (HashMap<Long, ArrayList<LiveProgramWrapper>>) redirector.redirect((short) 5, this);
        }
        return mergeDataList;
    }


     /**
     * 合并打点
     *
     * @param startStamp     回放有效范围开始时间
     * @param endStamp       回放有效范围结束时间
     * @param allProgramList 所有打点数据
     */
    public void mergeData(long startStamp, long endStamp, ArrayList<LiveProgramWrapper> allProgramList, int deviderCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Long.valueOf(startStamp), Long.valueOf(endStamp), allProgramList,
                    Integer.valueOf(deviderCount));
            return;
        }
        // Cleared before the empty check, so an empty input leaves the map empty rather than
        // keeping old groups.
        mergeDataList.clear();
        // Time covered by one divider unit, in float: start 0, end 10000 and deviderCount 1000
        // give 10. A deviderCount of 0 yields Infinity, or NaN when the span is also 0, rather
        // than an exception.
        float duringNormalProgressBar = (endStamp - startStamp) * 1f / deviderCount;
        if (allProgramList.size() == 0) {
            return;
        }

        ArrayList<LiveProgramWrapper> cachePrograms = new ArrayList<>();
        int i = 1;
        // The first point opens the first group; the input is read in list order and must hold no
        // null entries.
        cachePrograms.add(allProgramList.get(0));
        // The while loop below does not run for a single point, so this is the only place that
        // point is stored.
        if (allProgramList.size() == 1) {
            //因为合并只是找到开始时间，所以当数据只有1条的时候，直接用开始时间
            mergeDataList.put(allProgramList.get(0).occurTime, cachePrograms);
        }
        while (i < allProgramList.size()) {
            // Merged points are inserted at index 0, so the last element of cachePrograms stays
            // the group's first point. The gap is therefore measured from that anchor, not from
            // the previous point.
            long a = allProgramList.get(i).occurTime - cachePrograms.get(cachePrograms.size() - 1).occurTime;
            // The gap is converted to divider units and compared with 30dp in pixels. Example with
            // 10 per unit and a threshold of 60: points at 100, 400 and 1500. The gap 300 is 30
            // units, so 400 merges into the group. The gap 1400 from anchor 100 is 140 units, so
            // 1500 starts a new group. The result is {100: [400, 100], 1500: [1500]}.
            if ((a / duringNormalProgressBar) < AppUtils.dip2px(30f)) {
                //如果小于30像素
                cachePrograms.add(0, allProgramList.get(i));
            } else {
                // A copy is stored because cachePrograms is cleared and reused for the next group.
                ArrayList<LiveProgramWrapper> list = new ArrayList<>(cachePrograms);

                // Keyed by the anchor, which is the last element; a later group with the same
                // occurTime replaces this entry.
                mergeDataList.put(list.get(cachePrograms.size() - 1).occurTime, list);
                cachePrograms.clear();
                //如果差值大于了30
                cachePrograms.add(allProgramList.get(i));
            }
            //处理尾部数据
            if (i == allProgramList.size() - 1 && !mergeDataList.keySet().contains(allProgramList.get(i).occurTime)) {
                // Stores the open group for the final point under its anchor, unless the final
                // point's own occurTime is already a key. The list itself is stored without
                // copying; the loop ends right after, so it is not cleared again.
                mergeDataList.put(cachePrograms.get(cachePrograms.size() - 1).occurTime, cachePrograms);
            }
            i++;
        }
    }


    /**
     * Synchronized on this model. A null info or null points list returns and leaves the existing
     * points and window unchanged. Otherwise the list is rebuilt, with every wrapper given the
     * same window start and end, and then the window fields are updated. mergeDataList is not
     * recomputed here.
     */
    public synchronized void setLiveDotList(LiveShiftPointInfo liveShiftPointInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, liveShiftPointInfo);
            return;
        }
        if (liveShiftPointInfo == null || liveShiftPointInfo.points == null) {
            return;
        }
        allProgramList.clear();
        for (ShiftPointData data : liveShiftPointInfo.points) {
            LiveProgramWrapper liveProgram = new LiveProgramWrapper(liveShiftPointInfo.startTime, liveShiftPointInfo.endTime, data);
            allProgramList.add(liveProgram);
        }
        setPlayBackStart(liveShiftPointInfo.startTime);
        setPlayBackEnd(liveShiftPointInfo.endTime);
    }


    public void setPlayBackEnd(long playBackEnd) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, playBackEnd);
            return;
        }
        this.playBackEnd = playBackEnd;
    }

    public void setPlayBackStart(long playBackStart) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playBackStart);
            return;
        }
        this.playBackStart = playBackStart;
    }

    public long getPlayBackStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        return playBackStart;
    }


    public long getPlayBackEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 8);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 8, this);
        }
        return playBackEnd;
    }


    public void setSeekBackProgress(long progress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, progress);
            return;
        }
        this.progress = progress;

    }

    public long getSeekBackProgress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10, this);
        }
        return progress;
    }

    public void seekProgressToLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7640, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Snaps the seek position to the window end, so getSeekBackProgress then returns
        // playBackEnd.
        this.progress = this.playBackEnd;
    }


    //区别于普通的点播打点数据，直播的全部打点数据属于具有业务信息的
    public static class LiveProgramWrapper implements Cloneable {

        /**
         * pid and streamId start as empty strings, and this constructor does not fill them from
         * ShiftPointData.
         */
        public String pid;
        public String streamId;
        public long startTime;
        public long endTime;

        /**
         * Time of the point itself; mergeData uses it both to measure gaps and as the map key.
         */
        public long occurTime;
        public String typeName;
        public String title;
        public String imageUrl;
        public String color;
        public String typeId;
        public String pointId;

        /**
         * data must be non-null, since every point field is read from it; startTime and endTime
         * are the shared playback window.
         */
        public LiveProgramWrapper(long startTime, long endTime, ShiftPointData data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7639, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, Long.valueOf(startTime), Long.valueOf(endTime), data});
                return;
            }
            this.pid = "";
            this.streamId = "";
            this.startTime = 0;
            this.endTime = 0;
            this.startTime = startTime;
            this.endTime = endTime;
            this.occurTime = data.occur_time;
            this.typeName = data.type_name;
            this.title = data.title;
            this.imageUrl = data.image_url;
            this.color = data.color;
            this.typeId = data.type_id;
            this.pointId = data.point_id;
        }

        @Override
        public boolean equals(Object o) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7639, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2, this, o);
            }
            if (this == o) {
                return true;
            }
            if (o != null && LiveProgramWrapper.class == o.getClass()) {
                LiveProgramWrapper that = (LiveProgramWrapper) o;
                // Equality looks only at streamId, so wrappers from this constructor, whose
                // streamId is empty, compare equal unless streamId is set later.
                return streamId.equals(that.streamId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7639, (short) 3);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 3, this);
            }
            // Hashed on streamId alone, to match equals.
            return Objects.hash(streamId);
        }


        @Override
        public Object clone() throws CloneNotSupportedException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7639, (short) 5);
            if (redirector != null) {
                return redirector.redirect((short) 5, this);
            }
            return cloneInternal();
        }

        public LiveProgramWrapper cloneInternal() throws CloneNotSupportedException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7639, (short) 4);
            if (redirector != null) {
                return (LiveProgramWrapper) redirector.redirect((short) 4, this);
            }
            // Object.clone makes a shallow field copy, so the String fields are shared with the
            // original.
            return (LiveProgramWrapper) super.clone();
        }

    }

}
