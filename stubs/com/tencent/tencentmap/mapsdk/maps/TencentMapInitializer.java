// Stand-in for the map SDK's privacy switch (TencentMapInitializer, absent from the served map SDK): records the user's consent.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
