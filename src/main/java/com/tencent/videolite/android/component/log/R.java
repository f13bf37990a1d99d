package com.tencent.videolite.android.component.log;

public final class R {
    public static final class string {
        public static final int app_name = 2131820644;
    }
}
