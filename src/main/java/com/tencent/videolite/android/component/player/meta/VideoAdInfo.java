/*
 * Collects ad-related parameters for one video in three string-keyed maps: request parameters, ad
 * parameters and report parameters. The constructor creates the maps and then pulls the report map
 * from the given VideoInfo. The public setters merge into the maps rather than replacing them.
 * Getters return the held map objects themselves, so changes made through them alter this
 * instance's state.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public class VideoAdInfo {
    /**
     * Key under which setPlayMode stores its value; setPlayMode writes the same literal, so both
     * must change together.
     */
    public static final String AD_PARAM_KEY = "PLAY_STRATEGY";
    public static final String LONG_VIDEO = "LONG_VIDEO";
    public static final String NORMAL = "NORMAL";
    public static final String SHORT_VIDEO = "SHORT_VIDEO";
    public Map<String, String> mAdRequestParamsMap;
    public Map<String, Object> mAdParamsMap;
    public Map<String, String> mReportMap;

    public VideoAdInfo(VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoInfo);
            return;
        }
        // Capacities 8 and 1 are only initial sizes, and the maps grow as entries are added. When
        // the constructor is redirected it returns before this point, and these maps are not
        // created here.
        this.mAdRequestParamsMap = new HashMap<>(8);
        this.mReportMap = new HashMap<>(1);
        this.mAdParamsMap = new HashMap<>(1);
        updateInfo(videoInfo);
    }

    private void setAdParamsMap(String key, Object value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, key, value);
            return;
        }
        this.mAdParamsMap.put(key, value);
    }

    /**
     * putAll keeps existing entries and overwrites those with equal keys; a null map adds nothing.
     */
    private void setReportParam(Map<String, String> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, map);
        } else if (map != null) {
            this.mReportMap.putAll(map);
        }
    }

    public Map<String, Object> getAdParamsMap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 7);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 7, this);
        }
        return this.mAdParamsMap;
    }

    public Map<String, String> getAdRequestParamsMap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 3);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 3, this);
        }
        return this.mAdRequestParamsMap;
    }

    public Map<String, String> getReportMap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 5);
        if (iPatchRedirector != null) {
            return (Map) iPatchRedirector.redirect((short) 5, this);
        }
        return this.mReportMap;
    }

    /**
     * Merges rather than replaces: earlier entries whose keys the new map lacks stay in place.
     */
    public void setAdRequestParamsMap(Map<String, String> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, map);
        } else if (map != null) {
            this.mAdRequestParamsMap.putAll(map);
        }
    }

    public void setPlayMode(String playMode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, playMode);
            return;
        }
        setAdParamsMap("PLAY_STRATEGY", playMode);
    }

    /**
     * videoInfo and its report bean must be non-null, since both are dereferenced. The resulting
     * report entries are merged into mReportMap, so calling again with another video keeps any
     * keys that video does not override.
     */
    public void updateInfo(VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7781, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, videoInfo);
        } else {
            setReportParam(videoInfo.getVideoReportBean().getPlayerReportMap());
        }
    }
}
