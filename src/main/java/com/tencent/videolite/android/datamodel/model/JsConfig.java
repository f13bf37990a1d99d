/*
 * Serializable settings for JavaScript modules: a version string for the core module, one for
 * ordinary modules, and a test-environment flag, each with a getter and setter. The fields are
 * public, so they can also be set directly. toString reports only the test flag.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class JsConfig implements Serializable {

    public String coreJsFileVersion; //核心模块 js 对应的版本号
    public String jsFileVersion;   //普通模块Js 对应的版本号
    public boolean isTest; //是否是测试环境

    /**
     * Sets nothing, so both versions start null and isTest starts false.
     */
    public JsConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns null until a core version has been set.
     */
    public String getCoreJsFileVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return coreJsFileVersion;
    }

    public void setCoreJsFileVersion(String coreJsFileVersion) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, coreJsFileVersion);
            return;
        }
        this.coreJsFileVersion = coreJsFileVersion;
    }

    public String getJsFileVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return jsFileVersion;
    }

    public void setJsFileVersion(String jsFileVersion) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, jsFileVersion);
            return;
        }
        this.jsFileVersion = jsFileVersion;
    }

    public boolean isTest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 6);
        if (redirector != null) {
            // The redirector's Object result is unboxed to boolean, so a null result would throw
            // NullPointerException here.
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return isTest;
    }

    /**
     * Named setTest to pair with the boolean getter isTest(), following the JavaBeans pattern for
     * a property called test.
     */
    public void setTest(boolean isTest) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, isTest);
            return;
        }
        this.isTest = isTest;
    }


    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11405, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Omits both version strings, so configs with different versions print the same, for
        // example JsConfig{isTest=false}.
        return "JsConfig{" +
                "isTest=" + isTest +
                '}';
    }
}
