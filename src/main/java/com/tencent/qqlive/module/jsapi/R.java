package com.tencent.qqlive.module.jsapi;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int coretype = 2130903475;
    }

    public static final class id {
        public static final int system = 2131299772;
        public static final int x5 = 2131300622;
    }

    public static final class styleable {
        public static final int[] CustomWebView = new int[]{2130903475};
        public static final int CustomWebView_coretype = 0;
    }
}
