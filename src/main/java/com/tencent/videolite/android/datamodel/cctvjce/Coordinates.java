/*
 * Stores a location as an int type, float latitude and longitude, and a double accuracy, encoded
 * as JCE tags 0 to 3. The class has no nested structs and so no static cache block. Reading and
 * writing use only primitive calls with the same tag per field.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Coordinates extends JceStruct {

    public int type;

    public float latitude;

    public float longitude;

    public double accuracy;

    public Coordinates() {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11919, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
        this.latitude = 0.0f;
        this.longitude = 0.0f;
        this.accuracy = 0.0d;
    }

    public Coordinates(int type, float latitude, float longitude, double accuracy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11919, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(type), Float.valueOf(latitude),
                    Float.valueOf(longitude), Double.valueOf(accuracy));
            return;
        }
        // The zero defaults are overwritten by the arguments, and no range check is made, so any
        // float or double, NaN included, is stored as given.
        this.type = 0;
        this.latitude = 0.0f;
        this.longitude = 0.0f;
        this.accuracy = 0.0d;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11919, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All four tags are optional and each read falls back to the current value. A stream
        // holding only tag 0 therefore leaves latitude, longitude and accuracy at 0 on a new
        // instance.
        this.type = jceInputStream.read(this.type, 0, false);
        this.latitude = jceInputStream.read(this.latitude, 1, false);
        this.longitude = jceInputStream.read(this.longitude, 2, false);
        this.accuracy = jceInputStream.read(this.accuracy, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11919, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // latitude and longitude are written as floats and accuracy as a double; readFrom reads
        // each tag with the same primitive type.
        jceOutputStream.write(this.type, 0);
        jceOutputStream.write(this.latitude, 1);
        jceOutputStream.write(this.longitude, 2);
        jceOutputStream.write(this.accuracy, 3);
    }
}
