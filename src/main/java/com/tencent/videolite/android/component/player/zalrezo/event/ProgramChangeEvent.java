/*
 * Holds a program's pid, start time, duration and name. The one-argument constructor sets only the
 * time, leaving pid and programName null and duration 0.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class ProgramChangeEvent {
    public long time;
    public String pid;
    public long duration;
    public String programName;

    public ProgramChangeEvent(long time) {
        this.time = time;
    }

    public ProgramChangeEvent(String pid, long time, long duration, String programName) {
        this.pid = pid;
        this.time = time;
        this.duration = duration;
        this.programName = programName;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Returns the time field, which both constructors set.
     */
    public long getStartTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public String getProgramName() {
        return programName;
    }
}
