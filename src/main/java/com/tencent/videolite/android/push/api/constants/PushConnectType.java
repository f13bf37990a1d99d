/*
 * Maps each push channel to a numeric value, a display name and the fully qualified class name of
 * its client implementation. getPushConnectTypeFromValue finds the channel for a number by a
 * linear search over values() and returns null when nothing matches.
 */
package com.tencent.videolite.android.push.api.constants;

/**
 * 通道类型 0 : omg自身长连 1 : 小米推送 2 : 华为推送 3 : 魅族推送 4 : oppo推送 5 : vivo推送 6 : 信鸽\n
 */
public enum PushConnectType {
    TYPE_OMG(0, "omg通道", "com.tencent.videolite.android.push.impl.self.SelfPushClient"),
    TYPE_XIAOMI(1, "小米通道", "com.tencent.videolite.android.push.impl.xiaomi.XiaoMiPushClient"),
    TYPE_HUAWEI(2, "华为通道", "com.tencent.videolite.android.push.impl.huawei.HuaWeiPushClient"),
    TYPE_MEIZU(3, "Flyme通道",
            ""),
    TYPE_OPPO(4, "Oppo通道", "com.tencent.videolite.android.push.impl.oppo.OppoPushClient"),
    TYPE_VIVO(5, "Vivo通道", "com.tencent.videolite.android.push.impl.vivo.VivoPushClient"),
    TYPE_XG(6, "信鸽通道", "com.tencent.videolite.android.push.impl.xg.XGPushClient");
    private final int mValue;
    private final String mName;
    private final String mClientClassPath;

    PushConnectType(int value, String name, String path) {
        this.mValue = value;
        this.mName = name;
        this.mClientClassPath = path;
    }

    public String getClientClassPath() {
        return mClientClassPath;
    }

    public int getValue() {
        return mValue;
    }

    public String getName() {
        return mName;
    }

    /**
     * Compares against mValue, not ordinal(). For example, 4 returns TYPE_OPPO and 6 returns
     * TYPE_XG, while 7 or -1 find no match and fall through to null, so callers must handle null.
     */
    public static PushConnectType getPushConnectTypeFromValue(int value) {
        PushConnectType[] values = PushConnectType.values();

        if (values == null) {
            return null;
        }

        for (PushConnectType type : values) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
