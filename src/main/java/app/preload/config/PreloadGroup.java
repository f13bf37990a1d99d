/*
 * Holds one named group of files to pre-download: a name and a map of PreloadFile entries, each
 * with a local path, file name, key and url. Every accessor, setter and constructor here first
 * asks PatchRedirectCenter for a redirector using a fixed pair of numbers. When one is returned,
 * the call is handed to it with this and any argument, and the plain field access is skipped.
 * PreloadFile builds its download address from url, falling back to key, and counts as valid once
 * its local path names an existing file.
 */
package app.preload.config;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.ui.util.FileUtils2;

/**
 * The constructor assigns nothing, so name and files stay null until a setter or a direct field
 * write fills them. Callers of getFiles must allow for a null map.
 */
public class PreloadGroup {

    /**
     * 预下载文件的组名
     */
    public String name;

    /**
     * 预下载的文件
     */
    public HashMap<String, PreloadFile> files;

    public HashMap<String, PreloadFile> getFiles() {

        // A non-null redirector takes over the call, and its Object result is cast to the return
        // type and returned in place of the field. A result of the wrong type throws
        // ClassCastException at this cast.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9901, (short) 4);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 4, this);
        }

        return files;
    }

    public String getName() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9901, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }

        return name;
    }

    /**
     * Stores the given reference as it is, replacing any earlier map; null is accepted.
     */
    public void setFiles(HashMap<String, PreloadFile> files) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9901, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, files);
            return;
        }

        this.files = files;
    }

    public void setName(String name) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9901, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, name);
            return;
        }

        this.name = name;
    }


    /**
     * The redirect does not return early here, but nothing follows it, so both fields keep their
     * null default unless the redirector sets them.
     */
    public PreloadGroup() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9901, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * One file entry of a group. It records where the file is stored locally and where it is
     * fetched from, and uses its own lookup numbers, separate from the outer class.
     */
    public static class PreloadFile {
        /**
         * 文件存放在本地的路径
         */
        public String filePath;

        /**
         * 文件名称
         */
        public String fileName;

        /**
         * 配置的key值
         */
        public String key;

        /**
         * 配置的url值
         */
        public String url;


        /**
         * 获取正确的下载地址，url为空时使用key
         */
        public String  getDownloadUrl() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 11);
            if (redirector != null) {
                return (String) redirector.redirect((short) 11, this);
            }

            // TextUtils.isEmpty is true for both null and "", so either one falls back to key.
            // Example: url "" with key "abc" returns "abc"; url "u1" returns "u1" whatever key
            // holds; if both are empty, key is returned as it is, possibly null.
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
            return key;
        }

        public String getFilePath() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }

            return filePath;
        }

        public String getKey() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 7);
            if (redirector != null) {
                return (String) redirector.redirect((short) 7, this);
            }

            return key;
        }

        public String getFileName() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 5);
            if (redirector != null) {
                return (String) redirector.redirect((short) 5, this);
            }

            return fileName;
        }

        public String getUrl() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 9);
            if (redirector != null) {
                return (String) redirector.redirect((short) 9, this);
            }

            return url;
        }

        /**
         * 检查文件是否合法
         */
        public boolean isValid() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 4);
            if (redirector != null) {
                // The redirected result is unboxed from Boolean, so a null result would throw
                // NullPointerException.
                return (Boolean) redirector.redirect((short) 4, this);
            }

            // Reads the path through getFilePath rather than the field, so a redirected getter
            // also changes this answer. The empty check short-circuits, so FileUtils2.exists is
            // never reached with null or "".
            return !TextUtils.isEmpty(getFilePath()) && FileUtils2.exists(getFilePath());
        }

        /**
         * The setters only store values. Nothing is cached, so a new filePath changes what isValid
         * reports on its next call.
         */
        public void setFilePath(String filePath) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, filePath);
                return;
            }

            this.filePath = filePath;
        }

        public void setKey(String key) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, key);
                return;
            }

            this.key = key;
        }

        public void setFileName(String fileName) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, fileName);
                return;

            }
            this.fileName = fileName;
        }

        public void setUrl(String url) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, this, url);
                return;
            }

            this.url = url;
        }


        public PreloadFile() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9900, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
