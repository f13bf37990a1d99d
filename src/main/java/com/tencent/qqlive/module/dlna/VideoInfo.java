/*
 * Holds the playback details for one video as public fields, plus a lazily created Properties map
 * for arbitrary tags. Every method first checks for a patch redirector and defers to it when one
 * is present.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Properties;

public class VideoInfo {
    /**
     * Stays null until the first setTag call.
     */
    public Properties properties;
    public String videoPlayUrl;
    public boolean isHls;//m3u8格式
    public boolean isLive;//直播
    public String title;
    public int skipStart;
    public int skipEnd;
    public int duration;//时长
    public String id;//vid
    public String highBitrateId;//高码率id

    public VideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns null when the key is absent or when no tag has been set yet.
     */
    public Object getTag(String key){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, key);
        }
        Object object = null;
        if (properties != null) {
            object = properties.get(key);
        }
        return object;
    }

    public void setTag(String key, Object tag){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, key, tag);
            return;
        }
        // Properties extends Hashtable, so a null key or tag makes put throw NullPointerException.
        if (this.properties == null) {
            this.properties = new Properties();
        }
        properties.put(key,tag);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Only the URL, format flags, title, skipStart and duration appear in the summary.
        return "videoPlayUrl:" + videoPlayUrl + " isHls:"+ isHls + " isLive:"+ isLive +" title:"+ title +" skipStart:" + skipStart + " duration:" + duration;
    }
}
