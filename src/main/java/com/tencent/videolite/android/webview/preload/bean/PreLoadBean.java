/*
 * Holds the preload configuration as Gson maps it from JSON: a response code, a version number and
 * a list of entries, each pairing a URL with a file list, a key, an integer preload value and a
 * prefetch string. The outer bean and its nested entry type are both Serializable, so a whole
 * configuration, list included, can go through Java serialization. Every field is public and also
 * reachable through plain getters and setters.
 */
package com.tencent.videolite.android.webview.preload.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 预拉去配置接口
 *
 */
public class PreLoadBean implements Serializable {
    public int code;
    public int version;
    /**
     * Gson leaves this null when the JSON has no "data" key, so callers must check it before
     * iterating.
     */
    public List<DataBean> data;

    /**
     * data
     */
    public static class DataBean implements Serializable {
        public String url;
        /**
         * Binds the lowercase JSON key "filelist"; without the annotation Gson would only match
         * "fileList".
         */
        @SerializedName("filelist")
        public String fileList;
        /**
         * Binds the JSON key "prekey" to the camel-case field.
         */
        @SerializedName("prekey")
        public String preKey;
        /**
         * Stays 0 when the JSON omits the key, since Gson leaves absent fields at their Java
         * default.
         */
        public int preload;
        public String prefetch;

        public String getFileList() {
            return fileList;
        }

        public String getPreKey() {
            return preKey;
        }

        public String getPrefetch() {
            return prefetch;
        }

        public int getPreload() {
            return preload;
        }

        public String getUrl() {
            return url;
        }

        public void setFileList(String fileList) {
            this.fileList = fileList;
        }

        public void setPreKey(String preKey) {
            this.preKey = preKey;
        }

        public void setPrefetch(String prefetch) {
            this.prefetch = prefetch;
        }

        public void setPreload(int preload) {
            this.preload = preload;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Null strings print inside the quotes, so an entry with no URL shows url='null'.
            return "DataBean{" +
                "url='" + url + '\'' +
                ", fileList='" + fileList + '\'' +
                ", preload=" + preload +
                ", prefetch='" + prefetch + '\'' +
                '}';
        }
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each DataBean's own toString in turn.
        return "PreLoadBean{" +
            "code=" + code +
            ", version=" + version +
            ", data=" + data +
            '}';
    }
}
