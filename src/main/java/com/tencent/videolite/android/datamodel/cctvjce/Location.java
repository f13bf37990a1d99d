/*
 * Stores locationName with two floats, lat and lon, as a JCE struct on tags 0, 1 and 2, with tag 0
 * required on read. writeTo writes all three unconditionally, and readFrom keeps the current lat
 * and lon when their tags are missing. Each method first checks PatchRedirectCenter under 12115
 * and hands the call over when a redirector exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Location extends JceStruct {
    public String locationName;
    public float lat;
    public float lon;

    public Location() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // locationName defaults to an empty string, so a fresh instance writes a tag 0 that
        // readFrom can read back; lat and lon default to 0.0F.
        this.locationName = "";
        this.lat = 0.0F;
        this.lon = 0.0F;
    }

    public Location(String locationName, float lat, float lon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12115, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, locationName, Float.valueOf(lat), Float.valueOf(lon)});
            return;
        }
        this.locationName = "";
        this.lat = 0.0F;
        this.lon = 0.0F;
        this.locationName = locationName;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12115, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The read fails when tag 0 is absent; for example, a stream holding only tags 1 and 2
        // cannot be decoded into this type.
        this.locationName = jceInputStream.readString(0, true);
        this.lat = jceInputStream.read(this.lat, 1, false);
        this.lon = jceInputStream.read(this.lon, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12115, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // No null checks here, so all three tags are always written.
        jceOutputStream.write(this.locationName, 0);
        jceOutputStream.write(this.lat, 1);
        jceOutputStream.write(this.lon, 2);
    }
}
