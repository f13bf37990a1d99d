/*
 * Serializable carrier of three boolean flags and one int hash code, with a public key string
 * constant KEY_BEAN.
 */
package com.tencent.videolite.android.basicapi.observer;

import java.io.Serializable;

public class TBean implements Serializable {
    public static final String KEY_BEAN = "TBean";
    public int currentPortraitDetailFrgHashCode;
    public boolean longVideoScrollBackBlack;
    public boolean inPortraitFrg;
    public boolean isFromFollowActorPage;

    public TBean() {
    }
}
