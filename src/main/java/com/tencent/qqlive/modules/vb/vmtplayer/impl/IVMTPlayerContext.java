/*
 * Gives plugins the player's identity and surroundings: its name, the app and Activity contexts,
 * and the root view with its window-state observable. It also offers main-thread checking,
 * Activity actions run through a function, page-level services looked up by name, and the current
 * VMTPlayerInfo, which changes as playback proceeds.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringDef;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTViewObservable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 身份信息&外部数据
 */
public interface IVMTPlayerContext {

    /**
     * 播放器名字、主要用于区分多个播放器的日志
     */
    String getPlayerName();

    /**
     * Deprecated; the syncActivityAction overloads instead take a function that receives the
     * Activity.
     */
    @Deprecated
    Activity getActivityContext();

    Context getAppContext();

    /**
     * 内嵌到的PAGE
     */
    boolean isAttachedToPage();

    /**
     * 用于外层视图的窗口状态（如页面切后后/前台），变化通知
     */
    VMTViewObservable observeRootView();

    View getRootView();

    void assertMainThread(String tag);

    <R> R syncActivityAction(@NonNull Function<Activity, R> action);

    void syncActivityAction(@NonNull Function.VoidF<Activity> action);

    /**
     * 获取游离于播放器外，附着在Page上的单例
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    Object getPlayerService(@ServiceName String serviceName);

    /**
     * Source-retained StringDef, so lint limits getPlayerService arguments to LAYOUT_SERVICE, the
     * only listed name.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LAYOUT_SERVICE,
    })
    @interface ServiceName {
    }

    String LAYOUT_SERVICE = "LayoutManager";

    /**
     * 获取播放器信息。
     * 播放流程中，PlayerInfo是随着播放流程动态变化的，在不同时机调用获取的信息也不同。
     */
    @NonNull
    VMTPlayerInfo getPlayerInfo();
}
