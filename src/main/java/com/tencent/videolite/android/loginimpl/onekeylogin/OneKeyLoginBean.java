/*
 * Holds the outcome of a one-key login attempt: an inner status code and description, a failure
 * message, the returned phone number, carrier information, and a protocol name and link. Each
 * constructor and accessor first asks PatchRedirectCenter for a redirector under class id 9188 and
 * its own method index. When one is returned, the call is handed to it and the field is neither
 * read nor written. The fields are public, so code that touches them directly skips both the
 * accessors and the redirect. Implementing Serializable lets the bean go through Java
 * serialization.
 */
package com.tencent.videolite.android.loginimpl.onekeylogin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class OneKeyLoginBean implements Serializable {
    /**
     * Boxed Integer, so it is null until something sets it, and unboxing it unchecked would throw.
     */
    public Integer innerCode;
    public String innerDesc;
    public String message;//登录失败的错误提示
    public String number;//返回登录手机号
    public String telecom;//返回运营商信息
    public String protocolUrl;
    public String protocolName;

    /**
     * No field is initialised here, so every field starts null whether or not the redirector takes
     * the call.
     */
    public OneKeyLoginBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
    }

    /**
     * When a redirector exists for index 2, its result is cast to Integer and returned; otherwise
     * the field is returned.
     */
    public Integer getInnerCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return innerCode;
    }

    /**
     * When redirected, this.innerCode is left untouched, so a later direct field read reflects
     * only what the redirector chose to do.
     */
    public void setInnerCode(Integer innerCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, innerCode);
        } else {
            this.innerCode = innerCode;
        }
    }

    public String getInnerDesc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return innerDesc;
    }

    public void setInnerDesc(String innerDesc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, innerDesc);
        } else {
            this.innerDesc = innerDesc;
        }
    }

    /**
     * The message field carries the error text shown when login fails; its getter and setter use
     * indices 6 and 7.
     */
    public String getMessage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return message;
    }

    public void setMessage(String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, message);
        } else {
            this.message = message;
        }
    }

    /**
     * Indices 8 and 9 guard the phone number that the login returns.
     */
    public String getNumber() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return number;
    }

    public void setNumber(String number) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, number);
        } else {
            this.number = number;
        }
    }

    public String getTelecom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return telecom;
    }

    public void setTelecom(String telecom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, telecom);
        } else {
            this.telecom = telecom;
        }
    }

    /**
     * Indices follow method order, not field order: the protocol-name accessors take 12 and 13
     * even though protocolUrl is declared first. A new accessor needs an index that no other
     * method in class 9188 uses.
     */
    public String getProtocolName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, protocolName);
        } else {
            this.protocolName = protocolName;
        }
    }

    /**
     * The protocol-url pair takes the last indices, 14 and 15.
     */
    public String getProtocolUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9188, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, protocolUrl);
        } else {
            this.protocolUrl = protocolUrl;
        }
    }
}
