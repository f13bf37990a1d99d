package com.tencent.videolite.android.mission.task;

/**
 * Watch time spent on one video, live room or TV channel.
 */
public class TimeRecordTask extends CCTVTask {
    public static final String ACTION = "watch";

    public TimeRecordTask(String type, String id) {
        super(type, id);
    }

    @Override
    public String getAction() {
        return ACTION;
    }
}
