// Stand-in for CKeyFacade of the player SDK, which is not served: keeps the init parameters; the native key generator is absent, so no key is ever made here.
package com.tencent.qqlive.tvkplayer.vinfo.ckey;

public class CKeyFacade {
    private static final CKeyFacade INSTANCE = new CKeyFacade();
    private android.content.Context context;
    private java.lang.String token;
    private java.lang.String guid;
    private java.lang.String sdkVersion;

    public static CKeyFacade instance() { return INSTANCE; }

    public static void setInterface(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3) {}

    public synchronized void init(android.content.Context context, java.lang.String token, java.lang.String guid, java.lang.String sdkVersion) {
        this.context = context == null ? null : context.getApplicationContext();
        this.token = token;
        this.guid = guid;
        this.sdkVersion = sdkVersion;
    }
}
