/*
 * Holds the live look-back window, the playback position inside it and the programme list with its
 * loaded flag, as plain fields behind getters and setters. No field is kept in step with another
 * except through resetToLive and isBeforeLive.
 */
package com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller;

import com.tencent.videolite.android.datamodel.cctvjce.TVProgram;

import java.util.ArrayList;

/**
 * The look-back window of a live stream, in seconds of server time: it runs from startTime to the
 * live edge endTime (startTime = endTime - duration), and currentTime is where playback stands.
 */
public class ProgressModel {
    private long startTime;
    private long endTime;
    private long currentTime;
    private long duration;
    private ArrayList<TVProgram> programs;
    private boolean programsLoaded;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public ArrayList<TVProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(ArrayList<TVProgram> programs) {
        this.programs = programs;
    }

    public boolean isProgramsLoaded() {
        return programsLoaded;
    }

    public void setProgramsLoaded(boolean programsLoaded) {
        this.programsLoaded = programsLoaded;
    }

    /**
     * Moves playback to the live edge; start, end and duration stay as they were.
     */
    public void resetToLive() {
        currentTime = endTime;
    }

    /**
     * Strict comparison: with endTime 5000, time 4999 is before live and 5000 is not, so a time
     * right at the edge counts as live.
     */
    public boolean isBeforeLive(long time) {
        return time < endTime;
    }
}
