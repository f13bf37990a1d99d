/*
 * Bundles phone-login options into one Serializable object. The two string constants match the
 * names of the tel and afterLoginSuccessAction fields.
 */
package com.tencent.videolite.android.datamodel.model;

import java.io.Serializable;

public class CellphoneLoginBundleBean implements Serializable {

    public static final String AFTER_LOGINSUCCESS_ACTION = "afterLoginSuccessAction";
    public static final String TEL = "tel";

    public enum AfterLoginSuccessAction {
        DISMISS,//登录后就关闭登录页面
        GOHOME//登录后跳到首页
    }

    public String tel;
    /**
     * Defaults to DISMISS when the caller sets nothing.
     */
    public AfterLoginSuccessAction afterLoginSuccessAction = AfterLoginSuccessAction.DISMISS;
    public String cutVideoForwardBean;
    public boolean operator;
    public boolean privacyPolicy;
    public boolean getOneKeySuccess;
    public boolean isShowOneKeyLogin;
    public boolean isSwitch;
}
