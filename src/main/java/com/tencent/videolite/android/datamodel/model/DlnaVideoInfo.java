/*
 * Holds what is needed to hand a video to another screen: ids, the plain play URL, poster images,
 * skip points, titles, duration and live/HLS flags, all as public fields, plus a Properties map
 * for extra tags. Tags are written through setTag or setTags and read back with getTag, and the
 * map only exists after the first write. The constructor and every method first ask
 * PatchRedirectCenter for a redirector; when one is returned, they hand the call to it and skip
 * their own logic.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 投屏专用 {@link VideoInfo}
 */
public class DlnaVideoInfo {

    /**
     * vid
     */
    public String id;
    /**
     * tvc 的直播 id
     */
    public String channelId;
    /**
     * 普通视频的直播 id
     */
    public String pid;
    /**
     * lid
     */
    public String videoId;
    /**
     * 真实的播放的 url，无加密
     */
    public String videoPlayUrl;
    /**
     * 视频的封面, 注意：在 TV 投屏是16:9的图
     */
    public String posterUrl; // 海报图
    /**
     * 视频封面，方图或圆图
     */
    public String circlePosterUrl;
    /**
     * 正片开始的时间，主要应用于跳过片头片尾
     */
    public int skipStart;
    /**
     * 正片结束的时间，主要应用于跳过片头片尾
     */
    public int skipEnd;
    /**
     * 跳过片头片尾的时间，这里是 精确到 1080P 20M 的跳转时间
     */
    public int jumpStart;

    /**
     * tvc 标题
     */
    public String tvTitle;
    /**
     * 视频标题
     */
    public String title;
    /**
     * 视频时长
     */
    public int duration;
    /**
     * 是否是 hls 视频 (modid)
     */
    public boolean isHls;
    /**
     * 是否是普通视频直播
     */
    public boolean isLive;
    /**
     * 是否是 TVC 直播
     */
    public boolean isTvLive;

    /**
     * 视频的最高码率视频Id 对应 1080P 20M 码率视频Id
     */
    public String highBitrateId;

    /**
     * Null until the first setTag call creates it. Properties is a Hashtable, so neither a key nor
     * a value may be null.
     */
    public Properties properties;

    /**
     * Sets no fields, so strings start null, ints start at 0 and flags start false.
     */
    public DlnaVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11392, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns null both when no tag was ever set and when the key is absent. Callers cannot tell
     * these two cases apart.
     */
    public Object getTag(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11392, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, key);
        }
        if (properties != null) {
            return properties.get(key);
        }
        return null;
    }

    /**
     * Creates the map on demand, then stores tag under key and replaces any earlier value for that
     * key. A null key or tag makes Properties throw NullPointerException.
     */
    public void setTag(String key, Object tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11392, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, key, tag);
            return;
        }
        if (properties == null) {
            properties = new Properties();
        }
        properties.put(key, tag);
    }

    /**
     * Passes each entry through setTag, so tags under other keys are kept and matching keys are
     * overwritten. A null map does nothing.
     */
    public void setTags(HashMap<String, Object> tags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11392, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, tags);
            return;
        }
        if (tags != null) {
            for (Map.Entry<String, Object> entry : tags.entrySet()) {
                setTag(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11392, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Prints only a subset of fields and leaves out ids, posters, skipEnd and tags. A fresh
        // object gives "videoPlayUrl:null isHls:false isLive:false title:null skipStart:0
        // duration:0".
        return "videoPlayUrl:" + videoPlayUrl + " isHls:" + isHls + " isLive:" + isLive + " title:" + title + " skipStart:" + skipStart + " duration:" + duration;
    }
}
