/*
 * Serializable response shape with an integer code, an integer version and a list of DataBean
 * entries. Each entry holds creation and modification times, a sort key, app version bounds,
 * package and vender URLs, a vender version, a page and its own string version. DataBean fields
 * marked with Gson's SerializedName map JSON keys such as "_id" or "pkg_url" onto the Java fields;
 * unmarked fields use their own names. Every constructor and accessor here first asks
 * PatchRedirectCenter for a redirector under its own index. When one is returned, it delegates to
 * that redirector instead of touching the field.
 */
package com.tencent.videolite.android.data.model;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

/**
 * The fields are public, so callers can use them directly or through the accessors. The two ways
 * differ only while a redirector is active.
 */
public class JsBundle implements Serializable {
    public int code;
    public int version;
    /**
     * Nothing here initialises data, so it stays null until it is set or filled from input.
     */
    public List<DataBean> data;

    /**
     * The constructor sets no field; a redirector, if present, is given only the new instance.
     */
    public JsBundle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The redirected result is cast to Integer and unboxed, so a null from the redirector would
     * throw NullPointerException.
     */
    public int getCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return code;
    }

    /**
     * code is boxed to Integer for the redirector. The return right after keeps the field
     * unchanged when a redirector handles the call.
     */
    public void setCode(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, code);
            return;
        }
        this.code = code;
    }

    /**
     * This is the bundle-level int version, separate from each DataBean's string version.
     */
    public int getVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return version;
    }

    /**
     * Like setCode, the redirected path leaves the field untouched.
     */
    public void setVersion(int version) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, version);
            return;
        }
        this.version = version;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * bundle. The redirected path casts the result to a raw List.
     */
    public List<DataBean> getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, this);
        }
        return data;
    }

    /**
     * Stores the given reference as it is; passing null clears the list.
     */
    public void setData(List<DataBean> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16500, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, data);
            return;
        }
        this.data = data;
    }

    /**
     * One entry of data. Gson can build it through the no-arg constructor and fill it using the
     * keys declared below.
     */
    public static class DataBean implements Serializable {
        /**
         * "_ctime" maps to cTime. It is kept as a String and is not parsed here.
         */
        @SerializedName("_ctime")
        public String cTime;
        @SerializedName("_id")
        public String id;
        @SerializedName("_mtime")
        public String mTime;
        /**
         * "_sort" is read as an int, so the JSON value must be numeric for Gson to parse it.
         */
        @SerializedName("_sort")
        public int sort;
        /**
         * The app version bounds are stored as plain strings; this class compares nothing.
         */
        @SerializedName("app_max_ver")
        public String appMaxVer;
        @SerializedName("app_min_ver")
        public String appMinVer;
        public String desc;
        /**
         * "pkg_url" fills pkgUrl. The string is stored as received and not checked.
         */
        @SerializedName("pkg_url")
        public String pkgUrl;
        @SerializedName("vender_url")
        public String venderUrl;
        /**
         * The JSON key is spelled vender_vserion, and input must use that exact spelling for
         * venderVersion to be filled.
         */
        @SerializedName("vender_vserion")
        public String venderVersion;
        /**
         * page and version have no annotation, so Gson uses the field names themselves as keys.
         */
        public String page;
        public String version;

        /**
         * Sets nothing, so every field stays null or 0 until it is set.
         */
        public DataBean() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Each accessor looks up its own fixed index, and the indexes do not follow field order:
         * cTime uses 14 and 15, while id uses 2 and 3. Two methods sharing an index would share a
         * redirector.
         */
        public String getcTime() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 14);
            if (redirector != null) {
                return (String) redirector.redirect((short) 14, this);
            }
            return cTime;
        }

        /**
         * With a redirector present, the new value goes only to the redirector, and the return
         * skips the assignment.
         */
        public void setcTime(String cTime) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 15);
            if (redirector != null) {
                redirector.redirect((short) 15, this, cTime);
                return;
            }
            this.cTime = cTime;
        }

        public String getId() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }
            return id;
        }

        public void setId(String id) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, id);
                return;
            }
            this.id = id;
        }

        public String getmTime() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 16);
            if (redirector != null) {
                return (String) redirector.redirect((short) 16, this);
            }
            return mTime;
        }

        public void setmTime(String mTime) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 17);
            if (redirector != null) {
                redirector.redirect((short) 17, this, mTime);
                return;
            }
            this.mTime = mTime;
        }

        /**
         * The redirected result is unboxed from Integer, so a null from the redirector would throw
         * NullPointerException.
         */
        public int getSort() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 4);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 4, this);
            }
            return sort;
        }

        /**
         * sort is boxed before it reaches the redirector; the field is written only when there is
         * no redirector.
         */
        public void setSort(int sort) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, sort);
                return;
            }
            this.sort = sort;
        }

        /**
         * Returns the raw string with no version parsing. The minimum bound uses indexes 10 and
         * 11, and this one uses 12 and 13.
         */
        public String getAppMaxVer() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 12);
            if (redirector != null) {
                return (String) redirector.redirect((short) 12, this);
            }
            return appMaxVer;
        }

        public void setAppMaxVer(String appMaxVer) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 13);
            if (redirector != null) {
                redirector.redirect((short) 13, this, appMaxVer);
                return;
            }
            this.appMaxVer = appMaxVer;
        }

        public String getAppMinVer() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 10);
            if (redirector != null) {
                return (String) redirector.redirect((short) 10, this);
            }
            return appMinVer;
        }

        public void setAppMinVer(String appMinVer) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, this, appMinVer);
                return;
            }
            this.appMinVer = appMinVer;
        }

        public String getDesc() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 18);
            if (redirector != null) {
                return (String) redirector.redirect((short) 18, this);
            }
            return desc;
        }

        public void setDesc(String desc) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 19);
            if (redirector != null) {
                redirector.redirect((short) 19, this, desc);
                return;
            }
            this.desc = desc;
        }

        /**
         * The URL is returned exactly as stored.
         */
        public String getPkgUrl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 8);
            if (redirector != null) {
                return (String) redirector.redirect((short) 8, this);
            }
            return pkgUrl;
        }

        public void setPkgUrl(String pkgUrl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, pkgUrl);
                return;
            }
            this.pkgUrl = pkgUrl;
        }

        /**
         * Index 24 reads venderUrl and index 25 writes it; these are the highest indexes in this
         * class.
         */
        public String getVenderUrl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 24);
            if (redirector != null) {
                return (String) redirector.redirect((short) 24, this);
            }
            return venderUrl;
        }

        public void setVenderUrl(String venderUrl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 25);
            if (redirector != null) {
                redirector.redirect((short) 25, this, venderUrl);
                return;
            }
            this.venderUrl = venderUrl;
        }

        public String getVenderVersion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 22);
            if (redirector != null) {
                return (String) redirector.redirect((short) 22, this);
            }
            return venderVersion;
        }

        public void setVenderVersion(String venderVersion) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 23);
            if (redirector != null) {
                redirector.redirect((short) 23, this, venderVersion);
                return;
            }
            this.venderVersion = venderVersion;
        }

        public String getPage() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 20);
            if (redirector != null) {
                return (String) redirector.redirect((short) 20, this);
            }
            return page;
        }

        public void setPage(String page) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 21);
            if (redirector != null) {
                redirector.redirect((short) 21, this, page);
                return;
            }
            this.page = page;
        }

        /**
         * This is the entry's string version, separate from JsBundle's int version.
         */
        public String getVersion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 6);
            if (redirector != null) {
                return (String) redirector.redirect((short) 6, this);
            }
            return version;
        }

        public void setVersion(String version) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16446, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, version);
                return;
            }
            this.version = version;
        }
    }
}
