/*
 * Holds seven point values and moves them through JCE, with occur_time under tag 0 and the six
 * strings under tags 1 and 3 to 7. Tag 2 is used by neither writeTo nor readFrom, so the two stay
 * consistent; a field placed on tag 2 would have to be added to both. All reads are optional,
 * strings are written only when non-null, and occur_time is always written. Constructors and
 * stream methods defer to a PatchRedirectCenter redirector under 12508 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShiftPointData extends JceStruct {

    public long occur_time;

    public String type_name;

    public String title;

    public String image_url;

    public String color;

    public String type_id;

    public String point_id;

    public ShiftPointData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12508, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.occur_time = 0;
        this.type_name = "";
        this.title = "";
        this.image_url = "";
        this.color = "";
        this.type_id = "";
        this.point_id = "";
    }

    /**
     * The arguments overwrite the defaults, so a null string passed here is kept and later skipped
     * by writeTo.
     */
    public ShiftPointData(long occur_time, String type_name, String title, String image_url, String color, String type_id, String point_id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12508, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(occur_time), type_name, title, image_url, color, type_id, point_id);
            return;
        }
        this.occur_time = 0;
        this.type_name = "";
        this.title = "";
        this.image_url = "";
        this.color = "";
        this.type_id = "";
        this.point_id = "";
        this.occur_time = occur_time;
        this.type_name = type_name;
        this.title = title;
        this.image_url = image_url;
        this.color = color;
        this.type_id = type_id;
        this.point_id = point_id;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12508, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current occur_time is passed as the default, so on a fresh instance it stays 0 when
        // tag 0 is missing.
        this.occur_time = jceInputStream.read(this.occur_time, 0, false);
        this.type_name = jceInputStream.readString(1, false);
        // title is read from tag 3, not 2, matching the tag writeTo uses for it.
        this.title = jceInputStream.readString(3, false);
        this.image_url = jceInputStream.readString(4, false);
        this.color = jceInputStream.readString(5, false);
        this.type_id = jceInputStream.readString(6, false);
        this.point_id = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12508, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // occur_time is a primitive and always written. A default instance emits all seven tags,
        // since every string starts as "" rather than null.
        jceOutputStream.write(this.occur_time, 0);
        if (this.type_name != null) {
            jceOutputStream.write(this.type_name, 1);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 3);
        }
        if (this.image_url != null) {
            jceOutputStream.write(this.image_url, 4);
        }
        if (this.color != null) {
            jceOutputStream.write(this.color, 5);
        }
        if (this.type_id != null) {
            jceOutputStream.write(this.type_id, 6);
        }
        if (this.point_id != null) {
            jceOutputStream.write(this.point_id, 7);
        }
    }
}
