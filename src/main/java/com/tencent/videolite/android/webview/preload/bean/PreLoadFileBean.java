/*
 * Gson-mapped description of one preload file set: its URL, a version kept as a string, an update
 * time and a list of file name strings. It is Serializable and exposes its public fields through
 * plain getters and setters, with a toString for logging.
 */
package com.tencent.videolite.android.webview.preload.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PreLoadFileBean implements Serializable {
    public String url;
    public String version;
    /**
     * Binds the snake-case JSON key "update_time".
     */
    @SerializedName("update_time")
    public String updateTime;
    /**
     * Left null by Gson when the JSON has no "files" key.
     */
    public List<String> files;

    public List<String> getFiles() {
        return files;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "PreLoadFileBean{" +
            "url='" + url + '\'' +
            ", version='" + version + '\'' +
            ", updateTime='" + updateTime + '\'' +
            ", files=" + files +
            '}';
    }
}
