/*
 * Describes a set of files to pre-download: a version string and a list of PreloadItem entries,
 * the form PreFileDownImpl.download takes. Each item keeps a local path, a file name, a key and a
 * url. It gives its download address from url with key as the fallback, and it reports valid once
 * its path names an existing file; PreFileDownImpl skips items that are valid. Every method first
 * offers the call to a redirector from PatchRedirectCenter and runs its own body only when none is
 * returned.
 */
package app.preload.download;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.ui.util.FileUtils2;

public class PreloadManifest {
    /**
     * version is only stored and printed by toString; nothing here compares it.
     */
    public String version;

    /**
     * May be null, since the constructor does not create it; PreFileDownImpl.download checks for
     * that before iterating.
     */
    public List<PreloadItem> list;

    public PreloadManifest() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9906, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public List<PreloadItem> getList() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9906, (short) 4);
        if (redirector != null) {
            return (List) redirector.redirect((short) 4, this);
        }

        return list;
    }

    public String getVersion() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9906, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }

        return version;
    }

    public void setList(List<PreloadItem> list) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9906, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, list);
            return;
        }

        this.list = list;
    }

    public void setVersion(String version) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9906, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, version);
            return;
        }

        this.version = version;
    }

    @Override
    public String toString() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9906, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }

        // Example: version "2" with a null list gives DownBeanWrapper{version='2', list=null}.
        return "DownBeanWrapper{" +
                "version='" + version + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * PreloadItem has no equals or hashCode of its own, so the contains and remove calls on
     * PreFileDownImpl's cache lists match items only by identity.
     */
    public static class PreloadItem {

        /**
         * The constructor sets nothing, so all four fields start null.
         */
        public PreloadItem() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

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
         * 获取正确的下载地址
         *
         * @return 下载的文件url，url为空时返回key
         */
        public String getDownloadUrl() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 11);
            if (redirector != null) {
                return (String) redirector.redirect((short) 11, this);
            }

            // Example: url null or "" with key "k1" returns "k1"; url "u1" returns "u1" whatever
            // key holds.
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
            return key;
        }

        public String getFilePath() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 4);
            if (redirector != null) {
                return (String) redirector.redirect((short) 4, this);
            }

            return filePath;
        }

        public String getKey() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 7);
            if (redirector != null) {
                return (String) redirector.redirect((short) 7, this);
            }

            return key;
        }

        public String getFileName() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }

            return fileName;
        }

        public String getUrl() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 9);
            if (redirector != null) {
                return (String) redirector.redirect((short) 9, this);
            }

            return url;
        }

        /**
         * 检查文件是否合法
         *
         * @return true or false
         */
        public boolean isValid() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 6);
            if (redirector != null) {
                // The redirected result is unboxed from Boolean, so a null result would throw
                // NullPointerException.
                return (Boolean) redirector.redirect((short) 6, this);
            }

            // An item with a null or empty filePath is never valid, so PreFileDownImpl.download
            // always sends it for download. With a path set, validity follows FileUtils2.exists at
            // each call, so deleting the file later makes the item downloadable again.
            return !TextUtils.isEmpty(getFilePath()) && FileUtils2.exists(getFilePath());
        }

        /**
         * The setters only store values. Changing filePath changes what isValid reports on its
         * next call, because nothing is cached.
         */
        public void setFilePath(String filePath) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, filePath);
                return;
            }

            this.filePath = filePath;
        }

        public void setKey(String key) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, key);
                return;
            }

            this.key = key;
        }

        public void setFileName(String fileName) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, fileName);
                return;

            }
            this.fileName = fileName;
        }

        public void setUrl(String url) {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, this, url);
                return;
            }

            this.url = url;
        }

        @Override
        public String toString() {

            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9905, (short) 12);
            if (redirector != null) {
                return (String) redirector.redirect((short) 12, this);
            }

            // fileName is left out of this text, and a null field prints as null. Example:
            // DataBean{filePath='null', key='k1', url='u1'}.
            return "DataBean{" +
                    "filePath='" + filePath + '\'' +
                    ", key='" + key + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
