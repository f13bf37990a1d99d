/*
 * Mutable serializable holder for one recorded clip: its video path, audio path, playback speed
 * and a flag marking the entry as an image. The fields are public and are also exposed through
 * plain getters and setters.
 */
package com.tencent.videolite.android.component.publish.common.model;

import java.io.Serializable;

public class RecordBean implements Serializable {

    public String videoPath;
    public String audioPath;
    public float speed;
    public boolean isImage;

    public String getAudioPath() {
        return audioPath;
    }

    public float getSpeed() {
        return speed;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Stores the arguments exactly as given, with no null or range checks, so the paths may be
     * null and the speed may be zero or negative.
     */
    public RecordBean(String videoPath, String audioPath, float speed, boolean isImage) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.speed = speed;
        this.isImage = isImage;
    }
}
