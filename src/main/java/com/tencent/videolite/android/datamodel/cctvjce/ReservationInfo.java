/*
 * Describes a reservation entry as a JCE struct. dataKey, type and channel are required tags 0 to
 * 2, an Impression struct is optional tag 3, and extraDataKey is optional tag 4. writeTo mirrors
 * readFrom tag for tag: it emits the required three unconditionally and the optional two only when
 * non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReservationInfo extends JceStruct {
    /**
     * Shared template that tells the input stream which struct type to decode for tag 3. Every
     * instance reads through this one object.
     */
    public static Impression cache_impression = new Impression();
    public String channel;
    public String dataKey;
    public Impression impression;
    public int type;
    /**
     * Unlike the other fields, it is initialised at declaration and neither constructor touches
     * it, so it starts as an empty string.
     */
    public String extraDataKey = "";

    public ReservationInfo() {
        this.dataKey = "";
        this.type = 0;
        this.channel = "";
        this.impression = null;
    }

    public ReservationInfo(String dataKey, int type, String channel, Impression impression) {
        this.dataKey = "";
        this.type = 0;
        this.channel = "";
        this.impression = null;
        this.dataKey = dataKey;
        this.type = type;
        this.channel = channel;
        this.impression = impression;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.dataKey = jceInputStream.readString(0, true);
        this.type = jceInputStream.read(this.type, 1, true);
        this.channel = jceInputStream.readString(2, true);
        this.impression = (Impression) jceInputStream.read((JceStruct) cache_impression, 3, false);
        this.extraDataKey = jceInputStream.readString(4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.dataKey, 0);
        jceOutputStream.write(this.type, 1);
        jceOutputStream.write(this.channel, 2);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write((JceStruct) impression, 3);
        }
        if (this.extraDataKey != null) {
            jceOutputStream.write(this.extraDataKey, 4);
        }
    }
}
