// Stand-in for IVMTPluginContext of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

public interface IVMTPluginContext extends com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext {
    default void addInterceptor(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin a0, java.lang.Object a1) {}
    default void addInterceptor(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin a0, java.lang.Object a1, java.lang.Object a2) {}
    void assertMainThread(java.lang.String a0);
    void cancelEventDelivery(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin<?, ?, ?> a0, com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent a1);
    android.app.Activity getActivityContext();
    android.content.Context getAppContext();
    com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo getPlayerInfo();
    java.lang.String getPlayerName();
    java.lang.Object getPlayerService(java.lang.String a0);
    default java.lang.Object getPluginData(java.lang.Object a0, java.lang.Object a1) { return null; }
    default java.lang.Object getPluginInfo(java.lang.Object a0) { return null; }
    android.view.View getRootView();
    boolean isAttachedToPage();
    default java.lang.Object observable(java.lang.Object a0, java.lang.Object a1) { return null; }
    default java.lang.Object observe(java.lang.Object a0, java.lang.Object a1, boolean a2, java.lang.Object a3, java.lang.Object a4) { return null; }
    default java.lang.Object observe(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    default java.lang.Object observePlayerInfoData(java.lang.Object a0, boolean a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTViewObservable observeRootView();
    com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper<com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo> playerInfoObservable(java.lang.Object a0);
    boolean postEvent(java.lang.Object a0);
    boolean postEvent(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin<?, ?, ?> a0, com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent a1);
    default void removeInterceptor(com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptor a0) {}
    default void removeInterceptor(java.lang.Object a0, java.lang.Object a1) {}
    void removeObservers(java.lang.Object a0);
    default boolean resumeEvent(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin<?, ?, ?> a0, java.lang.Object a1) { return false; }
    default java.lang.Object syncActivityAction(java.lang.Object a0) { return null; }
    default void syncActivityAction(com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function.VoidF<android.app.Activity> a0) {}
}
