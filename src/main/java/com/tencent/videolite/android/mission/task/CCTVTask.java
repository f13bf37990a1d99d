package com.tencent.videolite.android.mission.task;

import com.pelvania.yangshipin.app.androidp.db.missionrecord.MissionRecord;

/**
 * One user action on an item, as it is stored for the mission report: the item (type and id),
 * the action, how often and how long it happened.
 */
public abstract class CCTVTask {
    public final String type;
    public final String id;
    public long d;
    public long cd;
    public String uuid;
    public long count;

    protected CCTVTask(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public abstract String getAction();

    public void setD(long d) {
        this.d = d;
    }

    public void setCd(long cd) {
        this.cd = cd;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public MissionRecord toRecord() {
        return new MissionRecord(uuid, id, type, getAction(), count, d, cd, null,
                System.currentTimeMillis(), null, null, null, null);
    }
}
