/*
 * Serializable bean carrying one string field, with a constant whose value equals that field's
 * name.
 */
package com.tencent.videolite.android.datamodel.model;

import java.io.Serializable;

public class WxQrCodeLoginBundleBean implements Serializable {

    public static final String CUT_VIDEO_FORWARD_BEAN = "cutVideoForwardBean";

    public String cutVideoForwardBean;

    public WxQrCodeLoginBundleBean() {
    }
}
