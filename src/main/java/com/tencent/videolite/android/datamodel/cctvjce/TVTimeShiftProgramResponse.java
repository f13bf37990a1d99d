package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Answer to TVTimeShiftProgramRequest: errcode (0 on success), the channel's programs, whether
 * it supports time shift (timeShiftFlag 1) and the server time in seconds, the unit of the
 * programs' start time stamps.
 */
public final class TVTimeShiftProgramResponse extends JceStruct {
    public static ArrayList<TVProgram> cache_programs = new ArrayList<>();

    static {
        cache_programs.add(new TVProgram());
    }

    public int errcode;
    public ArrayList<TVProgram> programs;
    public int timeShiftFlag;
    public long currentServerTime;

    @Override
    public void readFrom(JceInputStream _is) {
        this.errcode = _is.read(this.errcode, 0, true);
        this.programs = (ArrayList<TVProgram>) _is.read(cache_programs, 1, false);
        this.timeShiftFlag = _is.read(this.timeShiftFlag, 2, false);
        this.currentServerTime = _is.read(this.currentServerTime, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errcode, 0);
        if (this.programs != null) {
            _os.write(this.programs, 1);
        }
        _os.write(this.timeShiftFlag, 2);
        _os.write(this.currentServerTime, 3);
    }
}
