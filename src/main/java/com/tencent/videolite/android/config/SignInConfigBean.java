/*
 * Serializable holder for a string-keyed map, created empty by the default constructor.
 */
package com.tencent.videolite.android.config;

import java.io.Serializable;
import java.util.HashMap;

public class SignInConfigBean implements Serializable {
    public HashMap<String, Object> map;

    public SignInConfigBean() {
        map = new HashMap<>();
    }
}
