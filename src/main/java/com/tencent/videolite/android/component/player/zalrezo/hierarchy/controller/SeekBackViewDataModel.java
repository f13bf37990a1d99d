package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

/**
 * Data of the seek-back (time shift) bar of a TV channel: the copyright kinds a program can have
 * and one program of the channel's schedule.
 */
public class SeekBackViewDataModel {

    /**
     * Copyright of what plays; the ordinal is the code the server sends (VideoInfo starts at 1,
     * full video rights).
     */
    public enum COPYRIGHT {
        COPYRIGHT_NONE,
        COPYRIGHT_VIDEO,
        COPYRIGHT_ONLY_VOICE,
        COPYRIGHT_CONTENT_CAN_NOT_PLAY
    }

    /**
     * One program of the schedule, with its time span in seconds and what may be done with it.
     */
    public static class TVProgramWrapper {
        public String id;
        public String pid;
        public String program;
        public long startTimeStamp;
        public long endTimeStamp;
        public boolean isCanCut;
        /**
         * 1 when screenshots of the program are allowed.
         */
        public int picScreenFlag;
        /**
         * 1 when clips of the program are allowed.
         */
        public int videoScreenFlag;
    }
}
