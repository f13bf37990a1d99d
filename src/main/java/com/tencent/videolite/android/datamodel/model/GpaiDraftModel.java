/*
 * Holds a draft: a video file path, a cover image path, a title, and a topic kept as a JSON
 * string, with a getter and setter for each. The fields are public, so code can also read and
 * write them directly without the accessors. Every accessor first asks PatchRedirectCenter for a
 * redirector. When one exists, the accessor delegates to it, and a getter returns the redirector's
 * result instead of the field.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GpaiDraftModel {
    // video
    public String videoFilePath;
    public String videoCoverImagePath;
    public String title;
    // topicJson
    public String topicJson;

    /**
     * Sets no fields, so all four values start null.
     */
    public GpaiDraftModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        }
    }

    /**
     * Returns null until a path has been set.
     */
    public String getVideoFilePath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 1);
        if (redirector != null) {
            // The redirector's result is cast to String, so a result of any other type fails here
            // with ClassCastException.
            return (String) redirector.redirect((short) 1, this);
        }
        return videoFilePath;
    }

    /**
     * No check is made, so null or empty paths are stored as given.
     */
    public void setVideoFilePath(String videoFilePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoFilePath);
            return;
        }
        this.videoFilePath = videoFilePath;
    }

    public String getVideoCoverImagePath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return videoCoverImagePath;
    }

    /**
     * Like the other setters, this one stores the value with no check.
     */
    public void setVideoCoverImagePath(String videoCoverImagePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, videoCoverImagePath);
            return;
        }
        this.videoCoverImagePath = videoCoverImagePath;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return title;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, title);
            return;
        }
        this.title = title;
    }

    /**
     * Returns the stored text as is; turning it back into JSON is up to the caller.
     */
    public String getTopicJson() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return topicJson;
    }

    public void setTopicJson(String topicJson) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11399, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, topicJson);
            return;
        }
        this.topicJson = topicJson;
    }
}
