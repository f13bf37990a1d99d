package com.tencent.ttpic.video;

public final class R {
    public static final class color {
        public static final int colorAccent = 0x7f0500b0;
        public static final int colorPrimary = 0x7f0500b1;
        public static final int colorPrimaryDark = 0x7f0500b2;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060080;
        public static final int activity_vertical_margin = 0x7f060081;
    }

    public static final class raw {
        public static final int particle = 0x7f100002;
        public static final int particle1 = 0x7f100003;
    }

    public static final class string {
        public static final int action_blink = 0x7f110027;
        public static final int action_blink_left_eye = 0x7f110028;
        public static final int action_blink_right_eye = 0x7f110029;
        public static final int action_kiss = 0x7f11002a;
        public static final int action_nod_head = 0x7f11002b;
        public static final int action_open_mouth = 0x7f11002c;
        public static final int action_raise_eyebrows = 0x7f11002d;
        public static final int action_shake_head = 0x7f11002e;
        public static final int app_name = 0x7f110064;
        public static final int app_name_full = 0x7f110065;
        public static final int ar_try_click = 0x7f110068;
    }
}
