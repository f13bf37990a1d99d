/*
 * Holds a Gson-mapped, serializable tree for one response: top-level code, valid and version
 * fields, plus a data object with two lists of entries, one list per nested entry type. Every
 * getter, setter and constructor first asks PatchRedirectCenter for a redirector, passing a class
 * key and a per-method index. When one is returned, the call is handed to it and the field is not
 * read or written. Only when the lookup yields null does the plain field access run. Gson fills
 * the fields by reflection, so the setters and their redirect checks are not part of parsing.
 */
package com.tencent.videolite.android.business.evvivo.bean;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

/**
 * Each accessor here uses class key 672. The indices 1 through 9 each appear exactly once, and
 * every method passes the same index to getRedirector and to redirect, so a new member needs an
 * index not already taken in this class.
 */
public class JsBundleBean implements Serializable {
    /**
     * This field and the other unannotated ones map to JSON keys spelled like the field name under
     * Gson's default naming; a missing key leaves them 0 or null.
     */
    public int code;
    /**
     * This is null when the JSON has no data object, so callers must check it before reading
     * either list.
     */
    public DataBean data;
    public int valid;
    public String version;

    /**
     * The getters have no side effects of their own; the value comes either from the redirector or
     * straight from the field.
     */
    public int getCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 6);
        if (redirector != null) {
            // The redirector's Object result is cast to Integer and unboxed, so a redirector that
            // returns null here throws NullPointerException instead of yielding 0.
            return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
        }
        return this.code;
    }

    public DataBean getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 2);
        if (redirector != null) {
            return (DataBean) redirector.redirect((short) 2, (Object) this);
        }
        return this.data;
    }

    public int getValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, (Object) this)).intValue();
        }
        return this.valid;
    }

    public String getVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, (Object) this);
        }
        return this.version;
    }

    /**
     * The primitive argument is boxed with Integer.valueOf before it is passed to the redirector.
     * For example, setCode(200) hands Integer 200 at index 7, and code keeps its old value.
     */
    public void setCode(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 7);
        if (redirector != null) {
            // In this branch the field is left untouched, so a later getCode that is not
            // redirected returns the previous value.
            redirector.redirect((short) 7, this, Integer.valueOf(code));
        } else {
            this.code = code;
        }
    }

    /**
     * The list reference passed in is stored as given.
     */
    public void setData(DataBean data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, data);
        } else {
            this.data = data;
        }
    }

    public void setValid(int valid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, Integer.valueOf(valid));
        } else {
            this.valid = valid;
        }
    }

    public void setVersion(String version) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, version);
        } else {
            this.version = version;
        }
    }

    /**
     * The no-argument constructor runs only the redirect check. Gson calls a class's no-argument
     * constructor when it can, so that check also runs for each object built during parsing.
     */
    public JsBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(672, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * This nested static class is Serializable like its parent, so the whole tree, lists included,
     * can be Java-serialized. None of the classes declares serialVersionUID, so the default
     * computed one applies.
     */
    public static class DataBean implements Serializable {
        /**
         * The annotation binds the JSON key package_list to this field, whose Java name differs;
         * renaming the field is fine, but changing the annotation string changes which key is
         * read.
         */
        @SerializedName("package_list")
        public List<PackageListBean> packageListBeanList;
        /**
         * The JSON key vendor_list is bound here. Elements are built as VendorListBean, so that
         * class's own key annotations apply to each array entry.
         */
        @SerializedName("vendor_list")
        public List<VendorListBean> vendorListBeanList;

        /**
         * This returns the stored list itself, not a copy, so a caller who changes it changes the
         * bean; it is null when package_list was absent.
         */
        public List<PackageListBean> getPackageListBeanList() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(671, (short) 4);
            if (redirector != null) {
                return (List) redirector.redirect((short) 4, (Object) this);
            }
            return this.packageListBeanList;
        }

        /**
         * Like the package list getter, this returns null when vendor_list was absent, and an
         * empty list when the JSON array was empty.
         */
        public List<VendorListBean> getVendorListBeanList() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(671, (short) 2);
            if (redirector != null) {
                return (List) redirector.redirect((short) 2, (Object) this);
            }
            return this.vendorListBeanList;
        }

        /**
         * The setters in DataBean use class key 671; indices 1 to 5 are each used once across its
         * constructor and four accessors.
         */
        public void setPackageListBeanList(List<PackageListBean> packageListBeanList) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(671, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, packageListBeanList);
            } else {
                this.packageListBeanList = packageListBeanList;
            }
        }

        public void setVendorListBeanList(List<VendorListBean> vendorListBeanList) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(671, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, vendorListBeanList);
            } else {
                this.vendorListBeanList = vendorListBeanList;
            }
        }

        /**
         * Gson builds this object through this constructor before filling either list field.
         */
        public DataBean() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(671, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }

        /**
         * The entry type uses class key 670 with indices 1 to 11. It has the same five string
         * fields as PackageListBean but no desc.
         */
        public static class VendorListBean implements Serializable {
            /**
             * The snake_case JSON keys are mapped to camelCase fields by these annotations; page
             * and version carry no annotation and match their JSON keys by name.
             */
            @SerializedName("app_max_ver")
            public String appMaxVer;
            @SerializedName("app_min_ver")
            public String appMinVer;
            /**
             * The string fields here are stored exactly as parsed; nothing in this class checks
             * their format, compares them or converts them.
             */
            public String page;
            @SerializedName("pkg_url")
            public String pkgUrl;
            public String version;

            /**
             * Each getter casts the redirector's result to String, so a redirector that returns
             * another type fails with ClassCastException at this cast.
             */
            public String getAppMaxVer() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 8);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 8, (Object) this);
                }
                return this.appMaxVer;
            }

            public String getAppMinVer() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 6);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 6, (Object) this);
                }
                return this.appMinVer;
            }

            public String getPage() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 10);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 10, (Object) this);
                }
                return this.page;
            }

            public String getPkgUrl() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 2);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 2, (Object) this);
                }
                return this.pkgUrl;
            }

            public String getVersion() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 4);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 4, (Object) this);
                }
                return this.version;
            }

            /**
             * The setter stores its argument only when no redirector is found; null is accepted
             * and stored like any other value.
             */
            public void setAppMaxVer(String appMaxVer) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 9);
                if (redirector != null) {
                    redirector.redirect((short) 9, this, appMaxVer);
                } else {
                    this.appMaxVer = appMaxVer;
                }
            }

            public void setAppMinVer(String appMinVer) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, this, appMinVer);
                } else {
                    this.appMinVer = appMinVer;
                }
            }

            public void setPage(String page) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 11);
                if (redirector != null) {
                    redirector.redirect((short) 11, this, page);
                } else {
                    this.page = page;
                }
            }

            public void setPkgUrl(String pkgUrl) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, pkgUrl);
                } else {
                    this.pkgUrl = pkgUrl;
                }
            }

            public void setVersion(String version) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, version);
                } else {
                    this.version = version;
                }
            }

            /**
             * The constructor's redirect call ignores any return value, and no fields are set
             * here, so every field starts null until Gson or a setter fills it.
             */
            public VendorListBean() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(670, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, (Object) this);
                }
            }
        }

        /**
         * The entry type uses class key 669 with indices 1 to 13. It has the same fields as
         * VendorListBean plus desc, and its index order differs, for example getVersion uses index
         * 2 here but index 4 there.
         */
        public static class PackageListBean implements Serializable {
            @SerializedName("app_max_ver")
            public String appMaxVer;
            @SerializedName("app_min_ver")
            public String appMinVer;
            /**
             * This is the one field that VendorListBean lacks; with the default naming it is read
             * from the JSON key desc.
             */
            public String desc;
            public String page;
            @SerializedName("pkg_url")
            public String pkgUrl;
            public String version;

            /**
             * The lookup and return follow the same pattern as the other getters, with index 8
             * under key 669.
             */
            public String getAppMaxVer() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 8);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 8, (Object) this);
                }
                return this.appMaxVer;
            }

            public String getAppMinVer() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 6);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 6, (Object) this);
                }
                return this.appMinVer;
            }

            /**
             * This reads desc under index 10; index 11 is used by its setter.
             */
            public String getDesc() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 10);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 10, (Object) this);
                }
                return this.desc;
            }

            public String getPage() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 12);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 12, (Object) this);
                }
                return this.page;
            }

            public String getPkgUrl() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 4);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 4, (Object) this);
                }
                return this.pkgUrl;
            }

            /**
             * Index 2 under key 669 belongs to this getter, while setVersion uses index 3, so the
             * getter and setter of one field never share an index.
             */
            public String getVersion() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 2);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 2, (Object) this);
                }
                return this.version;
            }

            public void setAppMaxVer(String appMaxVer) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 9);
                if (redirector != null) {
                    redirector.redirect((short) 9, this, appMaxVer);
                } else {
                    this.appMaxVer = appMaxVer;
                }
            }

            public void setAppMinVer(String appMinVer) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, this, appMinVer);
                } else {
                    this.appMinVer = appMinVer;
                }
            }

            /**
             * When no redirector is found, a null argument clears the description.
             */
            public void setDesc(String desc) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 11);
                if (redirector != null) {
                    redirector.redirect((short) 11, this, desc);
                } else {
                    this.desc = desc;
                }
            }

            public void setPage(String page) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 13);
                if (redirector != null) {
                    redirector.redirect((short) 13, this, page);
                } else {
                    this.page = page;
                }
            }

            public void setPkgUrl(String pkgUrl) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, pkgUrl);
                } else {
                    this.pkgUrl = pkgUrl;
                }
            }

            /**
             * This writes only this entry's version, which is separate from JsBundleBean.version
             * at the top of the response.
             */
            public void setVersion(String version) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, version);
                } else {
                    this.version = version;
                }
            }

            /**
             * Index 1 is used for the constructor in each of the four classes; only the class key
             * (669 here) tells them apart.
             */
            public PackageListBean() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(669, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, (Object) this);
                }
            }
        }
    }
}
