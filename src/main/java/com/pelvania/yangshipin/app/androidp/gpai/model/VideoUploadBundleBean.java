/*
 * Serializable carrier for a video upload request: a source id, the video and cover paths, title,
 * topic text, two flags and a jump URL, with a string key constant for each field. The key values
 * match the field names exactly, for example VIDEO_PATH is "video_path" for the video_path field.
 * isValid judges the whole bundle only by the video path, and toString gives a short form for
 * logging.
 */
package com.pelvania.yangshipin.app.androidp.gpai.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import app.ui.util.FileUtils2;

public class VideoUploadBundleBean implements Serializable {

    /**
     * Keys are compile-time constants, so unlike the redirect-assigned keys of other beans they
     * are always set and cannot be changed at run time.
     */
    public static final String TRANSFAILED_ID = "transfailed_id";
    public static final String VIDEO_PATH = "video_path";
    public static final String COVER = "cover_path";
    public static final String TITLE = "title";
    public static final String TOPIC_JSON = "topic";
    public static final String SAVE2ALBUM = "save2Album";
    public static final String AGREE_PROTOCOL = "agreeProtocol";
    public static final String JUMP_URL = "jump_url";

    public String transfailed_id;
    public String video_path;
    public String cover_path;
    public String title;
    /**
     * A single string here, matching the TOPIC_JSON key name.
     */
    public String topic;
    public boolean save2Album;
    public boolean agreeProtocol;
    public String jump_url;

    /**
     * Only video_path is checked; title, cover and topic may be null and the bundle still counts
     * as valid if FileUtils2 accepts the path.
     */
    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(420, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }

        return FileUtils2.isValidFile(video_path);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(420, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }

        // Prints only the video path, cover, title and topic, with topic labelled topic_list; the
        // id, both flags and the jump URL are left out, and null fields print as null.
        return "VideoUploadBundleBean{" +
                "video_path='" + video_path + '\'' +
                ", cover_path='" + cover_path + '\'' +
                ", title='" + title + '\'' +
                ", topic_list='" + topic + '\'' +
                '}';
    }

    public VideoUploadBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(420, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
