/*
 * Encodes one schedule entry as a JCE struct with tags 0 to 4, all optional on read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One program of a TV channel's schedule: name, EPG time text, start time stamp and duration.
 */
public final class TVProgram extends JceStruct {
    public String name = "";
    public String epg_time = "";
    public long start_time_stamp;
    public long duration;
    public String image = "";

    @Override
    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, false);
        this.epg_time = _is.readString(1, false);
        // The current value is the read fallback, so an absent start or duration stays 0 on a new
        // object.
        this.start_time_stamp = _is.read(this.start_time_stamp, 2, false);
        this.duration = _is.read(this.duration, 3, false);
        this.image = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.epg_time != null) {
            _os.write(this.epg_time, 1);
        }
        // The two longs are always written, 0 included; the strings at tags 0, 1 and 4 go out only
        // when non-null.
        _os.write(this.start_time_stamp, 2);
        _os.write(this.duration, 3);
        if (this.image != null) {
            _os.write(this.image, 4);
        }
    }
}
