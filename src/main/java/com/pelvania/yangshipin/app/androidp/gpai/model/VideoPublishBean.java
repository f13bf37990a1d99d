/*
 * Publish parameters for a video, held as mutable public fields and serializable through
 * java.io.Serializable. The static string constants hold key names that match the instance field
 * names one for one, such as VIDEO_PATH for videoPath and TITLE for videoTitle. The default
 * constructor leaves every field at its Java default until callers assign them.
 */
package com.pelvania.yangshipin.app.androidp.gpai.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

public class VideoPublishBean implements Serializable {

    public static String VIDEO_PATH;
    public static String COVER;
    public static String TITLE;
    public static String TOPICS;
    public static String TOPICS_ID;
    public static String PHOTO_STATE;
    public static String PROTOCOL_STATE;

    public static String IS_FROM_DRAFT;
    public static String JUMP_URL;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(419, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            VIDEO_PATH = "videoPath";
            COVER = "videoCoverPath";
            TITLE = "videoTitle";
            TOPICS = "topicContentList";
            TOPICS_ID = "topicIdList";
            PHOTO_STATE = "isSavePhoto";
            PROTOCOL_STATE = "isAgreeProtocol";
            IS_FROM_DRAFT = "isFromDraft";
            JUMP_URL = "jumpUrl";
        }
    }

    public String videoPath;
    public String videoCoverPath;
    public String videoTitle;

    //话题内容
    public List<String> topicContentList;

    //话题Id
    public List<String> topicIdList;
    public boolean isSavePhoto;
    public boolean isAgreeProtocol;

    /**
     * Like isSavePhoto and isAgreeProtocol, this stays false until set, because the constructor
     * assigns nothing.
     */
    public boolean isFromDraft;

    public String jumpUrl;

    public VideoPublishBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(419, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
