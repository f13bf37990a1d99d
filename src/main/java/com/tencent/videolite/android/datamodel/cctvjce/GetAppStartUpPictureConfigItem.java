/*
 * Describes one start-up picture or video configuration entry, with scheduling times and ad
 * details, as a JCE struct with sixteen tags numbered 0 to 15. Tags 0 to 6 (picture_url,
 * jump_type, jump_url and the four long timestamps) are required on read and always written. Tags
 * 7 to 15 are optional on read: writeTo skips the string ones when they are null and always writes
 * the primitive ones. Constructors and codec methods defer to a redirector from
 * PatchRedirectCenter under key 12006 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetAppStartUpPictureConfigItem extends JceStruct {
    public static int cache_ad_type;
    public String picture_url;
    public String jump_type;
    public String jump_url;
    public long start_time;
    public long end_time;
    public long create_time;
    public long update_time;
    public String video_url;
    public boolean sound_open;
    public int video_show_limit;
    public String video_md5;
    public boolean is_ad;
    public String material_id;
    public String title;
    public String ad_id;
    public int ad_type;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12006, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_ad_type = 0;
        }
    }

    public GetAppStartUpPictureConfigItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12006, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The strings start empty rather than null, so a default item also writes every optional
        // string tag.
        this.picture_url = "";
        this.jump_type = "";
        this.jump_url = "";
        this.start_time = 0L;
        this.end_time = 0L;
        this.create_time = 0L;
        this.update_time = 0L;
        this.video_url = "";
        this.sound_open = false;
        this.video_show_limit = 0;
        this.video_md5 = "";
        // is_ad is the only field with a true default, and it matters on read: a freshly built
        // item decoded from a stream without tag 11 stays marked true.
        this.is_ad = true;
        this.material_id = "";
        this.title = "";
        this.ad_id = "";
        this.ad_type = 0;
    }

    public GetAppStartUpPictureConfigItem(String picture_url, String jump_type, String jump_url, long start_time, long end_time, long create_time, long update_time, String video_url, boolean sound_open, int video_show_limit, String video_md5, boolean is_ad, String material_id, String title, String ad_id, int ad_type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12006, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, picture_url, jump_type, jump_url, Long.valueOf(start_time), Long.valueOf(end_time), Long.valueOf(create_time), Long.valueOf(update_time), video_url, Boolean.valueOf(sound_open), Integer.valueOf(video_show_limit), video_md5, Boolean.valueOf(is_ad), material_id, title, ad_id, Integer.valueOf(ad_type));
            return;
        }
        // The defaults are set and then overwritten by the arguments; for example, passing null
        // for video_url stores null, and writeTo then leaves tag 7 out.
        this.picture_url = "";
        this.jump_type = "";
        this.jump_url = "";
        this.start_time = 0L;
        this.end_time = 0L;
        this.create_time = 0L;
        this.update_time = 0L;
        this.video_url = "";
        this.sound_open = false;
        this.video_show_limit = 0;
        this.video_md5 = "";
        this.is_ad = true;
        this.material_id = "";
        this.title = "";
        this.ad_id = "";
        this.ad_type = 0;
        this.picture_url = picture_url;
        this.jump_type = jump_type;
        this.jump_url = jump_url;
        this.start_time = start_time;
        this.end_time = end_time;
        this.create_time = create_time;
        this.update_time = update_time;
        this.video_url = video_url;
        this.sound_open = sound_open;
        this.video_show_limit = video_show_limit;
        this.video_md5 = video_md5;
        this.is_ad = is_ad;
        this.material_id = material_id;
        this.title = title;
        this.ad_id = ad_id;
        this.ad_type = ad_type;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12006, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        this.picture_url = _os.readString(0, true);
        this.jump_type = _os.readString(1, true);
        this.jump_url = _os.readString(2, true);
        // Each timestamp read passes the field's current value as the fallback, which would only
        // apply to an optional tag; tags 3 to 6 are required, so missing ones raise a decode
        // error.
        this.start_time = _os.read(this.start_time, 3, true);
        this.end_time = _os.read(this.end_time, 4, true);
        this.create_time = _os.read(this.create_time, 5, true);
        this.update_time = _os.read(this.update_time, 6, true);
        // Optional strings come back null when absent, overwriting the empty defaults; writeTo
        // then skips them, so absent string tags stay absent on re-encoding.
        this.video_url = _os.readString(7, false);
        // Optional primitives keep their current value when their tag is absent: on a default item
        // that is false for sound_open, 0 for video_show_limit and ad_type, and true for is_ad.
        this.sound_open = _os.read(this.sound_open, 8, false);
        this.video_show_limit = _os.read(this.video_show_limit, 9, false);
        this.video_md5 = _os.readString(10, false);
        this.is_ad = _os.read(this.is_ad, 11, false);
        this.material_id = _os.readString(12, false);
        this.title = _os.readString(13, false);
        this.ad_id = _os.readString(14, false);
        this.ad_type = _os.read(this.ad_type, 15, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12006, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.picture_url, 0);
        _os.write(this.jump_type, 1);
        _os.write(this.jump_url, 2);
        _os.write(this.start_time, 3);
        _os.write(this.end_time, 4);
        _os.write(this.create_time, 5);
        _os.write(this.update_time, 6);
        // Each optional string is emitted only when non-null, matching the null that readFrom
        // leaves for an absent tag.
        if (this.video_url != null) {
            _os.write(this.video_url, 7);
        }

        // Primitive tags 8, 9, 11 and 15 have no null state and are written every time, so a
        // re-encoded item carries them even if the source stream did not.
        _os.write(this.sound_open, 8);
        _os.write(this.video_show_limit, 9);
        if (this.video_md5 != null) {
            _os.write(this.video_md5, 10);
        }

        _os.write(this.is_ad, 11);
        if (this.material_id != null) {
            _os.write(this.material_id, 12);
        }

        if (this.title != null) {
            _os.write(this.title, 13);
        }

        if (this.ad_id != null) {
            _os.write(this.ad_id, 14);
        }

        _os.write(this.ad_type, 15);
    }
}
