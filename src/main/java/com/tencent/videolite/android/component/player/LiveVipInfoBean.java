/*
 * Holds a response with an integer code and a nested Data block of login, VIP and error fields,
 * with a getter and setter for each field. Data is a non-static inner class, so every Data
 * instance is tied to an enclosing LiveVipInfoBean. Each accessor first asks PatchRedirectCenter
 * for a redirector, using id 6576 for the outer class and 6575 for Data, each accessor with its
 * own index. When one exists, the call is handed over and the field is neither read nor written.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class LiveVipInfoBean implements Serializable {
    public int code;
    /**
     * data is public and can be assigned directly, which bypasses setData and its redirect check.
     */
    public Data data;

    /**
     * Being an inner class, Data can only be created through an outer instance, for example
     * bean.new Data(), and its constructor passes that outer instance to the redirector.
     */
    public class Data {
        public boolean is_login;
        public boolean is_vip;
        public boolean result;
        public int vip_err_code;
        public String vip_info;

        public Data() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) LiveVipInfoBean.this);
            }
        }

        /**
         * Getters return the raw field with no default or validation, so an unset vip_info is null
         * and an unset vip_err_code is 0.
         */
        public int getVip_err_code() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 8);
            return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 8, (Object) this)).intValue() : this.vip_err_code;
        }

        public String getVip_info() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 10);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 10, (Object) this) : this.vip_info;
        }

        public boolean isIs_login() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 4);
            return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 4, (Object) this)).booleanValue() : this.is_login;
        }

        public boolean isIs_vip() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 6);
            return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this)).booleanValue() : this.is_vip;
        }

        public boolean isResult() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 2);
            return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue() : this.result;
        }

        /**
         * Setters write the field only when no redirector is registered; if one is present, the
         * value is passed on and this object is left unchanged.
         */
        public void setIs_login(boolean is_login) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 5);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 5, (Object) this, is_login);
            } else {
                this.is_login = is_login;
            }
        }

        public void setIs_vip(boolean is_vip) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 7);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 7, (Object) this, is_vip);
            } else {
                this.is_vip = is_vip;
            }
        }

        public void setResult(boolean result) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, (Object) this, result);
            } else {
                this.result = result;
            }
        }

        public void setVip_err_code(int vip_err_code) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 9);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 9, (Object) this, vip_err_code);
            } else {
                this.vip_err_code = vip_err_code;
            }
        }

        public void setVip_info(String vip_info) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6575, (short) 11);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 11, (Object) this, (Object) vip_info);
            } else {
                this.vip_info = vip_info;
            }
        }
    }

    /**
     * The constructor initializes nothing, so code starts at 0 and data at null until they are
     * set.
     */
    public LiveVipInfoBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6576, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    public int getCode() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6576, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : this.code;
    }

    /**
     * Returns null until setData is called or the field is assigned directly.
     */
    public Data getData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6576, (short) 4);
        return iPatchRedirector != null ? (Data) iPatchRedirector.redirect((short) 4, (Object) this) : this.data;
    }

    public void setCode(int code) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6576, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, code);
        } else {
            this.code = code;
        }
    }

    /**
     * Stores the reference as given, so later changes to that Data object show through this bean.
     */
    public void setData(Data data) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6576, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) data);
        } else {
            this.data = data;
        }
    }
}
